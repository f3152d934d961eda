/*
 * Walks the app from its launcher activity: each screen is built and set up by Robolectric, then
 * the main looper is idled every 100 ms for up to 5 s until the screen has started another. The
 * walk ends at a screen that starts none, and the other tests reuse launcher and start.
 */
package com.sytenia.audiovideomanager.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: the launcher activity, then each screen that it asks for, as the splash does after a wait
@RunWith(RobolectricTestRunner.class)
public class Launch {

	static Intent launcher() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	static Activity start(Intent intent) throws Exception {
		// The intent must name a component; the class is loaded from it and must be an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void run() throws Exception {
		for (Intent intent = launcher(); intent != null;) {
			Activity screen = start(intent);
			System.out.println("Screen: " + screen.getClass().getName());
			intent = null;
			for (int i = 0; i < 50 && intent == null; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(screen).getNextStartedActivity();
			}
		}
	}
}
