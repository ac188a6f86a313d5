/*
 * Drives the doctor-profiling form end to end against the CrmStandIn server. Each test fills the
 * day's data with download(), opens the three-page form from the day view's menu or directly, and
 * checks toasts, spinner values, the CRM's stored profiles and the app database. The helpers build
 * on one another: newForm opens the form, pageTwo picks an unprofiled doctor and fills page 2, and
 * fillForm adds page 3. unknownRecord stores a profile the service rejects and sets the static
 * NotificationAdapter.Pk_id, which the next form opened reads, so tests set it back to "".
 */
package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationAdapter;
import com.application.bmc.cclpharma.DoctorProfiling.MainActivity;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.DoctorProfiling.ui.OfflineDoctorProfiling;
import com.google.gson.JsonObject;
import com.lid.lib.LabelImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DoctorProfilingTest extends AppTest {

    /** Opens a new form from the day view's menu. */
    static MainActivity newForm(DayViewActivity dayView) {
        // "Doctor Profiling" opens a dialog whose "Form Submission" entry starts the form.
        menu(dayView, "Doctor Profiling");
        tap("Form Submission");
        return next(dayView, MainActivity.class);
    }

    /**
     * Choices for page 2. Buying motive 1, CCL products 1 and 2 and customer 1 also hold the
     * values that pageTwoRefusesTheSameChoiceTwice tries to repeat.
     */
    static void fillPage2(MainActivity form) {
        select(form, R.id.sp_gender, "Male");
        select(form, R.id.sp_practicetype, "Rx");
        type(form, R.id.et_hospitalclinicname, "City Hospital");
        select(form, R.id.sp_callday, "Monday");
        select(form, R.id.sp_calltime, "10:00:00");
        select(form, R.id.sp_callfreq, "2");
        select(form, R.id.sp_style, "Friendly");
        select(form, R.id.sp_rx_Preference1, "MNC");
        select(form, R.id.sp_spo_dsm_sm_ho_relationship, "SPO Strong");
        select(form, R.id.sp_engagement_status, "Academics");
        select(form, R.id.sp_buyingmotive_1, "Academics");
        select(form, R.id.sp_ccl_prd_1, "Cardiol 10mg");
        select(form, R.id.sp_ccl_prd_2, "Cardiol 20mg");
        select(form, R.id.sp_potentialspeaker, "Yes");
        select(form, R.id.sp_distributor, "Premier Distributors");
        select(form, R.id.sp_brickName, "Gulberg");
        select(form, R.id.sp_custName1, "Shaheen Chemist");
        select(form, R.id.sp_molecule_adoption, "Early Adoptor");
        select(form, R.id.sp_influancerFollowers, "Influencer");
    }

    static void fillPage3(MainActivity form) {
        select(form, R.id.sp_hobby, "Book Reading");
        // Taps the family button, then types the date of birth as month/day/year.
        click(form, R.id.btn_add_no_of_family);
        type(form, R.id.et_dob, "01/15/1970");
        type(form, R.id.et_contactno, "03011111111");
        select(form, R.id.sp_year_of_graduation, "1995");
        type(form, R.id.et_fav_restaurant, "Cafe Aylanto");
        type(form, R.id.et_fav_destination, "Murree");
        type(form, R.id.et_fav_book, "Gray's Anatomy");
    }

    /** Picks a doctor not yet profiled and fills page 2. */
    static MainActivity pageTwo(DayViewActivity dayView) {
        MainActivity form = newForm(dayView);
        select(form, R.id.sp_doctors, "Dr Ahmed Khan");
        click(form, R.id.btnNextToPage2);
        fillPage2(form);
        return form;
    }

    /** Fills pages 2 and 3 and stops before submitting. */
    static MainActivity fillForm(DayViewActivity dayView) {
        MainActivity form = pageTwo(dayView);
        click(form, R.id.btnNextToPage3);
        fillPage3(form);
        return form;
    }

    /** Stores a copy of rejected profile 501 under a PK_ID that the service doesn't know, and picks it for the next form. */
    static Database unknownRecord(DayViewActivity dayView) {
        Database db = new Database(dayView);
        // Copies profile 501 and gives the copy PK_ID 777, which the service answers with "RECORD
        // NOT FOUND".
        TempSurveyModel gone = db.getDoctorProfileAppandRejById("501");
        gone.setPK_ID("777");
        db.addDoctorProfileAppandRej(gone);
        // Pk_id 777 makes the next MainActivity load this copy instead of a blank form.
        NotificationAdapter.Pk_id = "777";
        return db;
    }

    @Test
    public void submittedOnlineTheProfileIsStoredAndTheDoctorIsDoneForTheMonth() {
        DayViewActivity dayView = download();
        MainActivity form = newForm(dayView);
        // Dr Hina Tariq is already profiled this month, so the form toasts and resets the spinner
        // to its prompt.
        select(form, R.id.sp_doctors, "Dr Hina Tariq");
        assertEquals("Doctor Already Executed", ShadowToast.getTextOfLatestToast());
        assertEquals("Select Doctor", selected(form, R.id.sp_doctors));
        select(form, R.id.sp_doctors, "Dr Ahmed Khan");
        // Picking a doctor fills in the doctor code and the employee name.
        assertEquals("D101", text(form, R.id.et_doctor_code));
        assertEquals("Ali Raza", text(form, R.id.et_emp_name));
        click(form, R.id.btnNextToPage2);
        fillPage2(form);
        click(form, R.id.btnNextToPage3);
        fillPage3(form);
        click(form, R.id.btnNextToFinish);

        // "INSERTED" is the service's msg; after it the form returns to the day view.
        waitForToast("INSERTED");
        assertEquals(DayViewActivity.class.getName(), nextScreen(form));
        JsonObject stored = crm.profiles().get(crm.profiles().size() - 1);
        assertEquals("101", stored.get("doctorId").getAsString());
        // The CRM receives custName1 as "P1", although the spinner showed "Shaheen Chemist".
        assertEquals("P1", stored.get("custName1").getAsString());
        Database db = new Database(form);
        // Status "1" for doctor 101 in the current month marks the profile done, and no draft
        // remains.
        assertEquals("1", db.getAllDoctorsProfileStatusById("101", month()));
        assertNull(db.getTempSurvey());
        // A second form now refuses the same doctor.
        MainActivity again = newForm(dayView);
        select(again, R.id.sp_doctors, "Dr Ahmed Khan");
        assertEquals("Doctor Already Executed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedOfflineAndExecutedFromTheOfflineList() {
        DayViewActivity dayView = download();
        // Offline, finishing saves the profile locally and still returns to the day view.
        setOnline(false);
        MainActivity form = fillForm(dayView);
        click(form, R.id.btnNextToFinish);
        assertEquals("Doctor Profiling is saved offline.", ShadowToast.getTextOfLatestToast());
        assertEquals(DayViewActivity.class.getName(), nextScreen(form));

        setOnline(true);
        // The offline list is reached through the "Saved Data" menu.
        menu(dayView, "Saved Data");
        tap("Offline Doctor Profiling");
        OfflineDoctorProfiling list = next(dayView, OfflineDoctorProfiling.class);
        RecyclerView rows = list.findViewById(R.id.offline_doctor_profiling_rv);
        assertEquals("UnExecuted", ((LabelImageView) rows.getChildAt(0).findViewById(R.id.tv_isExecuted)).getLabelText());
        rows.getChildAt(0).findViewById(R.id.btn_execute).performClick();
        // Execute sends the row; after "INSERTED" the row is relabelled Executed and its button is
        // hidden.
        waitForToast("INSERTED");
        settle();
        assertEquals("Executed", ((LabelImageView) rows.getChildAt(0).findViewById(R.id.tv_isExecuted)).getLabelText());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.btn_execute).getVisibility());
        assertEquals("101", crm.profiles().get(crm.profiles().size() - 1).get("doctorId").getAsString());
    }

    @Test
    public void afterAnAnswerThatKeepsTheOfflineListOpenItsOtherRowsStillSend() {
        DayViewActivity dayView = download();
        // The first form saves copy 777 offline without filling its pages, since its fields come
        // from the copy.
        unknownRecord(dayView);
        setOnline(false);
        MainActivity unknown = start(MainActivity.class);
        click(unknown, R.id.btnNextToPage2);
        click(unknown, R.id.btnNextToPage3);
        click(unknown, R.id.btnNextToFinish);
        assertEquals(DayViewActivity.class.getName(), nextScreen(unknown));
        // Clears the static so the next form is a new one for Dr Ahmed Khan.
        NotificationAdapter.Pk_id = "";
        MainActivity form = fillForm(dayView);
        click(form, R.id.btnNextToFinish);
        assertEquals(DayViewActivity.class.getName(), nextScreen(form));

        setOnline(true);
        OfflineDoctorProfiling list = start(OfflineDoctorProfiling.class);
        RecyclerView rows = list.findViewById(R.id.offline_doctor_profiling_rv);
        // Row 0 is copy 777, so its answer is "RECORD NOT FOUND" and the list stays open.
        rows.getChildAt(0).findViewById(R.id.btn_execute).performClick();
        waitForToast("RECORD NOT FOUND");
        settle();
        // Row 1 still sends, and its profile reaches the CRM.
        rows.getChildAt(1).findViewById(R.id.btn_execute).performClick();
        waitForToast("INSERTED");
        assertEquals("101", crm.profiles().get(crm.profiles().size() - 1).get("doctorId").getAsString());
    }

    @Test
    public void pageThreeRefusesMissingEntriesInOrder() {
        MainActivity form = fillForm(download());
        // Refusals come in form order: contact number first, then year of graduation.
        type(form, R.id.et_contactno, "");
        click(form, R.id.btnNextToFinish);
        assertEquals("Please Enter Contact No", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_contactno, "03011111111");
        select(form, R.id.sp_year_of_graduation, "Select Year Of Graduation");
        click(form, R.id.btnNextToFinish);
        assertEquals("Please select Year Of Graduation", ShadowToast.getTextOfLatestToast());
        select(form, R.id.sp_year_of_graduation, "1995");
        // After page 3 passes, a gender cleared on page 2 is still caught on finish.
        click(form, R.id.btnBackToPage2);
        select(form, R.id.sp_gender, "Select Gender");
        click(form, R.id.btnNextToPage3);
        click(form, R.id.btnNextToFinish);
        assertEquals("Please select Gender", ShadowToast.getTextOfLatestToast());
        // The test expects the CRM's list to stay at one entry, so none of the refused tries was
        // sent.
        assertEquals(1, crm.profiles().size());
    }

    @Test
    public void pageTwoRefusesTheSameChoiceTwice() {
        MainActivity form = pageTwo(download());
        // Choosing a value already held by another slot resets the slot to its prompt; this holds
        // for motives, products and customers.
        select(form, R.id.sp_buyingmotive_2, "Academics");
        assertEquals("Select Buying Motive 2", selected(form, R.id.sp_buyingmotive_2));
        select(form, R.id.sp_ccl_prd_3, "Cardiol 20mg");
        assertEquals("Select CCL Prd 3", selected(form, R.id.sp_ccl_prd_3));
        select(form, R.id.sp_custName2, "Shaheen Chemist");
        assertEquals("Select Customer Name", selected(form, R.id.sp_custName2));
        // A customer not chosen elsewhere is kept.
        select(form, R.id.sp_custName2, "Fazal Din Pharmacy");
        assertEquals("Fazal Din Pharmacy", selected(form, R.id.sp_custName2));
    }

    @Test
    public void backKeepsTheEntriesAndOtherShowsItsField() {
        MainActivity form = pageTwo(download());
        assertEquals(View.GONE, form.findViewById(R.id.et_practicetype_other).getVisibility());
        // Choosing "Other" shows its own text field.
        select(form, R.id.sp_practicetype, "Other");
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_practicetype_other).getVisibility());
        type(form, R.id.et_practicetype_other, "Teaching");
        click(form, R.id.btn_tv_key_interest_area);
        // The key-interest button opens a hint popup whose text begins with "Diabetologist".
        PopupWindow hint = shadowOf(app()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        assertTrue(((TextView) hint.getContentView()).getText().toString().startsWith("Diabetologist"));
        hint.dismiss();
        click(form, R.id.btnNextToPage3);
        type(form, R.id.et_fav_book, "Gray's Anatomy");
        // Going back keeps the entries made on every page.
        click(form, R.id.btnBackToPage2);
        assertEquals("Other", selected(form, R.id.sp_practicetype));
        assertEquals("Teaching", text(form, R.id.et_practicetype_other));
        assertEquals("Shaheen Chemist", selected(form, R.id.sp_custName1));
        click(form, R.id.btnBackToPage1);
        assertEquals("Dr Ahmed Khan", selected(form, R.id.sp_doctors));
        click(form, R.id.btnNextToPage2);
        click(form, R.id.btnNextToPage3);
        assertEquals("Gray's Anatomy", text(form, R.id.et_fav_book));
    }

    @Test
    public void anUnknownRecordOrAFailedSubmitKeepsTheDraft() {
        Database db = unknownRecord(download());
        MainActivity form = start(MainActivity.class);
        // Pk_id 777 loads the copied profile, whose doctor is Dr Bilal Shah, doctor 102.
        assertEquals("Dr Bilal Shah", selected(form, R.id.sp_doctors));
        click(form, R.id.btnNextToPage2);
        click(form, R.id.btnNextToPage3);
        click(form, R.id.btnNextToFinish);
        waitForToast("RECORD NOT FOUND");
        // "RECORD NOT FOUND" leaves doctor 102 unexecuted and keeps the draft with PK_ID 777.
        assertEquals("0", db.getAllDoctorsProfileStatusById("102", month()));
        assertEquals("777", db.getTempSurvey().getPK_ID());

        // With the CRM stopped, a retry fails with the unknown-exception toast, and both the draft
        // and the status stay as they were.
        crm.stop();
        click(form, R.id.btnNextToFinish);
        waitForToast("Something went wrong wit due to unknown exception");
        assertNotNull(db.getTempSurvey());
        assertEquals("0", db.getAllDoctorsProfileStatusById("102", month()));
        // Resets the static so later tests open fresh forms; it runs only if every assertion above
        // passes.
        NotificationAdapter.Pk_id = "";
    }
}
