package com.welletix.ausflug.ui.initialization

/**
 * Private to this file; reads and writes must use this exact string.
 */
private const val SP_KEY_DB_INITIALIZED = "sp.key.db.initialized.2033092501"
