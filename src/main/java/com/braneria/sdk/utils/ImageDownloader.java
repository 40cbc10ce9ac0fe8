package com.braneria.sdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class for saving images from URLs to the application's files directory and
 * from there to the local gallery.
 */
public class ImageDownloader {

    /** Default name for a downloaded image file. */
    private static final String DEFAULT_FILE_NAME = "gsImage.bin";
    
    /** Buffer size used while reading and writing image data */
    private static final int BUFFER_SIZE = 512;

    /** Used for getting access to the files directory and the content resolver */
    private Context appContext;

    private List listeners;
    
    /**
     * Create an ImageDownloader bound to the application context.
     */
    public ImageDownloader(Context applicationContext) {
        // Keeps the application context rather than the caller's, so no Activity is retained.
        appContext = applicationContext.getApplicationContext();
        listeners = new ArrayList();
    }
    
    private void copyStream(InputStream is, OutputStream os) throws IOException {

        final byte[] bytes = new byte[BUFFER_SIZE];
        while (true) {
            // read returns -1 only at end of stream. A zero count is written as nothing and the
            // loop continues.
            final int count = is.read(bytes, 0, bytes.length);
            if (count < 0) {
                break;
            }
            os.write(bytes, 0, count);
        }
    }

    /**
     * Listeners run on whichever thread performs the download.
     */
    final void fireFailure(Exception exception) {
        Iterator li = listeners.iterator();
        while (li.hasNext()) {
            ImageDownloadListener l = (ImageDownloadListener) li.next();
            l.onFailure(exception);
        }        
    }
    
    final void fireSuccess(String imagePath) {
        Iterator li = listeners.iterator();
        while (li.hasNext()) {
            ImageDownloadListener l = (ImageDownloadListener) li.next();
            l.onSuccess(imagePath);
        }        
    }
    
    /**
     * Takes everything after the last '/', including any query. For example, ".../img/b.png?x=1"
     * gives "b.png?x=1", and a URL ending in '/' gives "". defaultValue is used only when there is
     * no '/' at all.
     */
    final String getFileName (URL url, String defaultValue) {

        final String fileName;
        final int index;
        final String file = url.toString();

        if ((index = file.lastIndexOf ('/')) >= 0) {
            fileName = file.substring (index + 1);
        }
        else {
            fileName = defaultValue;
        }

        return fileName;
    }
    
    final boolean isRunningOnUiThread() {

        final Thread thread = Thread.currentThread();
        final Thread uiThread = Looper.getMainLooper ().getThread ();

        return thread == uiThread;
    }

    private void saveImageToGallery(String title, String imagePath) throws FileNotFoundException {
        
        ContentResolver resolver = appContext.getContentResolver();
        // insertImage returns null when the image cannot be added; the broadcast is sent only on
        // success.
        if(MediaStore.Images.Media.insertImage(resolver, imagePath, title, "") != null) {
            appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        } 
    }
    
    final void writeToFile(String fileName, InputStream is) throws IOException {

        final File saveFile;
        final BufferedInputStream bis;
        final BufferedOutputStream bos;
        
        // The file sits in the private files directory only until the gallery has taken its copy.
        saveFile = new File(appContext.getFilesDir(), fileName);
        bis = new BufferedInputStream(is);
        bos = new BufferedOutputStream(new FileOutputStream(saveFile), BUFFER_SIZE);

        try {
            copyStream(bis, bos);
        } catch (IOException e) {
            // A partly read image is of no use, so it is not left behind.
            saveFile.delete();
            throw e;
        } finally {
            bis.close();
            // bos must be closed, flushing its buffer, before insertImage reads the file; otherwise
            // the gallery could get a truncated image.
            bos.close();
        }

        saveImageToGallery(fileName, saveFile.getPath());
        // The gallery holds its own copy, so the local file is deleted after insertion.
        saveFile.delete();
    }
    
    /**
     * Add a download listener to receive callback events from this class.
     */
    public void addDownloadListener(ImageDownloadListener downloadListener) {
        listeners.add(downloadListener);
    }

    /**
     * Download the image at the given URL and save it to the gallery.
     * The task runs on the calling thread.
     */
    public final void execute(final String url) {
        final Task task = new Task(this, url);
        // run() executes the task inline, since the Thread is never started. Listeners are
        // therefore called before execute returns.
        new Thread(task).run();
    }    

    /**
     * Outcome of an ImageDownloader run.
     */
    public interface ImageDownloadListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    /**
     * Downloads one image URL into the gallery and reports the outcome to the downloader's listeners.
     */
    static class Task implements Runnable {

        private final ImageDownloader downloader;
        private final String url;

        Task(ImageDownloader downloader, String url) {
            this.downloader = downloader;
            this.url = url;
        }

        @Override
        public void run() {
            try {
                final URL imageUrl = new URL(url);
                final String fileName = downloader.getFileName(imageUrl, DEFAULT_FILE_NAME);
                downloader.writeToFile(fileName, imageUrl.openStream());
                downloader.fireSuccess(fileName);
            } catch (Exception e) {
                downloader.fireFailure(e);
            }
        }
    }
}
