/*
 * Holds one brick record: an int dbId plus string id, code, name, city id and city name. Either of
 * two constructors or the setters, field by field, fill it. toString returns only the brick name,
 * so anything that prints the object shows that name.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

public class Bricks {
    int dbId;
    String BrickID, BrickCode, BrickName, BrickCityID, BrickCity;

    /**
     * Sets only dbId and the name; the id, code and both city fields stay null.
     */
    public Bricks(int dbId, String BrickName) {
        this.dbId = dbId;
        this.BrickName = BrickName;
    }

    public Bricks() {
    }

    /**
     * All five arguments are positional Strings, so swapping two of them still compiles and stores
     * values in the wrong fields; dbId is left at 0.
     */
    public Bricks(String BrickID, String BrickCode, String BrickName, String BrickCityID, String BrickCity) {

        this.BrickID = BrickID;
        this.BrickCode = BrickCode;
        this.BrickName = BrickName;
        this.BrickCityID = BrickCityID;
        this.BrickCity = BrickCity;
    }

    public int getDbId() {
        return dbId;
    }

    public String getBrickID() {
        return BrickID;
    }

    public String getBrickCode() {
        return BrickCode;
    }

    public String getBrickName() {
        return BrickName;
    }

    public String getBrickCityID() {
        return BrickCityID;
    }

    public String getBrickCity() {
        return BrickCity;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setBrickID(String BrickID) {
        this.BrickID = BrickID;
    }

    public void setBrickCode(String BrickCode) {
        this.BrickCode = BrickCode;
    }

    public void setBrickName(String BrickName) {
        this.BrickName = BrickName;
    }

    public void setBrickCityID(String BrickCityID) {
        this.BrickCityID = BrickCityID;
    }

    public void setBrickCity(String BrickCity) {
        this.BrickCity = BrickCity;
    }

    @Override
    public String toString() {
        return this.getBrickName();
    }
}
