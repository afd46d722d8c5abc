package collision;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the device has a multi-touch screen.
 */
public class MultiTouch {
	/**
	 * Only says the screen reports multi-touch. It does not say whether the pointers can be told
	 * apart.
	 */
	public static boolean isSupported(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}

	/** True when the screen also tells the pointers apart. */
	public static boolean isSupportedDistinct(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
	}
}
