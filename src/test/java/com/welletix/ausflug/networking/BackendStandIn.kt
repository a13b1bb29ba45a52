package com.welletix.ausflug.networking

import backend.BackendServer

/**
 * The backend stand-in on a free loopback port, shared by the tests, with the app's base URLs
 * pointed at it.
 */
object BackendStandIn {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty(ClientProvider.BACKEND_PROPERTY, it.baseUrl) }
    }
}
