/*
 * Reads connectivity from ConnectivityManager's active network. When there is none, it builds and
 * shows a non-cancelable Retry/Exit dialog and keeps it in the dialog field, where the button
 * listeners reach it through this host.
 */
package com.garvevex.extraforall;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, and asks the user to retry or exit when it is not.
 */
public class DialogHost {

	final Context activity;
	/**
	 * This is the last dialog that check() showed. It stays null until check() first finds the
	 * device offline.
	 */
	AlertDialog dialog;

	public DialogHost(Context activity) {
		this.activity = activity;
	}

	/**
	 * True when online. Offline it shows a dialog with Retry, which only closes it once the
	 * device is online again, and Exit, which finishes the activity; then it returns false.
	 */
	public boolean check() {
		if (isOnline()) {
			return true;
		}
		// With setCancelable(false), back presses and outside taps cannot close the dialog. Retry
		// gets a null listener here; DialogShowListener is attached before show() so that it is in
		// place when the dialog appears.
		dialog = new AlertDialog.Builder(activity)
				.setMessage("No internet connection")
				.setCancelable(false)
				.setPositiveButton("Retry", null)
				.setNegativeButton("Exit", new FinishOnClickListener(this))
				.create();
		dialog.setOnShowListener(new DialogShowListener(this));
		dialog.show();
		return false;
	}

	boolean isOnline() {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// When there is no active network the result is null, which counts as offline.
		return network != null && network.isConnected();
	}
}
