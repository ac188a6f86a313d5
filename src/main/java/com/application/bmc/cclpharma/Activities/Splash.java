/*
 * Shows a splash screen with a version label and a four-step progress bar while a background
 * thread refreshes the device's local data, then opens either the day view or the login screen.
 * The worker thread first runs LoadData, which calls LoadFile when a connection exists and the
 * last full refresh is missing, blank or at least 24 hours old. LoadFile downloads one XML
 * document whose Data element holds JSON arrays, and each array is cleared and rewritten into the
 * Database or into SharedPreferences. Afterwards the thread posts one message per second to a
 * main-thread Handler that advances the bar by 25 and chooses the next screen at 100. The
 * SharedPreferences login flags and the historyOfUpdateFull timestamp carry state between
 * launches. The remaining loaders, which the startup path never calls, mostly go through
 * getJsonData to POST to single web methods and follow the same clear-then-insert pattern.
 */
package com.application.bmc.cclpharma.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyAnswers;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyForm;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyQuestion;
import com.application.bmc.cclpharma.Api.ApiInterface;
import com.application.bmc.cclpharma.ConnectivityAndDate.ConnectionDetector;
import com.application.bmc.cclpharma.DoctorProfiling.model.AllTeams;
import com.application.bmc.cclpharma.DoctorProfiling.model.Bricks;
import com.application.bmc.cclpharma.DoctorProfiling.model.DistributorModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.DoctorsProfile;
import com.application.bmc.cclpharma.DoctorProfiling.model.EmployeeInfoModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.PharmacyAll;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash extends AppCompatActivity
{

    /**
     * Preferences file named by ExtraClass.MyPREFERENCES. It holds the login flags read by the
     * worker thread and the handler, the employee id and mobile number put into request URLs and
     * bodies, the refresh timestamps, and lists stored as indexed keys such as giftid_0, giftid_1
     * with a separate count key.
     */
    SharedPreferences settings;
    TextView version;
    /**
     * Local store. LoadFile keeps it open for its whole import and closes it at the end, while the
     * other loaders open and close it around each individual call.
     */
    Database db;

    /**
     * Progress percentage, raised by 25 on each handler message; the worker loop stops sending
     * messages once it sees 100.
     */
    int myProgress = 0;
    ProgressBar myProgressBar;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    Calendar c;
    DateFormat sdf;
    /**
     * Scratch objects for serialising survey answer lists; the survey branches rebuild both for
     * every question, so they carry nothing between calls.
     */
    Gson gson;
    Type collectionType;

    protected void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        Splash.this.setTitle("CCL");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // Turns off HTTP keep-alive for the process's URLConnection-based networking before any
        // download starts, so each request opens a fresh connection instead of reusing a pooled
        // one.
        System.setProperty("http.keepAlive", "false");

        c = Calendar.getInstance();

        db = new Database(this);
        settings = getSharedPreferences(ExtraClass.MyPREFERENCES,
                Context.MODE_PRIVATE);
        version = (TextView) findViewById(R.id.version);
        Context context = getApplicationContext();
        PackageManager manager = context.getPackageManager();
        // Fallback label shown when the package lookup below fails.
        String myVersionName = "not available";

        try {
            // Reads this app's own versionName from the package manager, keyed by its package name
            // with no extra flags.
            myVersionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version.setText("Version " + myVersionName);

        String isMockLocationOn = Settings.Secure.getString(getContentResolver(), "mock_location");
        "0".equals(isMockLocationOn);

        // The bar must be bound before the thread starts, because the handler updates it. The
        // thread performs the whole data refresh before the first tick, so the bar stays at zero
        // until loading ends.
        myProgressBar = (ProgressBar) findViewById(R.id.progressbar_Horizontal);
        new Thread(myThread).start();
    }

    /**
     * Finishing on pause means leaving the splash ends it, so the back stack never returns here.
     * The loader thread is not stopped by this and keeps running.
     */
    protected void onPause() {
        super.onPause();
        finish();
    }

    /**
     * Body of the single background thread: decide whether a refresh is due, run it synchronously,
     * then pace the bar. Because LoadData runs before the loop, the full download and import
     * happen while the bar is empty, and the four ticks add about four seconds afterwards.
     */
    private Runnable myThread = new Runnable() {
        public void run() {
            // Start Long Time consuming task
            try {

                // A refresh is attempted only when the isLoginChecked key exists. With an isft key
                // present, either flag being true triggers LoadData. Without isft, only
                // isLoginChecked true does, and false removes the stored refresh time so the next
                // logged-in launch downloads again. Any exception here is swallowed so the splash
                // still advances.
                if (settings.contains("isLoginChecked")) {
                    if (settings.contains("isft")) {
                        if (settings.getBoolean("isft", false)) {
                            LoadData(); //ft == true
                        } else if (settings.getBoolean("isLoginChecked", false)) {
                            LoadData(); //isFT == false
                        }
                    } else {
                        if (settings.getBoolean("isLoginChecked", false)) {
                            LoadData(); //loginchecked == true and user has auto login

                        } else if (!settings.getBoolean("isLoginChecked", false)) {
                            // commit() writes synchronously, which blocks only this worker thread,
                            // not the UI.
                            settings.edit().remove("historyOfUpdateFull").commit(); //loginchecked == false & clear history

                        }
                    }
                }
            } catch (Exception e) {
            }
            // Sends one empty message per second. The handler, not this loop, raises myProgress,
            // so the loop exits about one second after the fourth message brings it to 100.
            while (myProgress < 100) {
                try {
                    myHandle.sendMessage(myHandle.obtainMessage());
                    Thread.sleep(1000);
                } catch (Throwable t) {
                }
            }
        }

        // Created while the Runnable field is initialised during Splash construction on the main
        // thread, so the no-argument Handler binds to the main looper. handleMessage can therefore
        // touch views and start activities.
        Handler myHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Four messages take the value through 25, 50, 75 and 100. Navigation runs only on
                // the message that makes it exactly 100.
                myProgress += 25;
                myProgressBar.setProgress(myProgress);
                if (myProgress == 100) {

                    // Routing rules. Without an isLoginChecked key the app goes to Login. With
                    // that key and an isft key present, every branch opens DayViewActivity. With
                    // the key but no isft, isLoginChecked true opens DayViewActivity and false
                    // opens Login.
                    if (settings.contains("isLoginChecked")) {
                        if (settings.contains("isft")) {
                            if (settings.getBoolean("isft", false)) {
                                // isft is removed here, so the next launch falls into the non-isft
                                // branch and depends only on isLoginChecked.
                                settings.edit().remove("isft").commit();
                                Intent nextScreen = new Intent(Splash.this, DayViewActivity.class);
                                startActivity(nextScreen);
                                finish();
                            } else if (settings.getBoolean("isLoginChecked", false)) {
                                Intent nextScreen = new Intent(Splash.this, DayViewActivity.class);
                                startActivity(nextScreen);
                                finish();
                            } else {
                                Intent nextScreen = new Intent(Splash.this, DayViewActivity.class);
                                startActivity(nextScreen);
                                finish();
                            }
                        } else {
                            if (settings.getBoolean("isLoginChecked", false)) {
                                Intent nextScreen = new Intent(Splash.this, DayViewActivity.class);
                                startActivity(nextScreen);
                                finish();
                            } else {
                                Intent nextScreen = new Intent(Splash.this, Login.class);
                                startActivity(nextScreen);
                                finish();
                            }
                        }
                    } else {
                        Intent nextScreen = new Intent(Splash.this, Login.class);
                        startActivity(nextScreen);
                        finish();
                    }
                }

            }
        };
    };

    /**
     * Decides whether a full refresh is due and runs LoadFile on the calling thread. With no
     * connection it returns without touching anything.
     */
    public void LoadData() {

        // A new ConnectionDetector is built on every call, with this activity as its context.
        cd = new ConnectionDetector(this);
        isInternetPresent = cd.isConnectingToInternet();

        if (isInternetPresent) {

            // A missing key or a blank value means no successful full import has been recorded, so
            // LoadFile runs unconditionally in those cases.
            if (settings.contains("historyOfUpdateFull")) {

                String hist = settings.getString("historyOfUpdateFull", null);
                if (!hist.equals("")) {


                    Date past = null;

                    try {

                        // Parses the stored text with the deprecated Date(String) constructor.
                        // LoadFile writes it as MM/dd/yyyy HH:mm:ss, which this parser reads as
                        // month, day, year and time. If parsing throws, the catch below skips the
                        // refresh for this launch.
                        past = new Date(hist);
                        Date now = new Date();

                        // Elapsed whole hours by integer division. 86,399 seconds gives 23 hours
                        // and no refresh, while 86,400 gives 24 and a refresh. A clock moved
                        // backwards gives a negative value and also skips it.
                        long secs = (now.getTime() - past.getTime()) / 1000;
                        long hours = secs / 3600;

                        if (hours >= 24) {
                            LoadFile(); //hour>24
                        }

                    } catch (Exception e2) {

                    }

                } else {
                    LoadFile();//blank==true
                }
            } else {
                LoadFile(); // no historyOfUpdateFull in shared preferences
            }
        }
    }

    /**
     * Downloads the full data package for this employee and rewrites the local tables from it. A
     * failed request leaves response null, so the first getEntity call throws into the outer
     * catch. historyOfUpdateFull is then not updated, which makes LoadData retry on the next
     * launch.
     */
    public void LoadFile() {
        /*get date */
        DateFormat date = new SimpleDateFormat("MM-dd-yyyy");
        // The date goes into the URL path as MM-dd-yyyy; hyphens keep it a single path segment,
        // where slashes would split it into several.
        String currentDate3 = date.format(Calendar.getInstance().getTime());
        /* get mobile number*/
        String mobile = settings.getString("MobileNumber", null).trim();
        /*get empid*/
        String empid = settings.getString("empid", null);
        // URL shape: base, then MobileService.svc/DownloadFileformio/{empid}/{mobile}/{date}. If
        // MobileNumber was never stored, the trim() above throws before any request. That
        // NullPointerException leaves LoadFile and is swallowed by a catch further up, so the
        // splash still navigates.
        String urld = ExtraClass.url + "MobileService.svc/DownloadFileformio/" + empid + "/" + mobile + "/" + currentDate3;

        HttpGet post = new HttpGet(urld.trim());
        post.setHeader("Content-type", "application/octet-stream");
        // DefaultHttpClient is the legacy Apache client bundled with Android, and execute blocks
        // until the response arrives, so this method has to run off the main thread.
        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response = null;
        try {
            response = httpClient.execute(post);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs only the response object's string form, not its body; a null response logs as null.
        Log.i("response", "" + response);
        NodeList nList = null;
        try {
            InputStream in = response.getEntity().getContent();
            // The response is buffered to test.txt in the external cache directory before parsing.
            // Any earlier copy is deleted first, and the file is deleted again after a successful
            // import.
            File f1 = new File(getApplicationContext().getExternalCacheDir(), "test.txt");
            if (!f1.exists()) {
                f1.createNewFile();
            } else {
                f1.delete();
                f1.createNewFile();

            }
            FileOutputStream os = new FileOutputStream(f1);
            int len = 0;
            // Copies in 32 KB chunks. read returns -1 at the end of the stream, and the > 0 test
            // stops the loop on that.
            byte[] buffer = new byte[32768];
            try {
                while ((len = in.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
            } finally {
                // Both streams are closed in finally even when the copy fails midway; the
                // exception then skips parsing and goes to the outer catch.
                os.close();
                in.close();
            }

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // Parses the saved file with the default DOM parser. normalize merges adjacent text
            // nodes, so each section's JSON payload arrives as one text node that the branches
            // read through item(0).
            Document doc = dBuilder.parse(f1);
            doc.getDocumentElement().normalize();
            // Only the first Data element is used. If none exists, nList.item(0) is null and the
            // loop condition throws into the outer catch, leaving the refresh timestamp unchanged.
            nList = doc.getElementsByTagName(
                    "Data");
            // The database stays open across every section and is closed once after the loop and
            // again in finally. dumpTables runs before any section is examined.
            db.open();
            db.dumpTables();


            // Dispatches on each child's element name. Unknown names, including the whitespace
            // text nodes between elements, fall through every branch and are ignored. Each section
            // catches its own failures, so one bad section does not stop the ones after it.
            for (int temp = 0; temp < nList.item(0).getChildNodes().getLength(); temp++) {
                org.w3c.dom.Node nNode = nList.item(0).getChildNodes().item(temp);
                if (nNode.getNodeName().equals("GetAllDoctors")) {
                    try {
                        // Every branch reads the text of the section's first child and treats the
                        // literal strings null and Null as "no data", leaving that table as it
                        // was. An element with no child makes item(0) null, and the branch's outer
                        // try catches the NullPointerException.
                        String testDoc1 = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testDoc1.equals("null")) {
                            if (!testDoc1.equals("Null")) {
                                try {

                                    JSONArray jArrayDoc = new JSONArray(testDoc1);

                                    // Clearing happens only after the payload parses as a JSON
                                    // array, so malformed text keeps the existing rows. An error
                                    // on a later row leaves the table partly rebuilt.
                                    db.dumpDoctorsOfEmployee();

                                    for (int j = 0; j < jArrayDoc.length(); j++) {

                                        JSONObject objDoc = jArrayDoc.getJSONObject(j);
                                        // Each entry pairs a DocData array of doctor rows with a
                                        // VisitData string, which is itself JSON text and is
                                        // parsed again below.
                                        JSONArray jArrayDocData = new JSONArray(objDoc.getString("DocData"));

                                        for (int k = 0; k < jArrayDocData.length(); k++) {

                                            JSONObject objDocData = jArrayDocData.getJSONObject(k);
                                            String docNames = objDocData.getString("FirstName");
                                            // FirstName carries first and last name joined by a
                                            // hyphen. Abc-Def gives Abc and Def, a name without a
                                            // hyphen gives an empty last name, and any text after
                                            // a second hyphen is dropped.
                                            String[] parts = docNames.split("-");

                                            String fname = parts[0];
                                            String lname = parts.length > 1 ? parts[1] : "";

                                            db.insertDoctorsOfEmployee(fname, lname, objDocData.getString("DoctorId"), objDocData.getString("Address1"), objDocData.getString("CustomerType"), objDocData.getString("Territory"), objDocData.getString("BrickId"));
                                        }

                                        // Visit history is optional per entry: an empty string
                                        // skips it. A missing VisitData key throws, however, and
                                        // abandons the rest of the doctor array.
                                        String visitData = objDoc.getString("VisitData");
                                        if (!visitData.equals("")) {
                                            JSONArray jArrayVisit = new JSONArray(visitData);
                                            for (int k = 0; k < jArrayVisit.length(); k++) {
                                                // Each visit is one string of at least six fields
                                                // joined by space-hyphen-space. Fields reach the
                                                // database in the order 0 (with spaces removed), 1,
                                                // 4, 3, 5, which differs from their order in the
                                                // text. Fewer than six fields throws and ends this
                                                // section's import.
                                                String[] visitParts = jArrayVisit.getJSONObject(k).getString("Data").split(" - ");
                                                db.insertDoctorLastVisitHistory(visitParts[0].replaceAll(" ", ""), visitParts[1], visitParts[4], visitParts[3], visitParts[5]);
                                            }
                                        }


                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (nNode.getNodeName().equals("GetAllProducts")) {
                    try {

                        String prodData = nNode.getChildNodes().item(0).getNodeValue();
                        if (!prodData.equals("null")) {
                            if (!prodData.equals("Null")) {


                                try {


                                    JSONArray jArrayProd = new JSONArray(prodData);

                                    // dumpProductsSkuDoctors runs only in this branch; the
                                    // doctor-profiling product branch below calls no dump method
                                    // before inserting.
                                    db.dumpProductsSkuDoctors();

                                    for (int j = 0; j < jArrayProd.length(); j++) {

                                        JSONObject objProd = jArrayProd.getJSONObject(j);

                                        String prodDetails = objProd.getString("Data");
                                        // Data is id-hyphen-name; for example, 12-Tablet gives id
                                        // 12 and name Tablet. The product itself is stored with
                                        // SKU id 0, then each SKU is stored under the same product
                                        // id from its own id-hyphen-name pair.
                                        String[] parts = prodDetails.split("-");
                                        db.insertProductsSku(parts[0], "0", parts[1]);
                                        String prodDetailsJSON = objProd.getString("SkuData");
                                        JSONArray jArrayInner = new JSONArray(prodDetailsJSON);


                                        for (int inrJA = 0; inrJA < jArrayInner.length(); inrJA++) {

                                            JSONObject objSKU = jArrayInner.getJSONObject(inrJA);
                                            String[] SKUData = objSKU.getString("Data").split("-");
                                            db.insertProductsSku(parts[0], SKUData[0], SKUData[1]);

                                        }


                                        db.insertProductDoctors(parts[0], "0");


                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else if (nNode.getNodeName().equals("GetDoctorsProfile")) {
                    try {
                        String GetDoctorsProfile = nNode.getChildNodes().item(0).getNodeValue();
                        if (!GetDoctorsProfile.equals("null")) {
                            if (!GetDoctorsProfile.equals("Null")) {


                                try {


                                    JSONArray jArrayProd = new JSONArray(GetDoctorsProfile);

                                    db.clearDoctorProfile();
                                    for (int j = 0; j < jArrayProd.length(); j++) {

                                        JSONObject objProd = jArrayProd.getJSONObject(j);
                                        // Calendar.MONTH is zero-based, so adding 1 stores a value
                                        // from 1 to 12. Every profile from this download is tagged
                                        // with the current month.
                                        int val = Calendar.getInstance().get(Calendar.MONTH) + 1;
                                        // Name handling matches the doctor list: text before the
                                        // first hyphen becomes the first name, and the text after
                                        // it, if any, becomes the last name.
                                        db.addDoctorProfile(new DoctorsProfile(objProd.getString("DoctorId"), objProd.getString("FirstName").split("-")[0], objProd.getString("FirstName").split("-").length > 1 ? objProd.getString("FirstName").split("-")[1] : "", objProd.getString("Address1"), objProd.getString("Territory"), objProd.getString("CustomerType"), objProd.getString("BrickId"), objProd.getString("Qualification"), objProd.getString("Speciality"), objProd.getString("DesignationName"), objProd.getString("MobileNumber1"), objProd.getString("MobileNumber2"), objProd.getString("status"), String.valueOf(val)));

                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else if (nNode.getNodeName().equals("GetAllProductsDoctorProfiling")) {
                    try {

                        String prodData = nNode.getChildNodes().item(0).getNodeValue();
                        if (!prodData.equals("null")) {
                            if (!prodData.equals("Null")) {


                                try {


                                    // Same Data and SkuData layout as GetAllProducts, with the
                                    // product row again using SKU id 0, but written through the
                                    // doctor-profiling insert. No dump method is called first in
                                    // this branch.
                                    JSONArray jArrayProd = new JSONArray(prodData);

                                    for (int j = 0; j < jArrayProd.length(); j++) {

                                        JSONObject objProd = jArrayProd.getJSONObject(j);

                                        String prodDetails = objProd.getString("Data");
                                        String[] parts = prodDetails.split("-");
                                        db.insertProductsSkuDoctorProfiling(parts[0], "0", parts[1]);
                                        String prodDetailsJSON = objProd.getString("SkuData");
                                        JSONArray jArrayInner = new JSONArray(prodDetailsJSON);


                                        for (int inrJA = 0; inrJA < jArrayInner.length(); inrJA++) {

                                            JSONObject objSKU = jArrayInner.getJSONObject(inrJA);
                                            String[] SKUData = objSKU.getString("Data").split("-");
                                            db.insertProductsSkuDoctorProfiling(parts[0], SKUData[0], SKUData[1]);

                                        }

                                        db.insertProductDoctors(parts[0], "0");

                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("GetBrick")) {


                    try {

                        String testprod = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testprod.equals("null")) {
                            if (!testprod.equals("Null")) {


                                try {


                                    JSONArray jArrayBricks = new JSONArray(testprod);

                                    // Bricks, teams, pharmacies, employee info and distributors
                                    // all follow one pattern. The list is cleared after a
                                    // successful parse and refilled with one model object per JSON
                                    // row. A missing key on any row aborts the rest of that list.
                                    db.clearBricks();
                                    for (int j = 0; j < jArrayBricks.length(); j++) {

                                        JSONObject objBricks = jArrayBricks.getJSONObject(j);
                                        db.addBricks(new Bricks(objBricks.getString("BrickID"), objBricks.getString("BrickCode"), objBricks.getString("BrickName"), objBricks.getString("BrickCityID"), objBricks.getString("BrickCity")));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else if (nNode.getNodeName().equals("GetAllTeams")) {
                    try {
                        String testAllTeam = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testAllTeam.equals("null")) {
                            if (!testAllTeam.equals("Null")) {


                                try {


                                    JSONArray jArrayAllTeams = new JSONArray(testAllTeam);

                                    db.clearTeams();
                                    for (int j = 0; j < jArrayAllTeams.length(); j++) {

                                        JSONObject objAllTeams = jArrayAllTeams.getJSONObject(j);
                                        db.addTeams(new AllTeams(objAllTeams.getString("TeamID"), objAllTeams.getString("TeamName")));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else if (nNode.getNodeName().equals("GetPharmacyAll")) {

                    try {
                        String testPharmacyAll = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testPharmacyAll.equals("null")) {
                            if (!testPharmacyAll.equals("Null")) {


                                try {


                                    JSONArray jArrayPharmacyAll = new JSONArray(testPharmacyAll);

                                    db.clearPharmacyAll();
                                    for (int j = 0; j < jArrayPharmacyAll.length(); j++) {

                                        JSONObject objPharmacyAll = jArrayPharmacyAll.getJSONObject(j);
                                        db.addPharmacyAll(new PharmacyAll(objPharmacyAll.getString("PharmacyID"), objPharmacyAll.getString("PharmacyCode"), objPharmacyAll.getString("PharmacyName"), objPharmacyAll.getString("BrickID")));

                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (nNode.getNodeName().equals("GetEmployeeInfo")) {

                    try {
                        String testEmployeeInfo = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testEmployeeInfo.equals("null")) {
                            if (!testEmployeeInfo.equals("Null")) {


                                try {


                                    JSONArray jArrayEmployeeInfo = new JSONArray(testEmployeeInfo);

                                    db.clearEmployeeInfo();
                                    for (int j = 0; j < jArrayEmployeeInfo.length(); j++) {

                                        JSONObject objEmployeeInfo = jArrayEmployeeInfo.getJSONObject(j);
                                        objEmployeeInfo.getString("Division");
                                        db.addEmployeeInfo(new EmployeeInfoModel(objEmployeeInfo.getString("Division"), objEmployeeInfo.getString("Region"), objEmployeeInfo.getString("Zone"), objEmployeeInfo.getString("EmployeeId"), objEmployeeInfo.getString("EmployeeName"), objEmployeeInfo.getString("LoginId"), objEmployeeInfo.getString("City")));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("GetDistibutor")) {

                    try {
                        String testDistributor = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testDistributor.equals("null")) {
                            if (!testDistributor.equals("Null")) {


                                try {


                                    JSONArray jArrayDistributor = new JSONArray(testDistributor);

                                    db.clearDistributor();
                                    for (int j = 0; j < jArrayDistributor.length(); j++) {

                                        JSONObject objDistributor = jArrayDistributor.getJSONObject(j);
                                        db.addDistributor(new DistributorModel(objDistributor.getString("DistID"), objDistributor.getString("DistributorCode"), objDistributor.getString("DistributorName"), objDistributor.getString("CityId"), objDistributor.getString("DistCityName")));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("GetAllGifts")) {
                    try {

                        String testGifts = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testGifts.equals("null")) {
                            if (!testGifts.equals("Null")) {
                                SharedPreferences.Editor editor = settings.edit();

                                try {


                                    JSONArray jArrayGifts = new JSONArray(testGifts);
                                    // Gifts go to preferences, not the database: giftArraySize
                                    // plus giftid_n and giftname_n for n counting from 0. Data is
                                    // id-hyphen-name, so 7-Pen gives id 7 and name Pen. A
                                    // non-numeric id throws and stops the remaining gifts. Entries
                                    // from an earlier, longer list stay under higher indexes, so
                                    // only giftArraySize tells how many are current.
                                    editor.putInt("giftArraySize", jArrayGifts.length());

                                    for (int j = 0; j < jArrayGifts.length(); j++) {
                                        JSONObject objGift = jArrayGifts.getJSONObject(j);
                                        String genGift[] = objGift.getString("Data").split("-");
                                        editor.putInt("giftid_" + j, Integer.valueOf(genGift[0]));
                                        editor.putString("giftname_" + j, genGift[1]);
                                        // The commit runs once per gift. With an empty array
                                        // nothing is committed, so the previously saved
                                        // giftArraySize stays in the file.
                                        editor.commit();
                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("predays")) {
                    try {

                        String preTest = nNode.getChildNodes().item(0).getNodeValue();
                        if (!preTest.equals("null")) {
                            if (!preTest.equals("Null")) {
                                SharedPreferences.Editor editor = settings.edit();
                                try {
                                    JSONArray jArrayPreDays = new JSONArray(preTest);
                                    // Only the first object is read. An empty
                                    // SampleLimitOfDoctorMonthly becomes 10 and an empty pree_days
                                    // becomes 0. Any other non-integer text throws, and then
                                    // neither value is saved, because the single commit comes
                                    // after both.
                                    JSONObject objPreDays = jArrayPreDays.getJSONObject(0);
                                    editor.putInt("sampleLimit", Integer.valueOf(objPreDays.getString("SampleLimitOfDoctorMonthly").equals("") ? "10" : objPreDays.getString("SampleLimitOfDoctorMonthly")));
                                    editor.putInt("predays", Integer.valueOf(objPreDays.getString("pree_days").equals("") ? "0" : objPreDays.getString("pree_days").toString()));
                                    editor.commit();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("getCompititorProduct")) {
                    try {


                        String prodCompetitor = nNode.getChildNodes().item(0).getNodeValue();
                        if (!prodCompetitor.equals("null")) {
                            if (!prodCompetitor.equals("Null")) {


                                try {


                                    JSONArray jArrayProd = new JSONArray(prodCompetitor);

                                    db.dumpCompetitorProduct();


                                    for (int j = 0; j < jArrayProd.length(); j++) {

                                        JSONObject objCompetitor = jArrayProd.getJSONObject(j);

                                        // Both ids arrive as strings and are parsed as integers. A
                                        // non-numeric id aborts the rest of the list after the
                                        // table has already been cleared.
                                        db.insertCompetitorProduct(Integer.valueOf(objCompetitor.getString("id")), Integer.valueOf(objCompetitor.getString("ProductId")), objCompetitor.getString("ProductName"), objCompetitor.getString("CompetitorCompanyName"), objCompetitor.getString("CompetitorProductSKUName"));

                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("getPharmacy")) {
                    try {


                        String doctorPharmacy = nNode.getChildNodes().item(0).getNodeValue();
                        if (!doctorPharmacy.equals("null")) {
                            if (!doctorPharmacy.equals("Null")) {


                                try {


                                    JSONArray jArrayDoctorPharmacy = new JSONArray(doctorPharmacy);

                                    db.dumpDoctorsPharmacy();


                                    for (int j = 0; j < jArrayDoctorPharmacy.length(); j++) {

                                        JSONObject objDoctorPharmacy = jArrayDoctorPharmacy.getJSONObject(j);

                                        db.insertDoctorsPharmacy(Integer.valueOf(objDoctorPharmacy.getString("id")), objDoctorPharmacy.getString("PharmacyCode"), objDoctorPharmacy.getString("PharmacyName"), objDoctorPharmacy.getString("DoctorId"));

                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("getDoctorWithSampleQty")) {
                    try {
                        String DoctorSampleQty = nNode.getChildNodes().item(0).getNodeValue();
                        if (!DoctorSampleQty.equals("null")) {
                            if (!DoctorSampleQty.equals("Null")) {

                                try {

                                    JSONArray jArrayDoctorSGHistory = new JSONArray(DoctorSampleQty);

                                    // Sample history calls no dump method in this branch; rows are
                                    // added to whatever the table holds after dumpTables.
                                    for (int j = 0; j < jArrayDoctorSGHistory.length(); j++) {

                                        JSONObject objDoctorSGHistory = jArrayDoctorSGHistory.getJSONObject(j);

                                        // The doctor name is stored as code-hyphen-name, so code
                                        // 15 and name Abc give 15-Abc. currentDate is split on
                                        // hyphens, and the first and third parts are parsed as
                                        // integers while the middle part is not used. The last
                                        // argument is S here and G in the gift branch, which
                                        // separates the two kinds of rows in one table.
                                        db.addDoctorSGHistory(Integer.valueOf(objDoctorSGHistory.getString("DoctorCode")), Integer.valueOf(objDoctorSGHistory.getString("DoctorCode")) + "-" + objDoctorSGHistory.getString("DoctorName"), Integer.valueOf(objDoctorSGHistory.getString("currentDate").split("-")[0]), Integer.valueOf(objDoctorSGHistory.getString("currentDate").split("-")[2]), Integer.valueOf(objDoctorSGHistory.getString("qty")), Integer.valueOf(objDoctorSGHistory.getString("ProductSkuId")), objDoctorSGHistory.getString("SkuName"), "S");

                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (nNode.getNodeName().equals("getDoctorWithGiftQty")) {
                    try {

                        String DoctorGiftQty = nNode.getChildNodes().item(0).getNodeValue();
                        if (!DoctorGiftQty.equals("null")) {
                            if (!DoctorGiftQty.equals("Null")) {

                                try {

                                    JSONArray jArrayDoctorGift = new JSONArray(DoctorGiftQty);

                                    for (int i = 0; i < jArrayDoctorGift.length(); i++) {
                                        JSONObject objDoctorGift = jArrayDoctorGift.getJSONObject(i);

                                        // Gift history goes into the same table as samples. Unlike
                                        // the sample branch, DoctorName is stored as received, and
                                        // GiftId and GiftCode fill the item columns.
                                        db.addDoctorSGHistory(Integer.valueOf(objDoctorGift.getString("DoctorCode")), objDoctorGift.getString("DoctorName"), Integer.valueOf(objDoctorGift.getString("currentDate").split("-")[0]), Integer.valueOf(objDoctorGift.getString("currentDate").split("-")[2]), Integer.valueOf(objDoctorGift.getString("qty")), Integer.valueOf(objDoctorGift.getString("GiftId")), objDoctorGift.getString("GiftCode"), "G");

                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("getSampleQty")) {


                    try {
                        String testSampleQty = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testSampleQty.equals("null")) {
                            if (!testSampleQty.equals("Null")) {
                                try {

                                    JSONArray jsonArray = new JSONArray(testSampleQty);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        // Empty quantity fields count as 0. The first stored
                                        // amount is issue plus opening, and the second is that sum
                                        // minus balance: IssueQty 20, opening 5 and balance 10
                                        // give 25 and 15. Non-numeric text throws and ends the
                                        // section.
                                        int issueqty = Integer.valueOf(object.getString("IssueQty").equals("") ? "0" : (object.getString("IssueQty")).toString());
                                        int opening = Integer.valueOf(object.getString("opening").equals("") ? "0" : (object.getString("opening")).toString());
                                        int balance = Integer.valueOf(object.getString("balance").equals("") ? "0" : (object.getString("balance")).toString());
                                        db.addQty(Integer.valueOf(object.getString("SkuId")), object.getString("SkuCode"), Integer.valueOf(object.getString("currentDate").split("-")[0]), Integer.valueOf(object.getString("currentDate").split("-")[2]), (issueqty + opening), ((issueqty + opening) - balance), object.getString("RecType"));

                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else if (nNode.getNodeName().equals("getPDFDetails")) {
                    try {
                        String teststringPDF = nNode.getChildNodes().item(0).getNodeValue();
                        if (!teststringPDF.equals("null")) {
                            if (!teststringPDF.equals("Null")) {

                                try {
                                    JSONArray jArrayPdfFiles = new JSONArray(teststringPDF);

                                    // Media metadata only. Each empty field becomes the string or
                                    // number 0, and the local path is blank here;
                                    // writeResponseBodyToDisk inserts rows that do carry a saved
                                    // path.
                                    db.dumpPdfFiles();

                                    for (int i = 0; i < jArrayPdfFiles.length(); i++) {
                                        JSONObject objectpdf = jArrayPdfFiles.getJSONObject(i);

                                        int id = Integer.valueOf(objectpdf.getString("ID").equals("") ? "0" : objectpdf.getString("ID").toString());
                                        String fileName = (objectpdf.getString("FileName").equals("") ? "0" : objectpdf.getString("FileName").toString());
                                        String descritpion = (objectpdf.getString("Description").equals("") ? "0" : objectpdf.getString("Description").toString());
                                        String filePath = (objectpdf.getString("FilePath").equals("") ? "0" : objectpdf.getString("FilePath").toString());
                                        int numOfPages = Integer.valueOf(objectpdf.getString("NumOfPages").equals("") ? "0" : objectpdf.getString("NumOfPages").toString());
                                        String startDate = (objectpdf.getString("startDate").equals("") ? "0" : objectpdf.getString("startDate").toString());
                                        String endDate = (objectpdf.getString("endDate").equals("") ? "0" : objectpdf.getString("endDate").toString());


                                        db.insertPdfFiles(id, fileName, descritpion, filePath, "", numOfPages, startDate, endDate);


                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (nNode.getNodeName().equals("getVideoDetails")) {
                    try {
                        String teststringVideo = nNode.getChildNodes().item(0).getNodeValue();
                        if (!teststringVideo.equals("null")) {
                            if (!teststringVideo.equals("Null")) {

                                try {
                                    JSONArray jArrayVideoFiles = new JSONArray(teststringVideo);

                                    // Same handling as the PDF list, with Duration in place of
                                    // NumOfPages.
                                    db.dumpvideoFiles();

                                    for (int i = 0; i < jArrayVideoFiles.length(); i++) {
                                        JSONObject objectVideo = jArrayVideoFiles.getJSONObject(i);

                                        int id = Integer.valueOf(objectVideo.getString("ID").equals("") ? "0" : objectVideo.getString("ID").toString());
                                        String fileName = (objectVideo.getString("FileName").equals("") ? "0" : objectVideo.getString("FileName").toString());
                                        String descritpion = (objectVideo.getString("Description").equals("") ? "0" : objectVideo.getString("Description").toString());
                                        String filePath = (objectVideo.getString("FilePath").equals("") ? "0" : objectVideo.getString("FilePath").toString());
                                        int duration = Integer.valueOf(objectVideo.getString("Duration").equals("") ? "0" : objectVideo.getString("Duration").toString());
                                        String startDate = (objectVideo.getString("startDate").equals("") ? "0" : objectVideo.getString("startDate").toString());
                                        String endDate = (objectVideo.getString("endDate").equals("") ? "0" : objectVideo.getString("endDate").toString());


                                        db.insertVideoFiles(id, fileName, descritpion, filePath, "", duration, startDate, endDate);


                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (nNode.getNodeName().equals("getDepotsDetails")) {
                    try {

                        String testDepot = nNode.getChildNodes().item(0).getNodeValue();
                        if (!testDepot.equals("null")) {
                            if (!testDepot.equals("Null")) {

                                try {

                                    JSONArray jArrayObjectDepot = new JSONArray(testDepot);


                                    int intDepotId = 0;
                                    String strDeopTName = "";
                                    String strDepotContact = "";
                                    String strDepotAddress = "";
                                    String strDepotCity = "";
                                    String strDepotCountry = "";
                                    String strDepotLatitude = "";
                                    String strDepotLongitude = "";
                                    String strDepotConnect = "";
                                    String strDepotCreateDateTime = "";
                                    String strDepotUpdateDateTime = "";
                                    int intDepotSystem = 0;

                                    for (int i = 0; i < jArrayObjectDepot.length(); i++) {
                                        JSONObject objDepot = jArrayObjectDepot.getJSONObject(i);

                                        intDepotId = Integer.valueOf(objDepot.getString("pk_depotId").equals("") ? "0" : objDepot.getString("pk_depotId").toString());
                                        if (!objDepot.getString("DepotName").equals("")) {
                                            strDeopTName = objDepot.getString("DepotName").toString();
                                        }
                                        if (!objDepot.getString("DepotContact").equals("")) {
                                            strDepotContact = objDepot.getString("DepotContact").toString();
                                        }
                                        if (!objDepot.getString("DepotAddress").equals("")) {
                                            strDepotAddress = objDepot.getString("DepotAddress").toString();
                                        }
                                        if (!objDepot.getString("DepotCity").equals("")) {
                                            strDepotCity = objDepot.getString("DepotCity").toString();
                                        }
                                        if (!objDepot.getString("DepotCountry").equals("")) {
                                            strDepotCountry = objDepot.getString("DepotCountry").toString();
                                        }
                                        if (!objDepot.getString("Latitude").equals("")) {
                                            strDepotLatitude = objDepot.getString("Latitude").toString();
                                        }
                                        if (!objDepot.getString("Longitude").equals("")) {
                                            strDepotLongitude = objDepot.getString("Longitude").toString();
                                        }
                                        if (!objDepot.getString("isActive").equals("")) {
                                            strDepotConnect = objDepot.getString("isActive").toString();
                                        }
                                        if (!objDepot.getString("CreateDateTime").equals("")) {
                                            strDepotCreateDateTime = objDepot.getString("CreateDateTime").toString();
                                        }
                                        if (!objDepot.getString("UpdateDateTime").equals("")) {
                                            strDepotUpdateDateTime = objDepot.getString("UpdateDateTime").toString();
                                        }
                                        intDepotSystem = Integer.valueOf(objDepot.getString("System").equals("") ? "0" : objDepot.getString("System").toString());

                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {

                    // The remaining sections are tested inside this else block, which behaves the
                    // same as further else-if branches.
                    if (nNode.getNodeName().equals("GetAttendancetype")) {
                        try {
                            SharedPreferences.Editor editor = settings.edit();
                            String AttendanceDetail = nNode.getChildNodes().item(0).getNodeValue();
                            if (!AttendanceDetail.equals("null")) {
                                if (!AttendanceDetail.equals("Null")) {

                                    try {

                                        JSONArray jArrayAttendance = new JSONArray(AttendanceDetail);

                                        // Attendance types are kept in preferences as
                                        // AttendanceTypeCount plus AttendanceTypeID_n and
                                        // AttendanceTypeName_n. The count is committed before the
                                        // loop, so it is saved even for an empty list.
                                        editor.putInt("AttendanceTypeCount", (jArrayAttendance.length()));
                                        editor.commit();

                                        for (int i = 0; i < jArrayAttendance.length(); i++) {

                                            JSONObject objAttendance = jArrayAttendance.getJSONObject(i);
                                            editor.putString("AttendanceTypeID_" + i, objAttendance.getString("ID"));
                                            editor.putString("AttendanceTypeName_" + i, objAttendance.getString("Name"));
                                            editor.commit();

                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                    else if (nNode.getNodeName().equals("getPurposeOfMeeting")) {
                        try {
                            SharedPreferences.Editor editor = settings.edit();
                            String PurposeOfMeeting = nNode.getChildNodes().item(0).getNodeValue();
                            if (!PurposeOfMeeting.equals("null")) {
                                if (!PurposeOfMeeting.equals("Null")) {

                                    try {

                                        JSONArray jArrayPurposeOfMeeting = new JSONArray(PurposeOfMeeting);

                                        // The count is stored under the key PurposeOfMeeting
                                        // itself, with PurposeID_n and PurposeName_n holding each
                                        // entry's id and text.
                                        editor.putInt("PurposeOfMeeting", (jArrayPurposeOfMeeting.length()));
                                        editor.commit();

                                        for (int i = 0; i < jArrayPurposeOfMeeting.length(); i++) {

                                            JSONObject objPurposeOfMeeting = jArrayPurposeOfMeeting.getJSONObject(i);
                                            editor.putString("PurposeID_" + i, objPurposeOfMeeting.getString("ID"));
                                            editor.putString("PurposeName_" + i, objPurposeOfMeeting.getString("Purpose"));
                                            editor.commit();

                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    else if (nNode.getNodeName().equals("GetAllQuizForm")) {
                        try {

                            String testSurveyForm = nNode.getChildNodes().item(0).getNodeValue();
                            if (!testSurveyForm.equals("null")) {
                                if (!testSurveyForm.equals("Null")) {
                                    try {
                                        // Quiz forms replace the previous set after a successful
                                        // parse. Every field, including NoOfQuestions and both
                                        // dates, is carried as text.
                                        JSONArray jsonArray = new JSONArray(testSurveyForm);
                                        db.dumpSurveyForm();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            SurveyForm model = new SurveyForm();
                                            model.setId(object.getString("ID"));
                                            model.setFormName(object.getString("FormName"));
                                            model.setNoOfQuestions(object.getString("NoOfQuestions"));
                                            model.setStartDate(object.getString("StartDate"));
                                            model.setEndDate(object.getString("EndDate"));
                                            db.insertSurveyForm(model);


                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    } else if (nNode.getNodeName().equals("GetAllQuizData")) {
                        try {
                            String testSurveyQuestion = nNode.getChildNodes().item(0).getNodeValue();
                            if (!testSurveyQuestion.equals("null")) {
                                if (!testSurveyQuestion.equals("Null")) {
                                    try {


                                        JSONArray jsonArray = new JSONArray(testSurveyQuestion);

                                        // Questions are cleared separately from forms, so a
                                        // download containing only one of the two sections leaves
                                        // the other table alone in this branch.
                                        db.dumpSurveyQuestion();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            SurveyQuestion model = new SurveyQuestion();
                                            model.setMFormId(object.getString("MFormId"));
                                            model.setQuestionId(object.getString("QuestionId"));
                                            model.setQuestion(object.getString("Question"));
                                            JSONArray jsonArray1 = new JSONArray();
                                            // The TypeToken captures List<SurveyAnswers>, so
                                            // toJson serialises the list with that element type.
                                            gson = new Gson();
                                            collectionType = new TypeToken<List<SurveyAnswers>>() {
                                            }.getType();
                                            // A question whose Answer is not a parseable JSON
                                            // array keeps the empty array created above. It is
                                            // then stored with answer text [] rather than failing
                                            // the whole section.
                                            try {
                                                jsonArray1 = new JSONArray(object.getString("Answer"));


                                            } catch (Exception e) {
                                                e.getLocalizedMessage();
                                            }
                                            List<SurveyAnswers> answersList = new ArrayList<>();
                                            for (int j = 0; j < jsonArray1.length(); j++) {
                                                SurveyAnswers surveyAnswers = new SurveyAnswers();
                                                JSONObject object1 = jsonArray1.getJSONObject(j);
                                                surveyAnswers.setAnswerId(object1.getString("AnswerId"));
                                                surveyAnswers.setAnswer(object1.getString("Answer"));
                                                surveyAnswers.setType(object1.getString("Type"));
                                                answersList.add(surveyAnswers);
                                            }
                                            // Answers are re-serialised with Gson from
                                            // SurveyAnswers objects, so the stored text follows
                                            // that class's field layout rather than the raw server
                                            // string.
                                            model.setAnswer(gson.toJson(answersList, collectionType));
                                            db.insertSurveyQuestion(model);


                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (nNode.getNodeName().equals("getCustomerType")) {
                        try {
                            String getCustomerType = nNode.getChildNodes().item(0).getNodeValue();
                            if (!getCustomerType.equals("null")) {
                                if (!getCustomerType.equals("Null")) {

                                    try {

                                        JSONArray jsonArray = new JSONArray(getCustomerType);
                                        // Customer types and doctor classes each replace their
                                        // table with id and name pairs, one insert per row.
                                        db.dumpCustomerTypes();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            db.InsertCustomerTypes(object.getString("id"), object.getString("CustomerType"));

                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (nNode.getNodeName().equals("getClasses")) {
                        try {
                            String getClasses = nNode.getChildNodes().item(0).getNodeValue();
                            if (!getClasses.equals("null")) {
                                if (!getClasses.equals("Null")) {

                                    try {

                                        JSONArray jsonArray = new JSONArray(getClasses);
                                        db.dumpDocClasses();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            db.insertDocClasses(object.getString("ClassId"), object.getString("ClassName"));

                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else if (nNode.getNodeName().equals("getSpeciality")) {
                        try {
                            String getSpeciality = nNode.getChildNodes().item(0).getNodeValue();
                            if (!getSpeciality.equals("null")) {
                                if (!getSpeciality.equals("Null")) {

                                    try {

                                        JSONArray jsonArray = new JSONArray(getSpeciality);
                                        db.dumpDocSpeciality();
                                        // Speciality, designation and qualification hand the whole
                                        // parsed array to the database in one call after clearing,
                                        // so the row handling happens there.
                                        db.insertDocSpeciality(jsonArray);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else if (nNode.getNodeName().equals("getDesignation")) {
                        try {
                            String getDesignation = nNode.getChildNodes().item(0).getNodeValue();
                            if (!getDesignation.equals("null")) {
                                if (!getDesignation.equals("Null")) {

                                    try {

                                        JSONArray jsonArray = new JSONArray(getDesignation);
                                        db.dumpDocDesignation();
                                        db.insertDocDesignation(jsonArray);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (nNode.getNodeName().equals("getQualification")) {
                        try {

                            String getQualification = nNode.getChildNodes().item(0).getNodeValue();
                            if (!getQualification.equals("null")) {
                                if (!getQualification.equals("Null")) {

                                    try {

                                        JSONArray jsonArray = new JSONArray(getQualification);
                                        db.dumpDocQualification();
                                        db.insertDocQualification(jsonArray);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (nNode.getNodeName().equals("GetRejectedDoctors")) {

                        try {
                            String GetRejectedDoctors = nNode.getChildNodes().item(0).getNodeValue();
                            if (!GetRejectedDoctors.equals("null")) {
                                if (!GetRejectedDoctors.equals("Null")) {

                                    try {

                                        JSONArray jsonArray = new JSONArray(GetRejectedDoctors);
                                        // Rejected doctor profiles replace the previous set. Each
                                        // row maps every listed key into a TempSurveyModel, and a
                                        // single missing key aborts all remaining rows.
                                        db.clearDoctorProfileAppandRej();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            TempSurveyModel model = new TempSurveyModel();

                                            model.setPK_ID(object.getString("PK_ID"));
                                            model.setDoctorId(object.getString("doctorId"));
                                            model.setDivision(object.getString("division"));
                                            model.setRegion(object.getString("region"));
                                            model.setZone(object.getString("zone"));
                                            model.setTerritory(object.getString("territory"));
                                            model.setEmployeeId(object.getString("employeeId"));
                                            model.setEmployeeName(object.getString("employeeName"));
                                            model.setLoginId(object.getString("loginId"));
                                            model.setDoctorCode(object.getString("doctorCode"));
                                            model.setAddress1(object.getString("address1"));
                                            model.setCity(object.getString("city"));
                                            model.setDoctorBrick(object.getString("doctorBrick"));
                                            model.setGender(object.getString("gender"));
                                            model.setQualification1(object.getString("qualification1"));
                                            model.setSpeciality1(object.getString("speciality1"));
                                            model.setPracticeType(object.getString("practiceType"));
                                            model.setHospital_clinic_name(object.getString("hospital_clinic_name"));
                                            model.setWard(object.getString("ward"));
                                            model.setDesignation(object.getString("designation"));
                                            model.setCallDay(object.getString("callDay"));
                                            model.setCallTime(object.getString("callTime"));
                                            model.setCallFreq(object.getString("callFreq"));
                                            model.setPracticeSize(object.getString("practiceSize"));
                                            model.setStyle(object.getString("style"));
                                            model.setRexPreference1(object.getString("rexPreference1"));
                                            model.setSpo_dsm_sm_ho_relationship(object.getString("spo_dsm_sm_ho_relationship"));
                                            model.setEngagementStatus(object.getString("engagementStatus"));
                                            model.setBuyingMotive1(object.getString("buyingMotive1"));
                                            model.setBuyingMotive2(object.getString("buyingMotive2"));
                                            model.setBuyingMotive3(object.getString("buyingMotive3"));
                                            model.setCclPrd1(object.getString("cclPrd1"));
                                            model.setCclPrd2(object.getString("cclPrd2"));
                                            model.setCclPrd3(object.getString("cclPrd3"));
                                            model.setCclRxProductionInTop3(object.getString("cclRxProductionInTop3"));
                                            model.setCclRxProductionInTop5(object.getString("cclRxProductionInTop5"));
                                            model.setIsHeAPotentialSpeaker(object.getString("isHeAPotentialSpeaker"));
                                            model.setDistributor(object.getString("distributor"));
                                            model.setDistributorCity(object.getString("distributorCity"));
                                            model.setBrickName(object.getString("brickName"));
                                            model.setEngagingTeam1(object.getString("engagingTeam1"));
                                            model.setEngagingTeam2(object.getString("engagingTeam2"));
                                            model.setEngagingTeam3(object.getString("engagingTeam3"));
                                            model.setEngagingTeam4(object.getString("engagingTeam4"));
                                            model.setCustName1(object.getString("custName1"));
                                            model.setCustName2(object.getString("custName2"));
                                            model.setCustName3(object.getString("custName3"));
                                            model.setMoleculeAdoptionPattern(object.getString("moleculeAdoptionPattern"));
                                            model.setKeyInterestAreaWithInSpeciality(object.getString("keyInterestAreaWithInSpeciality"));
                                            model.setInfluencerFollower(object.getString("influencerFollower"));
                                            model.setPmdc(object.getString("pmdc"));
                                            model.setHobby(object.getString("hobby"));
                                            model.setNoOfFamilyMemeber(object.getString("noOfFamilyMemeber"));
                                            model.setDob(object.getString("dob"));
                                            model.setDom(object.getString("dom"));
                                            model.setNoOfSons(object.getString("noOfSons"));
                                            model.setNoOfDaughters(object.getString("noOfDaughters"));
                                            model.setQualification2(object.getString("qualification2"));
                                            model.setQualification3(object.getString("qualification3"));
                                            model.setSpeciality2(object.getString("speciality2"));
                                            model.setSpeciality3(object.getString("speciality3"));
                                            model.setResponsibility(object.getString("responsibility"));
                                            model.setAnyComorbiditythatDoctorFacing(object.getString("anyComorbiditythatDoctorFacing"));
                                            model.setContactNo(object.getString("contactNo"));
                                            model.setEmailIdOfDoctor(object.getString("emailIdOfDoctor"));
                                            model.setGraduatedFromWhichInstitution(object.getString("graduatedFromWhichInstitution"));
                                            model.setYearOfGraduation(object.getString("yearOfGraduation"));
                                            model.setDobOfSpouse(object.getString("dobOfSpouse"));
                                            model.setFavouriteRestaurantInTown(object.getString("favouriteRestaurantInTown"));
                                            model.setFavouriteDestination(object.getString("favouriteDestination"));
                                            model.setFavouriteBook(object.getString("favouriteBook"));
                                            model.setDSMComments(object.getString("DSMComments"));
                                            model.setDoctorName(object.getString("DoctorName"));
                                            db.addDoctorProfileAppandRej(model);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            }

            // Closed here on success; the finally block closes it again on every path.
            db.close();

            // The temporary download is removed only on success. After a failure it stays until
            // the next LoadFile deletes it before writing.
            if (f1.exists()) {
                f1.delete();
            }

            // The time is recorded only after the loop, so a download or parse failure keeps the
            // old timestamp and LoadData tries again on the next launch. This format must stay
            // readable by the Date(String) parse in LoadData.
            SharedPreferences.Editor editor = settings.edit();
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"); // fixed date format
            String formattedDate = dateTimeFormat.format(Calendar.getInstance().getTime());
            editor.putString("historyOfUpdateFull", formattedDate);
            editor.commit();


        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.close();
        }

    }

    /**
     * Survey-service counterpart of LoadFile, with the same download to test.txt and the same XML
     * dispatch. The URL carries only the date, only GetAllSurveyForm and GetAllSurveyData are
     * read, and the database is opened and closed around each call. It also writes
     * historyOfUpdateFull, so running it pushes back the next full refresh.
     */
    public void LoadFileOther()

    {
        /*get date */
        DateFormat date = new SimpleDateFormat("MM-dd-yyyy");
        String currentDate3 = date.format(Calendar.getInstance().getTime());
        /* get mobile number*/
        String mobile = settings.getString("MobileNumber", null).trim();
        /*get empid*/
        String empid = settings.getString("empid", null);
        // Absolute address that is independent of ExtraClass.url; only the MM-dd-yyyy date segment
        // varies.
        String urld = "http://survey-files.example/SurveyMobileService/ServeyFileService.svc/DownloadFile/" + currentDate3;

        HttpGet post = new HttpGet(urld.trim());
        post.setHeader("Content-type", "application/octet-stream");
        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response = null;
        try {
            response = httpClient.execute(post);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("response", "" + response);
        NodeList nList = null;
        try {
            InputStream in = response.getEntity().getContent();
            // Shares the test.txt cache file with LoadFile, so the two must not run at the same
            // time.
            File f1 = new File(getApplicationContext().getExternalCacheDir(), "test.txt");
            if (!f1.exists()) {
                f1.createNewFile();
            } else {
                f1.delete();
                f1.createNewFile();

            }
            FileOutputStream os = new FileOutputStream(f1);
            int len = 0;
            byte[] buffer = new byte[32768];
            try {
                while ((len = in.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
            } finally {
                os.close();
                in.close();
            }

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(f1);
            doc.getDocumentElement().normalize();
            nList = doc.getElementsByTagName(
                    "Data");


            for (int temp = 0; temp < nList.item(0).getChildNodes().getLength(); temp++) {
                Node nNode = nList.item(0).getChildNodes().item(temp);


                // A section element with no child throws straight to the method's outer catch.
                // That ends processing of every later section and skips the timestamp update.
                if (nNode.getNodeName().equals("GetAllSurveyForm")) {

                    String testSurveyForm = nNode.getChildNodes().item(0).getNodeValue();
                    if (!testSurveyForm.equals("null")) {
                        if (!testSurveyForm.equals("Null")) {
                            try {

                                JSONArray jsonArray = new JSONArray(testSurveyForm);
                                db.open();
                                // The table is cleared in its own open and close pair before the
                                // inserts, each of which reopens the database.
                                db.dumpSurveyForm();
                                db.close();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    SurveyForm model = new SurveyForm();
                                    model.setId(object.getString("ID"));
                                    model.setFormName(object.getString("FormName"));
                                    model.setNoOfQuestions(object.getString("NoOfQuestions"));
                                    model.setStartDate(object.getString("StartDate"));
                                    model.setEndDate(object.getString("EndDate"));
                                    db.open();
                                    db.insertSurveyForm(model);
                                    db.close();


                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            db.close();
                        }
                    }
                } else if (nNode.getNodeName().equals("GetAllSurveyData")) {

                    String testSurveyQuestion = nNode.getChildNodes().item(0).getNodeValue();
                    if (!testSurveyQuestion.equals("null")) {
                        if (!testSurveyQuestion.equals("Null")) {
                            try {

                                JSONArray jsonArray = new JSONArray(testSurveyQuestion);
                                db.open();
                                db.dumpSurveyQuestion();
                                db.close();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    SurveyQuestion model = new SurveyQuestion();
                                    model.setMFormId(object.getString("MFormId"));
                                    model.setQuestionId(object.getString("QuestionId"));
                                    model.setQuestion(object.getString("Question"));
                                    // Unlike LoadFile's quiz branch, an unparseable Answer throws
                                    // here and ends the whole question list, with earlier
                                    // questions already inserted.
                                    JSONArray jsonArray1 = new JSONArray(object.getString("Answer"));
                                    gson = new Gson();
                                    collectionType = new TypeToken<List<SurveyAnswers>>() {
                                    }.getType();
                                    List<SurveyAnswers> answersList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        SurveyAnswers surveyAnswers = new SurveyAnswers();
                                        JSONObject object1 = jsonArray1.getJSONObject(j);
                                        surveyAnswers.setAnswerId(object1.getString("AnswerId"));
                                        surveyAnswers.setAnswer(object1.getString("Answer"));
                                        surveyAnswers.setType(object1.getString("Type"));
                                        answersList.add(surveyAnswers);
                                    }
                                    model.setAnswer(gson.toJson(answersList, collectionType));
                                    db.open();
                                    db.insertSurveyQuestion(model);
                                    db.close();


                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                }
            }

            if (f1.exists()) {
                f1.delete();
            }

            SharedPreferences.Editor editor = settings.edit();
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"); // fixed date format
            String formattedDate = dateTimeFormat.format(Calendar.getInstance().getTime());
            editor.putString("historyOfUpdateFull", formattedDate);
            editor.commit();


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * POSTs to ExtraClass.url plus the given method path. It returns the text of the response's d
     * field, or the raw body when that is not a JSON object with d, or an empty string when the
     * request itself fails. When jsonBool is true, the first keyNumber entries of the
     * tilde-separated key and value strings form the JSON body; keys pEmployeeId~datetime with
     * values 42~now give {"pEmployeeId":"42","datetime":"now"}.
     */
    public static String getJsonData(String url, boolean jsonBool, int keyNumber, String key, String value) {
        String json = "";
        JSONObject jObj = null;
        String res = "";
        try {
            String urld = ExtraClass.url + url;
            HttpPost httppost = new HttpPost(urld.trim());
            if (jsonBool == true) {
                json = "";
                jObj = new JSONObject();
                // Fewer than keyNumber parts in either string throws
                // ArrayIndexOutOfBoundsException, which the catch turns into an empty result.
                // Parts beyond keyNumber are ignored, and a value containing a tilde shifts every
                // value after it.
                String[] arrKey = key.split("~");
                String[] arrVal = value.split("~");
                for (int i = 0; i < keyNumber; i++) {
                    jObj.put(arrKey[i], arrVal[i]);
                }
                StringEntity se = new StringEntity(jObj.toString());
                se.setContentType(new BasicHeader("Content-Type",
                        "application/json"));
                httppost.setEntity(se);
            }
            // These headers are set even when no body is attached, as in the gift and
            // competitor-product calls.
            httppost.setHeader("Accept", "application/json");
            httppost.setHeader("Content-type", "application/json");

            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse res1 = httpClient.execute(httppost);
            Log.i("response", "" + res1.toString());
            // The body is read fully as text without checking the HTTP status, so an error page
            // goes through the d unwrapping like any other body.
            json = EntityUtils.toString(res1.getEntity());
        } catch (Exception e) {

            e.printStackTrace();
            // Returns the empty string on any failure in building or sending the request. Callers
            // then fail at new JSONArray("") and skip their update.
            return res;
        }

        try {
            JSONObject jsonObj = new JSONObject(json);
            // Unwraps responses of the form {"d": ...}. getString returns the d value as text even
            // when it holds an array, and callers parse that text with JSONArray.
            res = jsonObj.getString("d");
            Log.i("Output", "" + json);
        } catch (Exception e) {
            // no "d" wrapper: hand back the raw body
            res = json;
            e.printStackTrace();
        }

        return res;
    }


    /********
     * Load Doctors *
     *******/
    public void LoadDoctors() {
        // Fetches the doctor list for today and replaces the local one; it is skipped entirely
        // when no empid is stored. The body carries pEmployeeId and the date as MM/dd/yyyy.
        if (settings.contains("empid")) {
            DateFormat date = new SimpleDateFormat("MM/dd/yyyy");
            String currentDate3 = date.format(Calendar.getInstance().getTime());
            String key = "pEmployeeId~datetime";
            String keyValue = settings.getString("empid", "") + "~" + currentDate3;
            String jsonStr = getJsonData("SchdulerDayView.asmx/GetAllDoctors", true, 2, key, keyValue);
            // An empty result from a failed request fails in new JSONArray and is caught. The
            // table is therefore left as it was rather than cleared.
            if (!jsonStr.equals("Null")) {
                if (!jsonStr.equals(null)) {
                    try {

                        JSONArray jArrayDoc = new JSONArray(jsonStr);

                        /*open db*/

                        db.open();
                        // Cleared in its own open and close pair. A failure partway through the
                        // rows leaves the table partly rebuilt.
                        db.dumpDoctorsOfEmployee();
                        db.close();

                        for (int j = 0; j < jArrayDoc.length(); j++) {

                            JSONObject objDoc = jArrayDoc.getJSONObject(j);
                            String docNames = objDoc.getString("FirstName");
                            // Names are split on space-hyphen-space here, unlike the plain hyphen
                            // in LoadFile. Abc - Def gives Abc and Def, while Abc-Def stays whole
                            // as the first name.
                            String parts[] = docNames.split(" - ");

                            String fname = parts[0];
                            String lname = parts.length > 1 ? parts[1] : "";
                            db.open();
                            db.insertDoctorsOfEmployee(fname, lname, objDoc.getString("DoctorId"), objDoc.getString("Address1"), objDoc.getString("CustomerType"), objDoc.getString("Territory"), objDoc.getString("BrickId"));
                            db.close();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }


    /********
     * Load Products *
     *******/
    public void LoadProducts() {

        // Stores products in preferences as prodArraySize plus prodid_n, prodname_n and
        // prodDoctorId_n. The nth product's three values share suffix n, and each row is committed
        // as it is written.
        String key = "empid";
        String keyValue = settings.getString("empid", "");
        String jsonStr = getJsonData("SchdulerDayView.asmx/GetAllProducts", true, 1, key, keyValue);
        if (!jsonStr.equals("Null")) {
            if (!jsonStr.equals(null)) {
                SharedPreferences.Editor editor = settings.edit();
                try {
                    JSONArray jArrayProd = new JSONArray(jsonStr);
                    editor.putInt("prodArraySize", jArrayProd.length());
                    for (int j = 0; j < jArrayProd.length(); j++) {
                        JSONObject objProd = jArrayProd.getJSONObject(j);
                        editor.putInt("prodid_" + j, Integer.valueOf(objProd.getString("ProductId")));
                        editor.putString("prodname_" + j, objProd.getString("ProductName"));
                        editor.putString("prodDoctorId_" + j, objProd.getString("MYCRMDOCTORID"));

                        editor.commit();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /******* Load Gifts *****/
    public void LoadGifts() {

        // Sends no body. Gifts use the same id-hyphen-name format and preference keys as the
        // GetAllGifts section in LoadFile, so whichever runs later determines the stored list.
        String jsonStr = getJsonData("SchdulerDayView.asmx/GetAllGifts", false, 0, "", "");
        if (!jsonStr.equals("Null")) {
            if (!jsonStr.equals(null)) {
                SharedPreferences.Editor editor = settings.edit();
                try {

                    JSONArray jArrayGift = new JSONArray(jsonStr);
                    editor.putInt("giftArraySize", jArrayGift.length());
                    for (int j = 0; j < jArrayGift.length(); j++) {
                        JSONObject objGift = jArrayGift.getJSONObject(j);
                        String genGift[] = objGift.getString("Data").split("-");
                        editor.putInt("giftid_" + j, Integer.valueOf(genGift[0]));
                        editor.putString("giftname_" + j, genGift[1]);
                        editor.commit();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void Loadpredays() {
        if (settings.contains("MobileNumber")) {
            String key = "mobile";
            String keyValue = settings.getString("MobileNumber", "");
            String jsonStr = getJsonData("SchdulerDayView.asmx/predays", true, 1, key, keyValue);
            // This check compares against lowercase null, while the doctor, product and gift
            // loaders compare against Null. Only pree_days is stored, with an empty value meaning
            // 0.
            if (!jsonStr.equals("null")) {
                if (!jsonStr.equals(null)) {
                    SharedPreferences.Editor editor = settings.edit();
                    try {
                        JSONArray jArrayPreDays = new JSONArray(jsonStr);
                        JSONObject objPreDays = jArrayPreDays.getJSONObject(0);

                        editor.putInt("predays", Integer.valueOf(objPreDays.getString("pree_days").equals("") ? "0" : objPreDays.getString("pree_days").toString()));
                        editor.commit();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }


    public void LoadCompetitorProduct() {

        String key = "";
        String keyValue = "";
        // Sends no body. Clears the competitor table and reinserts the rows, opening and closing
        // the database for each one.
        String jsonStr = getJsonData("SchdulerDayView.asmx/getCompititorProduct", false, 0, key, keyValue);
        if (!jsonStr.equals("Null")) {
            if (!jsonStr.equals(null)) {
                try {

                    JSONArray jsonArray = new JSONArray(jsonStr);
                    db.open();
                    db.dumpCompetitorProduct();
                    db.close();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        db.open();
                        db.insertCompetitorProduct(Integer.valueOf(object.getString("id")), Integer.valueOf(object.getString("ProductId")), object.getString("ProductName"), object.getString("CompetitorCompanyName"), object.getString("CompetitorProductSKUName"));
                        db.close();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    public void LoadDoctorsPharmacy() {
        if (settings.contains("empid")) {
            DateFormat date = new SimpleDateFormat("MM/dd/yyyy");
            String currentDate3 = date.format(Calendar.getInstance().getTime());
            // The key names here are empID and dateTime, with the date as MM/dd/yyyy; they must
            // match what getPharmacy reads.
            String key = "empID~dateTime";
            String keyValue = settings.getString("empid", "") + "~" + currentDate3;
            String jsonStr = getJsonData("SchdulerDayView.asmx/getPharmacy", true, 2, key, keyValue);
            if (!jsonStr.equals("Null")) {
                if (!jsonStr.equals(null)) {
                    try {

                        JSONArray jArrayDoc = new JSONArray(jsonStr);

                        /*open db*/

                        db.open();
                        db.dumpDoctorsPharmacy();
                        db.close();

                        for (int j = 0; j < jArrayDoc.length(); j++) {

                            JSONObject objDoc = jArrayDoc.getJSONObject(j);

                            db.open();
                            db.insertDoctorsPharmacy(Integer.valueOf(objDoc.getString("id")), objDoc.getString("PharmacyCode"), objDoc.getString("PharmacyName"), objDoc.getString("DoctorId"));
                            db.close();


                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }


    public void loadPdfFiles(String strFileName, String strID, String description, String strUrlPath, String numOfPages, String startDate, String endDate) {
        try {

            // Splits the relative path at its last slash: docs/a/file.pdf gives a base of
            // ExtraClass.urlCallForFileLoading plus docs/a/ and the file name file.pdf. Retrofit
            // requires a base URL ending in a slash, which the +1 keeps. A path with no slash
            // gives an empty base suffix and uses the whole path as the file name.
            String strBaseUrl = ExtraClass.urlCallForFileLoading + strUrlPath.substring(0, strUrlPath.lastIndexOf("/") + 1);
            String strFile = strUrlPath.substring(strUrlPath.lastIndexOf("/") + 1);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(strBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build())
                    .build();


            ApiInterface apiService =
                    retrofit.create(ApiInterface.class);

            // execute() runs the call synchronously on the current thread, so this method must not
            // be called on the main thread.
            Call<ResponseBody> call = apiService.downloadFileWithDynamicUrlSync(strFile);
            Response<ResponseBody> response = call.execute();
            // Only a response with no error body and a successful status leads to a write. The
            // outcome is only logged, and any exception, including an invalid base URL, is
            // swallowed below.
            if (response.errorBody() == null) {
                if (response.isSuccessful()) {
                    Log.d("", "server contacted and has file");
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), strFile, strID, description, strUrlPath, numOfPages, startDate, endDate);
                    Log.d("", "file download was a success? " + writtenToDisk);
                } else {
                    Log.d("", "server contact failed");
                }
            } else {
                Log.e("", "error");
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }

    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String strFileName, String strID, String description, String strUrlPath, String numOfPages, String startDate, String endDate) {
        try {
            // Saves under the app's external files directory by bare file name, so two paths
            // ending in the same name overwrite each other. An existing file is deleted and
            // rewritten; apart from that, both branches do the same copy and database insert.
            File downloadedFile = new File(getExternalFilesDir(null) + File.separator + strFileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;
            if (!downloadedFile.exists()) {
                try {

                    long fileSize = body.contentLength();
                    // contentLength() is -1 when unknown, so a fixed-size buffer is used
                    byte[] buffer = new byte[4096];
                    long fileSizeDownloaded = 0;

                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(downloadedFile);

                    while (true) {
                        int read = inputStream.read(buffer);

                        if (read == -1) {
                            break;
                        }

                        outputStream.write(buffer, 0, read);

                        fileSizeDownloaded += read;

                        Log.d("", "file download: " + fileSizeDownloaded + " of " + fileSize);
                    }

                    outputStream.flush();
                    db.open();
                    // The row is inserted only after the full copy and flush, with the absolute
                    // path of the saved file. A non-numeric strID or numOfPages throws
                    // NumberFormatException, which is not an IOException. It therefore leaves this
                    // method and is swallowed by loadPdfFiles, after the file has already been
                    // written.
                    db.insertPdfFiles(Integer.valueOf(strID), strFileName, description, strUrlPath, downloadedFile.getAbsolutePath(), Integer.valueOf(numOfPages), startDate, endDate);
                    db.close();
                    return true;
                } catch (IOException e) {
                    // A read or write error returns false; the partial file stays on disk and no
                    // row is inserted.
                    return false;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } else {
                downloadedFile.delete();
                try {

                    long fileSize = body.contentLength();
                    // contentLength() is -1 when unknown, so a fixed-size buffer is used
                    byte[] buffer = new byte[4096];
                    long fileSizeDownloaded = 0;

                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(downloadedFile);

                    while (true) {
                        int read = inputStream.read(buffer);

                        if (read == -1) {
                            break;
                        }

                        outputStream.write(buffer, 0, read);

                        fileSizeDownloaded += read;

                        Log.d("", "file download: " + fileSizeDownloaded + " of " + fileSize);
                    }

                    outputStream.flush();
                    db.open();
                    db.insertPdfFiles(Integer.valueOf(strID), strFileName, description, strUrlPath, downloadedFile.getAbsolutePath(), Integer.valueOf(numOfPages), startDate, endDate);
                    db.close();
                    return true;
                } catch (IOException e) {
                    return false;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            // Reached when closing a stream in one of the finally blocks throws.
            return false;
        }
    }


    public void dumpFileDirecotry() {

        // Deletes each entry directly inside the app's external files directory, where
        // writeResponseBodyToDisk saves downloads. listFiles is called again on every loop test. A
        // subdirectory that still has content is left in place, because File.delete only removes
        // empty directories.
        File f1 = new File(getExternalFilesDir(null) + File.separator);
        if (f1.listFiles().length > 0) {

            File[] contents = f1.listFiles();
            for (int j = 0; j < f1.listFiles().length; j++) {
                contents[j].delete();
            }
        }

    }

    private void LoadFullData() {
        // Runs the POST-based loaders in sequence on the calling thread, then records
        // historyOfUpdateFull. The timestamp is written even when every loader failed, since each
        // one catches its own errors.
        LoadDoctors();
        LoadProducts();
        LoadGifts();
        Loadpredays();
        LoadCompetitorProduct();
        LoadDoctorsPharmacy();

        SharedPreferences.Editor editor = settings.edit();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"); // fixed date format
        String formattedDate = dateTimeFormat.format(Calendar.getInstance().getTime());
        editor.putString("historyOfUpdateFull", formattedDate);
        editor.commit();

    }

    private void LoadSelected() {
        // A lighter refresh of doctors, predays and pharmacies that records
        // historyOfUpdateSelected. LoadData only looks at historyOfUpdateFull, so this does not
        // postpone the full download.
        LoadDoctors();
        Loadpredays();
        LoadDoctorsPharmacy();
        SharedPreferences.Editor editor = settings.edit();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss"); // fixed date format
        String formattedDate = dateTimeFormat.format(Calendar.getInstance().getTime());
        editor.putString("historyOfUpdateSelected", formattedDate);
        editor.commit();
    }


    public void LoadDoctorSampleQty() {
        // Posts the mobile number to getDoctorWithSampleQty. Unlike the matching section in
        // LoadFile, it reads DoctorId and SkuCode and stores DoctorName as received. Rows are
        // appended with no prior clear.
        if (settings.contains("MobileNumber")) {
            String key = "mobile";
            String keyValue = settings.getString("MobileNumber", "");
            String jsonStr = getJsonData("ForPlanService2.asmx/getDoctorWithSampleQty", true, 1, key, keyValue);
            if (!jsonStr.equals("null")) {
                if (!jsonStr.equals(null)) {
                    try {
                        JSONArray jArrayDoctorSampleQty = new JSONArray(jsonStr);

                        for (int i = 0; i < jArrayDoctorSampleQty.length(); i++) {
                            JSONObject objDoctorSampleQty = jArrayDoctorSampleQty.getJSONObject(i);
                            db.open();
                            // From currentDate, the first and third hyphen-separated parts are
                            // parsed as integers; the middle part is not used.
                            db.addDoctorSGHistory(Integer.valueOf(objDoctorSampleQty.getString("DoctorId")), objDoctorSampleQty.getString("DoctorName"), Integer.valueOf(objDoctorSampleQty.getString("currentDate").split("-")[0]), Integer.valueOf(objDoctorSampleQty.getString("currentDate").split("-")[2]), Integer.valueOf(objDoctorSampleQty.getString("qty")), Integer.valueOf(objDoctorSampleQty.getString("ProductSkuId")), objDoctorSampleQty.getString("SkuCode"), "S");
                            db.close();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public void LoadDoctorGiftQty() {
        // Same shape as the sample loader, storing type G with GiftId and GiftCode; rows are
        // appended to the same history table with no prior clear.
        if (settings.contains("MobileNumber")) {
            String key = "mobile";
            String keyValue = settings.getString("MobileNumber", "");
            String jsonStr = getJsonData("ForPlanService2.asmx/getDoctorWithGiftQty", true, 1, key, keyValue);
            if (!jsonStr.equals("null")) {
                if (!jsonStr.equals(null)) {
                    try {

                        JSONArray jArrayDoctorGift = new JSONArray(jsonStr);

                        for (int i = 0; i < jArrayDoctorGift.length(); i++) {
                            JSONObject objDoctorGift = jArrayDoctorGift.getJSONObject(i);
                            db.open();
                            db.addDoctorSGHistory(Integer.valueOf(objDoctorGift.getString("DoctorId")), objDoctorGift.getString("DoctorName"), Integer.valueOf(objDoctorGift.getString("currentDate").split("-")[0]), Integer.valueOf(objDoctorGift.getString("currentDate").split("-")[2]), Integer.valueOf(objDoctorGift.getString("qty")), Integer.valueOf(objDoctorGift.getString("GiftId")), objDoctorGift.getString("GiftCode"), "G");

                            db.close();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public void LoadQty() {
        if (settings.contains("MobileNumber")) {
            String key = "mobile";
            String keyValue = settings.getString("MobileNumber", "");

            // Posts the mobile number to getSampleQty and stores the same derived quantities as
            // the package section: issue 8, opening 0 and balance 3 store 8 and 5.
            String jsonStr = getJsonData("ForPlanService2.asmx/getSampleQty", true, 1, key, keyValue);
            if (!jsonStr.equals("null")) {
                if (!jsonStr.equals(null)) {
                    try {

                        JSONArray jsonArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object = jsonArray.getJSONObject(i);
                            // Empty IssueQty, opening or balance values count as 0. Any other
                            // non-integer text throws and ends the remaining rows.
                            int issueqty = Integer.valueOf(object.getString("IssueQty").equals("") ? "0" : (object.getString("IssueQty")).toString());
                            int opening = Integer.valueOf(object.getString("opening").equals("") ? "0" : (object.getString("opening")).toString());
                            int balance = Integer.valueOf(object.getString("balance").equals("") ? "0" : (object.getString("balance")).toString());

                            db.open();
                            db.addQty(Integer.valueOf(object.getString("SkuId")), object.getString("SkuCode"), Integer.valueOf(object.getString("currentDate").split("-")[0]), Integer.valueOf(object.getString("currentDate").split("-")[2]), (issueqty + opening), ((issueqty + opening) - balance), object.getString("RecType"));
                            db.close();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
