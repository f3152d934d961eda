/*
 * Trims audio: the pick button opens the content picker only when both time fields hold text;
 * onActivityResult copies the picked content to a cache file and hands it to cut, which writes the
 * frames in range to a timestamped file and throws when there are none, so that the output is
 * deleted and a failure toast shows.
 */
package com.sytenia.audiovideomanager.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.torvitra.mpthreecutandmerg.R;

/**
 * Audio trimming: the part of a picked sound from start to end, in seconds, is saved as a new MP3.
 */
public class RingdroidSelectActivity extends Activity {

	// Layer III bitrates in kbit/s, for MPEG 1 and for MPEG 2 and 2.5
	static final int[][] BITRATES = { { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };
	// MPEG 1 sample rates in Hz, halved for MPEG 2 and quartered for MPEG 2.5
	static final int[] SAMPLE_RATES = { 44100, 48000, 32000 };

	/**
	 * Subclasses reassign these in an instance initializer, which runs before onCreate, so the
	 * picker type, folder and suffix are theirs.
	 */
	String type = "audio/*", folder = Environment.DIRECTORY_MUSIC, extension = ".mp3";
	EditText start, end;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trim_screen);
		start = findViewById(R.id.start);
		end = findViewById(R.id.end);

		findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (start.length() == 0 || end.length() == 0)
					Toast.makeText(RingdroidSelectActivity.this, R.string.times_needed, Toast.LENGTH_SHORT).show();
				else
					startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type), 1);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK)
			return;
		File picked = new File(getCacheDir(), "picked");
		File out = new File(getExternalFilesDir(folder), "cut" + System.currentTimeMillis() + extension);
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			Files.copy(in, picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
			// A time that is not a number throws from parseDouble inside this try and ends in the
			// same failure toast.
			cut(picked, Double.parseDouble(start.getText().toString()),
					Double.parseDouble(end.getText().toString()), out);
			Toast.makeText(this, getString(R.string.saved, out.getPath()), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			out.delete();
			Toast.makeText(this, R.string.cut_failed, Toast.LENGTH_LONG).show();
		}
	}

	// Copies the MP3 frames that begin from `from` up to `to` seconds
	void cut(File picked, double from, double to, File out) throws IOException {
		byte[] b = Files.readAllBytes(picked.toPath());
		// i starts past an ID3v2 tag when present: size bytes 0, 0, 2, 1 give 2 × 128 + 1 = 257,
		// so scanning begins at byte 267.
		int i = 0, kept = 0;
		long played = 0;
		// An ID3v2 tag: 10 bytes, then its size in 7-bit bytes
		if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3')
			i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
		try (FileOutputStream o = new FileOutputStream(out)) {
			for (; i + 4 <= b.length; i++) {
				int h = (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
				// Versions 3, 2 and 0 are MPEG 1, 2 and 2.5; 1 is reserved, as are bitrate 15 and rate 3
				int version = h >> 19 & 3, bitrate = h >> 12 & 15, rate = h >> 10 & 3;
				// Needs 11 set sync bits and layer bits 01, which mean Layer III, and also rejects
				// free-format bitrate 0.
				if ((h & 0xffe00000) != 0xffe00000 || (h >> 17 & 3) != 1 || version == 1 || bitrate % 15 == 0 || rate == 3)
					continue;
				// E.g. version 2 (MPEG 2) with rate 0 gives 44100 >> 1 = 22050 Hz.
				int sampleRate = SAMPLE_RATES[rate] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
				int samples = version == 3 ? 1152 : 576;
				double time = (double) played / sampleRate;
				// Frame bytes are samples/8 × bitrate / rate, plus one padding byte; MPEG 1 at 128
				// kbit/s and 44100 Hz gives 144 × 128000 / 44100 = 417, or 418 padded.
				int length = samples / 8 * BITRATES[version == 3 ? 0 : 1][bitrate] * 1000 / sampleRate + (h >> 9 & 1);
				// A frame is kept when its start lies in [from, to) and it is whole, so a
				// truncated last frame is dropped.
				if (time >= from && time < to && i + length <= b.length) {
					o.write(b, i, length);
					kept++;
				}
				// Skipped frames count too, so times stay measured from the first frame.
				played += samples;
				// Minus one because the loop's i++ adds the last byte.
				i += length - 1;
			}
		}
		if (kept == 0)
			throw new IOException("No frame in range");
	}
}
