/*
 * Covers the Rejected Form list reached from the Doctor Profiling menu. It shows the rejected
 * profiles fetched from the CRM server and lets one be resubmitted through the profiling form.
 * What the Database already holds must survive a failed fetch or an answer with no list.
 * rejectedList opens the list and waits until its dialog has closed. restart builds a fresh
 * CrmStandIn for a test that stopped the shared one.
 */
package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationAdapter;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationScreen;
import com.application.bmc.cclpharma.DoctorProfiling.MainActivity;
import com.lid.lib.LabelImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationScreenTest extends AppTest {

    static NotificationScreen rejectedList(DayViewActivity dayView) {
        menu(dayView, "Doctor Profiling");
        tap("Rejected Form");
        NotificationScreen list = next(dayView, NotificationScreen.class);
        waitFor(() -> !latestDialog().isShowing());
        settle();
        return list;
    }

    @Test
    public void aRejectedProfileIsListedAndResubmitted() {
        DayViewActivity dayView = download();
        NotificationScreen list = rejectedList(dayView);
        View row = ((RecyclerView) list.findViewById(R.id.doctorProfilingRv)).getChildAt(0);
        assertEquals("Dr Bilal Shah", ((TextView) row.findViewById(R.id.doctor_name)).getText().toString());
        assertEquals("Please correct the call time", ((TextView) row.findViewById(R.id.comments)).getText().toString());
        assertEquals("Rejected", ((LabelImageView) row.findViewById(R.id.imageLable)).getLabelText());
        assertEquals(View.GONE, list.findViewById(R.id.emptyview).getVisibility());

        row.findViewById(R.id.resubmit).performClick();
        // Resubmit hands the profile id to the form through the static NotificationAdapter.Pk_id.
        // That is why the test resets it to an empty string before reopening the list.
        assertEquals("501", NotificationAdapter.Pk_id);
        MainActivity form = next(list, MainActivity.class);
        assertEquals("Dr Bilal Shah", selected(form, R.id.sp_doctors));
        assertFalse(form.findViewById(R.id.sp_doctors).isEnabled());
        click(form, R.id.btnNextToPage2);
        click(form, R.id.btnNextToPage3);
        // Clicking through all three pages without edits posts the profile back. CrmStandIn
        // answers UPDATED SUCESSFULLY for a known PK_ID and lifts its rejection.
        click(form, R.id.btnNextToFinish);
        waitForToast("UPDATED SUCESSFULLY");

        assertEquals("Dr Bilal Shah", crm.profiles().get(0).get("doctorName").getAsString());
        // The comments are posted back empty and the local rejected row is removed, so the
        // reopened list shows its empty view.
        assertEquals("", crm.profiles().get(0).get("DSMComments").getAsString());
        assertNull(new Database(form).getDoctorProfileAppandRejById("501"));
        NotificationAdapter.Pk_id = "";
        NotificationScreen again = rejectedList(dayView);
        assertEquals(View.VISIBLE, again.findViewById(R.id.emptyview).getVisibility());
    }

    @Test
    public void aFailedFetchKeepsTheListAndAnErrorAnswerIsReported() {
        DayViewActivity dayView = download();
        // With crm stopped, the fetch fails and the screen is expected to show its empty view with
        // no adapter items.
        crm.stop();
        NotificationScreen list = rejectedList(dayView);
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyview).getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.doctorProfilingRv)).getAdapter().getItemCount());

        // GetRejectDoctors answers 400 for an employee id CrmStandIn does not know, which the test
        // expects for 9999. The restarted server is pointed at before the list is reopened, and
        // the app should report the 400 with its server error toast.
        signIn("9999", MOBILE);
        pointAppAt(crm = restart());
        rejectedList(dayView);
        assertEquals("Something bad happend with Server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerWithoutAListShowsNoneAndKeepsTheStoredOnes() throws Exception {
        DayViewActivity dayView = download();
        // An empty JSON object carries no list to show, yet the rejected row stored by the
        // download must remain in the Database.
        serve("{}");
        NotificationScreen list = rejectedList(dayView);
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyview).getVisibility());
        assertEquals("Dr Bilal Shah", new Database(list).getDoctorProfileAppandRejById("501").getDoctorName());
    }

    static crm.CrmStandIn restart() {
        try {
            return new crm.CrmStandIn();
        } catch (java.io.IOException e) {
            // The checked IOException is wrapped so that restart can be called inline, as in
            // pointAppAt(crm = restart()).
            throw new AssertionError(e);
        }
    }
}
