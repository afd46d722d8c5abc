package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: starts activities, touches their render surface and runs the main looper's clock. */
final class Screen {
	private Screen() {
	}

	/** Clips decode as 1 s long, as a device would play them. */
	static void giveClipsADuration() {
		// Every data source gets a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static <T extends Activity> T start(final Class<T> activityClass, final android.content.Intent intent) {
		final T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		// Lets 100 ms run after setup, so work posted at start is done before the test looks.
		idle(100);
		return activity;
	}

	static void idle(final long milliseconds) {
		// Moves the paused main looper's clock forward and runs everything that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	static void touch(final Activity activity, final int action, final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		// A single pointer with id 0, sent through the decor view the way a real touch arrives.
		final MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	static boolean attached(final Entity parent, final Entity child) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			// Identity, not equals.
			if (parent.getChild(i) == child) {
				return true;
			}
		}
		return false;
	}

	/** Whether an attached child stands within half a pixel of x, y. */
	static boolean childAt(final Entity parent, final float x, final float y) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			// Direct children only, each axis within 0.5 px.
			if (Math.abs(parent.getChild(i).getX() - x) < 0.5f && Math.abs(parent.getChild(i).getY() - y) < 0.5f) {
				return true;
			}
		}
		return false;
	}

	/** Back asks "Are you sure you want to exit?": No keeps the activity, Yes finishes it. */
	static void assertBackAsksBeforeExiting(final Activity activity) {
		activity.onBackPressed();
		assertEquals("Are you sure you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the click's posted work run before finishing is checked.
		idle(10);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(activity.isFinishing());
	}

	/** A down and an up at one place. */
	static void tap(final Activity activity, final float x, final float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}
}
