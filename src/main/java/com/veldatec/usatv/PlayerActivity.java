/*
 * Plays one channel's stream, taken from the Channel in the launching intent under the key
 * "channel". onCreate wires the video view with a controller, this error listener and a
 * PlayerPreparedListener, which hides the progress bar and starts playback. Errors show a dialog
 * that finishes the activity, and an interstitial is tried when the activity is destroyed.
 */
package com.veldatec.usatv;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.veldatec.usatv.model.Channel;
import com.veldatec.usatv.util.Dialogs;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class PlayerActivity extends Activity implements MediaPlayer.OnErrorListener {
	/**
	 * Package-private so PlayerPreparedListener can reach this and the video view.
	 */
	ContentLoadingProgressBar progressBar;
	VideoView videoView;
	private Uri videoUri;
	private Channel channel;
	private InterstitialAd interstitialAd;
	
	private String channelUrl = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videobuffer);
		
		// The intent must carry a Channel; without one, channel is null and the next line throws.
		channel = (Channel) getIntent().getSerializableExtra("channel");
		channelUrl = channel.getUrl();
		
		interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.loadAd();
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);

		videoView = (VideoView) findViewById(R.id.buffer);
		progressBar = (ContentLoadingProgressBar) findViewById(R.id.probar);

		// Uri.parse does not validate the string, so an unplayable url only surfaces later through
		// onError.
		videoUri = Uri.parse(channelUrl);

		videoView.setVideoURI(videoUri);
		videoView.setMediaController(new MediaController(this));
		videoView.requestFocus();
		videoView.setOnErrorListener(this);
		videoView.setChannelName(channel.getName());
		videoView.setOnPreparedListener(new PlayerPreparedListener(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Same priority as MainActivity.showInterstitial: the Facebook ad if loaded, else AdBuddiz
		// if ready.
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
		else if (AdBuddiz.isReadyToShowAd(this)) {
			AdBuddiz.showAd(this);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		progressBar.setVisibility(View.GONE);

		// The progressive-playback error gets the "not valid for streaming" text; every other
		// error code gets the generic "not available" text.
		Dialogs.showErrorDialog(this, (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) ?
				"Sorry, this channel is not valid for streaming to your device." :
					"Sorry, this channel is not available now.\nWe will try to fix this problem soon.");
		
		// Returning true reports the error as handled to the player.
		return true;
	}
}
