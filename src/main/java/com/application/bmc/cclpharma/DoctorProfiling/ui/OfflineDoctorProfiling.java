/*
 * Shows the survey forms saved on this device while offline and sends each one to the server when
 * the user taps its row. onCreate runs init, which calls setViewResources (and through it
 * setInstances) before setTempSurveyFromDB, because loading the list needs the database helper,
 * the RecyclerView and the empty view to exist. A tap checks connectivity, fills a default key,
 * enqueues a Retrofit call and shows a progress dialog. The response reloads the list from the
 * database, and the first message it holds decides the doctor's profile status flag for the
 * current month and whether the app returns to the day view. The options menu hides every toolbar
 * entry except the welcome title and the bottom-sheet trigger, which opens a grid of navigation
 * actions.
 */
package com.application.bmc.cclpharma.DoctorProfiling.ui;

import android.annotation.SuppressLint;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import com.application.bmc.cclpharma.DoctorProfiling.MainActivity;
import com.application.bmc.cclpharma.DoctorProfiling.helper_adapter.Offline_doctor_adaptor;
import com.application.bmc.cclpharma.DoctorProfiling.helper_adapter.OnExecuteInterface;
import com.application.bmc.cclpharma.DoctorProfiling.model.ResponseSurvey;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.DoctorProfiling.network.WebService;
import com.application.bmc.cclpharma.DoctorProfiling.utils.CustomAlertProgressDialog;
import com.application.bmc.cclpharma.DoctorProfiling.utils.DialogFunction;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadPdf;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadVideos;
import com.application.bmc.cclpharma.R;
import com.cocosw.bottomsheet.BottomSheet;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list of pending offline surveys and every navigation action reachable from this screen, all
 * driven by the fields below that init fills in.
 */
public class OfflineDoctorProfiling extends AppCompatActivity {

    /**
     * One helper that every step shares; each use opens it, reads or writes, and closes it again.
     */
    Database db;
    /**
     * Recreated by the refresh action; the row tap uses whichever instance is current at that
     * moment.
     */
    ConnectionDetector cd;
    /**
     * Set in setInstances, so onPrepareOptionsMenu and the logout action depend on onCreate having
     * run first.
     */
    SharedPreferences sharedpreferences;
    /**
     * Shows and hides the progress dialog around each submission.
     */
    private DialogFunction dialogFunction;
    /**
     * Starts as true but is overwritten by a fresh connectivity check before each read, so the
     * initial value never decides anything.
     */
    Boolean isInternetPresent = true;

    /**
     * The rows currently shown; it is replaced by a new list after each reload and becomes an
     * empty list when the database returns null.
     */
    ArrayList<TempSurveyModel> offlineTempdata;
    RecyclerView rv_offlineDoctorProfing;
    Offline_doctor_adaptor offline_doctor_adaptor;
    /**
     * Visible only when there is nothing to submit, which covers both a null list and an empty
     * one.
     */
    LinearLayout emptyView;

    /**
     * Sets the layout before init because init looks up views in that layout by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_doctor_profiling);
        init();
    }

    /**
     * Order matters here: setViewResources creates the database helper and finds the views that
     * setTempSurveyFromDB uses right away.
     */
    void init() {
        setViewResources();
        setTempSurveyFromDB();
    }

    /**
     * Creates the preferences, dialog, database and connectivity helpers that the rest of the
     * activity shares; all of them are bound to this activity's context.
     */
    void setInstances() {
        sharedpreferences = this.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        dialogFunction = new CustomAlertProgressDialog(this);
        db = new Database(this);
        cd = new ConnectionDetector(this);
    }

    /**
     * Calls setInstances first, so every helper exists before any view or list work starts.
     */
    void setViewResources() {
        setInstances();
        emptyView = findViewById(R.id.emptyview);
        rv_offlineDoctorProfing = findViewById(R.id.offline_doctor_profiling_rv);
    }

