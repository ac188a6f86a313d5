/*
 * Request body for the rejected doctor-profile call: an employee id and a date string, which Gson
 * serializes under the keys pEmployeeId and datetime. NotificationScreen fills it from shared
 * preferences and today's date.
 */
package com.application.bmc.cclpharma.DoctorProfileNotify;

import com.google.gson.annotations.SerializedName;

public class GetRejectedRequest {


    @SerializedName("pEmployeeId")
    String pEmployeeId;

    @SerializedName("datetime")
    String datetime;

    public GetRejectedRequest(String pEmployeeId, String datetime) {
        this.pEmployeeId = pEmployeeId;
        this.datetime = datetime;
    }

    public String getpEmployeeId() {
        return pEmployeeId;
    }

    public void setpEmployeeId(String pEmployeeId) {
        this.pEmployeeId = pEmployeeId;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
