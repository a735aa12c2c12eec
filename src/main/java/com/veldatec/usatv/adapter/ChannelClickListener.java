/*
 * Opens PlayerActivity for the channel at a fixed adapter position, passing it under "channel",
 * the key PlayerActivity reads.
 */
package com.veldatec.usatv.adapter;

import android.content.Intent;
import android.view.View;

import com.veldatec.usatv.PlayerActivity;

import java.io.Serializable;

class ChannelClickListener implements View.OnClickListener {
	final ChannelAdapter adapter;
	private final int position;

	ChannelClickListener(ChannelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PlayerActivity.class);
		// The cast holds because Channel implements Serializable and the list holds Channel
		// objects.
		intent.putExtra("channel", (Serializable) adapter.channels.get(position));
		
		adapter.context.startActivity(intent);
	}
}
