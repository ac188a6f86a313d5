/*
 * Checks the Refresh menu action, which downloads the employee's day data file and stores each
 * node in the Database. Besides the normal case, it serves hand-written data files to show how odd
 * input is handled. A node holding null leaves its stored rows, and an answerless question or a
 * prefixed doctor name does not drop the other rows. A row missing fields, or an employee the
 * server refuses, ends in the error toast. QUESTIONS and profile build these payloads.
 */
package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;

import org.junit.Test;

public class RefreshDataTest extends AppTest {

    @Test
    public void refreshFromTheMenuStoresTheDaysData() {
        signIn(EMPID, MOBILE);
        DayViewActivity dayView = start(DayViewActivity.class);
        Database db = new Database(dayView);
        // Signing in alone stores no employee, so the values checked after the toast must come
        // from the refresh.
        assertNull(db.getEmployeeInfo());
        menu(dayView, "Refresh");
        waitForToast("Data Refreshed !");
        assertEquals("Ali Raza", db.getEmployeeInfo().getEmployeeName());
        assertEquals(3, db.getAllDoctorsProfile().size());
        assertEquals("1", db.getAllDoctorsProfileStatusById("103", month()));
    }

    @Test
    public void anEmployeeTheServiceRefusesGetsTheErrorMessage() {
        // CrmStandIn answers 404 to the data file request when the mobile number does not match
        // the employee's, and this number is expected to cause that.
        signIn(EMPID, "03000000000");
        menu(start(DayViewActivity.class), "Refresh");
        waitForToast("Error Getting Data From Server");
    }

    @Test
    public void aNodeHoldingNullKeepsItsStoredRows() throws Exception {
        DayViewActivity dayView = signInAndLaunch(DayViewActivity.class);
        serve("<DataFile><Data><GetBrick>null</GetBrick><GetEmployeeInfo>[{\"Division\":\"Cardio\",\"Region\":\"Lahore\","
                + "\"Zone\":\"Central\",\"EmployeeId\":\"1001\",\"EmployeeName\":\"Ali Raza Khan\",\"LoginId\":\"ali.raza\","
                + "\"City\":\"Lahore\"}]</GetEmployeeInfo></Data></DataFile>");
        menu(dayView, "Refresh");
        waitForToast("Data Refreshed !");
        Database db = new Database(dayView);
        assertEquals("Ali Raza Khan", db.getEmployeeInfo().getEmployeeName());
        // The new name shows GetEmployeeInfo was applied, while the two bricks from the first
        // download survive the null GetBrick.
        assertEquals(2, db.getAllBricks("C1").size());
    }

    /** Two survey or quiz questions, the first with no answers to choose from. */
    static final String QUESTIONS = "[{\"MFormId\":\"2\",\"QuestionId\":\"1\",\"Question\":\"Comments?\",\"Answer\":\"\"},"
            + "{\"MFormId\":\"2\",\"QuestionId\":\"2\",\"Question\":\"Brand?\",\"Answer\":[{\"AnswerId\":\"1\",\"Answer\":\"Cardiol\","
            + "\"Type\":\"radio\"}]}]";

    /**
     * Builds one GetDoctorsProfile row as JSON text. Only DoctorId and FirstName vary; the other
     * fields are fixed, with status "0".
     */
    static String profile(String id, String name) {
        return "{\"DoctorId\":\"" + id + "\",\"FirstName\":\"" + name + "\",\"Address1\":\"1 Mall Road\",\"Territory\":\"T-North\","
                + "\"CustomerType\":\"A\",\"BrickId\":\"B1\",\"Qualification\":\"MBBS\",\"Speciality\":\"Cardiologist\","
                + "\"DesignationName\":\"Consultant\",\"MobileNumber1\":\"\",\"MobileNumber2\":\"\",\"status\":\"0\"}";
    }

    @Test
    public void rowsAfterAnOddOneAreKeptAndABadRowIsReported() throws Exception {
        signIn(EMPID, MOBILE);
        DayViewActivity dayView = start(DayViewActivity.class);
        serve("<DataFile><Data><GetDoctorsProfile>[" + profile("201", "Dr Zafar Iqbal") + "," + profile("202", "D202-Dr Sana Mir")
                + "]</GetDoctorsProfile><GetAllSurveyData>" + QUESTIONS + "</GetAllSurveyData></Data></DataFile>");
        menu(dayView, "Refresh");
        waitForToast("Data Refreshed !");
        Database db = new Database(dayView);
        assertEquals(2, db.getAllDoctorsProfile().size());
        // The second row's name is served with a D202- prefix and is expected to be stored without
        // it, with both rows kept.
        assertEquals("Dr Sana Mir", db.getAllDoctorsProfile().get(1).getFirstName());
        assertEquals(2, rows("survey_question"));

        // A row holding only DoctorId is the bad row, and this refresh must end in the error
        // toast.
        serve("<DataFile><Data><GetDoctorsProfile>[{\"DoctorId\":\"203\"}]</GetDoctorsProfile></Data></DataFile>");
        menu(dayView, "Refresh");
        waitForToast("Error Getting Data From Server");
    }
}
