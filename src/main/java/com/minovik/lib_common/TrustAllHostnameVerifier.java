/*
 * Hostname verifier whose verify accepts every host name and session by returning true.
 */
package com.minovik.lib_common;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
