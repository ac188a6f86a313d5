/*
 * Holds one employee's place in the organisation: division, region, zone and city strings beside
 * the employee id, name and login id, plus an int dbId. The seven-string constructor or the
 * setters fill it, and toString returns the employee name.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

public class EmployeeInfoModel {
    int dbId;
    String Division, Region, Zone, EmployeeId, EmployeeName, LoginId, City;

    public EmployeeInfoModel() {
    }

    /**
     * Parameters run division, region, zone, employee id, name, login id and city. All are
     * Strings, so the order must match at each call; dbId is not touched and stays 0.
     */
    public EmployeeInfoModel(String Divi, String Regi, String Zone, String empId, String empName, String loginId, String city) {
        this.Division = Divi;
        this.Region = Regi;
        this.Zone = Zone;
        this.EmployeeId = empId;
        this.EmployeeName = empName;
        this.LoginId = loginId;
        this.City = city;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getDivision() {
        return Division;
    }

    public void setDivision(String division) {
        Division = division;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    @Override
    public String toString() {
        // Yields null if no name has been set.
        return this.getEmployeeName();
    }
}
