/*
 * STAND-IN for the torroNix AppValidator library, a promotion/licence check that cannot be had
 * here. It always refuses: the listener's validated() is never called, so nothing is unlocked.
 */
package com.torronix.appvalidator;

import android.app.AlertDialog;
import android.content.Context;

public final class AppValidator {

    public interface OnAppValidatorListener {
        void validated();
    }

    private AppValidator() {
    }

    /** Asks whether this install may unlock through the promotion: the answer is always no. */
    public static void isIapToUnlock(Context context, OnAppValidatorListener listener) {
    }

    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
