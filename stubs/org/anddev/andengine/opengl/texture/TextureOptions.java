// Stand-in for AndEngine GLES1's org.anddev.andengine.opengl.texture.TextureOptions (filtering is
// not used: nothing is drawn).
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
