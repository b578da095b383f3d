/*
 * Dialog click handler that finishes the host's activity.
 */
package com.garvevex.extraforall;

import android.app.Activity;
import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

	final DialogHost dialogHost;

	FinishOnClickListener(DialogHost dh) {
		dialogHost = dh;
	}

	/**
	 * Ignores which, so any button finishes; dialogHost.activity must be an Activity, or the cast
	 * throws ClassCastException.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		((Activity)dialogHost.activity).finish();
	}
}
