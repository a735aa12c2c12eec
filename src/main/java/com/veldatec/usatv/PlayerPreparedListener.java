/*
 * Starts playback once the stream is prepared, first hiding PlayerActivity's progress bar through
 * its package-private fields.
 */
package com.veldatec.usatv;

import android.view.View;

import io.vov.vitamio.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayerActivity activity;

	PlayerPreparedListener(PlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		// Forces normal speed before playback starts.
		mediaPlayer.setPlaybackSpeed(1.0f);
		activity.progressBar.setVisibility(View.GONE);
		activity.videoView.start();
	}
}
