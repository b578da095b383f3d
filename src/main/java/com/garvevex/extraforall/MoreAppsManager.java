/*
 * Shares download() with Initializer; it reads a URL's whole body as UTF-8 text. refresh() stores
 * the list body exactly as received, without parsing it, so the start screen later parses whatever
 * the server returned.
 */
package com.garvevex.extraforall;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Keeps the stored list of the maker's other apps up to date from the more-apps server.
 */
public class MoreAppsManager {

	final Activity activity;

	public MoreAppsManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Off the main thread, downloads the apps list and stores its text under "moreapps" in
	 * "myAppManagerPrefs", where the start screen reads it at its next start. A failed download
	 * keeps the stored list.
	 */
	public void refresh() {
		new Thread(new Runnable() {
			public void run() {
				try {
					String apps = download(activity.getString(R.string.more_apps_server) + "moreapps.json");
					// The commit is synchronous, but it runs on the worker thread.
					activity.getSharedPreferences("myAppManagerPrefs", Context.MODE_PRIVATE).edit().putString("moreapps", apps).commit();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** The text at the address; call it off the main thread. */
	static String download(String address) throws IOException {
		InputStream in = new URL(address).openStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream, which ends the loop; each chunk is copied with its
			// real length n, not the buffer size.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			// Decoding only after all bytes are collected means a multi-byte UTF-8 character split
			// across two 4096-byte chunks is still decoded correctly.
			return out.toString("UTF-8");
		} finally {
			// The stream is closed whether the reads succeed or throw.
			in.close();
		}
	}
}
