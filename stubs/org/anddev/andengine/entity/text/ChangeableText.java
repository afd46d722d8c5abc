// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.text.ChangeableText (used only as a type).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;

public class ChangeableText extends Entity {
	public ChangeableText(final float pX, final float pY) {
		super(pX, pY);
	}
}
