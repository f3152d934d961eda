/*
 * Drives the main menu under Robolectric: the help dialog appears on the first launch and after
 * that only from the help button, Enter opens the chooser, whose two buttons open the audio and
 * video trimmers, and losing the network blocks neither. click chains a button press to the screen
 * it started.
 */
package com.sytenia.audiovideomanager.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.torvitra.mpthreecutandmerg.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	// Clicks a button and starts the screen that it asks for
	static Activity click(Activity activity, int button) throws Exception {
		activity.findViewById(button).performClick();
		// A button that starts nothing gives null here, which fails the test inside Launch.start.
		return Launch.start(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void helpShowsOnFirstLaunchAndOnHelpOnly() {
		Robolectric.setupActivity(MainMenuActivity.class);
		Dialog help = ShadowDialog.getLatestDialog();
		help.findViewById(R.id.canceal_dialog_bt).performClick();
		assertFalse(help.isShowing());
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		// Still one: the second menu opened no dialog of its own.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		menu.findViewById(R.id.help_btn_id).performClick();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void enterOpensChooserAndItsButtonsTheTrimmers() throws Exception {
		Activity chooser = click(Robolectric.setupActivity(MainMenuActivity.class), R.id.enterBtn);
		assertEquals(ChooserActivity.class, chooser.getClass());
		assertEquals(RingdroidSelectActivity.class, click(chooser, R.id.AudioTrim).getClass());
		assertEquals(VideoActivity.class, click(chooser, R.id.VideoTrim).getClass());
	}

	@Test
	public void offlineEnterAndHelpStillOpen() throws Exception {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		// With no active network, CheckInternetConnectio reports false and the stub interstitial
		// fails to load.
		shadowOf(menu.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		menu.findViewById(R.id.help_btn_id).performClick();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals(ChooserActivity.class, click(menu, R.id.enterBtn).getClass());
	}
}
