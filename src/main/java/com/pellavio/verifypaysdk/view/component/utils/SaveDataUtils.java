/*
 * Serves and fills the on-disk copy of a page resource. writeUrToStrealm downloads the resource
 * once, and getWebResource wraps the stored file in a WebResourceResponse whose type mimeType
 * takes from the address. The download goes to a sibling ".tmp" file, which is renamed over the
 * target only after a complete 2xx read, so a failed download leaves no partial target file.
 */
package com.pellavio.verifypaysdk.view.component.utils;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * File cache of the cashier page's resources marked "_t_=single" or "_t_=multi": the first load
 * stores the resource, later loads read it from the file. Called on the WebView's resource thread.
 */
public class SaveDataUtils {

    /** The cached resource of url, read from file, with the type its extension gives. */
    public static WebResourceResponse getWebResource(File file, String url) {
        try {
            return new WebResourceResponse(mimeType(url), "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            // A missing file gives null, not an exception.
            return null;
        }
    }

    /** Downloads url into file (through a temporary file, so a broken download leaves none). */
    public static void writeUrToStrealm(File file, String url) {
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                LogUtils.d("缓存失败:" + url + " status:" + code);
                // A non-2xx status returns before the temporary file is created, so nothing is
                // written.
                return;
            }
            InputStream is = connection.getInputStream();
            OutputStream os = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            } finally {
                os.close();
                is.close();
            }
            // If the rename fails, the temporary file is removed and any earlier copy at file
            // stays as it was.
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        } catch (Exception e) {
            LogUtils.d("缓存失败:" + url + " " + e);
            tmp.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String mimeType(String url) {
        // The query is cut off first, so "lib/app.js?_t_=single" gives the extension "js".
        String path = url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // js is fixed to "application/x-javascript" instead of being looked up in MimeTypeMap's
        // table.
        if ("js".equalsIgnoreCase(extension)) {
            return "application/x-javascript";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        // An unknown or missing extension falls back to "application/octet-stream".
        return type == null ? "application/octet-stream" : type;
    }
}
