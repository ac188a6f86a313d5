/*
 * Sets this screen's title, loads the shared preferences and sets the flag that later screens
 * check. The options menu shows the stored user name, and its bottom-sheet item opens a grid whose
 * choices are sent to onSheetItem. That method either opens one screen through open(), lets the
 * user pick a screen through choose(), or starts a download or refresh only after online()
 * confirms a connection. open() finishes this screen after starting the next one, so the new
 * screen takes its place.
 */
package com.application.bmc.cclpharma.Activities.DayView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.application.bmc.cclpharma.Activities.Attendance.Att_SavedData;
import com.application.bmc.cclpharma.Activities.Attendance.AttendanceActivity;
import com.application.bmc.cclpharma.Activities.DocLoctionReset.DocLocationResetActivity;
import com.application.bmc.cclpharma.Activities.DocLoctionReset.SavedDocLocReset;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.ExePlannedActivity;
import com.application.bmc.cclpharma.Activities.ExtraClass;
import com.application.bmc.cclpharma.Activities.Login;
import com.application.bmc.cclpharma.Activities.NewDoctors.NewDoctorActivtiy;
import com.application.bmc.cclpharma.Activities.NewDoctors.SavedNewDoctors;
import com.application.bmc.cclpharma.Activities.RefreshData;
import com.application.bmc.cclpharma.Activities.SampleDetails;
import com.application.bmc.cclpharma.Activities.SavedCalls.SavedCalls;
import com.application.bmc.cclpharma.BuildConfig;
import com.application.bmc.cclpharma.ConnectivityAndDate.ConnectionDetector;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationAdapter;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationScreen;
import com.application.bmc.cclpharma.DoctorProfiling.MainActivity;
import com.application.bmc.cclpharma.DoctorProfiling.ui.OfflineDoctorProfiling;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadPdf;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadVideos;
import com.application.bmc.cclpharma.R;
import com.cocosw.bottomsheet.BottomSheet;

/**
 * The home screen that every screen returns to. The day plan itself is not part of this code; the
 * screen offers the app's menu and bottom sheet, which lead to the other screens.
 */
public class DayViewActivity extends AppCompatActivity {

    /**
     * The shared preferences file that holds the stored username; it is read for the menu title
     * and emptied at logout.
     */
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Day View");
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        // every session passes this screen, which lets SavedCalls act on taps
        ExtraClass.isOk = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my5, menu);
        // With no stored username, the welcome item keeps the title it was inflated with.
        if (sharedpreferences.contains("username")) {
            menu.findItem(R.id.welcome).setTitle(sharedpreferences.getString("username", null));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the bottom-sheet trigger is passed to the default handling.
        if (item.getItemId() != R.id.menubottom) {
            return super.onOptionsItemSelected(item);
        }
        // The grid sheet gives the listener the tapped item's menu id, which onSheetItem switches
        // on.
        new BottomSheet.Builder(this, R.style.BottomSheet_DDialog).title("Menu").grid()
                .sheet(R.menu.menu_bottom_sheet_exe_planned)
                .listener((dialog, which) -> onSheetItem(which)).show();
        return true;
    }

    /**
     * Handles the bottom sheet item with the given id.
     */
    void onSheetItem(int which) {
        switch (which) {
            case R.id.tempsurvey:
                // Labels and screens match by position, so the first label opens MainActivity and
                // the second NotificationScreen.
                choose(new String[]{" Form Submission ", " Rejected Form "}, MainActivity.class, NotificationScreen.class);
                break;
            case R.id.savedata:
                // Five labels for five screens, in the same order; adding or moving one means
                // changing both lists together.
                choose(new String[]{" Saved Calls ", " Saved Doctor Location ", " Saved New Doctor ", " Saved Activities ",
                                " Offline Doctor Profiling "},
                        SavedCalls.class, SavedDocLocReset.class, SavedNewDoctors.class, Att_SavedData.class, OfflineDoctorProfiling.class);
                break;
            case R.id.unplan:
                open(ExePlannedActivity.class);
                break;
            case R.id.newdoctors:
                open(NewDoctorActivtiy.class);
                break;
            case R.id.activityExecution:
                open(AttendanceActivity.class);
                break;
            case R.id.locationreset:
                open(DocLocationResetActivity.class);
                break;
            case R.id.sampledetails:
                open(SampleDetails.class);
                break;
            case R.id.refresh:
                // RefreshData is only built once a connection is found; otherwise online() has
                // already shown its alert.
                if (online()) {
                    new RefreshData(this);
                }
                break;
            case R.id.downloadPdf:
                new AlertDialog.Builder(this).setTitle(" Select ")
                        .setSingleChoiceItems(new String[]{" Download PDF's ", " Download Videos "}, -1, (dialog, item) -> {
                            dialog.dismiss();
                            if (online()) {
                                if (item == 0) {
                                    new LoadPdf(this);
                                } else {
                                    new LoadVideos(this);
                                }
                            }
                        }).show();
                break;
            case R.id.about:
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
                ((TextView) view.findViewById(R.id.appversion)).setText("App Version: " + BuildConfig.VERSION_NAME);
                view.findViewById(R.id.websitelink).setOnClickListener(link ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"))));
                new AlertDialog.Builder(this).setTitle("About").setView(view).setPositiveButton("Ok", null).show();
                break;
            case R.id.logout:
                new AlertDialog.Builder(this).setTitle("Logout").setMessage("Are you sure you want to logout?")
                        .setPositiveButton("Yes", (dialog, id) -> {
                            // commit() writes the cleared file before Login opens, so Login finds
                            // no stored username; clear() removes every key in this preferences
                            // file, not only the username.
                            sharedpreferences.edit().clear().commit();
                            open(Login.class);
                        })
                        .setNegativeButton("No", null).show();
                break;
        }
    }

    /**
     * finish() removes this screen, so Back from the opened screen does not return here.
     */
    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }

    /**
     * Offers the labels and opens the screen at the chosen one's position.
     */
    void choose(String[] labels, final Class<?>... screens) {
        // The tapped position indexes screens, so labels and screens must have the same length.
        new AlertDialog.Builder(this).setTitle(" Select ").setSingleChoiceItems(labels, -1, (dialog, item) -> {
            // a form opened from here is a new one, not a resubmitted profile
            NotificationAdapter.Pk_id = "";
            dialog.cancel();
            open(screens[item]);
        }).show();
    }

    /**
     * When there is no connection, the method shows an alert and returns false; "Try Again" only
     * closes the alert, so the user has to tap the item again.
     */
    boolean online() {
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            return true;
        }
        new AlertDialog.Builder(this).setTitle("Alert").setMessage("Internet Connection Required")
                .setPositiveButton("Try Again", null).show();
        return false;
    }
}
