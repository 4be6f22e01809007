/*
 * Joins several MP4 files into one using mp4parser. Each input path is parsed into a Movie, and
 * its sound and video tracks are collected in input order. Each kind is joined by an AppendTrack
 * into one track, and the built container is written to the output path. The listener must be set
 * before merge: start is called first and onFinished is called on both success and failure. Inputs
 * that fail to parse are skipped.
 */
package com.evriro.juzhenmeiti.widget.record.widget;

import android.content.Context;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * mp4合并
 */

public class Mp4Merger {

    private Context context;

    private MergeListener listener;

    public interface MergeListener {

        void onFinished();

        void start();
    }

    public void setListener(MergeListener listener) {
        this.listener = listener;
    }

    private List<String> inputPaths;//输入文件

    /**
     * The raw List is stored as given; merge reads its elements as String paths.
     */
    public Mp4Merger(Context context, List inputPaths) {
        this.context = context;
        this.inputPaths = inputPaths;
    }

    public void merge(String outputPath) {

        try {
            listener.start();
            List<Movie> moviesToMerge = new ArrayList<>();
            // 设置合并视频列表

            for (String path : inputPaths) {
                try {
                    // A file that cannot be parsed is dropped, and the merge goes on with the
                    // rest.
                    moviesToMerge.add(MovieCreator.build(path));
                } catch (Exception e) {
                }
            }

            List<Track> videoTracks = new LinkedList<>();
            List<Track> audioTracks = new LinkedList<>();

            Iterator<Movie> i = moviesToMerge.iterator();
            while (i.hasNext()) {
                for (Track t : i.next().getTracks()) {
                    // Only tracks whose handler is "soun" or "vide" are kept; tracks of any other
                    // kind are left out.
                    if (t.getHandler().equals("soun")) {
                        audioTracks.add(t);
                    }
                    if (t.getHandler().equals("vide")) {
                        videoTracks.add(t);
                    }
                }
            }
            Movie result = new Movie();
            // Only track kinds found in at least one input are added.
            if (!audioTracks.isEmpty()) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (!videoTracks.isEmpty()) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            Container out = new DefaultMp4Builder().build(result);
            FileChannel fc = new RandomAccessFile(outputPath, "rw").getChannel();
            out.writeContainer(fc);
            // Truncating at the write position drops leftover bytes if the output file was already
            // longer.
            fc.truncate(fc.position());
            fc.close();
            listener.onFinished();
        } catch (Exception e) {
            // A failure also reports onFinished, so the callback does not say whether the output
            // file is complete.
            listener.onFinished();
        }
    }

}
