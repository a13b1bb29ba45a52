/*
 * Keeps one downloaded audio file per point of interest in an app-private directory, named
 * audio_<poiId>.mp3, so poi 42 maps to audio_42.mp3. storeAudioGuide looks the poi up through
 * PoiProvider, downloads its audio URL and writes the bytes to that file. doesAudioGuideFileExist
 * and getAudioGuidePath let callers check for and locate the stored copy, and removeAudioGuide
 * deletes it. All four methods build the same directory and file name on their own, so a change to
 * either name must be made in each of them.
 */
package com.welletix.ausflug.persistence;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.presenter.model.PoiDetailItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import timber.log.Timber;

/**
 * @description Audio Guide Persister for Offline storage of Audio Guide files
 **/
public class AudioGuidePersister {

    /**
     * Lazily created shared instance returned by getInstance; the class holds no other state, so
     * any instance behaves the same.
     */
    private static AudioGuidePersister instance;

    public static AudioGuidePersister getInstance() {
        if (instance == null) {
            instance = new AudioGuidePersister();
        }
        return instance;
    }

    /**
     * Returns true when the file was deleted or was never there, so removing an absent guide
     * counts as success; returns false when delete fails or an exception is thrown.
     */
    public boolean removeAudioGuide(long poiId) {
        //Audio Guide
        try {
            String internalStoragePath = "audiGuideDir";
            // getDir returns the private directory with this name, creating it if needed.
            File audioGuideDir = new ContextWrapper(DBRegioApp.getContext()).getDir(internalStoragePath, Context.MODE_PRIVATE);
            String audioGuideFileName = "audio_" + poiId + ".mp3";
            File audioFile = new File(audioGuideDir, audioGuideFileName);
            if (audioFile.exists()) {
                return audioFile.delete();
            }
        } catch (Exception e) {
            Timber.e("Error while removing audio guide for poi " + poiId + ". " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns false without touching storage when the poi is unknown or its audio URL is null or
     * empty. On success the file holds the complete download and replaces any earlier copy.
     */
    public boolean storeAudioGuide(long poiId) {
        InputStream input = null;
        OutputStream output = null;
        File outputFile = null;
        try {
            PoiDetailItem selectedPoi = PoiProvider.getInstance().getPoiByID(poiId);
            if (selectedPoi == null) {
                return false;
            }
            if (TextUtils.isEmpty(selectedPoi.getAudioUrl())) {
                return false;
            }
            URL url = new URL(selectedPoi.getAudioUrl());

            Timber.i("Trying to load ans save audio guide: " + selectedPoi.getAudioUrl());

            URLConnection connection = url.openConnection();
            connection.connect();

            // download the file
            input = new BufferedInputStream(url.openStream());

            // AudioGuide
            String internalStoragePath = "audiGuideDir";
            File audioGuideDir = new ContextWrapper(DBRegioApp.getContext()).getDir(internalStoragePath, Context.MODE_PRIVATE);
            String audioGuideFileName = "audio_" + poiId + ".mp3";
            outputFile = new File(audioGuideDir, audioGuideFileName);
            // Any earlier copy is removed before writing, so after a failed download no file
            // remains under this name, old or new.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            output = new FileOutputStream(outputFile);

            byte data[] = new byte[1024];
            int count;
            // read returns the number of bytes read, at most 1024, and -1 at end of stream; only
            // count bytes are written, so a 2500-byte file is copied as 1024, 1024 and 452.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();

            output.close();
            input.close();
            return true;
        } catch (Exception e) {
            Timber.e("Error occurred while downloading and storing audio guide for Poi with id " + poiId + ". " + e.getMessage());
            // Deletes the partial file so doesAudioGuideFileExist does not report a truncated
            // download as stored.
            if (outputFile != null) {
                outputFile.delete();
            }
            return false;
        } finally {
            // Closes both streams again on every path, including after an exception. A second close of
            // an already closed stream has no effect.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public boolean doesAudioGuideFileExist(long poiId) {
        String internalStoragePath = "audiGuideDir";
        File audioGuideDir = new ContextWrapper(DBRegioApp.getContext()).getDir(internalStoragePath, Context.MODE_PRIVATE);
        String audioGuideFileName = "audio_" + poiId + ".mp3";
        File audioGuideFile = new File(audioGuideDir, audioGuideFileName);
        return audioGuideFile.exists();
    }

    /**
     * Returns the absolute path whether or not the file exists; callers that need the file must
     * check doesAudioGuideFileExist.
     */
    public String getAudioGuidePath(long poiId) {
        String internalStoragePath = "audiGuideDir";
        File audioGuideDir = new ContextWrapper(DBRegioApp.getContext()).getDir(internalStoragePath, Context.MODE_PRIVATE);
        String audioGuideFileName = "audio_" + poiId + ".mp3";
        File audioGuideFile = new File(audioGuideDir, audioGuideFileName);
        return audioGuideFile.getAbsolutePath();
    }

}
