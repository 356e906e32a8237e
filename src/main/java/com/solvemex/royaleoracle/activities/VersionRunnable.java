/*
 * Runnable that writes the version label as the given prefix, a space, then the Parametre's
 * valeur. For example, prefix Version and valeur 2.1 give Version 2.1.
 */
package com.solvemex.royaleoracle.activities;

import com.solvemex.royaleoracle.objets.Parametre;

public final class VersionRunnable implements Runnable {
    private final MainActivity activity;
    private final String versionString;
    private final Parametre parametre;

    public VersionRunnable(MainActivity activity, String versionString, Parametre parametre) {
        this.activity = activity;
        this.versionString = versionString;
        this.parametre = parametre;
    }

    @Override
    public final void run() {
        activity.versionTextView.setText(versionString + " " + parametre.getValeur());
    }
}
