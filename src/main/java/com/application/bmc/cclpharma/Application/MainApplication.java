package com.application.bmc.cclpharma.Application;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application {

    /**
     * Preferences of the background sync service; "isServiceSendingData" is true while it sends.
     */
    public static String MyPREFERENCESappsetForICI_BmcService = "appsetForICI_BmcService";
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
