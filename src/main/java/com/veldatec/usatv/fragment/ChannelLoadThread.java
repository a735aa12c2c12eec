/*
 * Fetches channels off the UI thread, stores the result directly in the fragment's field, then
 * sends message 0 so the handler updates views on its own thread.
 */
package com.veldatec.usatv.fragment;

import android.os.Handler;

import com.veldatec.usatv.util.ChannelFetcher;

class ChannelLoadThread extends Thread {

    final ChannelsFragment fragment;
    private final Handler handler;

    ChannelLoadThread(ChannelsFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Can be null after any fetch failure; the store must happen before the message so the
        // handler reads the new value.
        fragment.channels = ChannelFetcher.fetchChannels();
        handler.sendEmptyMessage(0);
    }
}
