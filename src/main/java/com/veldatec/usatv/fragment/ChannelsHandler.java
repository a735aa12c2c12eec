/*
 * Applies the load thread's result on the UI thread: null channels means the fetch failed, and a
 * non-empty list is shown in the grid.
 */
package com.veldatec.usatv.fragment;

import android.os.Handler;
import android.os.Message;

class ChannelsHandler extends Handler {

    final ChannelsFragment fragment;

    ChannelsHandler(ChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // An empty list matches neither branch, so the loading icon keeps spinning and the
                // grid stays hidden.
                if (fragment.channels == null) fragment.showNoInternetConnection();
                else if (fragment.channels.size() != 0) fragment.showChannels();
                break;
        }
    }
}
