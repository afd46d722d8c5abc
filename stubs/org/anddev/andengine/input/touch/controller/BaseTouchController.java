// Stand-in for AndEngine GLES1's org.anddev.andengine.input.touch.controller.BaseTouchController.
package org.anddev.andengine.input.touch.controller;

import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseTouchController implements ITouchController {
	private ITouchEventCallback mTouchEventCallback;

	@Override
	public void setTouchEventCallback(final ITouchEventCallback pTouchEventCallback) {
		this.mTouchEventCallback = pTouchEventCallback;
	}

	/**
	 * Calls the callback at once with a new event; AndEngine reuses pooled events and can queue
	 * them to the update thread.
	 */
	protected boolean fireTouchEvent(final float pX, final float pY, final int pAction, final int pPointerID) {
		return this.mTouchEventCallback.onTouchEvent(new TouchEvent(pX, pY, pAction, pPointerID));
	}
}
