package com.welletix.ausflug.redesign.main.mediators.tour

/**
 * Five seconds, in milliseconds.
 */
private const val MARK_COACH_ANIM_DELAY_MS = 5000L
