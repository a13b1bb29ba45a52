package com.welletix.ausflug.start;

import com.welletix.ausflug.networking.ClientProvider;

import backend.BackendServer;

/** Starts the stand-in backend on a free loopback port and points the app's base URLs at it. */
final class Backend {
    private Backend() {
    }

    static void start() throws java.io.IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty(ClientProvider.BACKEND_PROPERTY, server.getBaseUrl());
        System.out.println("backend stand-in at " + server.getBaseUrl());
    }
}
