// Stand-in for AndEngine GLES1's org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource.
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
