/*
 * Robolectric test that starts the touch-drag example and checks its toast and the face's starting
 * place and scale. It then drags the face with a down and two moves.
 */
package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TouchDragExampleTest {
	@Test
	public void theFaceFollowsTheFinger() {
		final TouchDragExample example = Screen.start(TouchDragExample.class, new Intent(RuntimeEnvironment.getApplication(), TouchDragExample.class));
		assertEquals("Touch & Drag the face!", ShadowToast.getTextOfLatestToast());
		final Sprite face = (Sprite) example.getEngine().getScene().getChild(0);
		assertEquals(344, face.getX(), 0.01);
		assertEquals(224, face.getY(), 0.01);
		assertEquals(4, face.getScale(), 0.01);

		// The 720x480 camera fills the 800x480 view: view x 400 is scene x 360. A touch on the
		// scaled face's edge (scene 400, 240) still hits it.
		Screen.touch(example, MotionEvent.ACTION_DOWN, 444, 240);
		Screen.touch(example, MotionEvent.ACTION_MOVE, 100, 100);
		// View x 100 maps to scene x 100 × 720/800 = 90, and y is not scaled. The face's top-left
		// lands 16 px up and left of that point, and view x 700 likewise gives scene x 630.
		assertEquals(90 - 16, face.getX(), 0.01);
		assertEquals(100 - 16, face.getY(), 0.01);
		Screen.touch(example, MotionEvent.ACTION_MOVE, 700, 400);
		assertEquals(630 - 16, face.getX(), 0.01);
		assertEquals(400 - 16, face.getY(), 0.01);
	}
}
