// Stand-in for AndEngine GLES1's org.anddev.andengine.util.Debug: logs under the tag "AndEngine".
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void d(final String pMessage) {
		Log.d("AndEngine", pMessage);
	}
}
