/*
 * Opens the splash layout and checks free storage: below MIN_FREE_SPACE_MB it only shows the
 * no-space dialog, otherwise it starts a VitamioInitThread that is handed an intent for
 * MainActivity.
 */
package com.veldatec.usatv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veldatec.usatv.util.Dialogs;
import com.veldatec.usatv.util.StorageUtil;

public class SplashScreenActivity extends Activity {
	// Space that the player library takes when it unpacks R.raw.libarm
	static final double MIN_FREE_SPACE_MB = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		if (StorageUtil.getFreeSpaceMb() < MIN_FREE_SPACE_MB) {
			Dialogs.showNoSpaceDialog(this);
		}
		else {
			new VitamioInitThread(this, new Intent(this, MainActivity.class)).start();
		}
	}
}
