/*
 * Exercises the options menu of DayViewActivity and the Saved Data chooser that NotificationScreen
 * and OfflineDoctorProfiling share with it. The cases are About and Sample Details, Logout
 * clearing every preference, Refresh and Downloads refusing to run offline, and PDF and video
 * downloads. Those downloads fetch each file listed in the day's data and write its local path
 * back to the Database's file tables.
 */
package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.TextView;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.Login;
import com.application.bmc.cclpharma.Activities.SampleDetails;
import com.application.bmc.cclpharma.Activities.SavedCalls.SavedCalls;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationScreen;
import com.application.bmc.cclpharma.DoctorProfiling.ui.OfflineDoctorProfiling;

import org.junit.Test;

import java.io.File;

public class MenuTest extends AppTest {

    @Test
    public void aboutShowsTheVersionAndLogoutSignsOut() {
        signIn(EMPID, MOBILE);
        DayViewActivity dayView = start(DayViewActivity.class);
        menu(dayView, "About");
        assertEquals("App Version: 1.1.0", ((TextView) latestDialog().findViewById(R.id.appversion)).getText().toString());
        menu(dayView, "Sample Details");
        assertEquals("Sample Details", next(dayView, SampleDetails.class).getTitle().toString());
        menu(dayView, "Logout");
        tap("Yes");
        // An empty preference map means Logout removed every stored value, not only the sign-in
        // keys.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(Login.class.getName(), nextScreen(dayView));
    }

    @Test
    public void withNoConnectionRefreshAndDownloadsAskForOne() {
        signIn(EMPID, MOBILE);
        DayViewActivity dayView = start(DayViewActivity.class);
        setOnline(false);
        menu(dayView, "Refresh");
        // Refresh and the Download Videos choice both stop at the same dialog while
        // setOnline(false) is in force.
        assertEquals("Internet Connection Required", dialogMessage());
        menu(dayView, "Downloads");
        tap("Download Videos");
        assertEquals("Internet Connection Required", dialogMessage());
    }

    @Test
    public void theSavedDataChooserOfTheListScreensOpensSavedCalls() {
        signIn(EMPID, MOBILE);
        NotificationScreen rejected = start(NotificationScreen.class);
        menu(rejected, "Saved Data");
        tap("Saved Calls");
        assertEquals(SavedCalls.class.getName(), nextScreen(rejected));
        OfflineDoctorProfiling offline = start(OfflineDoctorProfiling.class);
        menu(offline, "Saved Data");
        tap("Saved Calls");
        assertEquals(SavedCalls.class.getName(), nextScreen(offline));
    }

    @Test
    public void downloadsFetchEveryListedFileAndRecordItsLocalPath() {
        DayViewActivity dayView = download();
        menu(dayView, "Downloads");
        tap("Download PDF's");
        // The toast counts one of two PDFs, so the second listed file is expected to fail. Its row
        // keeps an empty local_path, while the first points at a non-empty file.
        waitForToast("1 of 2 PDF's downloaded");
        Cursor pdfs = new Database(dayView).getFiles("pdf_files");
        pdfs.moveToFirst();
        assertTrue(new File(pdfs.getString(pdfs.getColumnIndex("local_path"))).length() > 0);
        pdfs.moveToNext();
        assertEquals("", pdfs.getString(pdfs.getColumnIndex("local_path")));
        pdfs.close();

        menu(dayView, "Downloads");
        tap("Download Videos");
        waitForToast("1 of 1 Videos downloaded");
        Cursor videos = new Database(dayView).getFiles("video_files");
        videos.moveToFirst();
        // The path is compared exactly, so the video must land directly in
        // getExternalFilesDir(null) as cardiol.mp4.
        assertEquals(new File(dayView.getExternalFilesDir(null), "cardiol.mp4").getAbsolutePath(),
                videos.getString(videos.getColumnIndex("local_path")));
        videos.close();
    }
}
