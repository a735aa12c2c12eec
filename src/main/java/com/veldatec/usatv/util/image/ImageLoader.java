package com.veldatec.usatv.util.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {
	final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	// The url that each view was last given; a view that the grid reuses shows only its newest
	final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	public ImageLoader(Context context) {
	}

	public void display(String url, Activity activity, ImageView imageView) {
		// Recorded before the cache lookup, so a fetch still running for this view's older url no
		// longer shows.
		imageViews.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
		else {
			// Clears a reused view's old picture while it waits. Each uncached display starts its
			// own thread, even while one for the same url runs.
			imageView.setImageDrawable(null);
			new ImageLoadThread(this, url, activity, imageView).start();
		}
	}
}
