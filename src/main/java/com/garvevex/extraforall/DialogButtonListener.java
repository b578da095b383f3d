/*
 * Handles the Retry button of DialogHost's offline dialog, reaching the host and its dialog
 * through the DialogShowListener it is built with.
 */
package com.garvevex.extraforall;

import android.view.View;

class DialogButtonListener implements View.OnClickListener {

	final DialogShowListener showListener;

	DialogButtonListener(DialogShowListener sl) {
		showListener = sl;
	}

	/**
	 * Retry: the dialog closes once the device is online again; while offline it stays.
	 */
	@Override
	public void onClick(View view) {
		if (showListener.dialogHost.isOnline()) {
			showListener.dialogHost.dialog.dismiss();
		}
	}
}
