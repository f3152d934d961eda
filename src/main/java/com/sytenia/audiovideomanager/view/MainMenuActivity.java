/*
 * Runs the main menu: a banner ad in the screen's admob container, an enter button and a help
 * button. Each button tap first builds and loads a new interstitial ad. Once that ad closes or
 * fails to load, enter opens ChooserActivity and help opens the help dialog. onCreate also starts
 * a BugSense session, adds one to the rate-this-app counter in Preferences on each launch, and
 * shows the help dialog on the first launch only by checking and then setting the app count.
 * onDestroy closes the session and destroys the banner.
 */
package com.sytenia.audiovideomanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.bugsense.trace.BugSenseHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torvitra.mpthreecutandmerg.R;

public class MainMenuActivity extends Activity implements  View.OnClickListener{

	/**
	 * Built in onCreate and used only to log connectivity next to the ad-enable preference.
	 */
	CheckInternetConnectio _checkInternetConnection;
	private ImageButton enterButton;
	private ImageButton helpButton;
	// Definition of the "AdMob Smart Banner" Ad
		AdView adMob_smart;
		final boolean show_admob_smart = true;
		
		InterstitialAd adMob_interstitial;
		Preferences preferences;
		Dialog dialog;
		final boolean show_admob_interstitial = true;
		private RelativeLayout _layout;
		RelativeLayout image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before add_admob_smart and InitComponent, because both look up
		// views in it.
		setContentView(R.layout.main_menu_screen);

		add_admob_smart();
		InitComponent();
		
		BugSenseHandler.initAndStartSession(getApplicationContext(), "YOUR_BUGSENSE_API_KEY");
		// Initialize Preferences
		preferences = new Preferences(this);
		// The stored count grows by one each time this activity is created.
		preferences.setRateAppCount(preferences.getRateThisAppCount() + 1);
		_checkInternetConnection = new CheckInternetConnectio(getApplicationContext());
		Log.i("hello", preferences.getaddEnable() + "......" + _checkInternetConnection.checkInterntConnection());
		// Show the help dialog on first launch
		if (preferences.getAppCount() == 0) { 
			helpDialog();
			preferences.setAppCount(1);

		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private void InitComponent() {
		helpButton = findViewById(R.id.help_btn_id);
		enterButton = findViewById(R.id.enterBtn);
		enterButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View viewObj) {
		// Both buttons share this listener, so the view id picks the action; any other id is
		// ignored.
		switch (viewObj.getId()) {
		case R.id.enterBtn:
			BeforNextPage();
			break;
		case R.id.help_btn_id:
			BeforHelpPage();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void orientationDialogBox() {

	}

	
	void helpDialog()
	{
		// The dialog is cancelable, so the back key closes it as well as the cancel button.
		final Dialog alertbox = new Dialog(this,R.style.FullHeightDialog);			                      
       	alertbox.setContentView(R.layout.help_screen);
       	alertbox.setCancelable(true);    	
		
		
		alertbox.findViewById(R.id.canceal_dialog_bt).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertbox.dismiss();
			}
		});
		
       	alertbox.show();
	}

	

	@Override
	protected void onDestroy() {
		// The session is closed before super.onDestroy, pairing with the start in onCreate.
		BugSenseHandler.closeSession(this);

		// Destroy Ad (if Present)
		if (adMob_smart != null) {
			adMob_smart.destroy();
		}

		super.onDestroy();
	}

	// Show an interstitial, then open the chooser screen
	void BeforNextPage() {
		add_admob_interstitial();
	}
	
	// Show an interstitial, then open the help dialog
	void BeforHelpPage() {
		add_admob_interstitial_help();
	}

	void add_admob_interstitial() {
		// Create the interstitial.
		adMob_interstitial = new InterstitialAd(this);		
		adMob_interstitial.setAdUnitId(getString(R.string.interstitial_ads));

		adMob_interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Nothing opens until the ad loads or fails, so navigation waits on the network
				// request. When the ad shows, navigation moves to onAdClosed.
				if (adMob_interstitial.isLoaded())
					adMob_interstitial.show();
				else{
					startActivity(new Intent(MainMenuActivity.this, ChooserActivity.class));
				}
			}
			@Override
			public void onAdClosed() {
				startActivity(new Intent(MainMenuActivity.this, ChooserActivity.class));
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load reuses onAdClosed, so the user still reaches ChooserActivity
				// without seeing an ad.
				onAdClosed();
			}

		});
		adMob_interstitial.loadAd(new AdRequest.Builder().addKeyword("best editing programs")
				.addKeyword("video marketing software")
				.addKeyword("edit a video online")
				.addKeyword("video editing systems")
				.addKeyword("animated video makers")
				.addKeyword("trimming videos").build());
	}
	
	/**
	 * Follows the same flow as add_admob_interstitial, but every outcome (closed, failed, or
	 * loaded yet not ready) ends in helpDialog instead of ChooserActivity.
	 */
	void add_admob_interstitial_help() {
		// Create the interstitial.
		adMob_interstitial = new InterstitialAd(this);		
		adMob_interstitial.setAdUnitId(getString(R.string.interstitial_ads));

		adMob_interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (adMob_interstitial.isLoaded())
					adMob_interstitial.show();
				else{
					helpDialog();
				}
			}
			@Override
			public void onAdClosed() {
				helpDialog();
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				helpDialog();
			}

		});
		adMob_interstitial.loadAd(new AdRequest.Builder().addKeyword("best editing programs")
				.addKeyword("video marketing software")
				.addKeyword("edit a video online")
				.addKeyword("video editing systems")
				.addKeyword("animated video makers")
				.addKeyword("trimming videos").build());
	}

	// "Smart Banner" Ad Controller
	void add_admob_smart() {
		// Create an ad.
		adMob_smart = new AdView(this);		
		adMob_smart.setAdUnitId(getString(R.string.banner_ads));		
		// SMART_BANNER matches the ad width to the screen.
		adMob_smart.setAdSize(AdSize.SMART_BANNER); // smart ad size
		
		// Add the AdView to the view hierarchy. 
		ViewGroup layout = findViewById(R.id.admob);
		layout.addView(adMob_smart);

		adMob_smart.loadAd(new AdRequest.Builder().addKeyword("best editing programs")
				.addKeyword("video marketing software")
				.addKeyword("edit a video online")
				.addKeyword("video editing systems")
				.addKeyword("animated video makers")
				.addKeyword("trimming videos").build());

	}
}
