/*
 * Translates Android motion events into the engine's touch events one pointer at a time, passing
 * each pointer's id with its coordinates so separate fingers stay separate. Downs and ups, primary
 * or not, fire once for the pointer at the action index, while moves and cancels fire for every
 * pointer in the event. Construction fails with MultiTouchException before Eclair.
 */
package collision;

import android.os.Build;
import android.view.MotionEvent;

import org.anddev.andengine.input.touch.controller.BaseTouchController;

/**
 * Turns every pointer of a MotionEvent into its own touch event, with that pointer's id and place,
 * so two controls can be held at once.
 */
public class MultiTouchController extends BaseTouchController {
	public MultiTouchController() throws MultiTouchException {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
	}

	@Override
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent) {
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// Secondary downs are reported as plain ACTION_DOWN, so listeners treat each new
			// finger like a first touch.
			return this.onHandlePointer(pMotionEvent, pMotionEvent.getActionIndex(), MotionEvent.ACTION_DOWN);
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			return this.onHandlePointer(pMotionEvent, pMotionEvent.getActionIndex(), MotionEvent.ACTION_UP);
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			boolean handled = false;
			for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
				// The |= does not short-circuit, so every pointer is fired even after one has been
				// handled.
				handled |= this.onHandlePointer(pMotionEvent, i, pMotionEvent.getActionMasked());
			}
			return handled;
		default:
			return false;
		}
	}

	private boolean onHandlePointer(final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction) {
		return this.fireTouchEvent(pMotionEvent.getX(pPointerIndex), pMotionEvent.getY(pPointerIndex), pAction,
				pMotionEvent.getPointerId(pPointerIndex));
	}
}
