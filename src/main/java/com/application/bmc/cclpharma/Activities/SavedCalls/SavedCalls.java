/*
 * Lists the calls saved on the device for the logged-in employee and lets the user send one of
 * them to the server. onCreate loads the calls from the Database by the employee id kept in shared
 * preferences, stamps each with the running app version, and binds them to SavedCalls_Adapter; the
 * radio group narrows that adapter by option. Tapping a call whose status is "UnExecuted" passes a
 * sync check, a confirmation and a connectivity check, then starts BackgroundTask. BackgroundTask
 * writes the call as a one-element JSON array to a cache file, posts it, and turns the reply into
 * a status update or a message. gettingDate runs once at start, fetches UTC time over NTP and, if
 * MarkErrorCalls changes any rows, reloads the list; callslistObj, index, adapter and the list
 * view are the shared state that these handlers and both tasks read or replace.
 */
package com.application.bmc.cclpharma.Activities.SavedCalls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.application.bmc.cclpharma.Activities.Attendance.Att_SavedData;
import com.application.bmc.cclpharma.Activities.Attendance.AttendanceActivity;
import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.DocLoctionReset.DocLocationResetActivity;
import com.application.bmc.cclpharma.Activities.DocLoctionReset.SavedDocLocReset;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.ExePlannedActivity;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.CallJsonToSend;
import com.application.bmc.cclpharma.Activities.ExtraClass;
import com.application.bmc.cclpharma.Activities.Login;
import com.application.bmc.cclpharma.Activities.NewDoctors.NewDoctorActivtiy;
import com.application.bmc.cclpharma.Activities.NewDoctors.SavedNewDoctors;
import com.application.bmc.cclpharma.Activities.RefreshData;
import com.application.bmc.cclpharma.Activities.SampleDetails;
import com.application.bmc.cclpharma.Application.MainApplication;
import com.application.bmc.cclpharma.ConnectivityAndDate.ConnectionDetector;
import com.application.bmc.cclpharma.ConnectivityAndDate.NTP_UTC_Time;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationAdapter;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationScreen;
import com.application.bmc.cclpharma.DoctorProfiling.MainActivity;
import com.application.bmc.cclpharma.DoctorProfiling.ui.OfflineDoctorProfiling;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadPdf;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadVideos;
import com.application.bmc.cclpharma.Models.Calls;
import com.application.bmc.cclpharma.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen controller for saved calls. The list view, its adapter and callslistObj must stay in
 * step, because a tapped position is used directly as an index into callslistObj. Every reload in
 * this class therefore replaces the list and builds a new adapter in the same step.
 */
public class SavedCalls extends AppCompatActivity {

    /**
     * Radio group whose checked button chooses the filter option passed to the adapter.
     */
    RadioGroup group;
    ListView list;
    List<Calls> callslist;
    /**
     * Calls shown in the list, in the order returned by getAllCallsObjectForCache. The click
     * handler, the delete dialog, BackgroundTask and gettingDate all read or replace this field,
     * so it is the single source for what a list position means.
     */
    List<CallJsonToSend> callslistObj;
    /**
     * Created with the activity as context while the field initialisers run, before onCreate.
     * Every use below brackets a single query between open() and close().
     */
    Database db = new Database(this);
    ConnectionDetector cd;
    Button back;
    /**
     * Starts as true but is overwritten by a fresh connectivity check each time before it is read,
     * so its initial value has no effect on any branch.
     */
    Boolean isInternetPresent = true;
    SharedPreferences sharedpreferences;
    String empid;
    LinearLayout emptyView;
    /**
     * One of "all", "planned" or "unplanned". The radio listener passes it to adapter.filter
     * together with searchText.
     */
    String option = "all";
    /**
     * Position of the call tapped most recently. It is stored in a field because the confirmation
     * and delete dialogs run their listeners after onItemClick has returned, and they read the
     * position from here.
     */
    int index;
    /**
     * Starts empty and is not changed anywhere in this class, so filtering from here always passes
     * an empty search text along with the option.
     */
    String searchText = "";
    SavedCalls_Adapter adapter;
    /**
     * Shared with BackgroundTask, which serialises the call to JSON with this instance and
     * collectionType.
     */
    Gson gson;
    Type collectionType;
    /**
     * versionName of the installed package, read in onCreate and written onto every loaded call
     * before it is shown or sent.
     */
    String version;


