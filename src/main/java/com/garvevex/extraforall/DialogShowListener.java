/*
 * Once an AlertDialog is shown, replaces its positive button's click handler with a
 * DialogButtonListener built around this listener and its DialogHost.
 */
package com.garvevex.extraforall;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {

	final DialogHost dialogHost; 
	
	DialogShowListener(DialogHost dh) {
		dialogHost = dh;
	}

	/**
	 * getButton returns the button only after the dialog is shown, and setting a listener directly
	 * on the button skips the dialog's automatic dismiss.
	 */
	@Override
	public void onShow(DialogInterface dialog) {
		((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogButtonListener(this));
	}

}
