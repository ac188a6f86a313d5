/*
 * Drives Login through two clicks on the same screen. With only the employee id filled, the app
 * shows a toast. Once the mobile number is added, the click stores both values and the isft flag
 * in preferences, then passes through Splash to DayViewActivity, whose Database holds the
 * downloaded employee.
 */
package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.Login;
import com.application.bmc.cclpharma.Activities.Splash;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void emptyFieldIsRefusedAndSigningInDownloadsTheDay() {
        Login login = start(Login.class);
        ((EditText) login.findViewById(R.id.empid)).setText(EMPID);
        click(login, R.id.login);
        assertEquals("Please enter Employee Id and Mobile Number", ShadowToast.getTextOfLatestToast());
        // The absent key shows the refusal happens before anything is written to preferences.
        assertFalse(prefs().contains("empid"));

        ((EditText) login.findViewById(R.id.mobile)).setText(MOBILE);
        click(login, R.id.login);
        assertEquals(EMPID, prefs().getString("empid", null));
        assertEquals(MOBILE, prefs().getString("MobileNumber", null));
        assertTrue(prefs().getBoolean("isft", false));
        DayViewActivity dayView = next(next(login, Splash.class), DayViewActivity.class);
        assertEquals("Ali Raza", new Database(dayView).getEmployeeInfo().getEmployeeName());
    }
}
