/*
 * Robolectric tests of MainActivity against a ChannelServer that each test gets fresh from
 * Host.serve and stops afterwards: the grid's channel names and logos, the no-internet icon when
 * offline or when the fetch fails, and back closing the activity.
 */
package com.veldatec.usatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import channelserver.ChannelServer;

import com.veldatec.usatv.util.ChannelFetcher;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
	ChannelServer server;

	@Before
	public void serve() throws Exception {
		server = Host.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	static MainActivity start() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Lets 1.5 s pass in 50 ms steps of sleeping and idling the main looper, so background
		// fetches finish and the work they post to the UI thread runs before the checks.
		Host.run(1500);
		return main;
	}

	/**
	 * Colour of the top-left pixel, enough to tell the served logos apart; the cast throws unless
	 * the drawable is a BitmapDrawable.
	 */
	static int pixel(Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
	}

	@Test
	public void listsTheUsaChannels() throws Exception {
		MainActivity main = start();
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
		}

		assertEquals(Arrays.asList("Liberty News", "Eagle Sports", "Prairie Music"), names);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void itemsShowTheirServedLogos() throws Exception {
		GridView grid = (GridView) start().findViewById(R.id.gridView);
		ImageView served = (ImageView) grid.getChildAt(0).findViewById(R.id.logo);
		// The third channel is expected to have no logo file, so ChannelServer answers 404,
		// ImageLoadThread only logs it and the view keeps a null drawable, leaving just the
		// layout's background.
		ImageView missing = (ImageView) grid.getChildAt(2).findViewById(R.id.logo);

		assertEquals(0xFF1A237E, pixel(served.getDrawable()));
		assertNull(missing.getDrawable());
		assertEquals(0xFFB0BEC5, pixel(missing.getBackground()));
	}

	@Test
	public void withoutInternetShowsItsIconAndFetchesNothing() throws Exception {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		
		// The two ways of being offline: no active network at all, and one that exists but is
		// disconnected; each start must show the icon and hide the grid and the loading view.
		for (NetworkInfo networkInfo : new NetworkInfo[] {null, disconnected}) {
			shadowOf(connectivityManager).setActiveNetworkInfo(networkInfo);
			MainActivity main = start();

			assertEquals(View.VISIBLE, main.findViewById(R.id.no_internet_connection).getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.gridView).getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
		}
		// No request reached the server in either start, so nothing is fetched while offline.
		assertEquals(0, server.requests.get());
	}

	@Test
	public void fetchErrorsShowTheNoInternetIcon() throws Exception {
		// Points the channel fetch at a logo, so it gets PNG bytes instead of the channel list and
		// the activity must fall back to the no-internet icon.
		ChannelFetcher.testHost = server.url() + "liberty_news.png";
		MainActivity main = start();
		assertEquals(View.GONE, main.findViewById(R.id.gridView).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.no_internet_connection).getVisibility());

		// Once the server is stopped the connection is refused; fetchChannels must then give null
		// rather than throw.
		server.stop();
		assertNull(ChannelFetcher.fetchChannels());
	}

	@Test
	public void backClosesTheList() throws Exception {
		MainActivity main = start();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
