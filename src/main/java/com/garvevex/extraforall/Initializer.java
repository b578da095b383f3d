/*
 * Fetches the more-apps server address plus settings.json on a new thread and writes both values
 * with one commit. Nothing waits for this thread, so screens read whatever the preferences hold
 * when they start.
 */
package com.garvevex.extraforall;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Starts, off the main thread, a download of the more-apps server's settings and stores
 * "advertiseFrom" (1 AdMob, else Facebook) and "moreAppFlag" ("500" asks for a refresh of the
 * apps list) in "myAppManagerPrefs". A failed download keeps the stored settings.
 */
public class Initializer {

	final Activity activity;

	public Initializer(Activity activity) {
		this.activity = activity;
		new Thread(new Runnable() {
			public void run() {
				try {
					// getInt and getString throw when a key is missing or has the wrong type. The
					// throw comes before the edit starts, so a partial settings file changes
					// nothing.
					JSONObject settings = new JSONObject(MoreAppsManager.download(Initializer.this.activity.getString(R.string.more_apps_server) + "settings.json"));
					// commit writes synchronously, which only blocks this worker thread.
					Initializer.this.activity.getSharedPreferences("myAppManagerPrefs", Context.MODE_PRIVATE).edit()
							.putInt("advertiseFrom", settings.getInt("advertiseFrom"))
							.putString("moreAppFlag", settings.getString("moreAppFlag"))
							.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
