/*
 * Carries one distributor: an int dbId, a string id, code and name, and the id and name of its
 * city. Three constructors fill different subsets of these and setters fill the rest. toString
 * returns the distributor name, which is null when none was set.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

public class DistributorModel {


    int dbId;
    String DistID, DistributorName;
    String DistributorCode;


    String CityId, DistCityName;


    public DistributorModel() {
    }

    /**
     * Only id and name are set; the code and both city fields stay null and dbId stays 0.
     */
    public DistributorModel(String dist_Id, String distributorName) {
        DistID = dist_Id;
        DistributorName = distributorName;
    }

    /**
     * The code comes before the name here, unlike the two-argument form where the name follows the
     * id directly; dbId is not set and stays 0.
     */
    public DistributorModel(String dist_Id, String distributorCode, String distName, String distCity_Id,
                            String distCityName) {
        DistID = dist_Id;
        DistributorCode = distributorCode;
        DistributorName = distName;
        CityId = distCity_Id;
        this.DistCityName = distCityName;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getDistID() {
        return DistID;
    }

    public void setDistID(String DistID) {
        this.DistID = DistID;
    }

    public String getDistributorCode() {
        return DistributorCode;
    }

    public void setDistributorCode(String DistributorCode) {
        this.DistributorCode = DistributorCode;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String DistributorName) {
        this.DistributorName = DistributorName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String CityId) {
        this.CityId = CityId;
    }

    public String getDistCityName() {
        return DistCityName;
    }

    public void setDistCityName(String distCityName) {
        this.DistCityName = distCityName;
    }

    @Override
    public String toString() {
        return getDistributorName();
    }
}
