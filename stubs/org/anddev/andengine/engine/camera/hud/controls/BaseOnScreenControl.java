// Stand-in for AndEngine GLES1's org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl:
// a child scene whose control base is a touch area; the pointer that went down on the base moves
// the knob (-1..1 on each axis by its place on the base), a release sets it back to 0, 0, and every
// timeBetweenUpdates seconds the listener gets the knob's values.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseOnScreenControl extends Scene {
	private static final int INVALID_POINTER_ID = -1;

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}

	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private float mControlValueX, mControlValueY;
	private int mActivePointerID = INVALID_POINTER_ID;

	/**
	 * pCamera goes unused; AndEngine's control is a HUD set to that camera, so it keeps its place
	 * on screen.
	 */
	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion,
			final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final IOnScreenControlListener pOnScreenControlListener) {
		this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion);
		this.onUpdateControlKnob(0, 0);
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
		this.registerTouchArea(this.mControlBase);
		this.registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pOnScreenControlListener.onControlChange(BaseOnScreenControl.this, mControlValueX, mControlValueY);
			}
		}));
	}

	public Sprite getControlBase() {
		return this.mControlBase;
	}

	/** The active pointer lets go of the knob unless this touch puts it on the base again. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getPointerID() == this.mActivePointerID) {
			this.onUpdateControlKnob(0, 0);
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
				this.mActivePointerID = INVALID_POINTER_ID;
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	protected boolean onHandleControlBaseTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (pSceneTouchEvent.isActionDown() && this.mActivePointerID == INVALID_POINTER_ID) {
			this.mActivePointerID = pointerID;
		}
		if (pointerID == this.mActivePointerID && !pSceneTouchEvent.isActionUp() && !pSceneTouchEvent.isActionCancel()) {
			final float relativeX = Math.max(0, Math.min(this.mControlBase.getWidth(), pTouchAreaLocalX)) / this.mControlBase.getWidth() - 0.5f;
			final float relativeY = Math.max(0, Math.min(this.mControlBase.getHeight(), pTouchAreaLocalY)) / this.mControlBase.getHeight() - 0.5f;
			this.onUpdateControlKnob(relativeX * 2, relativeY * 2);
		}
		return true;
	}

	private void onUpdateControlKnob(final float pValueX, final float pValueY) {
		this.mControlValueX = pValueX;
		this.mControlValueY = pValueY;
		final Sprite base = this.mControlBase, knob = this.mControlKnob;
		knob.setPosition(base.getX() + (base.getWidth() - knob.getWidth() + pValueX * base.getWidth()) / 2,
				base.getY() + (base.getHeight() - knob.getHeight() + pValueY * base.getHeight()) / 2);
	}
}
