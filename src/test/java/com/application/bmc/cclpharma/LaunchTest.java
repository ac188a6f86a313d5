/*
 * Checks where Splash leads and what the first launch stores. Without a saved sign-in it reaches
 * Login. With one it downloads the day's data file and opens DayViewActivity, whose Database then
 * holds the employee, doctors, bricks, PDF files, rejected profiles and products. The last case
 * serves a quiz node whose first question has no answers, and expects both questions to be stored.
 */
package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.Login;
import com.application.bmc.cclpharma.Activities.Splash;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void notSignedInOpensLogin() {
        assertEquals(Login.class.getName(), nextScreen(start(Splash.class)));
    }

    @Test
    public void signedInDownloadsTheDayAndOpensTheDayView() {
        DayViewActivity dayView = signInAndLaunch(DayViewActivity.class);
        Database db = new Database(dayView);
        assertEquals("Ali Raza", db.getEmployeeInfo().getEmployeeName());
        assertEquals(3, db.getAllDoctorsProfile().size());
        assertEquals("Dr Ahmed Khan", db.getAllDoctorsProfile().get(0).getFirstName());
        assertEquals("D101", db.getAllDoctorsProfile().get(0).getDocCode());
        assertEquals(2, db.getAllBricks("C1").size());
        assertEquals(2, db.getFiles("pdf_files").getCount());
        assertEquals("Dr Bilal Shah", db.getDoctorProfileAppandRejById("501").getDoctorName());
        assertEquals(3, db.getProductSKU().size());
    }

    @Test
    public void aQuizQuestionWithoutAnswersKeepsTheOthers() throws Exception {
        signIn(EMPID, MOBILE);
        // The XML given to serve holds only the GetAllQuizData node, reusing
        // RefreshDataTest.QUESTIONS, so only the quiz questions are under test here.
        serve("<DataFile><Data><GetAllQuizData>" + RefreshDataTest.QUESTIONS + "</GetAllQuizData></Data></DataFile>");
        next(start(Splash.class), DayViewActivity.class);
        assertEquals(2, rows("survey_question"));
    }
}
