/*
 * Carries one doctor profile: an int dbId and fourteen strings. These run from the doctor id and
 * code through name, address, territory, customer type, brick, qualification, speciality,
 * designation and two mobile numbers, then end with a status and a month. Objects are built either
 * with just dbId and first name, or with all fourteen strings at once, and the setters can change
 * any field afterwards. toString returns the first name alone.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

public class DoctorsProfile {

    /**
     * dbId is the one field the long constructor does not set, so it stays 0 there until setDbId
     * is called.
     */
    int dbId;
    String DoctorId, DocCode, FirstName, Address1, Territory
            , CustomerType, BrickId, Qualification,
            Speciality, DesignationName, MobileNumber1, MobileNumber2;

    /**
     * status and month are declared apart from the other strings but are filled the same way, as
     * the last two constructor arguments.
     */
    String status;

    String month;


    public DoctorsProfile() {
    }

    /**
     * Leaves the other thirteen string fields null, so getters such as getDoctorId return null on
     * such an object.
     */
    public DoctorsProfile(int dbId,
                          String FirstName) {
        this.dbId = dbId;
        this.FirstName = FirstName;
    }


    /**
     * All fourteen parameters are Strings in a fixed order ending with status and then month; a
     * call that swaps two of them still compiles and silently stores values in the wrong fields.
     */
    public DoctorsProfile(String DoctorId,
                          String DocCode,
                          String FirstName,
                          String Address1,
                          String Territory,
                          String CustomerType,
                          String BrickId,
                          String Qualification,
                          String Speciality,
                          String DesignationName,
                          String MobileNumber1,
                          String MobileNumber2, String status,String month) {

        this.DoctorId = DoctorId;
        this.DocCode = DocCode;
        this.FirstName = FirstName;
        this.Address1 = Address1;
        this.Territory = Territory;
        this.CustomerType = CustomerType;
        this.BrickId = BrickId;
        this.Qualification = Qualification;
        this.Speciality = Speciality;
        this.DesignationName = DesignationName;
        this.MobileNumber1 = MobileNumber1;
        this.MobileNumber2 = MobileNumber2;
        this.status = status;
        this.month = month;
    }

    public int getDbId() {
        return dbId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getAddress1() {
        return Address1;
    }


    public String getTerritory() {
        return Territory;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public String getBrickId() {
        return BrickId;
    }

    public String getQualification() {
        return Qualification;
    }

    public String getSpeciality() {
        return Speciality;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public String getMobileNumber1() {
        return MobileNumber1;
    }

    public String getMobileNumber2() {
        return MobileNumber2;
    }

    public String getDocCode() {
        return DocCode;
    }

    /**
     * This setter sits apart from the others but behaves the same way, as a plain assignment with
     * no check.
     */
    public void setDocCode(String DocCode) {
        this.DocCode = DocCode;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setDoctorId(String DoctorId) {
        this.DoctorId = DoctorId;
    }


    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setAddress1(String Address1) {
        this.Address1 = Address1;
    }

    public void setTerritory(String Territory) {
        this.Territory = Territory;
    }

    public void setCustomerType(String CustomerType) {
        this.CustomerType = CustomerType;
    }

    public void setBrickId(String BrickId) {
        this.BrickId = BrickId;
    }

    public void setQualification(String Qualification) {
        this.Qualification = Qualification;
    }

    public void setSpeciality(String Speciality) {
        this.Speciality = Speciality;
    }

    public void setDesignationName(String DesignationName) {
        this.DesignationName = DesignationName;
    }

    public void setMobileNumber1(String MobileNumber1) {
        this.MobileNumber1 = MobileNumber1;
    }

    public void setMobileNumber2(String MobileNumber2) {
        this.MobileNumber2 = MobileNumber2;
    }

    @Override
    public String toString() {
        // Returns null when FirstName is unset, for instance after the no-argument constructor.
        return this.getFirstName();
    }
}