    /**
     * Builds the screen, wires the listeners, then loads the data. version has to be read before
     * the stamping loop runs. The adapter has to be set on the list before gettingDate starts,
     * because gettingDate's result may replace it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_calls);
        setTitle("Saved Calls");
        gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type List<CallJsonToSend> at
        // runtime. Gson needs it to write the list with the element type that type erasure would
        // otherwise lose.
        collectionType = new TypeToken<List<CallJsonToSend>>() {
        }.getType();

        cd = new ConnectionDetector(this);
        list = (ListView) findViewById(R.id.list);
        back = (Button) findViewById(R.id.close);

        group = (RadioGroup) findViewById(R.id.group);
        emptyView = (LinearLayout) findViewById(R.id.emptyview);
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        // Yields null when no employee id was stored. The value is passed unchanged to every
        // Database query in this class.
        empid = sharedpreferences.getString("empid", null);
        // A VmPolicy built without any detect options replaces the process's active VM policy with
        // one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Locks the screen to portrait only when the portrait_only resource is true. Different
        // resource qualifiers can therefore leave rotation enabled on some devices.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Each known button id sets option and re-applies the filter with the current searchText.
        // Any other checked id changes nothing.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.all:
                        option = "all";
                        adapter.filter(searchText, option);
                        break;
                    case R.id.planned:
                        option = "planned";
                        adapter.filter(searchText, option);
                        break;
                    case R.id.unplanned:
                        option = "unplanned";
                        adapter.filter(searchText, option);
                        break;
                }
            }
        });

        // finish() comes before the new activity starts, so DayViewActivity takes this screen's
        // place instead of being stacked on top of it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(SavedCalls.this, DayViewActivity.class);
                startActivity(intent);
            }
        });
        // Reads this app's own package info. A NameNotFoundException is only printed, and info
        // stays null in that case.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = info.versionName;
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        // Loads every cached call for empid in one query and closes the Database straight away.
        db.open();
        callslistObj = db.getAllCallsObjectForCache(empid);
        db.close();

        // Makes each call carry the running versionName. For example, a call stored as "1.0" while
        // "1.2" runs is sent as "1.2". The change is made in memory only; it reaches the Database
        // only if this same object is later saved through updateCallWithObject.
        for (int i = 0; i < callslistObj.size(); i++) {
            if (!callslistObj.get(i).getAppversion().equals(version)) {
                callslistObj.get(i).setAppversion(version);
            }
        }

        // Visibility of the empty view is decided from this first load alone. The later reloads in
        // this class rebuild the adapter but do not touch emptyView.
        if (callslistObj.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // The adapter receives the same list object that the click handler indexes, so a tapped
        // position and callslistObj.get(position) refer to the same call.
        adapter = new SavedCalls_Adapter(this, callslistObj);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // When ExtraClass.isOk is false the tap is ignored completely, with no dialog and
                // no toast.
                if (ExtraClass.isOk) {
                    // Reads the isServiceSendingData flag from a separate preferences file through
                    // the application context. While the flag is true the tap only shows a
                    // "Syncing" notice, so no manual send starts from here.
                    boolean isChecked = MainApplication.getAppContext().getSharedPreferences(MainApplication.MyPREFERENCESappsetForICI_BmcService, Context.MODE_PRIVATE).getBoolean("isServiceSendingData", false);
                    if (isChecked) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SavedCalls.this);
                        builder.setTitle("Syncing");
                        builder.setMessage("Please try again Back Ground Process Going On");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    } else {
                        // Saved in the field so the dialog callbacks below, which run later, can
                        // read it.
                        index = position;


                        // Status strings are compared exactly. "Executed" stops here with a toast,
                        // and only other statuses get the confirmation dialog.
                        if (callslistObj.get(index).get_issend().equals("Executed")) {
                            Toast.makeText(getBaseContext(), "Call Already Saved", Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            // Confirmation dialog titled with the tapped call's doctor name. Its
                            // Yes listener repeats the status check so that the action matches the
                            // status at the moment of confirmation.
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    SavedCalls.this);
                            builder.setTitle(callslistObj.get(position).get_Docname());
                            builder.setMessage("Are you sure you want to execute this call now ?");
                            builder.setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            // Connectivity is checked when Yes is pressed, not
                                            // when the row was tapped, so a connection lost while
                                            // the dialog was open is still caught.
                                            isInternetPresent = cd
                                                    .isConnectingToInternet();
                                            if (isInternetPresent) {
                                                // Dispatches on status. "UnExecuted" starts
                                                // BackgroundTask with the position as a string, for
                                                // example 3 becomes "3", which doInBackground parses
                                                // back. "Executed" shows a toast. Any other status
                                                // is treated as an error call and the user is
                                                // offered deletion.
                                                if (callslistObj.get(index).get_issend().equals("UnExecuted")) {
                                                    new BackgroundTask(SavedCalls.this).execute(String.valueOf(index));
                                                } else if (callslistObj.get(index).get_issend().equals("Executed")) {
                                                    Toast.makeText(getBaseContext(), "Call Already Saved", Toast.LENGTH_LONG)
                                                            .show();
                                                } else {
                                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SavedCalls.this);
                                                    builder1.setTitle("Error in Call !");
                                                    builder1.setMessage("Delete this call now ?");
                                                    builder1.setPositiveButton("Yes",
                                                            new DialogInterface.OnClickListener() {

                                                                public void onClick(
                                                                        DialogInterface dialog, int id) {
                                                                    // Deletes by the call's entryid, then reloads and
                                                                    // rebuilds the adapter. Without the rebuild,
                                                                    // positions would still point into the old list that
                                                                    // includes the deleted call.
                                                                    db.open();
                                                                    db.deleteCall(callslistObj.get(index).getEntryid());
                                                                    db.close();
                                                                    db.open();
                                                                    callslistObj = db.getAllCallsObjectForCache(empid);
                                                                    db.close();
                                                                    adapter = new SavedCalls_Adapter(SavedCalls.this, callslistObj);
                                                                    list.setAdapter(adapter);

                                                                }
                                                            });

                                                    // No only cancels this dialog; the call stays in the
                                                    // Database and the list is left as it was.
                                                    builder1.setNegativeButton("No",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(
                                                                        DialogInterface dialog, int id) {
                                                                    dialog.cancel();
                                                                }
                                                            });


                                                    Dialog dialog1 = builder1.create();
                                                    // Touches outside the dialog do not dismiss it, so
                                                    // the user has to choose Yes or No.
                                                    dialog1.setCanceledOnTouchOutside(false);
                                                    dialog1.show();
                                                }

                                            } else {
                                                // With no connection the call is left untouched. The
                                                // message appears in a dialog titled "Error Saving
                                                // Call".
                                                showDialog("Internet Connection Required");
                                            }

                                        }
                                    });
                            builder.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            Dialog dialog = builder.create();
                            // As with the delete prompt, the dialog closes only through its
                            // buttons.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }
                }
            }
        });
        // Started last, once the adapter exists, because its onPostExecute may swap in a new
        // adapter.
        new gettingDate(this).execute();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my7, menu);
        return true;
    }


    /**
     * Hides the listed items every time the menu is prepared. Items not hidden here, such as
     * menubottom and welcome, keep the visibility set in the menu resource.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.refresh).setVisible(false);
        menu.findItem(R.id.dayview).setVisible(false);
        menu.findItem(R.id.weather).setVisible(false);
        menu.findItem(R.id.sampledetails).setVisible(false);
        menu.findItem(R.id.unplan).setVisible(false);
        menu.findItem(R.id.att1).setVisible(false);
        menu.findItem(R.id.newdoctors).setVisible(false);
        menu.findItem(R.id.savedata).setVisible(false);
        menu.findItem(R.id.depots).setVisible(false);
        menu.findItem(R.id.about).setVisible(false);
        menu.findItem(R.id.logout).setVisible(false);
        // When a username is stored, it becomes the title of the welcome item.
        if (sharedpreferences.contains("username")) {
            String text = sharedpreferences.getString("username", null);
            MenuItem bedMenuItem = menu.findItem(R.id.welcome);
            bedMenuItem.setTitle(text);
        }
        return true;
    }

    /**
     * Ids that onPrepareOptionsMenu hides return true without doing anything, which consumes the
     * event. menubottom opens the bottom sheet, and any id not listed goes to the superclass.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.about:
            case R.id.att1:
            case R.id.dayview:
            case R.id.logout:
                return true;
            case R.id.menubottom:
                // Opens a grid bottom sheet from menu_bottom_sheet_exe_planned. Its listener
                // receives the chosen menu item's id in which, so each case matches a menu id
                // rather than a position.
                new BottomSheet.Builder(this, R.style.BottomSheet_DDialog).title("Menu").grid().sheet(R.menu.menu_bottom_sheet_exe_planned)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder1;
                                AlertDialog.Builder builder;
                                switch (which) {
                                    case R.id.tempsurvey:
                                        // Two-choice list. Position 0, " Form Submission ", opens
                                        // MainActivity, and position 1 opens NotificationScreen;
                                        // the order of the case labels below does not affect this
                                        // mapping.
                                        final CharSequence[] label3 = {" Form Submission ", " Rejected Form "};
                                        builder = new AlertDialog.Builder(SavedCalls.this);
                                        builder.setTitle(" Select ");
                                        builder.setSingleChoiceItems(label3,
                                                -1,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        final int item) {
                                                        // The context comes from the dialog that delivered
                                                        // the click and is used to start the chosen
                                                        // activity.
                                                        Context context = ((Dialog) dialog).getContext();

                                                        switch (item) {
                                                            case 1: {
                                                                context.startActivity(new Intent(context, NotificationScreen.class));
                                                                dialog.cancel();
                                                                finish();
                                                                break;
                                                            }
                                                            case 0: {
                                                                Intent i = new Intent(context, MainActivity.class);
                                                                // The static NotificationAdapter.Pk_id is reset to
                                                                // an empty string before MainActivity starts, so the
                                                                // value it holds is replaced whenever this path is
                                                                // taken.
                                                                NotificationAdapter.Pk_id = "";
                                                                context.startActivity(i);
                                                                dialog.cancel();
                                                                finish();
                                                                break;
                                                            }

                                                        }

                                                    }
                                                }
                                        );
                                        AlertDialog alert1 = builder.create();
                                        alert1.show();
                                        break;
                                    // Each plain navigation case finishes this screen before
                                    // starting the target, so the target replaces it in the back
                                    // stack.
                                    case R.id.dayview:
                                        finish();
                                        Intent dayview = new Intent(SavedCalls.this, DayViewActivity.class);
                                        startActivity(dayview);
                                        break;
                                    case R.id.savedata:

                                        // Chooser for the saved-data screens. Position 0 starts
                                        // SavedCalls again, and finishing this instance makes that
                                        // a fresh load of the list. Every branch cancels the
                                        // chooser and finishes this screen.
                                        final CharSequence[] label = {" Saved Calls ", " Saved Doctor Location ", " Saved New Doctor ", " Saved Activities ", " Offline Doctor Profiling "};
                                        builder = new AlertDialog.Builder(SavedCalls.this);
                                        builder.setTitle(" Select ");
                                        builder.setSingleChoiceItems(label,
                                                -1,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        final int item) {
                                                        Context context = ((Dialog) dialog).getContext();

                                                        switch (item) {
                                                            case 0: {
                                                                context.startActivity(new Intent(context, SavedCalls.class));
                                                                dialog.cancel();
                                                                finish();
                                                                break;
                                                            }
                                                            case 1: {
                                                                context.startActivity(new Intent(context, SavedDocLocReset.class));
                                                                dialog.cancel();
                                                                finish();
                                                                break;
                                                            }
                                                            case 2: {
                                                                context.startActivity(new Intent(context, SavedNewDoctors.class));
                                                                dialog.cancel();
                                                                finish();
                                                                break;
                                                            }
                                                            case 3: {
                                                                context.startActivity(new Intent(context,
                                                                        Att_SavedData.class));
                                                                dialog.cancel();
                                                                finish();
                                                                break;
                                                            }
                                                            case 4: {
                                                                context.startActivity(new Intent(context,
                                                                        OfflineDoctorProfiling.class));
                                                                dialog.cancel();
                                                                finish();
                                                                break;
                                                            }

                                                        }

                                                    }
                                                }
                                        );
                                        alert1 = builder.create();
                                        alert1.show();
                                        break;
                                    case R.id.activityExecution:
                                        finish();
                                        Intent attendance = new Intent(SavedCalls.this, AttendanceActivity.class);
                                        startActivity(attendance);
                                        break;
                                    case R.id.sampledetails:
                                        finish();
                                        Intent sample = new Intent(SavedCalls.this, SampleDetails.class);
                                        startActivity(sample);
                                        break;
                                    // Logout confirmation. Yes clears every key in the
                                    // ExtraClass.MyPREFERENCES file, including empid and username.
                                    // commit() writes synchronously, so the file is already
                                    // cleared when Login starts.
                                    case R.id.logout:
                                        builder1 = new AlertDialog.Builder(
                                                SavedCalls.this);
                                        builder1.setTitle("Logout");
                                        builder1.setMessage("Are you sure you want to logout?");
                                        builder1.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                                        editor.clear();
                                                        editor.commit();
                                                        Intent intent = new Intent(SavedCalls.this, Login.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                });
                                        // The empty No listener is enough, because an AlertDialog
                                        // button dismisses its dialog after its listener returns.
                                        builder1.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int id) {
                                                    }
                                                }).show();
                                        break;
                                    case R.id.downloadPdf:
                                        // Chooser for downloads. Connectivity is checked
                                        // separately for each choice. When connected, the only
                                        // action is constructing LoadPdf or LoadVideos with this
                                        // activity; the instance is not stored.
                                        final ConnectionDetector cdd = new ConnectionDetector(SavedCalls.this);
                                        final AlertDialog.Builder builders = new AlertDialog.Builder(SavedCalls.this);
                                        final CharSequence[] label1 = {" Download PDF's ", " Download Videos "};
                                        builders.setTitle(" Select ");
                                        builders.setSingleChoiceItems(label1,
                                                -1,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        final int item) {
                                                        Context context = ((Dialog) dialog).getContext();

                                                        switch (item) {
                                                            case 0: {
                                                                if (cdd.isConnectingToInternet()) {
                                                                    LoadPdf pdf = new LoadPdf(SavedCalls.this);

                                                                } else {
                                                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SavedCalls.this);
                                                                    builder1.setTitle("Alert");
                                                                    builder1.setMessage("Internet Connection Required");
                                                                    builder1.setPositiveButton("Try Again",
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int id) {
                                                                                }
                                                                            });
                                                                    builder1.show();
                                                                }
                                                                break;
                                                            }
                                                            case 1: {
                                                                if (cdd.isConnectingToInternet()) {
                                                                    LoadVideos videos = new LoadVideos(SavedCalls.this);
                                                                } else {
                                                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SavedCalls.this);
                                                                    builder1.setTitle("Alert");
                                                                    builder1.setMessage("Internet Connection Required");
                                                                    builder1.setPositiveButton("Try Again",
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int id) {
                                                                                }
                                                                            });
                                                                    builder1.show();
                                                                }
                                                                break;
                                                            }

                                                        }
                                                    }
                                                }
                                        );
                                        // Cancel dismisses the chooser without starting either
                                        // download.
                                        builders.setPositiveButton("Cancel",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builders.create();
                                        alert.show();
                                        break;

                                    case R.id.about:

                                        // Reads versionName again into a local that hides the
                                        // field of the same name; the dialog shows this local
                                        // value.
                                        PackageManager manager = getPackageManager();
                                        PackageInfo info = null;
                                        try {
                                            info = manager.getPackageInfo(getPackageName(), 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        String version = info.versionName;
                                        LayoutInflater factory = LayoutInflater.from(SavedCalls.this);
                                        final View view = factory.inflate(R.layout.dialog_about, null);

                                        androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(
                                                SavedCalls.this);
                                        builder2.setTitle("About");
                                        builder2.setView(view);

                                        TextView link = (TextView) view.findViewById(R.id.websitelink);
                                        // ORs the underline flag into the existing paint flags, so
                                        // the other flags set on the text view are kept.
                                        link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                        link.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Tapping the underlined text opens a web page
                                                // through ACTION_VIEW, which the system resolves to
                                                // an app that can show it, such as a browser.
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("http://www.vendor.example/"));
                                                startActivity(intent);
                                            }
                                        });

                                        TextView tvVersion = (TextView) view.findViewById(R.id.appversion);
                                        tvVersion.setText("App Version: " + version);

                                        builder2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                                        androidx.appcompat.app.AlertDialog alert2 = builder2.create();
                                        alert2.show();
                                        break;

                                    // Replaces the cd field and updates isInternetPresent. When
                                    // connected, the only action is constructing RefreshData;
                                    // otherwise an alert is shown, and its Try Again button only
                                    // closes it.
                                    case R.id.refresh:
                                        cd = new ConnectionDetector(
                                                SavedCalls.this);
                                        isInternetPresent = cd
                                                .isConnectingToInternet();
                                        if (isInternetPresent) {
                                            RefreshData refresh = new RefreshData(
                                                    SavedCalls.this);
                                        } else {
                                            builder1 = new AlertDialog.Builder(
                                                    SavedCalls.this);
                                            builder1.setTitle("Alert");
                                            builder1.setMessage("Internet Connection Required");
                                            builder1.setPositiveButton("Try Again",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog,
                                                                            int id) {
                                                        }
                                                    });
                                            builder1.show();
                                        }

                                        break;
                                    case R.id.newdoctors:
                                        finish();
                                        Intent newDoctors1 = new Intent(SavedCalls.this, NewDoctorActivtiy.class);
                                        startActivity(newDoctors1);
                                        break;
                                    case R.id.unplan:
                                        finish();
                                        Intent unplan1 = new Intent(SavedCalls.this, ExePlannedActivity.class);
                                        startActivity(unplan1);
                                        break;

                                    case R.id.locationreset:
                                        finish();
                                        Intent locationreset1 = new Intent(SavedCalls.this, DocLocationResetActivity.class);
                                        startActivity(locationreset1);
                                        break;
                                }
                            }
                        }).show();
                return true;
            case R.id.newdoctors:
            case R.id.refresh:
            case R.id.sampledetails:
            case R.id.savedata:
            case R.id.tempsurvey:
            case R.id.unplan:
            case R.id.weather:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * super.onBackPressed() is not called, so Back does not finish this activity. It stays in the
     * task while the launcher comes to the front.
     */
    @Override
    public void onBackPressed() {
        // Send the user to the home screen instead of closing this screen
        Intent startMain = new Intent();
        startMain.setAction(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);

    }

