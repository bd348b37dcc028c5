/*
 * Runs downloads one at a time on a single worker thread and reports start, throttled progress and
 * end to one shared listener, each posted through the main-thread handler. download fills in the
 * default folder and queues work. work streams the response body into a .part file and gives it
 * the final name only after the whole body has been read. init must be called before downloading a
 * bean that has no dirPath, because getDefaultDir needs the context.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.Data;

/**
 * Downloads files (the app's new version, plug-ins) one after another into the app's files; the listener
 * hears start, progress and end of each on the main thread.
 */
public class DownloadManager {
    /** What to fetch and where to keep it. */
    @Data
    public static class DownloadBean {
        private String downloadId;
        private String url;
        private String dirPath;
        private String fileName;
    }

    private static final DownloadManager instance = new DownloadManager();

    /**
     * A single thread means queued downloads run strictly in order, and a slow one holds back the
     * rest.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * One listener serves all downloads and is read only when each posted event runs, so replacing
     * it also redirects events of downloads already queued.
     */
    private OnDownloadListener onDownloadListener;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /** The folder downloads go to when a bean names none: files/download. */
    public String getDefaultDir() {
        return new File(context.getFilesDir(), "download").getAbsolutePath();
    }

    /** Fetches bean.url into bean.dirPath/bean.fileName. */
    public void download(final DownloadBean bean) {
        if (bean.getDirPath() == null) {
            bean.setDirPath(getDefaultDir());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                work(bean);
            }
        });
    }

    /**
     * The start event is posted before any network work, so the listener hears it even when the
     * connection then fails.
     */
    private void work(final DownloadBean bean) {
        post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadStart(bean);
                }
            }
        });
        HttpURLConnection connection = null;
        File file = new File(bean.getDirPath(), bean.getFileName());
        File part = new File(bean.getDirPath(), bean.getFileName() + ".part");
        try {
            new File(bean.getDirPath()).mkdirs();
            connection = (HttpURLConnection) new URL(bean.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // Any non-2xx code, redirects included, goes to the failure path below and deletes the
            // partial file.
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("HTTP " + code);
            }
            // getContentLength gives -1 when the server sends no length, so progress may report a
            // total of -1.
            final long total = connection.getContentLength();
            long done = 0;
            long lastPost = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // Progress is posted at most about every 200 ms to keep the main queue short;
                    // lastPost starting at 0 makes the first chunk post at once.
                    if (now - lastPost > 200) {
                        lastPost = now;
                        postProgress(bean, done, total);
                    }
                }
            }
            // A final progress post always reports completion; with an unknown length, done stands
            // in for total, e.g. 5000 bytes read with length -1 reports 5000 of 5000.
            postProgress(bean, done, total > 0 ? total : done);
            // An existing file is removed first because renameTo can fail when the target already
            // exists.
            if (file.exists() && !file.delete()) {
                throw new IllegalStateException("cannot replace " + file);
            }
            if (!part.renameTo(file)) {
                throw new IllegalStateException("cannot save " + file);
            }
            postEnd(bean, true, file.getAbsolutePath());
        } catch (Exception e) {
            XLog.e("download " + bean.getUrl(), e);
            // Any failure removes the partial file, so the next attempt starts empty; the
            // exception message, which may be null, becomes the end callback's text.
            part.delete();
            postEnd(bean, false, e.getMessage());
        } finally {
            // disconnect sits in finally so the connection is released on success and on failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final DownloadBean bean, final long done, final long total) {
        post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadProgress(bean, done, total);
                }
            }
        });
    }

    private void postEnd(final DownloadBean bean, final boolean success, final String pathOrMsg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadEnd(bean, success, pathOrMsg);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
