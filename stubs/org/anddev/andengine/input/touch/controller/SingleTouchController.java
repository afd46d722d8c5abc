// Stand-in for AndEngine GLES1's org.anddev.andengine.input.touch.controller.SingleTouchController:
// follows the first pointer only, passing the event's whole action on.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

public class SingleTouchController extends BaseTouchController {
	@Override
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent) {
		return this.fireTouchEvent(pMotionEvent.getX(), pMotionEvent.getY(), pMotionEvent.getAction(), 0);
	}
}
