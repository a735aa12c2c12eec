/*
 * Hosts the channel list screen and the exit interstitial ad. onCreate prepares both ad networks,
 * then puts the channel fragment in the frame. Back navigation tries the Facebook ad first, falls
 * back to AdBuddiz, and then finishes.
 */
package com.veldatec.usatv;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.facebook.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.veldatec.usatv.fragment.ChannelsFragment;

public class MainActivity extends ActionBarActivity {
	/**
	 * Set only by initAds, which must run before showInterstitial, or that method dereferences
	 * null.
	 */
	private InterstitialAd interstitialAd;

	public void showInterstitial() {
		// The Facebook ad has priority; AdBuddiz is asked only when that ad has not finished
		// loading, and nothing shows if neither is ready.
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
		else if (AdBuddiz.isReadyToShowAd(this)) {
			AdBuddiz.showAd(this);
		}
		
	}
	
	public void initAds() {
		interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
		interstitialAd.loadAd();
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);
	}
	
	@Override
	public void onBackPressed() {
		showInterstitial();
		// finish is called right after the ad is requested, so the ad appears over an activity
		// that is already closing.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		initAds();
		
		ChannelsFragment channelsFragment = new ChannelsFragment();
		
		// replace rather than add, so the container holds a single fragment.
		getSupportFragmentManager()
			.beginTransaction()
			.replace(R.id.frame_container, channelsFragment)
			.commit();
	}

}
