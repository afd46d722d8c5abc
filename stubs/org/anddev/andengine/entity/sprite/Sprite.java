// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.sprite.Sprite: an entity sized by its
// texture region (draws nothing here) and a touch area that tests hits in its own rotated and
// scaled frame.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity implements IShape, Scene.ITouchArea {
	private final float mWidth, mHeight;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	/**
	 * Ignores both factors, as nothing is drawn; AndEngine stores them for blending the sprite.
	 */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// Pivots rotation and scale on the centre; AndEngine uses the shape's rotation and scale
		// centres, which start there.
		final double radians = Math.toRadians(-this.mRotation);
		final float dx = pX - (this.mX + this.mWidth / 2);
		final float dy = pY - (this.mY + this.mHeight / 2);
		return new float[] {
				(float) (dx * Math.cos(radians) - dy * Math.sin(radians)) / this.mScale + this.mWidth / 2,
				(float) (dx * Math.sin(radians) + dy * Math.cos(radians)) / this.mScale + this.mHeight / 2 };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
