package com.welletix.ausflug.networking

import backend.BackendServer

/**
 * The backend stand-in on a free loopback port, shared by the tests. Each use points the app's
 * base URLs at it again, because Robolectric's class loader makes a second one.
 */
object BackendStandIn {
    private val instance: BackendServer by lazy { BackendServer.start(0) }

    val server: BackendServer
        get() = instance.also { System.setProperty(ClientProvider.BACKEND_PROPERTY, it.baseUrl) }
}
