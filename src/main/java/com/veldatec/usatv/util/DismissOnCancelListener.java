/*
 * On cancel, only dismisses the dialog and leaves its activity open.
 */
package com.veldatec.usatv.util;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
