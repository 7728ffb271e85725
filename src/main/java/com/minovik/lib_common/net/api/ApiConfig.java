/*
 * Holds the three server base URLs, read from System properties, and the relative paths of the
 * agreement pages.
 */
package com.minovik.lib_common.net.api;

/**
 * Network settings. The base URLs are read once from System properties and default to this
 * machine; they must end with '/', because the service paths and page paths are relative.
 */
public class ApiConfig {

    /**
     * Each field is read once, when HttpUrlConfig is first loaded, so a property set later is
     * ignored; the Retrofit builder rejects a base URL without the trailing slash.
     */
    public static class HttpUrlConfig {
        /**
         * REST base URL of every Retrofit service (property dcfarm.server).
         */
        public static final String server_url = System.getProperty("dcfarm.server", "http://127.0.0.1:8360/");
        /**
         * Base URL of the H5 pages (property dcfarm.h5). The protocol paths are appended with no
         * separator.
         */
        public static final String server_H5_url = System.getProperty("dcfarm.h5", "http://127.0.0.1:8360/h5/");
        /**
         * Qiniu form-upload host with its path (property dcfarm.upload).
         */
        public static final String upload_url = System.getProperty("dcfarm.upload", "http://127.0.0.1:8360/qiniu/upload");
    }

    /**
     * Agreement pages, relative to server_H5_url.
     */
    public static class protocol {
        /**
         * These paths have no leading slash because the H5 base already ends with one.
         */
        public static final String userProtocol = "protocol/userProtocol.html";
        public static final String serviceProtocol = "protocol/serviceProtocol.html";
        public static final String baofuProtocol = "protocol/baofuProtocol.html";
    }
}
