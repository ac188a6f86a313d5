/*
 * Show and dismiss calls for a wait indicator around a request.
 */
package com.application.bmc.cclpharma.DoctorProfiling.utils;

public interface DialogFunction {
    void showProgressBar();

    void dissmissProgressBar();
}
