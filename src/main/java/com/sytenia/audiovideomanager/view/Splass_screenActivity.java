/*
 * Shows a splash layout without a title bar, then opens MainMenuActivity from a background thread
 * unless the back key was pressed first. In either case the splash activity finishes.
 */
package com.sytenia.audiovideomanager.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.torvitra.mpthreecutandmerg.R;

public class Splass_screenActivity extends Activity {
	public static Integer[] id1 = new Integer[50];
	public static Integer[] id2 = new Integer[50];
	public static int position = 0;
	public static Integer current = 0;
	boolean _sound, no;
	int flag = 0;
	ProgressDialog pd;

	/**
	 * Volatile so the splash thread sees the change the back key makes on the UI thread.
	 */
	protected volatile boolean _active = true;
	protected int _splashTime = 2500; // time to display the splash screen in ms
	Thread splashTread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_scr);

		splashTread = new Thread() {

			@Override
			public void run() {

				try {
					int waited = 0;
					// Waits in whole seconds: waited goes 0, 1000, 2000, 3000, so with 2500 ms the
					// loop sleeps three times, about three seconds in all.
					while (_active && (waited < _splashTime)) {
						sleep(1000);
						if (_active) {
							waited += 1000;
						}
					}

				} catch (InterruptedException e) {
					// Interrupted: fall through to the finally block
				} finally {

					finish();
					// This is false only after the back key, which skips opening the main menu.
					if (_active) {
						startActivity(new Intent(Splass_screenActivity.this, MainMenuActivity.class));

					}
				}
			}
		};
		splashTread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Leaving the splash screen must not open the main menu afterwards
			_active = false;
			Splass_screenActivity.this.finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

}
