/*
 * Shows a two-button chooser screen with a banner ad: one button opens RingdroidSelectActivity,
 * the other opens VideoActivity. onCreate inflates the layout, adds the banner into the admob
 * container, wires both buttons and constructs a Preferences object. onDestroy ends the BugSense
 * session and releases the banner.
 */
package com.sytenia.audiovideomanager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bugsense.trace.BugSenseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.torvitra.mpthreecutandmerg.R;

public class ChooserActivity extends Activity {

	// Definition of the "AdMob Smart Banner" Ad
	AdView adMob_smart;
	final boolean show_admob_smart = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chooser_screen);

		Button AudioTrim = findViewById(R.id.AudioTrim);
		Button VideoTrim = findViewById(R.id.VideoTrim);

		// Must run after setContentView, because add_admob_smart looks up the admob container in
		// the inflated layout.
		add_admob_smart();
		AudioTrim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ChooserActivity.this, RingdroidSelectActivity.class));
			}
		});

		VideoTrim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ChooserActivity.this, VideoActivity.class));
			}
		});
		
		// Initialize Preference
				new Preferences(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		BugSenseHandler.closeSession(this);

		// Destroy Ad (if Present)
		if (adMob_smart != null) {
			adMob_smart.destroy();
		}

		super.onDestroy();
	}
	
	// "Smart Banner" Ad Controller
	void add_admob_smart() {
		// Create an ad.
		adMob_smart = new AdView(this);		
		// The ad unit id comes from the banner_ads string resource, and SMART_BANNER sizes the ad
		// to the width of the screen.
		adMob_smart.setAdUnitId(getString(R.string.banner_ads));		
		adMob_smart.setAdSize(AdSize.SMART_BANNER); // smart ad size
		
		// Add the AdView to the view hierarchy. 
		ViewGroup layout = findViewById(R.id.admob);
		layout.addView(adMob_smart);

		// The request carries six fixed keywords for targeting; loading starts at once and the
		// view fills in when the response arrives.
		adMob_smart.loadAd(new AdRequest.Builder().addKeyword("best editing programs")
				.addKeyword("video marketing software")
				.addKeyword("edit a video online")
				.addKeyword("video editing systems")
				.addKeyword("animated video makers")
				.addKeyword("trimming videos").build());
	}
	
}