    /**
     * Loads the saved surveys, binds them to the RecyclerView and, when there is at least one row,
     * installs the tap handler that submits a survey. Any exception during this is printed and the
     * screen stays as it was at that point.
     */
    void setTempSurveyFromDB() {
        // The database open and close calls sit inside this try, so a failure while loading is
        // caught here and does not crash the activity.
        try {
            db.open();
            offlineTempdata = db.getAllOfflineTempSurvey();
            db.close();
            // The adapter is built and attached before the null and size checks, so every path
            // that gets this far sets an adapter, and the empty view covers the cases with no
            // rows.
            offline_doctor_adaptor = new Offline_doctor_adaptor(offlineTempdata);
            rv_offlineDoctorProfing.setAdapter(offline_doctor_adaptor);
            if (offlineTempdata != null) {
                if (offlineTempdata.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    // The listener is attached only when rows exist, because with no rows there is
                    // nothing to tap.
                    offline_doctor_adaptor.setOnSingleItmenClickListner(new OnExecuteInterface() {
                        @Override
                        public void onExecuteClick(TempSurveyModel tempSurveyModel) {
                            // Handed on to the adapter that a reload builds, so its rows stay tappable.
                            final OnExecuteInterface onExecute = this;
                            // Connectivity is checked again on every tap, so a connection that
                            // drops after the screen opened is still caught.
                            isInternetPresent = cd.isConnectingToInternet();
                            if (isInternetPresent) {
                                // Retrofit on Android delivers enqueue callbacks on the main
                                // thread by default, which is why this callback can update views
                                // and show toasts directly.
                                Callback<ResponseSurvey> callback = new Callback<ResponseSurvey>() {
                                    @Override
                                    public void onResponse(Call<ResponseSurvey> call, Response<ResponseSurvey> response) {
                                        // The dialog is dismissed before any parsing, so it closes
                                        // on every path, including the one that ends in the catch
                                        // below.
                                        dialogFunction.dissmissProgressBar();
                                        try {
                                            // A missing body and an empty data list are reported
                                            // with two different toasts; only a non-empty list
                                            // goes on to update the database.
                                            if (response.body() != null) {
                                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                                    db.open();
                                                    // Calendar.MONTH is zero-based, so one is added to
                                                    // get 1 to 12; for example, a tap in March gives 2 +
                                                    // 1 = 3, which is stored as the string "3".
                                                    Calendar calendar = Calendar.getInstance();
                                                    int monthValue = calendar.get(Calendar.MONTH) + 1;
                                                    // The list is reloaded and rebound before the
                                                    // message is examined, so the screen matches the
                                                    // database whatever the server replied.
                                                    db.updateOfflineTempSurvey(tempSurveyModel);
                                                    offlineTempdata = db.getAllOfflineTempSurvey();
                                                    db.close();
                                                    offline_doctor_adaptor = new Offline_doctor_adaptor(offlineTempdata);
                                                    offline_doctor_adaptor.setOnSingleItmenClickListner(onExecute);
                                                    rv_offlineDoctorProfing.setAdapter(offline_doctor_adaptor);

                                                    // Only the first data element is inspected, and its
                                                    // message must match exactly, with case and spelling
                                                    // as written. A null message throws here, and the
                                                    // catch below turns that into the mobile-side toast.
                                                    if (response.body().getData().get(0).getMsg().equals("INSERTED")) {
                                                        showToast(response.body().getData().get(0).getMsg());
                                                        // A confirmed insert marks this doctor's profile
                                                        // status as "1" for the current month before leaving
                                                        // for the day view.
                                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "1", String.valueOf(monthValue));
                                                        db.updateOfflineTempSurvey(tempSurveyModel);
                                                        // Starting the day view and finishing this activity
                                                        // means back from the day view does not return to
                                                        // this list.
                                                        startActivity(new Intent(OfflineDoctorProfiling.this, DayViewActivity.class));
                                                        finish();
                                                    } else if (response.body().getData().get(0).getMsg().equals("UPDATED SUCESSFULLY")) {
                                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "1", String.valueOf(monthValue));
                                                        showToast(response.body().getData().get(0).getMsg());
                                                        startActivity(new Intent(OfflineDoctorProfiling.this, DayViewActivity.class));
                                                        finish();
                                                    } else if (response.body().getData().get(0).getMsg().equals("RECORD NOT FOUND")) {
                                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "0", String.valueOf(monthValue));
                                                        showToast(response.body().getData().get(0).getMsg());
                                                    } else {
                                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "0", String.valueOf(monthValue));
                                                        showToast(response.body().getData().get(0).getMsg());
                                                    }
                                                    // Closes the helper after the status writes made in
                                                    // whichever branch ran above.
                                                    db.close();
                                                } else {
                                                    showToast("Something went wrong with server due to bad request.");
                                                }
                                            } else {
                                                showToast("Something went wrong with server");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showToast("Something went wrong with mobile");
                                        }
                                        Log.d("ARK-TAG", "onResponse: response");
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseSurvey> call, Throwable t) {
                                        dialogFunction.dissmissProgressBar();
                                        showToast("Something went wrong wit due to unknown exception");
                                        Log.d("ARK-TAG", "onFailure: failutre");
                                    }
                                };
                                // An empty primary key is sent as "0", and its comments are
                                // cleared at the same time; a non-empty key is sent unchanged.
                                if (tempSurveyModel.getPK_ID().equals("")) {
                                    tempSurveyModel.setPK_ID("0");
                                    tempSurveyModel.setDSMComments("");
                                }
                                // enqueue returns at once. Because the callback is posted to the
                                // main thread, it cannot run before this method ends, so the
                                // dialog shown next is always up before the callback dismisses it.
                                Call call = new WebService().executeDoctorProfiling(tempSurveyModel);
                                call.enqueue(callback);
                                dialogFunction.showProgressBar();
                            } else {
                                // With no connection the survey stays in the list and only a toast
                                // is shown; the catch branch sends the user back to the day view
                                // if even that fails.
                                try {
                                    showToast("Please check your internet connection.");
                                } catch (Exception e) {
                                    showToast("Some exception occur while offline executing.");
                                    startActivity(new Intent(OfflineDoctorProfiling.this, DayViewActivity.class));
                                    finish();
                                }
                            }
                        }
                    });
                } else {
                    // The list exists but holds no rows, so only the empty view is shown and no
                    // tap listener is installed.
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // A null result is replaced with an empty list so that later reads of the field do
                // not meet null.
                offlineTempdata = new ArrayList<TempSurveyModel>();
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back always opens the day view and closes this screen, instead of returning to whatever
     * screen opened it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DayViewActivity.class));
        this.finish();
    }

    /**
     * A short toast shown in this activity's context; it is used for every server, network and
     * error message on this screen.
     */
    void showToast(String msg) {
        Toast message = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        message.show();
    }


    /**
     * Inflates the shared toolbar menu; returning true makes it visible, and onPrepareOptionsMenu
     * then trims it down.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.my5, menu);
        return true;
    }


    /**
     * Runs each time the menu is about to be shown. It hides every listed entry, so only the
     * welcome title and the remaining items such as the bottom-sheet trigger are left.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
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

        // The welcome item shows the stored username only when the key exists; otherwise it keeps
        // its title from the menu resource.
        if (sharedpreferences.contains("username")) {
            String first = sharedpreferences.getString("username", null);
            menu.findItem(R.id.welcome).setTitle(first);
        }

        return true;
    }


    /**
     * Toolbar selections: the bottom-sheet trigger opens the grid menu, the listed ids are
     * consumed without doing anything here, and any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            // These ids are hidden in onPrepareOptionsMenu; if one is still selected, it falls
            // through to the final return true and does nothing.
            case R.id.about:
            case R.id.att1:
            case R.id.dayview:
            case R.id.logout:
                break;

            case R.id.menubottom: {
                // Builds the bottom sheet from its own menu resource in grid form. The listener
                // receives the chosen item's resource id as its second argument, and that id is
                // what the switch below compares.
                new BottomSheet.Builder(this, R.style.BottomSheet_DDialog)
                        .title("Menu").grid()
                        .sheet(R.menu.menu_bottom_sheet_exe_planned)
                        .listener(new DialogInterface.OnClickListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onClick(DialogInterface arg0, int item) {
                                // Created on every selection but used only by the logout case.
                                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(OfflineDoctorProfiling.this);
                                switch (item) {
                                    // Each navigation case calls finish() before startActivity;
                                    // finish only schedules this activity to close, so the next
                                    // screen still starts normally.
                                    case R.id.locationreset:
                                        finish();
                                        Intent i21 = new Intent(OfflineDoctorProfiling.this, DocLocationResetActivity.class);
                                        startActivity(i21);
                                        break;

                                    case R.id.activityExecution:
                                        finish();
                                        Intent execution = new Intent(OfflineDoctorProfiling.this, AttendanceActivity.class);
                                        startActivity(execution);
                                        break;

                                    case R.id.dayview:
                                        finish();
                                        Intent i = new Intent(OfflineDoctorProfiling.this, DayViewActivity.class);
                                        startActivity(i);
                                        break;

                                    case R.id.newdoctors:
                                        finish();
                                        Intent i3 = new Intent(OfflineDoctorProfiling.this, NewDoctorActivtiy.class);
                                        startActivity(i3);
                                        break;

                                    case R.id.unplan:
                                        finish();
                                        Intent i4 = new Intent(OfflineDoctorProfiling.this, ExePlannedActivity.class);
                                        startActivity(i4);
                                        break;

                                    case R.id.sampledetails:
                                        finish();
                                        Intent i5 = new Intent(OfflineDoctorProfiling.this, SampleDetails.class);
                                        startActivity(i5);
                                        break;

                                    // Offers a choice between downloading PDFs and videos. Each
                                    // choice needs a connection at the moment it is tapped, and
                                    // the connection is checked with a detector made just for this
                                    // dialog.
                                    case R.id.downloadPdf:
                                        final ConnectionDetector cdd = new ConnectionDetector(OfflineDoctorProfiling.this);
                                        final android.app.AlertDialog.Builder builder3 = new android.app.AlertDialog.Builder(OfflineDoctorProfiling.this);
                                        CharSequence[] items = new CharSequence[]{" Download PDF's ", " Download Videos "};
                                        builder3.setTitle(" Select ");
                                        // Passing -1 leaves no option preselected, so the first
                                        // tap picks the action.
                                        builder3.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int item) {
                                                Context mContext = ((Dialog) dialog).getContext();
                                                switch (item) {
                                                    case 0:
                                                        if (cdd.isConnectingToInternet()) {
                                                            // Only the constructor is called with this activity;
                                                            // the reference is not used afterwards, so any
                                                            // download work must come from constructing it.
                                                            LoadPdf pdf = new LoadPdf(OfflineDoctorProfiling.this);
                                                        } else {
                                                            // Offline, an alert is shown; its button has an
                                                            // empty handler, and AlertDialog closes itself when
                                                            // a button is pressed, so no download is retried
                                                            // automatically.
                                                            android.app.AlertDialog.Builder alertDialog2 = new android.app.AlertDialog.Builder(OfflineDoctorProfiling.this);
                                                            alertDialog2.setTitle("Alert");
                                                            alertDialog2.setMessage("Internet Connection Required");
                                                            alertDialog2.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface arg0, int arg1) {
                                                                }
                                                            });
                                                            alertDialog2.show();
                                                        }
                                                        break;
                                                    case 1:
                                                        if (cdd.isConnectingToInternet()) {
                                                            // Same as the PDF choice, but for videos: only the
                                                            // constructor call is made while online.
                                                            LoadVideos videos = new LoadVideos(OfflineDoctorProfiling.this);
                                                        } else {
                                                            android.app.AlertDialog.Builder alertDialog2 = new android.app.AlertDialog.Builder(OfflineDoctorProfiling.this);
                                                            alertDialog2.setTitle("Alert");
                                                            alertDialog2.setMessage("Internet Connection Required");
                                                            alertDialog2.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface arg0, int arg1) {
                                                                }
                                                            });
                                                            alertDialog2.show();
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                                        // Dismisses the chooser without starting any download.
                                        builder3.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                        android.app.AlertDialog alert3 = builder3.create();
                                        alert3.show();

                                        break;

                                    // Present in the sheet but has no action on this screen.
                                    case R.id.att1:
                                        break;

                                    // Offers the five saved-data screens in list order; the chosen
                                    // index maps straight to the screen to open, and each choice
                                    // cancels the dialog and finishes this activity.
                                    case R.id.savedata:
                                        final AlertDialog.Builder builder2 = new AlertDialog.Builder(OfflineDoctorProfiling.this);
                                        CharSequence[] items2 = new CharSequence[]{" Saved Calls ", " Saved Doctor Location ", " Saved New Doctor ", " Saved Activities ", " Offline Doctor Profiling "};
                                        builder2.setTitle(" Select ");
                                        builder2.setSingleChoiceItems(items2, -1, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int item) {
                                                Context mContext = ((Dialog) dialog).getContext();
                                                switch (item) {
                                                    case 0:
                                                        // The intent is built and started from the dialog's
                                                        // own context, which belongs to this activity.
                                                        Intent inotification = new Intent(mContext, SavedCalls.class);
                                                        mContext.startActivity(inotification);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 1:
                                                        Intent inotification1 = new Intent(mContext, SavedDocLocReset.class);
                                                        mContext.startActivity(inotification1);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 2:
                                                        Intent inotification2 = new Intent(mContext, SavedNewDoctors.class);
                                                        mContext.startActivity(inotification2);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 3:
                                                        Intent inotification3 = new Intent(mContext, Att_SavedData.class);
                                                        mContext.startActivity(inotification3);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    // Choosing this same screen starts a new copy and
                                                    // finishes the current one, so the list is read
                                                    // again from the database.
                                                    case 4:
                                                        Intent inotification4 = new Intent(mContext, OfflineDoctorProfiling.class);
                                                        mContext.startActivity(inotification4);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });

                                        AlertDialog alert2 = builder2.create();
                                        alert2.show();
                                        break;

                                    // Offers two entries, new form submission or the
                                    // rejected-forms screen; index 0 opens MainActivity and index
                                    // 1 opens NotificationScreen.
                                    case R.id.tempsurvey:
                                        final AlertDialog.Builder builder4 = new AlertDialog.Builder(OfflineDoctorProfiling.this);
                                        CharSequence[] items4 = new CharSequence[]{" Form Submission ", " Rejected Form "};
                                        builder4.setTitle(" Select ");
                                        builder4.setSingleChoiceItems(items4, -1, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int item) {
                                                Context mContext = ((Dialog) dialog).getContext();
                                                switch (item) {
                                                    case 0:
                                                        Intent i = new Intent(mContext, MainActivity.class);
                                                        // The static Pk_id on NotificationAdapter is shared
                                                        // state between screens; it is set to an empty
                                                        // string here before MainActivity opens.
                                                        NotificationAdapter.Pk_id = "";
                                                        mContext.startActivity(i);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 1:
                                                        Intent inotification1 = new Intent(mContext, NotificationScreen.class);
                                                        mContext.startActivity(inotification1);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        });
                                        AlertDialog alert4 = builder4.create();
                                        alert4.show();
                                        break;

                                    // Asks for confirmation before logging out; the No button has
                                    // an empty handler and only closes the dialog.
                                    case R.id.logout:
                                        alertDialog.setTitle("Logout");
                                        alertDialog.setMessage("Are you sure you want to logout?");
                                        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Removes every key from this preferences file,
                                                // including the username shown in the menu; commit
                                                // writes it synchronously before Login opens.
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.clear();
                                                editor.commit();
                                                Intent i1 = new Intent(OfflineDoctorProfiling.this, Login.class);
                                                startActivity(i1);
                                                finish();

                                            }
                                        });
                                        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        alertDialog.show();
                                        break;

                                    // Reads this package's versionName and shows it in a custom
                                    // About dialog that has a tappable, underlined web link.
                                    case R.id.about:

                                        PackageManager manager = getPackageManager();
                                        PackageInfo info = null;
                                        try {
                                            info = manager.getPackageInfo(OfflineDoctorProfiling.this.getPackageName(), 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        String version = info.versionName;

                                        LayoutInflater inflaterr = LayoutInflater.from(OfflineDoctorProfiling.this);
                                        View myview = inflaterr.inflate(R.layout.dialog_about, null);
                                        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(OfflineDoctorProfiling.this);
                                        dialogBuilder.setTitle("About");
                                        dialogBuilder.setView(myview);
                                        TextView parraText = myview.findViewById(R.id.websitelink);
                                        // Bitwise OR adds the underline flag while keeping every
                                        // paint flag the text view already had.
                                        parraText.setPaintFlags(parraText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                        parraText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Opens the address in whatever app handles web
                                                // links, through an ACTION_VIEW intent.
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("http://www.vendor-site.example/"));
                                                startActivity(intent);
                                            }
                                        });

                                        TextView versionName = myview.findViewById(R.id.appversion);
                                        versionName.setText("App Version: " + version);
                                        // The Ok handler is empty because pressing the button
                                        // already closes the dialog.
                                        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        androidx.appcompat.app.AlertDialog alertDialog5 = dialogBuilder.create();
                                        alertDialog5.show();
                                        break;

                                    // Replaces the shared detector and the isInternetPresent
                                    // field, then either constructs RefreshData with this activity
                                    // or shows an offline alert; a later row tap still checks
                                    // connectivity again for itself.
                                    case R.id.refresh:
                                        cd = new ConnectionDetector(OfflineDoctorProfiling.this);
                                        isInternetPresent = cd.isConnectingToInternet();

                                        if (isInternetPresent) {
                                            RefreshData refreshdata = new RefreshData(OfflineDoctorProfiling.this);
                                        } else {
                                            AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(OfflineDoctorProfiling.this);
                                            alertDialog2.setTitle("Alert");
                                            alertDialog2.setMessage("Internet Connection Required");
                                            alertDialog2.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface arg0, int arg1) {
                                                }
                                            });
                                            alertDialog2.show();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                break;
            }

            // These ids return true right away: the selection counts as handled, but nothing
            // happens on this screen.
            case R.id.newdoctors:
            case R.id.refresh:
            case R.id.sampledetails:
            case R.id.savedata:
            case R.id.tempsurvey:
            case R.id.unplan:
            case R.id.weather:
                return true;

            // Ids not listed above, such as the toolbar's up button, are left to the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached by the cases that end with break, including the bottom-sheet trigger, so they
        // all report the selection as handled.
        return true;
    }
}
