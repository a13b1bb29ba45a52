package com.welletix.ausflug.presenter;

/**
 * Callback to handle the back button
 */
public interface BackButtonListener {
    /**
     * Called when the back button is pressed.
     */
    void backButtonClicked();
}
