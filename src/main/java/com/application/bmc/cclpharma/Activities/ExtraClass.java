/*
 * Static helpers shared by the app's screens: reading a device identifier from the Wi-Fi adapter,
 * appending text to a daily log file in the app's external cache, and opening a mail chooser that
 * sends a report with optional file attachments. The endpoint strings and flags are public static
 * fields that other code reads and writes directly, so they act as process-wide shared state. Log
 * returns the path of the file it wrote, which callers can then pass to sendReport in its
 * attachment list. sendReport also stores the preferences handle in the static field and reads the
 * saved "MobileNumber" from it.
 */
package com.application.bmc.cclpharma.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExtraClass {

    public static String MyPREFERENCES = "appsetForCCLPharma";
    static SharedPreferences sharedpreferences;
    public static String url = "https://crm.service.example/MobileService/";
    public static String URL = "https://crm.service.example/AppCRM/WebService/app_login.asmx?Wsdl";


    public static boolean isOk = false, isplanned, isSingle = false;

    public static String ip = "https://crm.service.example/";

    //WeatherApi Url
    public static String WeatherApiUrl ="http://api.worldweatheronline.com/premium/v1/";

    public static String urlCall = "https://crm.service.example/AppCRM/WebService/";
    public static String urlCallForFileLoading = "https://crm.service.example/AppCRM/";
    public static String UDIDMacAddress(Activity mActivity) {
        WifiManager wim = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
        // When Wi-Fi is off, the adapter is switched on just long enough to read the connection
        // info and then switched off again, leaving it in its starting state.
        if (wim.isWifiEnabled())
        {
            WifiInfo wInfo = wim.getConnectionInfo();
            return wInfo.getMacAddress();
        }
        else
        {
            wim.setWifiEnabled(true);
            WifiInfo wInfo = wim.getConnectionInfo();
            String macAddress = wInfo.getMacAddress();
            wim.setWifiEnabled(false);
            return macAddress;
        }
    }
    /**
     * Same steps as the Activity overload, for callers that hold only a Context.
     */
    public static String UDIDMacAddress(Context mActivity) {
        WifiManager wim = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
        if (wim.isWifiEnabled())
        {
            WifiInfo wInfo = wim.getConnectionInfo();
            return wInfo.getMacAddress();
        }
        else
        {
            wim.setWifiEnabled(true);
            WifiInfo wInfo = wim.getConnectionInfo();
            String macAddress = wInfo.getMacAddress();
            wim.setWifiEnabled(false);
            return macAddress;
        }
    }
    /**
     * Entries from the same day go into one file named Logs_ plus the ddMMyyyy day. No newline is
     * added to logData. The result is null if the folder can't be created, the file path on
     * success, and an empty string after an IOException, so callers face three outcomes.
     */
    public static String Log(String logData,Activity mactivity){
        try {
            String dir = mactivity.getExternalCacheDir() + "/CCLLogs";
            File logfolder = new File(dir);
            if(!logfolder.exists()){
                if (!logfolder.mkdirs()) {
                    return null;
                }
            }
            String logFileName = null;
            SimpleDateFormat dfTemp = new SimpleDateFormat("ddMMyyyy");
            logFileName = "Logs_" +dfTemp.format(new Date()) +".log" ;
            File logFile = new File(logfolder.getPath() + File.separator + logFileName);
            // The true flag opens the file in append mode, so later calls on the same day add to
            // it instead of replacing it.
            FileWriter writer = new FileWriter(logFile, true);
            try {
                writer.append(logData);
                writer.flush();
            } finally {
                writer.close();
            }
            return logFile.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Returns true on every path that doesn't throw, including when the mail package is missing
     * and nothing is sent, so the result says nothing about delivery.
     */
    public static boolean sendReport(Context mActivity, String subject, String body, List<String> attachmentFileNames) throws ActivityNotFoundException {
        sharedpreferences = mActivity.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        final String[] Recipents = {"support@mail.example"};
        try {
            PackageManager pm = mActivity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            sendIntent.setType("message/rfc822");
            // Throws NameNotFoundException when Gmail is not installed, skipping the send
            pm.getPackageInfo("com.google.android.gm", PackageManager.GET_META_DATA);
            sendIntent.setPackage("com.google.android.gm");
            sendIntent.putExtra(Intent.EXTRA_EMAIL , Recipents);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // The saved mobile number, or an empty string when none is stored, is added to the
            // body after " =>".
            sendIntent.putExtra(Intent.EXTRA_TEXT, body+" =>"+sharedpreferences.getString("MobileNumber",""));
            if (attachmentFileNames != null) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                // Names that don't point to an existing file are skipped silently; an empty list
                // still puts an empty stream extra on the intent.
                for (int i = 0; i < attachmentFileNames.size(); i++) {
                    File attachmentFile = new File(attachmentFileNames.get(i).toString());
                    if (attachmentFile.exists()) {
                        Uri uri = Uri.fromFile(attachmentFile);
                        uris.add(uri);
                    }
                }
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            // startActivity can throw ActivityNotFoundException, which this method declares and
            // doesn't catch.
            mActivity.startActivity(Intent.createChooser(sendIntent, "Send Log File"));
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        return true;
    }
}
