// Stand-in for Vitamio's VideoView: a plain view that hands its uri to the platform's MediaPlayer and passes its events on.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

import java.io.IOException;

public class VideoView extends View implements android.media.MediaPlayer.OnPreparedListener, android.media.MediaPlayer.OnErrorListener {
	private MediaPlayer mediaPlayer;
	private Uri uri;
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MediaPlayer.OnErrorListener onErrorListener;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoURI(Uri uri) {
		this.uri = uri;
	}

	// Opens the video once the view is shown, as the platform's VideoView does once its surface is ready
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.player.setOnPreparedListener(this);
		mediaPlayer.player.setOnErrorListener(this);
		
		try {
			mediaPlayer.player.setDataSource(getContext(), uri);
			mediaPlayer.player.prepareAsync();
		}
		catch (IOException e) {
			onError(mediaPlayer.player, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
		}
	}

	/**
	 * Ignores its controller, so no playback controls ever appear, unlike Vitamio, which attaches
	 * the controller to the view.
	 */
	public void setMediaController(MediaController mediaController) {
	}

	public void setChannelName(String channelName) {
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
		this.onPreparedListener = onPreparedListener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
		this.onErrorListener = onErrorListener;
	}

	/**
	 * Goes straight to the platform player, which must already be prepared; Vitamio's VideoView
	 * instead remembers the request and starts once prepared.
	 */
	public void start() {
		mediaPlayer.player.start();
	}

	public boolean isPlaying() {
		return mediaPlayer.player.isPlaying();
	}

	@Override
	public void onPrepared(android.media.MediaPlayer player) {
		onPreparedListener.onPrepared(mediaPlayer);
	}

	@Override
	public boolean onError(android.media.MediaPlayer player, int what, int extra) {
		return onErrorListener.onError(mediaPlayer, what, extra);
	}
}
