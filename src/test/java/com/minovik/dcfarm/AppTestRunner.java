/*
 * Robolectric runner that starts one backend server per JVM and points the app's base URLs at it.
 */
package com.minovik.dcfarm;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.BackendServer;

/**
 * Robolectric with the backend stand-in: one server for the whole JVM on a free port on 127.0.0.1, started before
 * any app runs; the app's base URLs point at it. The backend's classes stay outside the sandbox, so tests reach the
 * same server through {@link #backend()}.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Starts the server and sets the URL properties before Robolectric loads any app class.
        backend();
    }

    /** The one server; kept in the system properties, which the sandbox shares with the JVM (this class it does not). */
    public static synchronized BackendServer backend() {
        // The cast works because the backend package is kept out of the sandbox, so the class is
        // the same on both sides.
        BackendServer server = (BackendServer) System.getProperties().get(BackendServer.class.getName());
        if (server == null) {
            // Port 0 asks for a free port; port() returns the one actually bound.
            server = BackendServer.start(0);
            System.getProperties().put(BackendServer.class.getName(), server);
            String base = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("dcfarm.server", base);
            System.setProperty("dcfarm.h5", base + "h5/");
            System.setProperty("dcfarm.upload", base + "qiniu/upload");
            System.setProperty("dcfarm.cashier", base + "h5/cashier/");
        }
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .build();
    }
}
