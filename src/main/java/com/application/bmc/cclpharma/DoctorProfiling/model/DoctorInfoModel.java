/*
 * Holds one doctor's summary: an int id plus code, name, id string, address, territory, type and
 * brick id. The constructors or the setters fill it, and toString never returns null because it
 * falls back to an empty string when no name is set.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

public class DoctorInfoModel {
    /**
     * id is an int kept apart from the string DoctorID; the no-argument constructor leaves it at
     * 0.
     */
    int id;
    String DocCode, DoctorName, DoctorID, DoctorAddress, Territory, DoctorType, BrickId;

    public DoctorInfoModel() {

    }

    /**
     * Sets only the int id and the name, leaving every other string field null.
     */
    public DoctorInfoModel(int id, String doctName) {
        this.id = id;
        DoctorName = doctName;

    }

    public String getTerritory() {
        return Territory;
    }

    public void setTerritory(String territory) {
        Territory = territory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(String doctorID) {
        DoctorID = doctorID;
    }

    public String getDoctorAddress() {
        return DoctorAddress;
    }

    public void setDoctorAddress(String doctorAddress) {
        DoctorAddress = doctorAddress;
    }

    public String getDoctorType() {
        return DoctorType;
    }

    public void setDoctorType(String doctorType) {
        DoctorType = doctorType;
    }

    public String getBrickId() {
        return BrickId;
    }

    public void setBrickId(String brickId) {
        BrickId = brickId;
    }

    @Override
    public String toString() {
        // Callers that print or concatenate the object get empty text instead of null when
        // DoctorName is unset.
        return getDoctorName() == null ? "" : getDoctorName();
    }
}
