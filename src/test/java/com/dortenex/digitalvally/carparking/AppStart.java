package com.dortenex.digitalvally.carparking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: runs the app as Android would, under Robolectric. It starts the manifest's launcher
 * activity, lets the main looper's clock run, and follows each activity that is started, printing
 * each one it reaches and its scene's entities. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class AppStart {
	@Test
	public void start() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Ends when the last activity reached starts no other.
		while (intent != null) {
			final Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			System.out.println("Activity: " + activity.getClass().getName());
			// Five seconds covers the splash screen's four-second delay, so its next activity has
			// started before it is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			// Every activity reached must be a BaseGameActivity, or this cast throws.
			print(((BaseGameActivity) activity).getEngine().getScene(), "  ");
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * Depth first, indenting two more spaces per level.
	 */
	private static void print(final Entity entity, final String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			final Entity child = entity.getChild(i);
			System.out.println(indent + child.getClass().getName() + " at " + child.getX() + ", " + child.getY());
			print(child, indent + "  ");
		}
	}
}
