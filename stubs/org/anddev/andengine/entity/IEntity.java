// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.IEntity: what modifiers move and scale.
package org.anddev.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);

	void setScale(float pScale);
}
