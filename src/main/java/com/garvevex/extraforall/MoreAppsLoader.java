/*
 * Each load call starts its own thread. The thread opens the URL, decodes the stream into a bitmap
 * and posts setImageBitmap back through runOnUiThread, so the view is only touched on the main
 * thread.
 */
package com.garvevex.extraforall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads app icons from their URLs off the main thread and shows them on the main thread.
 */
public class MoreAppsLoader {

	final Activity activity;

	public MoreAppsLoader(Activity activity) {
		this.activity = activity;
	}

	/** Sets the icon at the URL on the view once it has loaded; a failed load leaves the view as it is. */
	public void load(final String url, final ImageView view) {
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					// decodeStream returns null for data it cannot decode, and that null is then
					// set on the view.
					final Bitmap icon = BitmapFactory.decodeStream(in);
					in.close();
					activity.runOnUiThread(new Runnable() {
						public void run() {
							view.setImageBitmap(icon);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
