/*
 * Wraps one non-cancelable ProgressDialog for the given activity, so callers show and hide a wait
 * message through DialogFunction.
 */
package com.application.bmc.cclpharma.DoctorProfiling.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A "please wait" dialog that blocks the screen while a request runs.
 */
public class CustomAlertProgressDialog implements DialogFunction {

    private ProgressDialog dialog;

    public CustomAlertProgressDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
    }

    @Override
    public void showProgressBar() {
        dialog.show();
    }

    @Override
    public void dissmissProgressBar() {
        // Dismisses only a showing dialog, so a second call, or one made before show, does
        // nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
