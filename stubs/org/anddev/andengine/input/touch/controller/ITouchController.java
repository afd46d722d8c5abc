// Stand-in for AndEngine GLES1's org.anddev.andengine.input.touch.controller.ITouchController: turns
// a view's MotionEvents into TouchEvents for its callback (the engine).
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

public interface ITouchController {
	void setTouchEventCallback(ITouchEventCallback pTouchEventCallback);

	boolean onHandleMotionEvent(MotionEvent pMotionEvent);

	interface ITouchEventCallback {
		boolean onTouchEvent(TouchEvent pTouchEvent);
	}
}
