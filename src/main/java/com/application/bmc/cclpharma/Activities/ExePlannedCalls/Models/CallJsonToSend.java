package com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models;

/**
 * One saved call as it is uploaded to the server. issend is "UnExecuted" until the server saves
 * it, then "Executed"; any other value marks an error call. CallDate reads MM/dd/yyyy HH:mm:ss.
 */
public class CallJsonToSend {
    String Entryid;
    String EmployeeId;
    String DoctorId;
    String Docname;
    String CallDate;
    boolean isPlanned;
    String Appversion;
    String issend;

    public String getEntryid() {
        return Entryid;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public String get_Docname() {
        return Docname;
    }

    public String getCallDate() {
        return CallDate;
    }

    public boolean isPlanned() {
        return isPlanned;
    }

    public String getAppversion() {
        return Appversion;
    }

    public void setAppversion(String appversion) {
        Appversion = appversion;
    }

    public String get_issend() {
        return issend;
    }

    public void set_issend(String issend) {
        this.issend = issend;
    }
}
