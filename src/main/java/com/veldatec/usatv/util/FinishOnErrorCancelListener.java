/*
 * When an error dialog is cancelled, dismisses it and finishes its activity, so the back button
 * leaves the screen.
 */
package com.veldatec.usatv.util;

import android.app.Activity;
import android.content.DialogInterface;

class FinishOnErrorCancelListener implements DialogInterface.OnCancelListener {
	private final Activity activity;

	FinishOnErrorCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		activity.finish();
	}
}
