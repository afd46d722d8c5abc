/*
 * Robolectric test of the splash screen. Its image starts scaled above 1.9, and nothing is started
 * by 3800 ms of clock (100 ms from Screen.start plus 3700 ms). By 4100 ms the main menu has been
 * started, the splash is finishing and the image is back at scale 1.
 */
package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SplashScreenTest {
	@Test
	public void startsTheMenuAfterFourSeconds() {
		final SplashScreen splash = Screen.start(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class));
		final Sprite image = (Sprite) splash.getEngine().getScene().getChild(0);
		assertTrue(image.getScale() > 1.9f);
		Screen.idle(3700);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		Screen.idle(300);
		assertEquals(mainmenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(1, image.getScale(), 0.001);
	}
}
