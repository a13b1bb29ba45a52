package com.welletix.ausflug.networking

import backend.BackendServer

/**
 * The backend stand-in on a free loopback port, shared by the tests, with the app's base URLs
 * pointed at it. Robolectric's sandbox loads its own copy of this object and server, so each use
 * points the base URLs at this copy's server again.
 */
object BackendStandIn {
    private val started: BackendServer by lazy { BackendServer.start(0) }

    val server: BackendServer
        get() = started.also { System.setProperty(ClientProvider.BACKEND_PROPERTY, it.baseUrl) }
}
