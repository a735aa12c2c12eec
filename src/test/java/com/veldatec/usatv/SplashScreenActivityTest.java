/*
 * Tests the free-space check of SplashScreenActivity with fake storage statistics for the data
 * directory, registered through ShadowStatFs before each activity is set up.
 */
package com.veldatec.usatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
	@Test
	public void withEnoughSpaceOpensMainActivity() throws Exception {
		// 100000 free and available blocks, far above MIN_FREE_SPACE_MB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		// Gives the VitamioInitThread 2 s to finish the splash and start MainActivity.
		Host.run(2000);

		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withTooLittleSpaceAsksToFreeSome() throws Exception {
		// Only 100 free blocks, below the limit, so the dialog is already showing when setup
		// returns.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100, 100);
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Cancelling only closes the dialog: the splash stays open and starts nothing, even after
		// 2 s, while the OK button below finishes it.
		dialog.cancel();
		Host.run(2000);
		assertFalse(dialog.isShowing());
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		splash = Robolectric.setupActivity(SplashScreenActivity.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
		assertTrue(splash.isFinishing());
	}
}
