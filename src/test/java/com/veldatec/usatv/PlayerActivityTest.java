/*
 * Tests PlayerActivity on Robolectric's ShadowMediaPlayer, which the stub VideoView reaches
 * through the platform MediaPlayer: a grid click opens the chosen channel and it plays, and
 * playback errors show a message dialog whose OK button or cancelling finishes the activity. Each
 * url's behaviour must be registered with ShadowMediaPlayer before the activity is built, as the
 * view opens its source when attached.
 */
package com.veldatec.usatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import channelserver.ChannelServer;

import com.veldatec.usatv.model.Channel;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
	/**
	 * Builds the player for a channel with only its url set, then runs 200 ms so preparation,
	 * scheduled errors and the resulting dialog happen before the caller checks.
	 */
	static PlayerActivity play(String url) throws Exception {
		Channel channel = new Channel();
		channel.setUrl(url);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("channel", channel);
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		Host.run(200);
		return player;
	}

	static String errorShown() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void playButtonPlaysTheChannel() throws Exception {
		ChannelServer server = Host.serve();
		MainActivity main = MainActivityTest.start();
		((GridView) main.findViewById(R.id.gridView)).getChildAt(1).findViewById(R.id.play).performClick();
		// The server is only needed for the list; the click is recorded as the next started
		// activity, not launched.
		server.stop();
		Intent intent = shadowOf(main).getNextStartedActivity();
		Channel channel = (Channel) intent.getSerializableExtra("channel");
		assertEquals("Eagle Sports", channel.getName());

		// A 60000 ms clip that takes 100 ms to prepare: the progress bar is still shown right
		// after setup and gone after the 200 ms run.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(channel.getUrl()), new ShadowMediaPlayer.MediaInfo(60000, 100));
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, player.progressBar.getVisibility());
		Host.run(200);
		assertEquals(View.GONE, player.progressBar.getVisibility());
		assertTrue(player.videoView.isPlaying());
	}

	@Test
	public void playbackErrorsSayWhyAndClose() throws Exception {
		ShadowMediaPlayer.MediaInfo notForStreaming = new ShadowMediaPlayer.MediaInfo(60000, 0);
		// The error comes 10 ms into playback; a preparation delay of 0 lets the player prepare at
		// once.
		notForStreaming.scheduleErrorAtOffset(10, android.media.MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK, 0);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/a.m3u8"), notForStreaming);
		PlayerActivity player = play("http://localhost/a.m3u8");
		assertTrue(errorShown().contains("not valid for streaming"));
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
		assertTrue(player.isFinishing());

		// setDataSource throws IOException for this url, which the stub VideoView passes to the
		// error listener as MEDIA_ERROR_UNKNOWN with MEDIA_ERROR_IO.
		ShadowMediaPlayer.addException(DataSource.toDataSource("http://localhost/b.m3u8"), new IOException());
		player = play("http://localhost/b.m3u8");
		assertTrue(errorShown().contains("not available now"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.cancel();
		Host.run(100);
		assertTrue(player.isFinishing());
	}
}
