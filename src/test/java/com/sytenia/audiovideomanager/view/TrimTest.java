/*
 * Runs both trimmers end to end: pick opens a trim screen from the chooser, types the times,
 * clicks pick and returns the picker intent or null. hand answers that intent with a file from
 * src/test/resources, which runs the copy and the cut, and lists the output folder.
 */
package com.sytenia.audiovideomanager.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mp4parser.muxer.*;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.torvitra.mpthreecutandmerg.R;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {

	RingdroidSelectActivity screen;

	// Types the times on a chooser button's screen and clicks pick
	Intent pick(int button, String from, String to) throws Exception {
		// The cast holds for both buttons since VideoActivity extends RingdroidSelectActivity;
		// screen is kept for hand and the assertions.
		screen = (RingdroidSelectActivity) MenuTest.click(Robolectric.setupActivity(ChooserActivity.class), button);
		screen.start.setText(from);
		screen.end.setText(to);
		screen.findViewById(R.id.pick).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	// Returns a test file as the picker does; gives the folder's files
	File[] hand(Intent picker, String file, String folder) {
		// receiveResult feeds onActivityResult with the request code of the started picker, so the
		// cut has finished when this returns.
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File("src/test/resources", file))));
		return screen.getExternalFilesDir(folder).listFiles();
	}

	@Test
	public void audioCutKeepsTwoSeconds() throws Exception {
		Intent picker = pick(R.id.AudioTrim, "1", "3");
		assertEquals("audio/*", picker.getType());
		File[] saved = hand(picker, "a.mp3", Environment.DIRECTORY_MUSIC);
		assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getName()));
		// At 64 kbit/s a second is 8000 bytes
		assertEquals(16000, saved[0].length(), 400);
	}

	@Test
	public void emptyFieldOpensNoPicker() throws Exception {
		assertNull(pick(R.id.AudioTrim, "1", ""));
		assertEquals(screen.getString(R.string.times_needed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void videoCutKeepsTwoSeconds() throws Exception {
		Intent picker = pick(R.id.VideoTrim, "2", "4");
		assertEquals("video/*", picker.getType());
		Movie movie = MovieCreator.build(hand(picker, "v.mp4", Environment.DIRECTORY_MOVIES)[0].getPath());
		assertEquals(2, movie.getTracks().size());
		for (Track track : movie.getTracks())
			assertEquals(2.0, (double) track.getDuration() / track.getTrackMetaData().getTimescale(), 0.1);
	}

	@Test
	public void nothingToCutSavesNoFile() throws Exception {
		// Relies on a.mp3 having no frame that starts from 10 s on, so cut keeps none and the
		// output is deleted.
		assertEquals(0, hand(pick(R.id.AudioTrim, "10", "12"), "a.mp3", Environment.DIRECTORY_MUSIC).length);
		assertEquals(screen.getString(R.string.cut_failed), ShadowToast.getTextOfLatestToast());
	}
}
