// Stand-in for AndEngine GLES1's org.anddev.andengine.opengl.texture.region.TextureRegion: a sized
// part of a texture atlas.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth, mHeight;

	/**
	 * Unlike AndEngine, this stub has no texture or position.
	 */
	public TextureRegion(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
