/*
 * Robolectric tests that play the parking game through its 800x480 landscape screen. Each test
 * starts a level from an intent carrying a car index, presses controls by dispatching touches at
 * fixed view points, and advances the main looper's clock with Screen.idle so the engine steps and
 * timed events fire. The multi-touch tests build multi-pointer events by hand and enable the
 * multi-touch feature before the level starts.
 */
package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameactivityTest {
	private Gameactivity game;
	private Scene scene;

	@Before
	public void setUp() {
		// This runs before every test because the media player shadow holds the provider
		// statically, and tearDown resets that static state so no test sees another test's
		// players.
		Screen.giveClipsADuration();
	}

	@After
	public void tearDown() {
		ShadowMediaPlayer.resetStaticState();
	}

	private static Intent level(final int car) {
		return new Intent(RuntimeEnvironment.getApplication(), Gameactivity.class).putExtra("car", car);
	}

	private void startLevel(final int car) {
		game = Screen.start(Gameactivity.class, level(car));
		scene = game.getEngine().getScene();
	}

	/**
	 * Only a down is sent, so the control stays held until releaseSpeedControl sends an up at the
	 * same point.
	 */
	private void holdSpeedControl() {
		Screen.touch(game, MotionEvent.ACTION_DOWN, 745, 375);
	}

	private void releaseSpeedControl() {
		Screen.touch(game, MotionEvent.ACTION_UP, 745, 375);
	}

	/**
	 * The tap at 666,408 selects forward gear. The level starts in reverse, which is why a bare
	 * hold drives with a negative engine speed.
	 */
	private void forwardGear() {
		Screen.tap(game, 666, 408);
	}

	/** Drives forward into the exit, then waits for the level-complete panel and its buttons. */
	private void completeLevel() {
		forwardGear();
		holdSpeedControl();
		// Polls in 20 ms steps, up to 300 of them (6 s of clock), until the exit contact flag
		// clears. The assert after the release fails if the car never reached the exit.
		for (int i = 0; i < 300 && game.mcontactexitflag; i++) {
			Screen.idle(20);
		}
		releaseSpeedControl();
		assertFalse(game.mcontactexitflag);
		Screen.idle(50);
		// The car must hold its y for 500 ms after the release. The panel then appears 1050 ms
		// later, and its buttons 2600 ms after that.
		final float stopY = game.TargetCarBody.getPosition().y;
		Screen.idle(500);
		assertEquals(stopY, game.TargetCarBody.getPosition().y, 0.001);
		Screen.idle(1050);
		assertTrue(Screen.attached(scene, game.levelcomplete));
		Screen.idle(2600);
		assertTrue(game.next.isVisible());
		assertTrue(game.mMainMenu.isVisible());
	}

	@Test
	public void buildsTheLevelOfTheChosenCar() {
		startLevel(3);
		assertEquals(2, game.mCurrentLevel);
		// Level parts are checked only by their top-left position, within half a pixel.
		assertTrue(Screen.childAt(scene, 192, 30));
		assertTrue(Screen.childAt(scene, 192, 260));
		assertTrue(Screen.childAt(scene, 224, 150));
		assertTrue(Screen.childAt(scene, 258, 150));
		assertTrue(Screen.childAt(scene, 224, 200));
		assertTrue(Screen.childAt(scene, 258, 200));
		// 7.5 m and 5.5 m are 240 px and 176 px at the 32 px per metre that the retry assert also
		// uses.
		assertEquals(7.5f, game.TargetCarBody.getPosition().x, 0.01);
		assertEquals(5.5f, game.TargetCarBody.getPosition().y, 0.01);
		assertTrue(Screen.childAt(scene, -10, 0));
		assertTrue(Screen.childAt(scene, 810, 0));
		assertTrue(Screen.childAt(scene, 0, 480));
		assertTrue(Screen.childAt(scene, 590, 445));
		assertFalse(Screen.childAt(scene, 470, 465));

		startLevel(0);
		assertEquals(0, game.mCurrentLevel);
		assertTrue(Screen.childAt(scene, 144, 30));
		assertTrue(Screen.childAt(scene, 144, 260));
	}

	@Test
	public void drivesAfterTheIgnitionInTheChosenGearAndSteers() {
		startLevel(1);
		final float startY = game.TargetCarBody.getPosition().y;
		assertTrue(Screen.attached(scene, game.mCarActive));
		// Holding the speed control first starts the ignition. For 300 ms the car stays put with
		// engine speed zero and the active-car sprite is taken off the scene, and by 1300 ms the
		// speed is full in reverse.
		holdSpeedControl();
		Screen.idle(300);
		assertFalse(game.engineflag);
		assertFalse(Screen.attached(scene, game.mCarActive));
		assertEquals(0, game.engineSpeed);
		assertEquals(startY, game.TargetCarBody.getPosition().y, 0.001);
		Screen.idle(1000);
		assertEquals(-game.HORSEPOWERS, game.engineSpeed);
		Screen.idle(500);
		assertTrue(game.TargetCarBody.getPosition().y < startY - 0.1f);
		releaseSpeedControl();

		forwardGear();
		assertFalse(game.forward.isVisible());
		assertTrue(game.reverse.isVisible());
		holdSpeedControl();
		Screen.idle(200);
		assertEquals(game.HORSEPOWERS, game.engineSpeed);
		releaseSpeedControl();
		Screen.tap(game, 666, 448);
		assertTrue(game.forward.isVisible());
		assertFalse(game.reverse.isVisible());

		// A 10 px drag right from 100,400 sets the steering angle straight to its maximum, and
		// within 800 ms both joints turn past 0.3 rad.
		Screen.touch(game, MotionEvent.ACTION_DOWN, 100, 400);
		Screen.touch(game, MotionEvent.ACTION_MOVE, 110, 400);
		assertEquals(game.MAX_STEER_ANGLE, game.steeringAngle);
		Screen.idle(800);
		assertTrue(game.leftJoint.getJointAngle() > 0.3f);
		assertTrue(game.rightJoint.getJointAngle() > 0.3f);
	}

	@Test
	public void twoHitsStepTheDamageMeterAndTheThirdIsAFoul() {
		startLevel(1);
		final Body firstCar = game.TargetCarBody;
		final MediaPlayer firstMusic = game.backsound;
		final int children = scene.getChildCount();
		holdSpeedControl();
		final ArrayList<Integer> meter = new ArrayList<Integer>(Arrays.asList(0));
		// Records each change of damage tile while driving for up to 10 s, stopping once the
		// contact flag clears. The Integer from meter is unboxed for the != comparison, so values
		// are compared, not references.
		for (int i = 0; i < 500 && game.mcontactflag; i++) {
			Screen.idle(20);
			if (meter.get(meter.size() - 1) != game.damagemeter.getCurrentTileIndex()) {
				meter.add(game.damagemeter.getCurrentTileIndex());
			}
		}
		releaseSpeedControl();
		assertEquals(Arrays.asList(0, 1, 2), meter);
		assertFalse(game.mcontactflag);
		// The foul sprite appears between 1300 ms and 1600 ms after the release, and the retry and
		// menu buttons appear 2200 ms later.
		Screen.idle(1300);
		assertFalse(Screen.attached(scene, game.mFoulSprite));
		Screen.idle(300);
		assertTrue(Screen.attached(scene, game.mFoulSprite));
		Screen.idle(2200);
		assertTrue(game.retry.isVisible());
		assertTrue(game.mMainMenu.isVisible());

		// Retry at 595,185 rebuilds level 0 with a new car body at x (160+32)/32 = 6 m, ends the
		// old music player and plays a new one. It also leaves the child count as it was before.
		Screen.tap(game, 595, 185);
		Screen.idle(100);
		assertFalse(Screen.attached(scene, game.mFoulSprite));
		assertTrue(game.mcontactflag);
		assertEquals(0, game.DamageCount);
		assertEquals(0, game.damagemeter.getCurrentTileIndex());
		assertEquals(0, game.mCurrentLevel);
		assertNotSame(firstCar, game.TargetCarBody);
		assertEquals((160 + 32) / 32f, game.TargetCarBody.getPosition().x, 0.01);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstMusic).getState());
		assertTrue(game.backsound.isPlaying());
		assertEquals(children, scene.getChildCount());
		final float startY = game.TargetCarBody.getPosition().y;
		holdSpeedControl();
		Screen.idle(1500);
		assertTrue(game.TargetCarBody.getPosition().y < startY - 0.1f);
	}

	@Test
	public void reachingTheExitCompletesTheLevelAndNextBuildsTheNextOne() {
		// With car 19, next at 595,225 rebuilds level 19. A second completion followed by next
		// keeps level 19 and leaves three fewer children, and the main-menu point then starts no
		// activity.
		startLevel(19);
		completeLevel();
		Screen.tap(game, 595, 225);
		Screen.idle(100);
		assertFalse(Screen.attached(scene, game.levelcomplete));
		assertEquals(19, game.mCurrentLevel);
		assertTrue(Screen.childAt(scene, 600, 30));

		completeLevel();
		final int children = scene.getChildCount();
		Screen.tap(game, 595, 225);
		Screen.idle(100);
		assertFalse(Screen.attached(scene, game.levelcomplete));
		assertEquals(19, game.mCurrentLevel);
		assertEquals(children - 3, scene.getChildCount());
		Screen.tap(game, 205, 225);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void theLevelCompleteMainMenuStartsTheMenu() {
		startLevel(1);
		completeLevel();
		Screen.tap(game, 205, 225);
		assertEquals(mainmenu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theSoundMeterMutesTheMusicThroughPauseAndResume() {
		final ActivityController<Gameactivity> controller = Robolectric.buildActivity(Gameactivity.class, level(1)).setup();
		game = controller.get();
		Screen.idle(100);
		assertTrue(game.backsound.isPlaying());
		// Each tap at 299,405 toggles the music and the sound-meter tile, and a muted game stays
		// muted across pause and resume.
		Screen.tap(game, 299, 405);
		assertFalse(game.backsound.isPlaying());
		assertEquals(0, game.soundmeter.getCurrentTileIndex());
		Screen.tap(game, 299, 405);
		assertTrue(game.backsound.isPlaying());
		assertEquals(1, game.soundmeter.getCurrentTileIndex());

		Screen.tap(game, 299, 405);
		controller.pause().resume();
		assertFalse(game.backsound.isPlaying());
	}

	@Test
	public void twoFingersReachTwoControlsOnAMultiTouchDevice() {
		// One finger holds the speed control and the other drags the steering, both inside one
		// move event, and both controls respond.
		twoFingersDown(745, 375, 100, 400);
		fingers(MotionEvent.ACTION_MOVE, 745, 375, 110, 400);
		Screen.idle(200);
		assertFalse(game.engineflag);
		assertEquals(game.MAX_STEER_ANGLE, game.steeringAngle);
	}

	@Test
	public void liftingTheSecondFingerReleasesOnlyItsControl() {
		twoFingersDown(110, 400, 745, 375);
		Screen.idle(1300);
		assertEquals(-game.HORSEPOWERS, game.engineSpeed);
		// Pointer index 1 is carried in the action's bits above ACTION_POINTER_INDEX_SHIFT.
		// Lifting that finger stops the engine while finger 0 stays on the steering.
		fingers(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 110, 400, 745, 375);
		Screen.idle(200);
		assertEquals(0, game.engineSpeed);
	}

	@Test
	public void withoutMultiTouchAToastSaysSo() {
		startLevel(1);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry your device does NOT support MultiTouch!"));
	}

	@Test
	public void backAsksBeforeLeavingTheGame() {
		startLevel(1);
		Screen.assertBackAsksBeforeExiting(game);
	}

	/** On a multi-touch device, level 1: finger 0 goes down, then finger 1. */
	private void twoFingersDown(final float x0, final float y0, final float x1, final float y1) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		startLevel(1);
		fingers(MotionEvent.ACTION_DOWN, x0, y0);
		fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x0, y0, x1, y1);
	}

	private void fingers(final int action, final float... xy) {
		// xy holds one x, y pair per pointer. Each pointer id equals its index, so ids 0 and 1
		// match the indices used in the pointer actions.
		final int count = xy.length / 2;
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		final MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		game.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}
}
