/*
 * Trims video with the parent's screen and flow, changing only the picker type, output folder,
 * suffix and cut step. Here cut rebuilds the file as an mp4parser movie, clips each track to a
 * sample range found in that track's own timescale, and writes a new MP4.
 */
package com.sytenia.audiovideomanager.view;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

/**
 * Video trimming: the part of a picked video from start to end, in seconds, is saved as a new MP4.
 */
public class VideoActivity extends RingdroidSelectActivity {

	{
		type = "video/*";
		folder = Environment.DIRECTORY_MOVIES;
		extension = ".mp4";
	}

	// Clips each track from the sync sample at or before `from` to the sample at `to`
	@Override
	void cut(File picked, double from, double to, File out) throws IOException {
		Movie movie = MovieCreator.build(picked.getPath());
		List<Track> clipped = new ArrayList<>();
		for (Track track : movie.getTracks()) {
			long[] sync = track.getSyncSamples(), durations = track.getSampleDurations();
			long scale = track.getTrackMetaData().getTimescale(), time = 0;
			int first = 0, last = 0;
			// first ends on the latest sync sample starting at or before from; with 1000-unit
			// samples at timescale 1000, sync table {1, 3} and from 2.5, it is 2.
			for (int s = 0; s < durations.length; s++) {
				// Sync sample numbers start at 1
				if (time <= from * scale && (sync == null || Arrays.binarySearch(sync, s + 1) >= 0))
					first = s;
				// last is an exclusive end: with to 4 the same track gives 4.
				if (time < to * scale)
					last = s + 1;
				time += durations[s];
			}
			clipped.add(new ClippedTrack(track, first, last));
		}
		movie.setTracks(clipped);
		try (FileOutputStream o = new FileOutputStream(out)) {
			new DefaultMp4Builder().build(movie).writeContainer(o.getChannel());
		}
	}
}
