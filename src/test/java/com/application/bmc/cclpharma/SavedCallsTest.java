/*
 * Tests SavedCalls, the list of calls stored on the device, and the checks behind executing one.
 * saveCall writes a call straight into the Database, savedCalls opens the list from
 * DayViewActivity's menu, and execute taps a row and confirms. The cases cover filtering by
 * planned state, upload to CrmStandIn and its refusals, deleting a call marked Error, sharing the
 * day's log after a failed upload, marking outdated calls on opening, and the time client.
 */
package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ListView;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.CallJsonToSend;
import com.application.bmc.cclpharma.Activities.SavedCalls.SavedCalls;
import com.application.bmc.cclpharma.ConnectivityAndDate.NTP_UTC_Time;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SavedCallsTest extends AppTest {

    /**
     * Milliseconds in a day, 86,400,000, held as long so that daysAgo * DAY is computed in long.
     * In int it would overflow from 25 days on, since 25 × 86,400,000 exceeds 2,147,483,647.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** A call as the app's call screens record it, dated daysAgo days before today (UTC). */
    static void saveCall(String entry, String doctorId, String doctor, int daysAgo, boolean planned, String status) {
        // CrmStandIn compares the first ten characters of CallDate, the MM/dd/yyyy part, when
        // refusing a second call to one doctor on the same day.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject call = new JsonObject();
        call.addProperty("Entryid", entry);
        call.addProperty("EmployeeId", EMPID);
        call.addProperty("DoctorId", doctorId);
        call.addProperty("Docname", doctor);
        call.addProperty("CallDate", format.format(new Date(System.currentTimeMillis() - daysAgo * DAY)));
        call.addProperty("isPlanned", planned);
        // The stored Appversion differs from the one the upload is expected to carry, so the later
        // assertion shows the app sets it again when sending.
        call.addProperty("Appversion", "1.0.9");
        call.addProperty("issend", status);
        new Database(app()).updateCallWithObject(new Gson().fromJson(call, CallJsonToSend.class), entry);
    }

    static SavedCalls savedCalls() {
        signIn(EMPID, MOBILE);
        DayViewActivity dayView = start(DayViewActivity.class);
        menu(dayView, "Saved Data");
        tap("Saved Calls");
        return next(dayView, SavedCalls.class);
    }

    static ListView list(SavedCalls screen) {
        return screen.findViewById(R.id.list);
    }

    /** Taps the call at position and answers Yes to executing it. */
    static void execute(SavedCalls screen, int position) {
        // performItemClick with a null view still reaches the list's item listener. settle lets
        // the confirmation dialog appear before Yes is tapped.
        list(screen).performItemClick(null, position, position);
        settle();
        tap("Yes");
    }

    static CallJsonToSend call(SavedCalls screen, int position) {
        return (CallJsonToSend) list(screen).getAdapter().getItem(position);
    }

    @Test
    public void callsAreFilteredExecutedAndAnErrorCallDeleted() {
        saveCall("E1", "101", "Dr Ahmed Khan", 0, true, "UnExecuted");
        saveCall("E2", "102", "Dr Bilal Shah", 0, false, "UnExecuted");
        saveCall("E3", "103", "Dr Hina Tariq", 0, true, "Error");
        saveCall("E4", "101", "Dr Ahmed Khan", 0, false, "UnExecuted");
        SavedCalls screen = savedCalls();
        assertEquals(4, list(screen).getCount());
        click(screen, R.id.planned);
        assertEquals(2, list(screen).getCount());
        assertTrue(call(screen, 0).isPlanned() && call(screen, 1).isPlanned());
        click(screen, R.id.unplanned);
        assertEquals("Dr Bilal Shah", call(screen, 0).get_Docname());
        click(screen, R.id.all);
        assertEquals(4, list(screen).getCount());

        execute(screen, 0);
        waitForToast("Call Saved Successfully");
        assertEquals("Executed", call(screen, 0).get_issend());
        // The upload reaches CrmStandIn with the entry id and the app's current version, not the
        // stored one.
        assertEquals("E1", crm.calls().get(0).get("Entryid").getAsString());
        assertEquals("1.1.0", crm.calls().get(0).get("Appversion").getAsString());
        list(screen).performItemClick(null, 0, 0);
        assertEquals("Call Already Saved", ShadowToast.getTextOfLatestToast());

        // After E1 runs, position 2 is still E3, the call marked Error, so confirming leads to a
        // delete prompt rather than an upload.
        execute(screen, 2);
        assertEquals("Delete this call now ?", dialogMessage());
        tap("Yes");
        assertEquals(3, list(screen).getCount());
        assertEquals(3, new Database(screen).getAllCallsObjectForCache(EMPID).size());

        // Position 2 is now E4, a second call to E1's doctor on the same day. CrmStandIn refuses
        // it as Already Executed, the app shows its own toast, and no call is added.
        execute(screen, 2);
        waitForToast("Call with Selected Doctor Has been done for today");
        assertEquals(1, crm.calls().size());
    }

    @Test
    public void aFailedUploadOffersTheDaysLogByMail() throws Exception {
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.google.android.gm";
        shadowOf(app().getPackageManager()).installPackage(mail);
        saveCall("E1", "101", "Dr Ahmed Khan", 0, true, "UnExecuted");
        SavedCalls screen = savedCalls();
        crm.stop();
        execute(screen, 0);
        waitFor(() -> AppTest.find(latestDialog().getWindow().getDecorView(), "Send") != null);
        tap("Send");

        // The log is named after today's date in ddMMyyyy form under CCLLogs in the external
        // cache, and must mention the SavedCalls screen.
        File log = new File(app().getExternalCacheDir(), "CCLLogs/Logs_" + new SimpleDateFormat("ddMMyyyy").format(new Date()) + ".log");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Screen : SavedCalls"));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, and the first Uri in its EXTRA_STREAM list must point
        // at that log file.
        ArrayList<Uri> files = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(log.getAbsolutePath(), files.get(0).getPath());
        assertEquals("UnExecuted", call(screen, 0).get_issend());
    }

    @Test
    public void openingMarksOnlyOutdatedUnexecutedCallsOnceTheTimeIsKnown() {
        // Only E1 is both two days old and UnExecuted. E2 is from today and E3 is executed, so
        // exactly one call is expected to be marked Error.
        saveCall("E1", "101", "Dr Ahmed Khan", 2, true, "UnExecuted");
        saveCall("E2", "102", "Dr Bilal Shah", 0, true, "UnExecuted");
        saveCall("E3", "103", "Dr Hina Tariq", 2, false, "Executed");
        SavedCalls screen = savedCalls();
        waitForToast("1 Calls Marked As Error");
        Database db = new Database(screen);
        assertEquals("Error", db.getAllCallsObjectForCache(EMPID).get(0).get_issend());
        assertEquals("UnExecuted", db.getAllCallsObjectForCache(EMPID).get(1).get_issend());
        assertEquals("Executed", db.getAllCallsObjectForCache(EMPID).get(2).get_issend());
        assertEquals("Error", call(screen, 0).get_issend());
        // The marked call now takes the Error path, so executing it asks to delete it.
        execute(screen, 0);
        assertEquals("Delete this call now ?", dialogMessage());
    }

    @Test
    public void theTimeComesFromTheTimeServer() {
        timeServer.setTime(1767323045000L);
        NTP_UTC_Time client = new NTP_UTC_Time();
        assertTrue(client.requestTime("time.server.example", 2000));
        // The prefix ends at the tens of seconds, leaving room for the time that passes between
        // setting the server and formatting the answer.
        assertTrue(client.get_UTC_Datetime_from_timestamp(client.getNtpTime()).startsWith("2026-01-02 03:04:0"));
        timeServer.stop();
        // Once timeServer stops, requestTime with a 500 ms timeout is expected to return false
        // rather than throw.
        assertFalse(client.requestTime("time.server.example", 500));
    }

    @Test
    public void aVersionBelowTheMinimumShowsTheUpdateDialog() {
        saveCall("E1", "101", "Dr Ahmed Khan", 0, true, "UnExecuted");
        // A minimum above the app's version makes CrmStandIn refuse the call, so nothing is stored
        // and the row stays UnExecuted.
        crm.setMinAppVersion("1.2.0");
        SavedCalls screen = savedCalls();
        execute(screen, 0);
        waitFor(() -> "Unable to execute the call. Application Version Not Allowed, Kindly update your application".equals(dialogMessage()));
        assertEquals("UnExecuted", call(screen, 0).get_issend());
        assertEquals(0, crm.calls().size());
    }
}
