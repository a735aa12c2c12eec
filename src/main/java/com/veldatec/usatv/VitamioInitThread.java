/*
 * Runs Vitamio setup off the UI thread, then starts the given intent from the splash activity and
 * closes the splash.
 */
package com.veldatec.usatv;

import android.content.Intent;

import io.vov.vitamio.Vitamio;

class VitamioInitThread extends Thread {
	final SplashScreenActivity activity;
	private final Intent intent;
	
	VitamioInitThread(SplashScreenActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void run() {
		try {
			// Waits 1.5 s only when initialize returns true; on false, the next activity starts at
			// once. An interrupt skips both startActivity and finish.
			if (Vitamio.initialize(activity, R.raw.libarm)) sleep(1500);
			activity.startActivity(intent);
			activity.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
