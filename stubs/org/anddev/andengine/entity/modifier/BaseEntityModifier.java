// Stand-in for AndEngine GLES1's org.anddev.andengine.util.modifier.BaseModifier, for entities:
// tells its listener when the modifier starts and when it finishes.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	/**
	 * One listener, fixed at construction; AndEngine's modifiers keep a list of listeners that
	 * addModifierListener can grow.
	 */
	private final IEntityModifierListener mModifierListener;
	private boolean mStarted, mFinished;

	protected BaseEntityModifier(final IEntityModifierListener pModifierListener) {
		this.mModifierListener = pModifierListener;
	}

	protected void onManagedStarted(final IEntity pEntity) {
	}

	/** Applies up to pSecondsElapsed and returns the seconds used. */
	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pEntity);

	protected abstract boolean isManagedFinished();

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedStarted(pEntity);
			if (this.mModifierListener != null) {
				this.mModifierListener.onModifierStarted(this, pEntity);
			}
		}
		final float secondsUsed = this.onManagedUpdate(pSecondsElapsed, pEntity);
		if (this.isManagedFinished()) {
			this.mFinished = true;
			if (this.mModifierListener != null) {
				this.mModifierListener.onModifierFinished(this, pEntity);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}
}
