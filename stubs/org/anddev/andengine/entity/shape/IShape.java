// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.shape.IShape: a sized entity.
package org.anddev.andengine.entity.shape;

public interface IShape {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	float getRotation();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);
}
