// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.modifier.DurationEntityModifier: runs
// for a duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends BaseEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pModifierListener) {
		super(pModifierListener);
		this.mDuration = pDuration;
	}

	/** Applies the modifier at pSecondsElapsed of its pDuration. */
	protected abstract void onManagedUpdate(float pSecondsElapsed, float pDuration, IEntity pEntity);

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		this.onManagedUpdate(this.mSecondsElapsed, this.mDuration, pEntity);
		return secondsUsed;
	}

	@Override
	protected boolean isManagedFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}
}
