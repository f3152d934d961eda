/*
 * Checks the splash screen: once splashTread ends, the screen is finishing and has started the
 * main menu, but a back key pressed before then leaves it finishing with nothing started. Joining
 * the thread lets each test wait for the splash to end.
 */
package com.sytenia.audiovideomanager.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void opensMenuAfterWait() throws Exception {
		Splass_screenActivity splash = (Splass_screenActivity) Launch.start(Launch.launcher());
		splash.splashTread.join();
		assertTrue(splash.isFinishing());
		assertEquals(MainMenuActivity.class, Launch.start(shadowOf(splash).getNextStartedActivity()).getClass());
	}

	@Test
	public void backOpensNoMenu() throws Exception {
		Splass_screenActivity splash = (Splass_screenActivity) Launch.start(Launch.launcher());
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		splash.splashTread.join();
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
