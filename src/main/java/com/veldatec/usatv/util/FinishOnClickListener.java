/*
 * On click, closes the dialog and then finishes the activity that showed it.
 */
package com.veldatec.usatv.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Dialog dialog;

	FinishOnClickListener(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before its activity finishes, so the window goes first.
		dialog.dismiss();
		activity.finish();
	}
}
