// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.modifier.ScaleModifier.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {
	private final float mFromScale, mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, null);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final float pDuration, final IEntity pEntity) {
		pEntity.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pSecondsElapsed / pDuration);
	}
}
