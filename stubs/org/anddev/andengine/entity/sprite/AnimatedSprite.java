// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.sprite.AnimatedSprite: shows one tile
// of its tiled region (the tile lives in the region) and can step through all tiles in a loop.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private float mFrameSeconds;
	private float mSecondsInFrame;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	/** Takes any column and row, with no bounds check. */
	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileColumn, pTileRow);
	}

	public int getCurrentTileIndex() {
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	public AnimatedSprite animate(final long pFrameDurationEach) {
		this.mFrameSeconds = pFrameDurationEach / 1000f;
		this.mSecondsInFrame = 0;
		return this;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mFrameSeconds > 0) {
			this.mSecondsInFrame += pSecondsElapsed;
			while (this.mSecondsInFrame >= this.mFrameSeconds) {
				this.mSecondsInFrame -= this.mFrameSeconds;
				this.mTiledTextureRegion.nextTile();
			}
		}
	}
}
