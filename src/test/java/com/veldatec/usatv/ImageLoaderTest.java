/*
 * Checks ImageLoader against a local ChannelServer: a reused view ends up with the image of the
 * url it was given last, and an image already loaded comes from the cache.
 */
package com.veldatec.usatv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import channelserver.ChannelServer;

import com.veldatec.usatv.util.image.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
	@Test
	public void aReusedViewKeepsItsNewestImageAndLoadedImagesAreKept() throws Exception {
		ChannelServer server = new ChannelServer();
		Activity activity = Robolectric.setupActivity(Activity.class);
		ImageLoader imageLoader = new ImageLoader(activity);
		ImageView view = new ImageView(activity);

		imageLoader.display(server.url() + "eagle_sports.png", activity, view);
		Host.run(500);
		assertEquals(0xFFB71C1C, MainActivityTest.pixel(view.getDrawable()));

		imageLoader.display(server.url() + "liberty_news.png", activity, view);
		// Sleeps without idling the looper, so the liberty_news BitmapDisplayer has time to be
		// queued but not run; when Host.run runs it after the cached eagle_sports display, its url
		// no longer matches and it is dropped.
		Thread.sleep(500);
		imageLoader.display(server.url() + "eagle_sports.png", activity, view);
		Host.run(100);
		assertEquals(0xFFB71C1C, MainActivityTest.pixel(view.getDrawable()));
		// One request per distinct url; the second eagle_sports display is a cache hit.
		assertEquals(2, server.requests.get());
		server.stop();
	}
}
