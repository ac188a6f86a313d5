/*
 * Lists the employee's rejected doctor profiles. When the screen is created it checks connectivity
 * and posts the employee id and today's date through Retrofit, and Gson parses the reply's d
 * string into TempSurveyModel rows. Those rows replace the local table that insertIntoDb fills,
 * become the adapter's list and decide whether the empty-state view shows. The data field is
 * shared by onCreate and both callback methods. The options menu opens a bottom-sheet grid that
 * navigates elsewhere, refreshes, downloads files, shows an about dialog or logs out, and most
 * navigation finishes this screen.
 */
package com.application.bmc.cclpharma.DoctorProfileNotify;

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
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.application.bmc.cclpharma.DoctorProfiling.MainActivity;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.DoctorProfiling.network.WebService;
import com.application.bmc.cclpharma.DoctorProfiling.ui.OfflineDoctorProfiling;
import com.application.bmc.cclpharma.DoctorProfiling.utils.CustomAlertProgressDialog;
import com.application.bmc.cclpharma.DoctorProfiling.utils.DialogFunction;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadPdf;
import com.application.bmc.cclpharma.DownloadPdfAndVideos.LoadVideos;
import com.application.bmc.cclpharma.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationScreen extends AppCompatActivity {

    RecyclerView rv;
    /**
     * Starts true but is overwritten by each connectivity check before it is read.
     */
    Boolean isInternetPresent = true;
    ConnectionDetector cd;
    NotificationAdapter adapter;
    /**
     * Begins as an empty list in onCreate and is replaced by each parsed reply, so the error and
     * failure paths size the empty view from whatever list was last loaded.
     */
    ArrayList<TempSurveyModel> data;
    Database db;
    /**
     * Set inside onResponse each time a reply arrives and used only there.
     */
    Type collectionType;
    Gson gson;
    private DialogFunction dialogFunction;

    LinearLayout emptyView;

    /**
     * Preferences file named by ExtraClass.MyPREFERENCES; it is read for empid and username and
     * cleared on logout.
     */
    SharedPreferences sharedpreferences;

     /**
      * Runs the request asynchronously: enqueue returns at once and the callback fires later, so
      * callers see no new data when this returns. Without a connection it only shows a toast and
      * sends nothing.
      */
     void loadDataFromAPI() {
        isInternetPresent = cd.isConnectingToInternet();

        if (isInternetPresent) {

            // The callback hides the progress bar on success, on a caught error and on transport
            // failure, and in each case sets the empty view from the list size.
            Callback<GetRejectedResponse> callback = new Callback<GetRejectedResponse>() {
                @Override
                public void onResponse(Call<GetRejectedResponse> call, Response<GetRejectedResponse> response) {

                    try {

                        // A TypeToken is needed to parse into a generic ArrayList, since a plain
                        // class literal would lose the element type.
                        gson = new Gson();
                        collectionType = new TypeToken<ArrayList<TempSurveyModel> >() {
                        }.getType();

                        // For an unsuccessful HTTP status Retrofit returns a null body, so this
                        // line throws and control moves to the catch block.
                        data = gson.fromJson(response.body().d, collectionType);
                        // Stores the list before it is displayed. insertIntoDb does nothing for a
                        // null list, which an empty or missing d gives; it then shows as empty.
                        insertIntoDb(data);
                        // Replaces a null parse result with an empty list so the size check and
                        // the adapter below never see null.
                        if (data == null)
                            data = new ArrayList<TempSurveyModel>();

                        dialogFunction.dissmissProgressBar();

                        if (data.size() == 0)
                            emptyView.setVisibility(View.VISIBLE);
                        else
                            emptyView.setVisibility(View.GONE);

                        // Swaps in the new list instead of filling the old one, then redraws every
                        // row; the list handed to the adapter in onCreate is no longer used after
                        // this.
                        adapter.dataList=data;
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {

                        // Reached on a null body, a malformed reply or a database error. It hides
                        // the progress, sets the empty view from data as it stands and shows a
                        // toast.
                        dialogFunction.dissmissProgressBar();
                        if (data.size() == 0)
                            emptyView.setVisibility(View.VISIBLE);
                        else
                            emptyView.setVisibility(View.GONE);

                        Toast.makeText(NotificationScreen.this, "Something bad happend with Server", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetRejectedResponse> call, Throwable t) {
                    // Transport errors such as a timeout or an unreachable host land here; the
                    // list is left unchanged and no message is shown.
                    dialogFunction.dissmissProgressBar();

                    if (data.size() == 0)
                        emptyView.setVisibility(View.VISIBLE);
                    else
                        emptyView.setVisibility(View.GONE);
                }
            };

            // Locale.US keeps the digits and separators fixed whatever the device language; the
            // month comes first, month and day take two digits each and the year four.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);

            // An employee id missing from preferences is sent as an empty string.
            GetRejectedRequest request=new GetRejectedRequest(empIdFromSP(),dateFormat.format(new Date()));
            new WebService().getDoctorRejectedProfiling(request).enqueue(callback);

            // Shown after enqueue, yet still before any reply, because Retrofit delivers the
            // callback later on the main thread.
            dialogFunction.showProgressBar();
        } else {
            Toast.makeText(NotificationScreen.this, "No Internet connection found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors the server list in the local table: the table is cleared and each row is added in
     * list order. A null list leaves the table untouched, while an empty list clears it and adds
     * nothing.
     */
    void insertIntoDb(ArrayList<TempSurveyModel> data) {

        if (data != null) {
            db.open();
            db.clearDoctorProfileAppandRej();
            for (int i = 0; i < data.size(); i++)
                db.addDoctorProfileAppandRej(data.get(i));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_screen);

        // Every field set below before loadDataFromAPI is used by it: cd for the connection check,
        // sharedpreferences for the employee id and dialogFunction for the progress bar. They must
        // stay ahead of that call.
        rv = (RecyclerView) findViewById(R.id.doctorProfilingRv);
        emptyView=(LinearLayout) findViewById(R.id.emptyview);
        dialogFunction = new CustomAlertProgressDialog(this);
        data = new ArrayList<TempSurveyModel>();
        db = new Database(this);
        cd = new ConnectionDetector(this);
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES,
                Context.MODE_PRIVATE);

        // Built before the request so the callback has an adapter whose list it can swap; it
        // starts on the empty data list.
        adapter = new NotificationAdapter(data, NotificationScreen.this);
        loadDataFromAPI();

        setTitle("Doctor Profiling");

        // Runs just after the request is queued and before any reply, so data is still empty here
        // and the empty view starts visible until the callback updates it.
        if (data.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);

        // Attaching the adapter after the request is queued works because the reply is delivered
        // only after onCreate returns.
        rv.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu; onPrepareOptionsMenu then hides most of its items.
        getMenuInflater().inflate(R.menu.my5, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // hiding menu
        menu.findItem(R.id.refresh).setVisible(false);
        // Hides the toolbar items below and, when a username is stored, shows it as the title of
        // the welcome item.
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
        if (sharedpreferences.contains("username")) {
            String name = sharedpreferences.getString("username", null);
            MenuItem item = menu.findItem(R.id.welcome);
            item.setTitle(name);
        }
        return true;
    }

    /**
     * Returns the stored employee id, or an empty string when none is saved.
     */
    String empIdFromSP() {
        if (sharedpreferences.contains("empid"))
            return sharedpreferences.getString("empid", "");
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menubottom:
                // Opens a grid bottom sheet built from the bottom-sheet menu; its listener
                // switches on which, matched here against menu item ids, so a new sheet entry
                // needs a matching case below.
                new BottomSheet.Builder(this, R.style.BottomSheet_DDialog).title("Menu").grid().sheet(
                        R.menu.menu_bottom_sheet_exe_planned)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One builder is shared by the tempsurvey and savedata cases,
                                // which each give it a title and a single-choice list.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(NotificationScreen.this);
                                switch (which) {
                                    case R.id.dayview:
                                        // Most entries finish this screen and start the target, so
                                        // this screen is not left on the back stack.
                                        finish();
                                        startActivity(new Intent(NotificationScreen.this, DayViewActivity.class));
                                        break;
                                    case R.id.unplan:
                                        finish();
                                        startActivity(new Intent(NotificationScreen.this, ExePlannedActivity.class));
                                        break;
                                    case R.id.newdoctors:
                                        finish();
                                        startActivity(new Intent(NotificationScreen.this, NewDoctorActivtiy.class));
                                        break;
                                    case R.id.activityExecution:
                                        finish();
                                        startActivity(new Intent(NotificationScreen.this, AttendanceActivity.class));
                                        break;
                                    case R.id.tempsurvey:
                                        builder.setTitle(" Select ");
                                        String[] array3 = {" Form Submission ", " Rejected Form "};
                                        // Index 0 is Form Submission and 1 is Rejected Form,
                                        // matching the array order; -1 means no item is checked at
                                        // first.
                                        builder.setSingleChoiceItems(array3, -1, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Context tempContext = ((Dialog) dialog).getContext();

                                                switch (which) {
                                                    case 0:
                                                        Intent sendscreen = new Intent(tempContext, MainActivity.class);
                                                        // Clears any id that a resubmit tap left in the
                                                        // static field, so the form screen starts without
                                                        // it.
                                                        NotificationAdapter.Pk_id="";
                                                        tempContext.startActivity(sendscreen);

                                                        dialog.cancel();
                                                        finish();

                                                        break;

                                                    case 1:
                                                        // Restarts this same screen, which repeats the
                                                        // server request.
                                                        Intent cstatus = new Intent(tempContext, NotificationScreen.class);
                                                        tempContext.startActivity(cstatus);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                }
                                            }
                                        });
                                        builder.create().show();
                                        break;

                                    case R.id.sampledetails:
                                        finish();
                                        startActivity(new Intent(NotificationScreen.this, SampleDetails.class));
                                        break;
                                    case R.id.refresh:
                                        // Connectivity is checked again at tap time rather than
                                        // reusing the value from onCreate.
                                        cd = new ConnectionDetector(NotificationScreen.this);
                                        isInternetPresent = cd.isConnectingToInternet();
                                        if (isInternetPresent) {
                                            new RefreshData(NotificationScreen.this);
                                        } else {
                                            final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(NotificationScreen.this);
                                            alertBuilder.setTitle("Alert");
                                            alertBuilder.setMessage("Internet Connection Required");
                                            // Try Again only closes the alert; the user has to
                                            // pick Refresh again.
                                            alertBuilder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface arg0, int arg1) {

                                                }
                                            });
                                            alertBuilder.show();
                                        }
                                        break;
                                    case R.id.savedata:
                                        String[] array = {" Saved Calls ", " Saved Doctor Location ", " Saved New Doctor ", " Saved Activities ",
                                                " Offline Doctor Profiling "};
                                        builder.setTitle(" Select ");
                                        // Choices map by index to the array above: 0 saved calls,
                                        // 1 saved doctor locations, 2 saved new doctors, 3 saved
                                        // activities, 4 offline doctor profiling.
                                        builder.setSingleChoiceItems(array, -1, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Context tempContext = ((Dialog) dialog).getContext();
                                                switch (which) {
                                                    case 0:
                                                        Intent saveddata = new Intent(tempContext, SavedCalls.class);
                                                        tempContext.startActivity(saveddata);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 1:
                                                        Intent savedlocation = new Intent(tempContext,
                                                                SavedDocLocReset.class);
                                                        tempContext.startActivity(savedlocation);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 2:
                                                        Intent saveddoctorlocation = new Intent(tempContext,
                                                                SavedNewDoctors.class);
                                                        tempContext.startActivity(saveddoctorlocation);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 3:
                                                        Intent attendanceswithfeed = new Intent(tempContext,
                                                                Att_SavedData.class);
                                                        tempContext.startActivity(attendanceswithfeed);
                                                        dialog.cancel();
                                                        finish();
                                                        break;
                                                    case 4:
                                                        Intent offLineDoctorProfileing = new Intent(tempContext,
                                                                OfflineDoctorProfiling.class);
                                                        tempContext.startActivity(offLineDoctorProfileing);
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
                                        startActivity(new Intent(NotificationScreen.this, DocLocationResetActivity.class));
                                        break;
                                    case R.id.downloadPdf:
                                        // Connectivity is tested when a choice is tapped, not when
                                        // the dialog opens, since cdd is queried inside the
                                        // listener.
                                        final ConnectionDetector cdd = new ConnectionDetector(NotificationScreen.this);
                                        final AlertDialog.Builder builders = new AlertDialog.Builder(NotificationScreen.this);
                                        CharSequence item[] = new CharSequence[]{" Download PDF's ", " Download Videos "};
                                        builders.setTitle(" Select ");
                                        builders.setSingleChoiceItems(item, -1, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int item) {
                                                switch (item) {
                                                    case 0:
                                                        if (cdd.isConnectingToInternet()) {
                                                            new LoadPdf(NotificationScreen.this);
                                                        } else {
                                                            final AlertDialog.Builder builder = new AlertDialog.Builder(NotificationScreen.this);
                                                            builder.setTitle("Alert");
                                                            builder.setMessage("Internet Connection Required");
                                                            builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                                                                @Override
                                                                public void onClick(DialogInterface arg0, int arg1) {

                                                                }
                                                            });
                                                            builder.show();
                                                        }
                                                        break;
                                                    case 1:
                                                        if (cdd.isConnectingToInternet()) {
                                                            new LoadVideos(NotificationScreen.this);
                                                        } else {
                                                            final AlertDialog.Builder videoBuilder = new AlertDialog.Builder(NotificationScreen.this);
                                                            videoBuilder.setTitle("Alert");
                                                            videoBuilder.setMessage("Internet Connection Required");
                                                            videoBuilder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                                                                @Override
                                                                public void onClick(DialogInterface arg0, int arg1) {

                                                                }
                                                            });
                                                            videoBuilder.show();
                                                        }
                                                        break;
                                                }
                                            }
                                        });
                                        // Cancel only dismisses the choice dialog.
                                        builders.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        builders.create().show();
                                        break;
                                    case R.id.logout:
                                        final AlertDialog.Builder builder1 = new AlertDialog.Builder(NotificationScreen.this);
                                        builder1.setTitle("Logout");
                                        builder1.setMessage("Are you sure you want to logout?");
                                        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Clearing all preferences drops the stored username
                                                // and employee id along with every other saved
                                                // value. commit writes this synchronously before the
                                                // login screen starts.
                                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                                editor.clear();
                                                editor.commit();

                                                startActivity(new Intent(NotificationScreen.this, Login.class));
                                                finish();
                                            }
                                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                                        break;
                                    case R.id.about:
                                        // Reads this app's version name from the package manager
                                        // for display in the about dialog.
                                        PackageManager manager = NotificationScreen.this.getPackageManager();
                                        PackageInfo info = null;
                                        try {
                                            info = manager.getPackageInfo(
                                                    NotificationScreen.this.getPackageName(), 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        String versionName = info.versionName;

                                        View mView = LayoutInflater.from(NotificationScreen.this).inflate(R.layout.dialog_about, null);
                                        androidx.appcompat.app.AlertDialog.Builder mBuilderE = new androidx.appcompat.app.AlertDialog.Builder(NotificationScreen.this);
                                        mBuilderE.setTitle("About");
                                        mBuilderE.setView(mView);
                                        TextView tv = (TextView) mView.findViewById(R.id.websitelink);
                                        // Underlines the link text, which opens in a browser
                                        // through ACTION_VIEW when tapped.
                                        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                        tv.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("http://www.vendor.example/"));
                                                startActivity(intent);
                                            }
                                        });
                                        TextView Version = (TextView) mView.findViewById(R.id.appversion);
                                        Version.setText("App Version: " + versionName);

                                        mBuilderE.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialogName, int which) {
                                            }
                                        });
                                        mBuilderE.create().show();
                                        break;

                                }
                            }
                        }).show();
                break;
            // These toolbar items are consumed without any action, so the click stops here; every
            // other id falls through to the superclass.
            case R.id.about:
            case R.id.att1:
            case R.id.dayview:
            case R.id.logout:
            case R.id.newdoctors:
            case R.id.refresh:
            case R.id.sampledetails:
            case R.id.savedata:
            case R.id.tempsurvey:
            case R.id.unplan:
            case R.id.weather:
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always goes to DayViewActivity and finishes this screen, rather than returning to
        // the screen that came before.
        startActivity(new Intent(NotificationScreen.this, DayViewActivity.class));
        finish();
    }

}
