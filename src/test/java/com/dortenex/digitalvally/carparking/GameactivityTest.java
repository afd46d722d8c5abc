package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameactivityTest {
	@Before
	public void setUp() {
		Screen.giveClipsADuration();
	}

	@After
	public void tearDown() {
		ShadowMediaPlayer.resetStaticState();
	}

	private static Gameactivity startLevel(final int car) {
		return Screen.start(Gameactivity.class, new Intent(RuntimeEnvironment.getApplication(), Gameactivity.class).putExtra("car", car));
	}

	@Test
	public void explore() {
		try { org.anddev.andengine.audio.music.MusicFactory.createMusicFromAsset(new org.anddev.andengine.audio.music.MusicManager(), RuntimeEnvironment.getApplication(), "sfx/crash.mp3"); } catch (Exception ex) { ex.printStackTrace(System.out); }
		Gameactivity game = startLevel(3);
		Scene scene = game.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity e = scene.getChild(i);
			System.out.println(e.getClass().getName() + " " + e.getX() + "," + e.getY() + " " + e.getUserData());
		}
		float y0 = game.wheelfacerr.getY();
		Screen.touch(game, MotionEvent.ACTION_DOWN, 745, 370);
		Screen.idle(3000);
		System.out.println("car y " + y0 + " -> " + game.wheelfacerr.getY() + " damage " + game.DamageCount + " engine " + game.engineSpeed);
		Screen.idle(3000);
		System.out.println("car y " + y0 + " -> " + game.wheelfacerr.getY() + " damage " + game.DamageCount + " engine " + game.engineSpeed);
		Screen.idle(6000);
		System.out.println("car y " + y0 + " -> " + game.wheelfacerr.getY() + " damage " + game.DamageCount + " engine " + game.engineSpeed + " foul visible " + game.mFoulSprite.isVisible());
	}
}
