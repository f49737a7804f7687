package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the YouTube Android Player API (stubs/): whether the YouTube app can play videos.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING;

    /**
     * Tells the user that the YouTube app is missing; the request code is not used here.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Per vedere i video installa l'app YouTube.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
