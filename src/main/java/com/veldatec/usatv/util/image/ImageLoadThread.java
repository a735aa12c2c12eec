/*
 * Downloads one image on its own thread, decodes it, puts it in the loader's shared cache under
 * its url and posts a BitmapDisplayer to the activity's UI thread to show it.
 */
package com.veldatec.usatv.util.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageLoadThread extends Thread {
	final ImageLoader loader;
	private final String url;
	private final Activity activity;
	private final ImageView imageView;

	ImageLoadThread(ImageLoader loader, String url, Activity activity, ImageView imageView) {
		this.loader = loader;
		this.url = url;
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			
			// Data that does not decode gives null and is neither cached nor shown, so a later
			// display of the url downloads it again.
			if (bitmap != null) {
				loader.cache.put(url, bitmap);
				activity.runOnUiThread(new BitmapDisplayer(loader, url, imageView, bitmap));
			}
		}
		catch (Exception e) {
			// A 404 makes getInputStream throw, so a missing logo only logs this and the view
			// keeps the empty drawable that display set.
			Log.e("log_tag", "Error loading image");
		}
	}
}
