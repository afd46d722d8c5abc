/*
 * Robolectric test of the star database. A second add for the same level keeps the first record.
 * An update returns 1 row for a stored level and 0 for an absent one, and reading an absent level
 * gives a record of all zeros.
 */
package com.dortenex.digitalvally.carparking;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarsDbhandlerTest {
	@Test
	public void keepsOneStarRecordPerLevel() {
		final StarsDbhandler db = new StarsDbhandler(RuntimeEnvironment.getApplication());
		db.addstar(new Stars(3, 2, 1));
		db.addstar(new Stars(3, 5, 0));
		Stars star = db.getrecord(3);
		assertEquals(3, star.getID());
		assertEquals(2, star.getnoofstars());
		assertEquals(1, star.getFirsttime());
		List<Stars> all = db.getAllrecord();
		assertEquals(1, all.size());
		assertEquals(2, all.get(0).getnoofstars());

		assertEquals(1, db.updaterecord(new Stars(3, 3, 0)));
		assertEquals(3, db.getrecord(3).getnoofstars());
		assertEquals(0, db.getrecord(3).getFirsttime());
		assertEquals(0, db.updaterecord(new Stars(7, 1, 1)));

		star = db.getrecord(7);
		assertEquals(0, star.getID());
		assertEquals(0, star.getnoofstars());
		assertEquals(0, star.getFirsttime());
	}
}
