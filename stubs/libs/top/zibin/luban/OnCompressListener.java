// Stand-in replacement for Luban (not served): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Hears about one compression, on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
