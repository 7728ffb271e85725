/*
 * Maps a file name to an in-memory stream over a stored script, or to null when the name is absent
 * from BUNDLED_JS.
 */
package com.pellavio.verifypaysdk.view.component.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Scripts the SDK ships with, served in place of the cashier's "_t_=preload" resources, by file
 * name (e.g. "api.js"). No script is bundled in this build, so every preload resource comes from
 * the network.
 */
public class JSBase64Utils {

    private static final Map<String, byte[]> BUNDLED_JS = new HashMap<>();

    /** The bundled script of that name, or null to load it from the network. */
    public static InputStream getJSBase64Map(String name) {
        byte[] script = BUNDLED_JS.get(name);
        if (script == null) {
            return null;
        }
        // Each call makes a new stream, so every request reads the script from its first byte; a
        // stream that has been read cannot be rewound.
        return new ByteArrayInputStream(script);
    }
}
