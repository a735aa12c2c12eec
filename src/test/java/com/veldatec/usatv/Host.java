package com.veldatec.usatv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import channelserver.ChannelServer;

import com.veldatec.usatv.util.ChannelFetcher;

import java.io.IOException;
import java.time.Duration;

// What the start and the tests do in the device's place: the channel server's stand-in, the setting and the proxy
// that point the app at it, and time for the app's threads and its main looper.
class Host {
	static ChannelServer serve() throws IOException {
		ChannelServer server = new ChannelServer();
		ChannelFetcher.buildType = "Test";
		ChannelFetcher.testHost = server.url();
		System.setProperty("http.proxyHost", server.host());
		System.setProperty("http.proxyPort", "" + server.port());
		return server;
	}

	static void run(int millis) throws InterruptedException {
		// Sleeping gives background threads real time. Idling the main looper by the same amount
		// then runs what they posted. This goes in 50 ms steps, so run(120) idles 150 ms.
		for (int i = 0; i < millis; i += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
