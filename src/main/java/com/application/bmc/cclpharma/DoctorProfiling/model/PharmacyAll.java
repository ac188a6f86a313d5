/*
 * Carries one pharmacy: an int dbId plus a string name, id, code and the id of the brick it
 * belongs to. One constructor sets dbId with the name, the other sets the four strings, and
 * setters cover every field. toString returns the name.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

public class PharmacyAll {


    int dbId;
    String PharmacyName, PharmacyID, PharmacyCode, BrickID;

    public PharmacyAll() {
    }

    /**
     * Only dbId and name are set; the id, code and brick id stay null.
     */
    public PharmacyAll(int dbId, String PharmacyName) {
        this.dbId = dbId;
        this.PharmacyName = PharmacyName;
    }

    /**
     * The argument order is id, code, name, brick id, which differs from the field declaration
     * order that begins with the name; dbId stays 0.
     */
    public PharmacyAll(String PharmacyID, String PharmacyCode, String PharmacyName, String BrickID) {

        this.PharmacyID = PharmacyID;
        this.PharmacyCode = PharmacyCode;
        this.PharmacyName = PharmacyName;
        this.BrickID = BrickID;
    }

    public int getDbId() {
        return dbId;
    }

    public String getPharmacyID() {
        return PharmacyID;
    }

    public String getPharmacyCode() {
        return PharmacyCode;
    }

    public String getPharmacyName() {
        return PharmacyName;
    }

    public String getBrickID() {
        return BrickID;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setPharmacyID(String PharmacyID) {
        this.PharmacyID = PharmacyID;
    }

    public void setPharmacyCode(String PharmacyCode) {
        this.PharmacyCode = PharmacyCode;
    }

    public void setPharmacyName(String PharmacyName) {
        this.PharmacyName = PharmacyName;
    }

    public void setBrickID(String BrickID) {
        this.BrickID = BrickID;
    }

    @Override
    public String toString() {

        return this.getPharmacyName();
    }
}
