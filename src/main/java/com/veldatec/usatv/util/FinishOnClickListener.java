package com.veldatec.usatv.util;

import android.app.Activity;
import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	private final Activity activity;

	FinishOnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
