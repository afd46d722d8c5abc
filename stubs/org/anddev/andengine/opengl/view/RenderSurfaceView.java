// Stand-in for AndEngine GLES1's org.anddev.andengine.opengl.view.RenderSurfaceView: a plain View
// (nothing is rendered) whose touches go to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		// Only touches are hooked; AndEngine also installs its GL renderer here.
		this.setOnTouchListener(pEngine);
	}
}
