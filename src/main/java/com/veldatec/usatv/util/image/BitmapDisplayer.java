/*
 * Run on the UI thread after an ImageLoadThread download, it sets the bitmap only while
 * ImageLoader still maps the view to this url, so a reused view never gets an older image.
 */
package com.veldatec.usatv.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapDisplayer implements Runnable {
	final ImageLoader loader;
	private final String url;
	private final ImageView imageView;
	private final Bitmap bitmap;

	BitmapDisplayer(ImageLoader loader, String url, ImageView imageView, Bitmap bitmap) {
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (url.equals(loader.imageViews.get(imageView))) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
