/*
 * Builds two untitled dialogs over a transparent background with a custom font: one for low
 * storage and one for player errors. In both, OK dismisses the dialog and finishes the activity.
 * Cancelling the storage dialog only dismisses it, while cancelling the error dialog also finishes
 * the activity.
 */
package com.veldatec.usatv.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.veldatec.usatv.R;

public class Dialogs {
	public static void showNoSpaceDialog(Activity activity) {
		// The font is loaded again on every call.
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "Avgardd.ttf");
		
		final Dialog dialog = new Dialog(activity, R.style.cust_dialog);
		// Must come before setContentView, since Android rejects window feature requests after
		// content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A transparent decor leaves only the layout's own background visible.
		dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View contentView = inflater.inflate(R.layout.no_space_dialog, null);
		dialog.setContentView(contentView);
		// Cancelable, so the back button cancels the dialog and triggers the cancel listener set
		// below.
		dialog.setCancelable(true);
		
		TextView message = (TextView) contentView.findViewById(R.id.message);
		message.setTypeface(typeface);
		
		TextView okBtn = (TextView) contentView.findViewById(R.id.buttonOK);
		okBtn.setTypeface(typeface);
		okBtn.setOnClickListener(new FinishOnClickListener(activity, dialog));

		dialog.setOnCancelListener(new DismissOnCancelListener());
		
		dialog.show();
	}

	public static void showErrorDialog(Activity activity, String errorMessage) {
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "Avgardd.ttf");
		
		final Dialog dialog = new Dialog(activity, R.style.cust_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View contentView = inflater.inflate(R.layout.player_error_dialog, null);
		dialog.setContentView(contentView);
		dialog.setCancelable(true);
		
		TextView message = (TextView) contentView.findViewById(R.id.message);
		message.setTypeface(typeface);
		// The text comes from the caller here; the storage dialog's text comes from its layout.
		message.setText(errorMessage);
		
		TextView okBtn = (TextView) contentView.findViewById(R.id.buttonOK);
		okBtn.setTypeface(typeface);
		okBtn.setOnClickListener(new FinishOnErrorClickListener(activity, dialog));
		// Unlike showNoSpaceDialog, cancelling here also finishes the activity, so the player
		// closes after any error dialog.
		dialog.setOnCancelListener(new FinishOnErrorCancelListener(activity));
		
		dialog.show();
	}
}
