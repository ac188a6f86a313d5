/*
 * Base of the screen tests. Before each test it starts a CrmStandIn HTTP server and an
 * SntpResponder, then points ExtraClass's static URLs and NTP_UTC_Time's static server and port at
 * them; afterwards it stops both. Helpers write sign-in preferences the way Login does, start
 * activities through Robolectric, and drive dialogs, menus, spinners and fields. Background work
 * is awaited by polling: waitFor steps the main looper while real time passes, so AsyncTasks and
 * network threads can post their results.
 */
package com.application.bmc.cclpharma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.ExtraClass;
import com.application.bmc.cclpharma.Activities.RefreshData;
import com.application.bmc.cclpharma.ConnectivityAndDate.NTP_UTC_Time;
import com.sun.net.httpserver.HttpServer;

import crm.CrmStandIn;
import crm.SntpResponder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh CRM stand-in on 127.0.0.1 that ExtraClass's URLs point at, and
 * drives the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Employees of the stand-in's data file. */
    static final String EMPID = "1001", MOBILE = "03001234567";

    /**
     * A new instance for each test, so what one test sends is not seen by the next.
     */
    CrmStandIn crm;
    SntpResponder timeServer;
    /**
     * Set only by serve(); it stays null otherwise, which stopCrmStandIn checks.
     */
    HttpServer service;

    @Before
    public void startCrmStandIn() throws Exception {
        crm = new CrmStandIn();
        pointAppAt(crm);
        timeServer = new SntpResponder();
        // These statics outlive the test; the next @Before sets them again for its own
        // SntpResponder.
        NTP_UTC_Time.server = "127.0.0.1";
        NTP_UTC_Time.port = timeServer.port();
        // Writes "0" to the secure mock_location setting before each test.
        Settings.Secure.putString(app().getContentResolver(), "mock_location", "0");
    }

    @After
    public void stopCrmStandIn() {
        crm.stop();
        timeServer.stop();
        if (service != null) {
            service.stop(0);
        }
    }

    /** Answers every request with body, in place of the stand-in: ExtraClass's url and ip point here. */
    void serve(String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (service != null) {
            // A second serve() in the same test replaces the earlier server.
            service.stop(0);
        }
        // Port 0 lets the system choose a free loopback port, which is read back below.
        service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        service.createContext("/", exchange -> {
            // For an empty body, a length of 0 makes HttpServer use chunked encoding, which still
            // ends with no content.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        service.start();
        // Only url and ip move here; urlCall and urlCallForFileLoading still reach the CrmStandIn
        // server.
        ExtraClass.url = ExtraClass.ip = "http://127.0.0.1:" + service.getAddress().getPort() + "/";
    }

    /** The number of rows in one of the app's tables. */
    static long rows(String table) {
        // Opens the app's cclpharma.db read-only; the finally block closes it even if the count
        // throws.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("cclpharma.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }

    static void pointAppAt(CrmStandIn crm) {
        // These are statics, so every screen and LoadPdf created later in the test uses these
        // addresses.
        ExtraClass.url = crm.root() + "MobileService/";
        ExtraClass.ip = crm.root();
        ExtraClass.urlCall = crm.root() + "AppCRM/WebService/";
        ExtraClass.urlCallForFileLoading = crm.root() + "AppCRM/";
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    /** Preferences as Login writes them. */
    static void signIn(String empid, String mobile) {
        // commit() writes synchronously, so a screen started right after reads these values.
        prefs().edit().putString("empid", empid).putString("MobileNumber", mobile)
                .putBoolean("isLoginChecked", true).putBoolean("isft", true).commit();
    }

    /** Runs the main looper, while background work goes on, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Allows 30 seconds of real time, after which the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass advances the main looper 50 ms, running what background threads posted,
            // then sleeps 20 ms of real time so those threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void waitForToast(String text) {
        // Only the latest toast counts: a matching toast followed by another one keeps the wait
        // going.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Waits for the screen that activity starts next, checks it is screen, and starts it. */
    static <T extends Activity> T next(Activity activity, Class<T> screen) {
        // A one-element array lets the lambda hand out the intent. getNextStartedActivity removes
        // it from the queue, so each started screen is seen once.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(screen.getName(), next[0].getComponent().getClassName());
        // Built from the received intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    static String nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Signs in, launches Splash, which downloads the day's data, and returns the day view. */
    static <T extends Activity> T signInAndLaunch(Class<T> dayView) {
        signIn(EMPID, MOBILE);
        return next(start(com.application.bmc.cclpharma.Activities.Splash.class), dayView);
    }

    static String month() {
        // Calendar.MONTH counts from 0, so March gives "3", with no leading zero.
        return String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the item showing label in the latest dialog's list, or its button of that text. */
    static void tap(String label) {
        View found = find(latestDialog().getWindow().getDecorView(), label);
        if (found == null) {
            throw new AssertionError("no " + label + " in the dialog");
        }
        // Idling after the click runs the work the listener posted before the caller checks
        // results.
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String label) {
        // An AdapterView is checked for a matching item before its children, since it is also a
        // ViewGroup; with no match the search falls through to the child scan.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // MenuItems compare by title and other items by String.valueOf, both trimmed.
                if (label.equals(String.valueOf(item instanceof MenuItem ? ((MenuItem) item).getTitle() : item).trim())) {
                    final int position = i;
                    // The returned view is new and detached. Clicking it calls performItemClick
                    // with a null view at the found position, which runs the list's item click
                    // listener.
                    View tappable = new View(view.getContext());
                    tappable.setOnClickListener(v -> list.performItemClick(null, position, list.getAdapter().getItemId(position)));
                    return tappable;
                }
            }
        }
        // Buttons are TextViews, so dialog buttons match by their text here.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        // The search is depth-first, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen's bottom sheet menu and taps the item showing label. */
    static void menu(Activity activity, String label) {
        // Idling lets the bottom sheet's dialog appear, so tap() finds it as the latest dialog.
        shadowOf(activity).clickMenuItem(R.id.menubottom);
        shadowOf(Looper.getMainLooper()).idle();
        tap(label);
    }

    /** Fills the database from the stand-in as Refresh does, for the screens that read it. */
    static DayViewActivity download() {
        signIn(EMPID, MOBILE);
        DayViewActivity dayView = start(DayViewActivity.class);
        // The refresh ends with the toast "Data Refreshed !", which marks the database as filled.
        new RefreshData(dayView);
        waitForToast("Data Refreshed !");
        return dayView;
    }

    static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionDetector.isConnectingToInternet() return false;
        // the connected Wi-Fi info makes it return true.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Lets the screen lay out and run what its views posted. */
    static void settle() {
        // Advances 200 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void select(Activity activity, int id, String label) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items compare by String.valueOf, so ProductSkuModel items match by name through
            // toString().
            if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                // settle() lets the spinner deliver the new selection to its listener before this
                // returns.
                settle();
                return;
            }
        }
        throw new AssertionError("no " + label + " to select");
    }

    static String selected(Activity activity, int id) {
        return String.valueOf(((Spinner) activity.findViewById(id)).getSelectedItem());
    }

    /**
     * No settle is needed: setText runs text watchers at once.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String dialogMessage() {
        // This is an AlertDialog's message view; a dialog without one makes this fail with a
        // NullPointerException.
        TextView message = latestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }
}
