/*
 * Serves as the map step of the update download: it copies the response body into the apk file in
 * 8 KB chunks and, each time the whole percent changes, posts a ProgressUpdate to the UI thread to
 * move the dialog, then returns the file.
 */
package com.minovik.lib_common.widget.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Writes the downloaded body to the apk file, reporting the percentage to the dialog.
 */
final class ApkFileWriter implements Function<ResponseBody, File> {
    final Activity activity;
    final ProgressDialog dialog;
    final File apk;

    ApkFileWriter(Activity activity, ProgressDialog dialog, File apk) {
        this.activity = activity;
        this.dialog = dialog;
        this.apk = apk;
    }

    @Override
    public File apply(ResponseBody body) throws Exception {
        File dir = apk.getParentFile();
        // Missing folders are created; if that fails, the IOException ends the stream with an
        // error.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength is -1 when the server sends no length, and then no progress is posted.
        long total = body.contentLength();
        long written = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(apk);
        try {
            byte[] buffer = new byte[8192];
            int read;
            int lastPercent = -1;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    // written is a long, so written * 100 cannot overflow; 2,000,000 of 20,000,000
                    // bytes gives 10.
                    final int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        activity.runOnUiThread(new ProgressUpdate(dialog, percent));
                    }
                }
            }
            out.flush();
        } finally {
            // The finally block closes the file first, then the body's stream and the body.
            out.close();
            in.close();
            body.close();
        }
        return apk;
    }

    static final class ProgressUpdate implements Runnable {
        final ProgressDialog dialog;
        final int percent;

        ProgressUpdate(ProgressDialog dialog, int percent) {
            this.dialog = dialog;
            this.percent = percent;
        }

        @Override
        public void run() {
            dialog.setProgress(percent);
        }
    }
}
