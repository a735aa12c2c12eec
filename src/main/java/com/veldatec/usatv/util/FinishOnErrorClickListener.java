package com.veldatec.usatv.util;

import android.app.Activity;
import android.view.View;

class FinishOnErrorClickListener implements View.OnClickListener {
	private final Activity activity;

	FinishOnErrorClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
