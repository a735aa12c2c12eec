/*
 * Shows the channel grid under a banner ad. onCreateView checks connectivity: offline shows the
 * no-internet icon at once, while online spins a loading icon and starts ChannelLoadThread. That
 * thread's message reaches ChannelsHandler, which calls showChannels or showNoInternetConnection.
 * The channels field is written on the worker thread and read on the handler's thread.
 */
package com.veldatec.usatv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.veldatec.usatv.R;
import com.veldatec.usatv.adapter.ChannelAdapter;
import com.veldatec.usatv.util.NetworkChecker;

import java.util.ArrayList;

public class ChannelsFragment extends Fragment {
	/**
	 * Package-private so the load thread and the handler can use it; null after a failed fetch.
	 */
	ArrayList channels;
	
	private GridView gridView;
	private ChannelAdapter adapter;
	private ImageView loadingIcon, noInternetIcon;
	private AdView adView;
	
	private void loadChannels() {
		// The handler is created on the calling UI thread and binds to that thread's Looper, so
		// handleMessage runs where views may be touched.
		ChannelsHandler handler = new ChannelsHandler(this);
		new ChannelLoadThread(this, handler).start();
	}
	
	public void showChannels() {
		gridView.setVisibility(View.VISIBLE);
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		
		// If the fragment was detached before the fetch returned, no adapter is set and the
		// visible grid stays empty.
		if (getActivity() != null) {
			adapter = new ChannelAdapter(getActivity(), getActivity(), channels);
			gridView.setAdapter(adapter);
		}
	}
	
	void showNoInternetConnection() {
		loadingIcon.clearAnimation();
		loadingIcon.setVisibility(View.GONE);
		noInternetIcon.setVisibility(View.VISIBLE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.channels_fragment, container, false);
		
		RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(R.id.ad_layout);
		adView = new AdView(getActivity(), "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
		adLayout.addView(adView);
		adView.loadAd();
		
		gridView = (GridView) rootView.findViewById(R.id.gridView);
		
		loadingIcon = (ImageView) rootView.findViewById(R.id.loading);
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotation);
		// The rotation repeats until one of the show methods calls clearAnimation.
		animation.setRepeatCount(Animation.INFINITE);
		loadingIcon.startAnimation(animation);
		
		noInternetIcon = (ImageView) rootView.findViewById(R.id.no_internet_connection);
		
		// Empty until the load thread replaces it with the fetched list or null.
		channels = new ArrayList();
		
		if (!NetworkChecker.isConnected(getActivity())) {
			gridView.setVisibility(View.GONE);
			loadingIcon.clearAnimation();
			loadingIcon.setVisibility(View.GONE);
			
			noInternetIcon.setVisibility(View.VISIBLE);
		}
		else {
			// The grid stays hidden until showChannels makes it visible.
			gridView.setVisibility(View.GONE);
			loadingIcon.setVisibility(View.VISIBLE);

			loadChannels();
		}

		return rootView;
	}
}
