package com.application.bmc.cclpharma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.Activities.ExtraClass;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class RefreshDataTest extends AppTest {

    @Test
    public void refreshFromTheMenuStoresTheDaysData() {
        signIn(EMPID, MOBILE);
        DayViewActivity dayView = start(DayViewActivity.class);
        Database db = new Database(dayView);
        assertNull(db.getEmployeeInfo());
        menu(dayView, "Refresh");
        waitForToast("Data Refreshed !");
        assertEquals("Ali Raza", db.getEmployeeInfo().getEmployeeName());
        assertEquals(3, db.getAllDoctorsProfile().size());
        assertEquals("1", db.getAllDoctorsProfileStatusById("103", month()));
    }

    @Test
    public void anEmployeeTheServiceRefusesGetsTheErrorMessage() {
        signIn(EMPID, "03000000000");
        menu(start(DayViewActivity.class), "Refresh");
        waitForToast("Error Getting Data From Server");
    }

    @Test
    public void aNodeHoldingNullKeepsItsStoredRows() throws Exception {
        DayViewActivity dayView = signInAndLaunch(DayViewActivity.class);
        HttpServer service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] file = ("<DataFile><Data><GetBrick>null</GetBrick><GetEmployeeInfo>[{\"Division\":\"Cardio\",\"Region\":\"Lahore\","
                + "\"Zone\":\"Central\",\"EmployeeId\":\"1001\",\"EmployeeName\":\"Ali Raza Khan\",\"LoginId\":\"ali.raza\","
                + "\"City\":\"Lahore\"}]</GetEmployeeInfo></Data></DataFile>").getBytes(StandardCharsets.UTF_8);
        service.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        });
        service.start();
        ExtraClass.url = "http://127.0.0.1:" + service.getAddress().getPort() + "/";
        try {
            menu(dayView, "Refresh");
            waitForToast("Data Refreshed !");
        } finally {
            service.stop(0);
        }
        Database db = new Database(dayView);
        assertEquals("Ali Raza Khan", db.getEmployeeInfo().getEmployeeName());
        assertEquals(2, db.getAllBricks("C1").size());
    }
}
