/*
 * Robolectric tests of the main menu on an 800x480 landscape screen. Each test starts the menu
 * fresh, taps fixed view points for its buttons, and idles the main looper so the slide animations
 * run. They check the car selector's count and sprite positions, the help panel, the store link,
 * the car passed to the game and the exit dialog.
 */
package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainmenuTest {
	private mainmenu menu;
	private Scene scene;

	@Before
	public void setUp() {
		menu = Screen.start(mainmenu.class, new Intent(RuntimeEnvironment.getApplication(), mainmenu.class));
		scene = menu.getEngine().getScene();
	}

	/**
	 * next and back tap the selector buttons and idle only 50 ms. The tests wait 1200 ms
	 * themselves wherever positions matter.
	 */
	private void next() {
		Screen.tap(menu, 470, 180);
		Screen.idle(50);
	}

	private void back() {
		Screen.tap(menu, 470, 300);
		Screen.idle(50);
	}

	@Test
	public void carSelectorSlidesCarsInAndOut() {
		final int children = scene.getChildCount();
		// back at count 0 leaves both the count and the scene's children unchanged.
		back();
		assertEquals(0, menu.count);
		assertEquals(children, scene.getChildCount());

		next();
		Screen.idle(1200);
		assertTrue(Screen.attached(scene, menu.carselector[1]));
		assertEquals(550, menu.carselector[1].getX(), 0.01);
		assertEquals(70, menu.carselector[1].getY(), 0.01);

		// The next car slides to x 550 while the previous one moves down to y 800, below the
		// screen. Going back returns it to y 70 and moves the later car out to x 900.
		next();
		Screen.idle(1200);
		assertEquals(2, menu.count);
		assertEquals(550, menu.carselector[2].getX(), 0.01);
		assertEquals(800, menu.carselector[1].getY(), 0.01);

		back();
		Screen.idle(1200);
		assertEquals(1, menu.count);
		assertTrue(Screen.attached(scene, menu.carselector[1]));
		assertEquals(70, menu.carselector[1].getY(), 0.01);
		assertEquals(900, menu.carselector[2].getX(), 0.01);

		// 25 more steps from count 1 stop at 20, the largest count.
		for (int i = 0; i < 25; i++) {
			next();
		}
		assertEquals(20, menu.count);
	}

	@Test
	public void helpSlidesInAndCloseTakesItAway() {
		Screen.tap(menu, 150, 280);
		Screen.idle(500);
		assertTrue(Screen.attached(scene, menu.mhelpsprite));
		assertFalse(Screen.attached(scene, menu.mclosesprite));
		// The help sprite settles at y 20 and the close sprite appears at 700,35. A tap at 740,55
		// on the close sprite removes both.
		Screen.tap(menu, 150, 280);
		Screen.idle(1700);
		assertEquals(20, menu.mhelpsprite.getY(), 0.01);
		assertTrue(Screen.attached(scene, menu.mclosesprite));
		assertEquals(700, menu.mclosesprite.getX(), 0.01);
		assertEquals(35, menu.mclosesprite.getY(), 0.01);

		Screen.tap(menu, 740, 55);
		Screen.idle(100);
		assertFalse(Screen.attached(scene, menu.mhelpsprite));
		assertFalse(Screen.attached(scene, menu.mclosesprite));
	}

	@Test
	public void moreAppsOpensTheStorePage() {
		Screen.tap(menu, 150, 180);
		final Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.dortenex.digitalvally.carparking", intent.getDataString());
	}

	@Test
	public void playStartsTheGameWithTheSelectedCar() {
		Screen.tap(menu, 150, 90);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Gameactivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("car", -1));

		next();
		next();
		Screen.tap(menu, 150, 90);
		intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(2, intent.getIntExtra("car", -1));
	}

	@Test
	public void backAsksBeforeExiting() {
		Screen.assertBackAsksBeforeExiting(menu);
	}
}
