/*
 * Hosts the doctor-profiling navigation graph and acts as a hub that sends the user to other
 * screens of the app. On creation it opens the shared preferences file and clears the temporary
 * survey data held in the local database. The back key is handled by checking the label of the
 * current navigation destination: the first screen exits to the day view, and the next two step
 * back one screen. The action bar hides most of its menu items, so navigation goes through a grid
 * bottom sheet. The sheet's choices start other activities, download PDFs or videos, refresh data,
 * show an about box, or log out by clearing the preferences.
 */
package com.application.bmc.cclpharma.DoctorProfiling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.application.bmc.cclpharma.Activities.Attendance.Att_SavedData;
import com.application.bmc.cclpharma.Activities.Attendance.AttendanceActivity;
import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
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
import com.application.bmc.cclpharma.ConnectivityAndDate.ConnectionDetector;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationAdapter;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationScreen;
import com.application.bmc.cclpharma.DoctorProfiling.ui.OfflineDoctorProfiling;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadPdf;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadVideos;
import com.application.bmc.cclpharma.R;
import com.cocosw.bottomsheet.BottomSheet;

/**
 * Screen whose fragments are driven by the NavController bound to nav_host_fragment in
 * activity_main; every menu route away from it finishes this instance.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Log tag for this class, used by onBackPressed when reading the navigation destination fails.
     */
    private String TAG = "ARK-" + MainActivity.class.getSimpleName();
    /**
     * Opened in onCreate with ExtraClass.MyPREFERENCES in private mode; the logout dialog clears
     * this whole file.
     */
    SharedPreferences sharedpreferences;
    ConnectionDetector cd;
    /**
     * Written only by the refresh choice, which stores the connectivity result here before
     * deciding whether to start RefreshData.
     */
    Boolean isInternetPresent = false;
    /**
     * Not set in onCreate; onBackPressed looks it up again on every back press.
     */
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be assigned before any menu click, because the logout listener edits this field
        // without checking it.
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        cd = new ConnectionDetector(MainActivity.this);
        Database db = new Database(this);
        // Runs on every creation of this activity, so the "Form Submission" choice clears the
        // temporary survey data again when it relaunches MainActivity.
        db.open().clearTempSurveyModel();
    }

    @Override
    public void onBackPressed() {
        // Fetched here rather than cached, so the controller always belongs to the host fragment
        // in the current layout.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Catches any failure while reading the destination, such as a null destination or a null
        // label, and only logs it, so the back key then does nothing.
        try {

            // Destinations are told apart by the label strings in the navigation graph. From
            // "fragment_one" the user goes to DayViewActivity and this activity ends. Any label
            // other than the three checked here gets no action, because super.onBackPressed is
            // never called.
            if (navController.getCurrentDestination().getLabel().equals("fragment_one")) {
                startActivity(new Intent(MainActivity.this, DayViewActivity.class));
                finish();
            } else if (navController.getCurrentDestination().getLabel().equals("fragment_two") || navController.getCurrentDestination().getLabel().equals("fragment_three")) {
                // "fragment_two" and "fragment_three" return to the previous destination on the
                // back stack instead of leaving the activity.
                navController.popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "onBackPressed: " + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);

        // Returning true makes the inflated menu visible; onPrepareOptionsMenu then hides most of
        // its items.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Hides eight items on each menu preparation. Their cases in onOptionsItemSelected can
        // only run if those items are shown again. The menubottom item is not hidden here, so it
        // stays the entry point to the bottom sheet.
        menu.findItem(R.id.refresh).setVisible(false);
        menu.findItem(R.id.sampledetails).setVisible(false);
        menu.findItem(R.id.unplan).setVisible(false);
        menu.findItem(R.id.att1).setVisible(false);
        menu.findItem(R.id.newdoctors).setVisible(false);
        menu.findItem(R.id.savedata).setVisible(false);
        menu.findItem(R.id.about).setVisible(false);
        menu.findItem(R.id.logout).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.menubottom:
                // Shows a titled grid built from menu_bottom_sheet_exe_planned. The listener's
                // switch treats which as the resource id of the tapped sheet entry, not as a
                // position.
                new BottomSheet.Builder(MainActivity.this, R.style.BottomSheet_DDialog).title("Menu").grid().sheet(R.menu.menu_bottom_sheet_exe_planned).listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // A new builder is made on each sheet click and is shared only by the
                        // tempsurvey and savedata choices, so one choice never carries over the
                        // title or items of another.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        switch (which) {
                            case R.id.unplan:
                                Intent it = new Intent(MainActivity.this, ExePlannedActivity.class);
                                startActivity(it);
                                finish();
                                break;
                            case R.id.downloadPdf:

                                // Captured as final so the inner listener can use it. Connectivity
                                // is checked when a list item is tapped, not when the list opens.
                                final ConnectionDetector cdd = new ConnectionDetector(MainActivity.this);
                                final AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
                                // Position 0 is PDFs and position 1 is videos, matching cases 0
                                // and 1 of the listener below.
                                final CharSequence[] pdfs = {" Download PDF's ", " Download Videos "};
                                builder1.setTitle(" Select ");
                                // Passing -1 shows the list with no item preselected, so each tap
                                // fires the listener right away.
                                builder1.setSingleChoiceItems(pdfs, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Context context = ((Dialog) dialog).getContext();
                                        switch (which) {
                                            case 0:

                                                // Only the LoadPdf constructor is invoked with this
                                                // activity; the instance itself is not kept.
                                                if (cdd.isConnectingToInternet()) {
                                                    LoadPdf ld = new LoadPdf(MainActivity.this);
                                                } else {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                                    builder.setTitle("Alert");
                                                    // Setting Dialog Message
                                                    builder.setMessage("Internet Connection Required");
                                                    // The button has an empty handler, so tapping it
                                                    // only dismisses the alert through the default
                                                    // dialog behaviour. The user must pick the download
                                                    // again to retry.
                                                    builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                                        public void onClick(final DialogInterface dialog, int which) {

                                                        }
                                                    });


                                                    // Showing Alert Message
                                                    builder.show();
                                                }
                                                break;
                                            case 1:
                                                // Same path as the PDF choice, but through
                                                // LoadVideos.
                                                if (cdd.isConnectingToInternet()) {
                                                    LoadVideos lv = new LoadVideos(MainActivity.this);
                                                } else {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                                    builder.setTitle("Alert");
                                                    // Setting Dialog Message
                                                    builder.setMessage("Internet Connection Required");
                                                    builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                                        public void onClick(final DialogInterface dialog, int which) {

                                                        }
                                                    });


                                                    // Showing Alert Message
                                                    builder.show();
                                                }
                                                break;

                                        }
                                    }
                                });
                                // Labelled "Cancel" but registered as the positive button; it just
                                // dismisses the chooser.
                                builder1.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                break;

                            case R.id.newdoctors:

                                // finish is called before startActivity, but the new activity
                                // still starts, since both calls are queued on this activity.
                                finish();
                                startActivity(new Intent(MainActivity.this, NewDoctorActivtiy.class));
                                break;
                            case R.id.tempsurvey:

                                // Position 0 relaunches this activity for a fresh form and
                                // position 1 opens NotificationScreen.
                                final CharSequence[] tempsurvey = {" Form Submission ", " Rejected Form "};
                                builder.setTitle(" Select ");
                                builder.setSingleChoiceItems(tempsurvey, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Context context = ((Dialog) dialog).getContext();
                                        switch (which) {
                                            case 0:
                                                Intent it = new Intent(context, MainActivity.class);
                                                // The static Pk_id is reset to an empty string
                                                // before the new MainActivity starts, so that
                                                // instance does not see the value left by an earlier
                                                // selection.
                                                NotificationAdapter.Pk_id = "";
                                                context.startActivity(it);
                                                // The chooser is cancelled before finish so the
                                                // dialog does not outlive its activity's window.
                                                dialog.cancel();
                                                finish();
                                                break;
                                            case 1:
                                                context.startActivity(new Intent(context, NotificationScreen.class));
                                                dialog.cancel();
                                                finish();
                                                break;
                                        }
                                    }
                                });
                                builder.create().show();
                                break;
                            case R.id.locationreset:
                                finish();
                                startActivity(new Intent(MainActivity.this, DocLocationResetActivity.class));
                                break;
                            case R.id.activityExecution:
                                finish();
                                startActivity(new Intent(MainActivity.this, AttendanceActivity.class));
                                break;
                            case R.id.sampledetails:
                                finish();
                                startActivity(new Intent(MainActivity.this, SampleDetails.class));
                                break;
                            case R.id.dayview:
                                finish();
                                startActivity(new Intent(MainActivity.this, DayViewActivity.class));
                                break;
                            case R.id.refresh:
                                // A new detector is built and its result stored in the field,
                                // replacing the one created in onCreate.
                                cd = new ConnectionDetector(MainActivity.this);
                                isInternetPresent = cd.isConnectingToInternet();
                                if (isInternetPresent) {
                                    // RefreshData is only constructed with this activity; nothing
                                    // keeps the instance.
                                    RefreshData rd = new RefreshData(MainActivity.this);
                                } else {
                                    // Same "Internet Connection Required" alert as the download
                                    // choices, with a Try Again button that only closes it.
                                    AlertDialog.Builder builder4 = new AlertDialog.Builder(MainActivity.this);
                                    builder4.setTitle("Alert");
                                    // Setting Dialog Message
                                    builder4.setMessage("Internet Connection Required");
                                    builder4.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int which) {

                                        }
                                    });
                                    // Showing Alert Message
                                    builder4.show();
                                }
                                break;
                            case R.id.savedata:

                                // Five entries; positions 0 to 4 map in order to SavedCalls,
                                // SavedDocLocReset, SavedNewDoctors, Att_SavedData and
                                // OfflineDoctorProfiling in the switch below.
                                final CharSequence[] savedata = {" Saved Calls ", " Saved Doctor Location ", " Saved New Doctor ", " Saved Activities ", " Offline Doctor Profiling "};

                                builder.setTitle(" Select ");
                                builder.setSingleChoiceItems(savedata, -1, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int item) {
                                        // Each choice takes the context from the dialog, starts
                                        // the saved-data screen, cancels the chooser and finishes
                                        // this activity.
                                        Context context = ((Dialog) dialog).getContext();
                                        switch (item) {
                                            case 0:

                                                context.startActivity(new Intent(context, SavedCalls.class));
                                                dialog.cancel();
                                                finish();
                                                break;
                                            case 1:
                                                context.startActivity(new Intent(context, SavedDocLocReset.class));
                                                dialog.cancel();
                                                finish();
                                                break;
                                            case 2:
                                                context.startActivity(new Intent(context, SavedNewDoctors.class));
                                                dialog.cancel();
                                                finish();
                                                break;


                                            case 3:
                                                context.startActivity(new Intent(context, Att_SavedData.class));
                                                dialog.cancel();
                                                finish();
                                                break;

                                            case 4:
                                                context.startActivity(new Intent(context, OfflineDoctorProfiling.class));
                                                dialog.cancel();
                                                finish();
                                                break;


                                        }
                                    }
                                });

                                builder.create().show();
                                break;
                            case R.id.about:
                                PackageManager manager = getPackageManager();
                                PackageInfo info = null;
                                try {
                                    // Looks up this app's own package, with no extra flags, to
                                    // read the version shown in the about box.
                                    info = manager.getPackageInfo(getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                String version = info.versionName;

                                // Inflated with a null parent because the dialog supplies the
                                // container when setView attaches the view.
                                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_about, null);
                                androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                                builder2.setTitle("About");
                                builder2.setView(view);
                                TextView website = (TextView) view.findViewById(R.id.websitelink);
                                // OR-ing UNDERLINE_TEXT_FLAG into the current flags keeps any
                                // paint flags already set and adds the underline, so the text
                                // looks like a link.
                                website.setPaintFlags(website.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                website.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // ACTION_VIEW hands the vendor web address to any app that
                                        // can open it, usually a browser.
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse("http://www.appvendor.example/"));
                                        startActivity(i);
                                    }
                                });
                                TextView appName = (TextView) view.findViewById(R.id.appversion);
                                // Shows the versionName read from the package info above, for
                                // example "App Version: 2.1" when versionName is "2.1".
                                appName.setText("App Version: " + version);
                                // The empty handler still closes the dialog, since dialog buttons
                                // dismiss by default.
                                builder2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder2.create().show();
                                break;
                            case R.id.logout:
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(MainActivity.this);
                                builder3.setTitle("Logout");
                                builder3.setMessage("Are you sure you want to logout?");
                                builder3.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Clears every key in the MyPREFERENCES file. apply
                                                // writes in the background, so the Login screen can
                                                // start without waiting for the disk.
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.clear();
                                                editor.apply();
                                                Intent lg = new Intent(MainActivity.this, Login.class);
                                                startActivity(lg);
                                                // This activity is finished so the back key from
                                                // Login does not return to this screen.
                                                finish();
                                            }
                                        }
                                ).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    // Choosing "No" runs nothing; the dialog just closes and the
                                    // user stays logged in.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }


                                }).show();

                        }
                    }
                }).show();


                // Returning true marks the click as handled as soon as the sheet is shown; the
                // sheet's choices run later in its listener.
                return true;
            // These items only close this activity, returning to whatever activity is below it in
            // the task.
            case R.id.att1:
                finish();
                return true;
            case R.id.newdoctors:
                finish();
                return true;
            // After finish there is no return here, so control falls through to the shared return
            // true below.
            case R.id.sampledetails:
                finish();

            // These ids are consumed without any action of their own.
            case R.id.refresh:
            case R.id.savedata:
            case R.id.logout:
            case R.id.about:
            case R.id.tempsurvey:
            case R.id.unplan:
                return true;
        }

        // Ids not matched above, such as the home button, go to the default handling of
        // AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }
}
