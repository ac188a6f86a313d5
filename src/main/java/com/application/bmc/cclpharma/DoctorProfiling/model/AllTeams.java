/*
 * Holds one team as an id string and a name string, plus an int dbId that only its setter fills;
 * toString yields the team name, so printing the object shows that name.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

public class AllTeams {
    int dbId;
    String TeamID, TeamName;

    public AllTeams() {
    }

    /**
     * dbId stays 0 here until setDbId is called.
     */
    public AllTeams(String TeamID, String TeamName) {

        this.TeamID = TeamID;
        this.TeamName = TeamName;
    }

    public int getDbId() {
        return dbId;
    }

    public String getTeamID() {
        return TeamID;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setTeamID(String TeamID) {
        this.TeamID = TeamID;
    }

    public void setTeamName(String TeamName) {
        this.TeamName = TeamName;
    }

    @Override
    public String toString() {
        return this.getTeamName();
    }
}