    /**
     * Shows a long toast. BackgroundTask calls this through runOnUiThread, because its own work
     * runs off the main thread.
     */
    public void alert(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Error dialog with the fixed title "Error Saving Call" and the given message. Try Again only
     * closes it; nothing is retried.
     */
    void showDialog(String alertMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error Saving Call");
        builder.setMessage(alertMsg);
        builder.setPositiveButton("Try Again",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    /**
     * Dialog that cannot be cancelled and offers to send the day's log file. Send builds the path
     * CCLLogs/Logs_<ddMMyyyy>.log under the external cache directory. Every report sent on the
     * same day therefore attaches the same file.
     */
    public void AlertForReport(String msg) {
        LayoutInflater factory = LayoutInflater.from(this);
        final View view = factory.inflate(R.layout.dialog_custom_error_report, null);
        new AlertDialog.Builder(this)
                .setTitle("")
                .setCancelable(false)
                .setView(view)
                .setPositiveButton(("Send"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            String filename;
                            // The directory path is built by concatenating the cache directory
                            // with "/CCLLogs", and missing folders are created with mkdirs.
                            File rootSD = new File(SavedCalls.this.getApplicationContext().getExternalCacheDir() + "/CCLLogs");
                            if (!rootSD.exists()) {
                                rootSD.mkdirs();
                            }
                            String strDate = new SimpleDateFormat("ddMMyyyy")
                                    .format(new Date());
                            filename = "Logs_" + strDate + ".log";

                            File file = new File(rootSD.getPath() + File.separator + filename);
                            // When the day's file does not exist, ExtraClass.Log is called with an
                            // empty message before the path is attached.
                            if (!file.exists()) {
                                ExtraClass.Log("", SavedCalls.this);
                            }
                            List<String> pathList = new ArrayList<String>();
                            pathList.add(file.getAbsolutePath());
                            // Passes a one-entry path list along with the subject and body text to
                            // ExtraClass.sendReport.
                            ExtraClass.sendReport(SavedCalls.this, "Pharma Android Application Log of " + strDate, "find the attached log file", pathList);
                        } catch (Exception e1) {
                            Toast.makeText(SavedCalls.this, "Error to show Report Dialog", Toast.LENGTH_LONG)
                                    .show();
                        }

                    }
                }).setNegativeButton(("Cancel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).show();

    }

    /**
     * Shown when the server rejects the app version. Cancel is the positive button and Update the
     * negative one. Update opens the app's store page through ACTION_VIEW. Any exception while
     * building or showing the dialog is only printed.
     */
    void showUpdateVersionDialog(String alertMsg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Unable to login");
            builder.setMessage(alertMsg);
            builder.setPositiveButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            builder.setNegativeButton("Update",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent viewIntent = new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.application.bmc.cclpharma"));
                            startActivity(viewIntent);
                            dialog.dismiss();
                        }
                    });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stoppingServiceAndLogout() {
    }

    /**
     * Sends one call, whose position arrives as a string parameter. It shows a progress dialog
     * before the work and dismisses it afterwards. Every early exit in doInBackground returns
     * null, which is also the normal result, so onPostExecute runs and the dialog is dismissed on
     * every path that returns.
     */
    private class BackgroundTask extends AsyncTask<String, Void, Void> {

        /**
         * Progress dialog that blocks the screen while the call is sent. It cannot be cancelled by
         * Back or by an outside touch.
         */
        private ProgressDialog dialog;
        /**
         * A Database helper of the task's own. Its updates run on the background thread, and it is
         * also used to reload the list inside the UI runnable.
         */
        Database db;

        public BackgroundTask(SavedCalls activity) {
            try {
                // If creating the dialog throws, dialog stays null. The try blocks in onPreExecute
                // and onPostExecute then catch the resulting exceptions; the first discards it and
                // the second prints it.
                dialog = new ProgressDialog(activity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception ex) {
            }

            db = new Database(activity);
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog.setMessage("Executing Call, please wait.");
                dialog.show();
            } catch (Exception ex) {
            }

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... pos) {

            // Sets the JVM-wide http.keepAlive system property to false before the request. It
            // affects every later connection in the process, not only this one.
            System.setProperty("http.keepAlive", "false");
            // Turns the string passed by the click handler back into the list position, for
            // example "3" into 3.
            int index = Integer.valueOf(pos[0]);

            List<CallJsonToSend> list_jsonObj = new ArrayList<CallJsonToSend>();
            // Stamps the versions again because callslistObj may have been reloaded from the
            // Database since onCreate, after a delete, a save or gettingDate, and a reload brings
            // back the stored versions.
            for (int i = 0; i < callslistObj.size(); i++) {
                if (!callslistObj.get(i).getAppversion().equals(version)) {
                    callslistObj.get(i).setAppversion(version);
                }
            }
            // Only the chosen call is sent. It is wrapped in a one-element list, so with
            // collectionType Gson writes a JSON array of the form [{...}].
            list_jsonObj.add(callslistObj.get(index));

            // Keeps a reference to the sent object, so the status update below applies to it even
            // if callslistObj is replaced meanwhile.
            final CallJsonToSend cobj = callslistObj.get(index);
            String jsonsend = gson.toJson(list_jsonObj, collectionType);
            try {
                // The HH field is 24-hour, so calls sent at 1:05:09 am and 1:05:09 pm get different
                // names; a file left with the same name is deleted and recreated here.
                String strDate = new SimpleDateFormat("MMddyyyyHHmmss").format(Calendar.getInstance().getTime());
                // Read again and made final so the UI runnable that reloads the list can use it.
                final String empid = sharedpreferences.getString("empid", null);
                // The file name is the 14-digit month-first timestamp, an underscore and the
                // employee id. For empid 57 the name ends in _57 and gains .txt below.
                String filename = strDate + "_" + empid;
                File file = new File(getApplicationContext().getExternalCacheDir(), filename + ".txt");
                // Guarantees an empty, newly created file. An existing file with the same name is
                // deleted first rather than appended to.
                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }
                // Writes the JSON bytes in the platform default charset. The finally block closes
                // the stream even when the write fails.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(jsonsend.getBytes());
                } finally {
                    fileOutputStream.close();
                }

                // Appends the service path and the file name to ExtraClass.urlCall. trim() removes
                // surrounding whitespace before the HttpPost is built.
                String NewUrl = ExtraClass.urlCall + "MobileService.svc/UploadCallsData_New/" + filename + ".txt";
                HttpPost request = new HttpPost(NewUrl.trim());
                request.setHeader("Content-type", "application/json");
                // The body is the file's contents, posted as the request entity; the request also
                // carries a Content-type header of application/json.
                FileEntity entity = new FileEntity(file, "text/plain");
                request.setEntity(entity);

                // A new client is created for each upload, and shut down once its answer is read.
                HttpClient httpclient = new DefaultHttpClient();
                // When execute throws IOException, the error is logged, the report dialog is shown
                // on the UI thread and the task returns early. The cache file is left in place on
                // this path.
                HttpResponse response = null;
                try {
                    response = httpclient.execute(request);
                } catch (IOException e) {
                    // Log entry holding a timestamp, the screen name, the message and the line
                    // number of the third stack frame.
                    ExtraClass.Log(" <<<DateTime : " +
                                    new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()) +
                                    "\n, Screen : SavedCalls" +
                                    "\n, Error : " + e.getMessage() +
                                    "\n, Line:" + e.getStackTrace()[2].getLineNumber() +
                                    "\n, StackTrace : " + e.getStackTrace() +
                                    "\n\n>>> "
                            ,
                            SavedCalls.this);
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertForReport("An unwanted exception has occured use send button to report the issue");
                        }
                    });
                    return null;
                }
                // Logs only the response object's toString(), not the body.
                Log.i("response", response.toString() + "");
                HttpEntity entity1 = response.getEntity();
                final StatusLine resStatus = response.getStatusLine();
                // Reads the body line by line. readLine drops line breaks, so a multi-line reply
                // becomes one string.
                InputStream inputStream = entity1.getContent();
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();

                String bufferedStrChunk = null;
                while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                    stringBuilder.append(bufferedStrChunk);
                }
                bufferedReader.close();
                // Shuts down this client's connection manager once the body has been read in full.
                httpclient.getConnectionManager().shutdown();
                // strip the surrounding quotes of the service response
                stringBuilder.deleteCharAt(0).deleteCharAt(
                        stringBuilder.length() - 1);
                // An empty body makes the deleteCharAt calls above throw
                // StringIndexOutOfBoundsException; the outer catch (Exception) logs that and shows
                // the report dialog. Two copies of the text are kept: one is parsed, the other is
                // logged if parsing fails.
                final String responseForPlanned = stringBuilder.toString();
                final String myresponseOverall = stringBuilder.toString();
                try {
                    // The upload file is removed before parsing, so it is gone whether the parse
                    // succeeds or fails.
                    if (file.exists()) {
                        file.delete();
                    }
                    // Example: the body
                    // "[{\"isExecutedSuccessfully\":true,\"CallResponseMessage\":\"CallSaved\"}]"
                    // loses its outer quotes above and every backslash here. URLDecoder then turns
                    // %xx escapes into characters and + into spaces before JSONArray parses
                    // [{"isExecutedSuccessfully":true,"CallResponseMessage":"CallSaved"}].
                    JSONArray jArr = new JSONArray(URLDecoder.decode(responseForPlanned.replace("\\", ""), "UTF-8"));
                    // Each object in the reply is handled on its own, so a reply with several
                    // objects produces one message per object.
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject obj = jArr.getJSONObject(i);
                        // Counts as saved only when the flag is true and the message is exactly
                        // "CallSaved". getBoolean or getString throws JSONException when a key is
                        // missing or has the wrong type, which sends control to the catch below.
                        if (obj.getBoolean("isExecutedSuccessfully") && obj.getString("CallResponseMessage")
                                .contentEquals("CallSaved")) {
                            // Sets the status in memory, then writes the whole object back by
                            // entryid from the background thread. The write also stores the
                            // version stamped above.
                            cobj.set_issend("Executed");
                            db.open();
                            db.updateCallWithObject(cobj, cobj.getEntryid());
                            db.close();
                            // The toast, the reload and the adapter swap touch views, so they go
                            // through runOnUiThread. The reload rebuilds positions so the row now
                            // shows as executed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Call Saved Successfully");
                                    db.open();
                                    callslistObj = db.getAllCallsObjectForCache(empid);
                                    db.close();
                                    adapter = new SavedCalls_Adapter(SavedCalls.this, callslistObj);
                                    list.setAdapter(adapter);

                                }
                            });
                        } else if (!obj.getBoolean("isExecutedSuccessfully") && obj.getString("CallResponseMessage")
                                .contentEquals("Already Executed")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Call with Selected Doctor Has been done for today");
                                }
                            });
                        } else if (!obj.getBoolean("isExecutedSuccessfully") && obj.getString("CallResponseMessage")
                                .contentEquals("Planned")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Call with Selected Doctor Already Planned");
                                }
                            });
                        } else if (!obj.getBoolean("isExecutedSuccessfully") && obj.getString("CallResponseMessage")
                                .contentEquals("PreeDays")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Call with Selected Doctor cannot be done previous days not allowed");
                                }
                            });
                        } else if (!obj.getBoolean("isExecutedSuccessfully") && obj.getString("CallResponseMessage")
                                .contentEquals("Not Allowed")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Call with Selected Doctor cannot be done due to date");
                                }
                            });
                        } else if (!obj.getBoolean("isExecutedSuccessfully") && obj.getString("CallResponseMessage")
                                .contentEquals("leaveMarked")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("You cannot execute call for today since you're on leave ");
                                }
                            });
                        } else if (!obj.getBoolean("isExecutedSuccessfully") && obj.getString("CallResponseMessage")
                                .contentEquals("Application Version Not Allowed")) {
                            // This rejection opens the update dialog instead of a toast, giving
                            // the user a way to the store page.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showUpdateVersionDialog("Unable to execute the call. Application Version Not Allowed, Kindly update your application");
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Waiting for server connection");
                                }
                            });
                        }
                    }

                } catch (final JSONException e) {
                    // Runs on the UI thread: it logs the HTTP status code, the reason phrase and
                    // the raw response text, then shows the report dialog through another
                    // runOnUiThread post.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                ExtraClass.Log(" <<<DateTime : "+
                                                new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime())+
                                        "\n, Screen : SavedCalls" +
                                        "\n, Error : " + e.getMessage() +
                                        "\n, Error ServiceResponseStatusCode : "+resStatus.getStatusCode() +
                                        "\n, Error ServiceResponseStatusMessage : "+resStatus.getReasonPhrase() +
                                        "\n, Error ServiceResponseMessage : "+myresponseOverall +
                                        "\n, Line:"+e.getStackTrace()[2].getLineNumber() +
                                        "\n, StackTrace : "+e.getStackTrace() +
                                        "\n\n>>> "
                                ,
                                        SavedCalls.this);
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertForReport("An unwanted exception has occured use send button to report the issue");
                            }
                        });
                    }
                });
                    e.printStackTrace();
                }

            } catch (IOException e) {
                ExtraClass.Log(" <<<DateTime : " +
                                new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()) +
                                "\n, Screen : SavedCalls" +
                                "\n, Error : " + e.getMessage() +
                                "\n, Line:" + e.getStackTrace()[2].getLineNumber() +
                                "\n, StackTrace : " + e.getStackTrace() +
                                "\n\n>>> "
                        ,
                        SavedCalls.this);
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertForReport("An unwanted exception has occured use send button to report the issue");
                    }
                });
            }
            catch (Exception e) {
                ExtraClass.Log(" <<<DateTime : " +
                                new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime()) +
                                "\n, Screen : SavedCalls" +
                                "\n, Error : " + e.getMessage() +
                                "\n, Line:" + e.getStackTrace()[2].getLineNumber() +
                                "\n, StackTrace : " + e.getStackTrace() +
                                "\n\n>>> "
                        ,
                        SavedCalls.this);
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertForReport("An unwanted exception has occured use send button to report the issue");
                    }
                });
            }
            // Null is the only result value, so onPostExecute gets the same input whether the send
            // worked or not.
            return null;
        }
    }

    /**
     * Fetches the current UTC time over NTP off the main thread. It returns an empty string when
     * the request fails, and on success passes the time to MarkErrorCalls on the main thread.
     */
    private class gettingDate extends AsyncTask<String, Void, String> {

        Database db;

        public gettingDate(SavedCalls activity) {

            // Own Database helper, opened only in onPostExecute on the main thread.
            db = new Database(activity);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... params) {

        }

        @Override
        protected String doInBackground(String... params) {
            // Asks an NTP pool host for the time, with 2000 passed as the second argument. On
            // failure currentDateTime stays empty.
            NTP_UTC_Time client = new NTP_UTC_Time();
            String currentDateTime = "";
            if (client.requestTime("pk.pool.ntp.org", 2000)) {
                // Converts the NTP timestamp into the date-time string handed to MarkErrorCalls.
                currentDateTime = client.get_UTC_Datetime_from_timestamp(client.getNtpTime());
            }
            return currentDateTime;
        }

        @Override
        protected void onPostExecute(String date) {
            // An empty string means the NTP request failed, so no calls are marked; the device
            // clock is never used in its place.
            if (!date.equals("")) {

                db.open();
                // MarkErrorCalls returns a count. For example, 2 shows "2 Calls Marked As Error"
                // and reloads the list, while 0 leaves the current list and adapter as they are.
                int res = db.MarkErrorCalls(date);
                db.close();

                if (res > 0) {
                    Toast.makeText(SavedCalls.this, res + " Calls Marked As Error", Toast.LENGTH_LONG).show();
                    db.open();
                    // Reloads and swaps in a new adapter, so the rows show the changed statuses.
                    // In the click handler, any status other than Executed or UnExecuted leads to
                    // the delete prompt.
                    callslistObj = db.getAllCallsObjectForCache(empid);
                    db.close();
                    adapter = new SavedCalls_Adapter(SavedCalls.this, callslistObj);
                    list.setAdapter(adapter);
                }
            }


        }
    }

}
