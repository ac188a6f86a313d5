/*
 * Builds option lists as new ArrayLists whose index 0 is a "Select ..." prompt, so real choices
 * start at index 1. Fixed choices are rebuilt from literals on each call, so a caller may modify a
 * result without affecting later calls. The other lists read rows through the shared Database and
 * put a placeholder model, usually with id 0, in front of them. The Database handle is the only
 * state, and every database-backed method calls open() itself, so the methods can be called in any
 * order.
 */
package com.application.bmc.cclpharma.DoctorProfiling.helper_adapter;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.DoctorProfiling.model.AllTeams;
import com.application.bmc.cclpharma.DoctorProfiling.model.Bricks;
import com.application.bmc.cclpharma.DoctorProfiling.model.DistributorModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.DoctorsProfile;
import com.application.bmc.cclpharma.DoctorProfiling.model.PharmacyAll;
import com.application.bmc.cclpharma.DoctorProfiling.model.ProductSkuModel;
import com.application.bmc.cclpharma.DoctorProfiling.utils.Utils;

import java.util.ArrayList;

public class SuveryFilledList {
    /**
     * Supplied by the caller and opened on demand; no method here closes it.
     */
    private Database database;

    public SuveryFilledList(Database database) {
        this.database = database;
    }


    public ArrayList<DoctorsProfile> doctorList() {
        database.open();
        // Copying first means the placeholder goes into this copy only, not into the list the
        // database call returned.
        ArrayList<DoctorsProfile> doctorsProfiles = new ArrayList<>(database.getAllDoctorsProfile());
        // The placeholder profile has id 0 and the prompt as its text.
        doctorsProfiles.add(0, new DoctorsProfile(0, "Select Doctor"));
        return doctorsProfiles;
    }


    public ArrayList<String> genderList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Gender");
        list.add("Male");
        list.add("Female");
        list.add("Other");
        return list;

    }


    public ArrayList<String> practiceTypeList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Practice Type");
        list.add("Rx");
        list.add("Dispensing");
        list.add("Other");
        return list;

    }

    /**
     * Twelve designations follow the prompt, so valid indices run from 1 to 12 and position, not
     * text, identifies a choice.
     */
    public ArrayList<String> designationList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Designation");
        list.add("Senior Registrar");
        list.add("Professor");
        list.add("SMO");
        list.add("Assistant Professor");
        list.add("RMO");
        list.add("Consultant");
        list.add("MO");
        list.add("HOD");
        list.add("Professor");
        list.add("PGR");
        list.add("Associate Professor");
        list.add("Other");
        return list;
    }


    /**
     * Days start at Monday, so index 1 is Monday and index 7 is Sunday.
     */
    public ArrayList<String> callDayList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Call Day");
        list.add("Monday");
        list.add("Tuesday");
        list.add("Wednesday");
        list.add("Thursday");
        list.add("Friday");
        list.add("Saturday");
        list.add("Sunday");
        return list;
    }


    /**
     * The loops add 4 entries per hour for 24 hours, 96 in all, or 97 with the prompt. Entry k (k
     * ≥ 1) is hour (k - 1) / 4 and minute ((k - 1) % 4) * 15. For k = 39 that gives 38 / 4 = 9 and
     * 38 % 4 = 2, so 9:30.
     */
    public ArrayList<String> callTimeList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Call Time");
        // every quarter hour of the day as HH:mm:00
        for (int i = 0; i < 24; i++) {
            // j takes 0, 15, 30 and 45; reaching 60 ends the loop, so no minute-60 entry is made.
            for (int j = 0; j < 60; j = j + 15) {
                // Every value ends in a fixed ":00" seconds part; the formatting of hour and
                // minute is left to Utils.addZeroWithString.
                list.add(Utils.addZeroWithString(i) + ":" + Utils.addZeroWithString(j) + ":00");
            }

        }
        return list;

    }

    /**
     * Frequencies are strings, and index k holds k + 1, so index 2 is "3" and a caller needing a
     * number must parse it.
     */
    public ArrayList<String> callFreqList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Call Freq");
        list.add("2");
        list.add("3");
        list.add("4");
        return list;
    }

    /**
     * Seven styles follow the prompt, the last being "Other".
     */
    public ArrayList<String> styleList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Style");
        list.add("Cooperative");
        list.add("Friendly");
        list.add("Rude");
        list.add("Sociable");
        list.add("Non-Cooperative");
        list.add("Un-Sociable");
        list.add("Other");

        return list;
    }


    public ArrayList<String> rxPreference1List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select RX Preference 2");
        list.add("NC");
        list.add("MNC");
        list.add("NC & MNC");
        list.add("Research Brand");
        list.add("Other");
        return list;
    }

    public ArrayList<String> relationShipStatusList() {
        ArrayList<String> list = new ArrayList<>();
        // Four statuses follow the prompt, ending in "Other".
        list.add("Select RelationShip Status");
        list.add("Prescriber");
        list.add("Occasional Prescriber");
        list.add("Non Prescriber");
        list.add("Other");
        return list;
    }

    public ArrayList<String> spo_dsm_sm_hoList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select SPO/DSM/SM/HO Status");
        list.add("SPO, DSM Strong");
        list.add("SPO Strong");
        list.add("Other");
        return list;
    }

    public ArrayList<String> engagementStatusList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Engagement Status");
        list.add("Personal Obligation");
        list.add("Academics");
        list.add("CME");
        list.add("CME, Conference");
        list.add("Gifting");
        list.add("Other");
        return list;

    }


    /**
     * The three buying-motive lists hold the same six choices in the same order, and only the
     * prompt differs. Index k therefore names the same motive in each list.
     */
    public ArrayList<String> buyingMotive1List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Buying Motive 1");
        list.add("Academics");
        list.add("Regular Visit");
        list.add("Personal Obligation");
        list.add("Gifting");
        list.add("CME Or Conference");
        list.add("Other");
        return list;
    }


    public ArrayList<String> buyingMotive2List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Buying Motive 2");
        list.add("Academics");
        list.add("Regular Visit");
        list.add("Personal Obligation");
        list.add("Gifting");
        list.add("CME Or Conference");
        list.add("Other");
        return list;

    }


    public ArrayList<String> buyingMotive3List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Buying Motive 3");
        list.add("Academics");
        list.add("Regular Visit");
        list.add("Personal Obligation");
        list.add("Gifting");
        list.add("CME Or Conference");
        list.add("Other");
        return list;
    }


    /**
     * The three product lists and the two Rx lists each run a fresh getProductSKU query. They
     * differ only in the placeholder text, and every placeholder has id 0.
     */
    public ArrayList<ProductSkuModel> cclPrd1List() {
        database.open();
        ArrayList<ProductSkuModel> modelList = new ArrayList<>(database.getProductSKU());
        modelList.add(0, new ProductSkuModel(0, "Select CCL Prd 1"));
        return modelList;

    }


    public ArrayList<ProductSkuModel> cclPrd2List() {
        database.open();
        ArrayList<ProductSkuModel> modelList = new ArrayList<>(database.getProductSKU());
        modelList.add(0, new ProductSkuModel(0, "Select CCL Prd 2"));
        return modelList;

    }


    public ArrayList<ProductSkuModel> cclPrd3List() {
        database.open();
        ArrayList<ProductSkuModel> modelList = new ArrayList<>(database.getProductSKU());
        modelList.add(0, new ProductSkuModel(0, "Select CCL Prd 3"));
        return modelList;

    }


    /**
     * Uses the same prompt as cclRxProductInTop5List, so the two results hold identical entries.
     */
    public ArrayList<ProductSkuModel> cclRxProductInTop3List() {
        database.open();
        ArrayList<ProductSkuModel> modelList = new ArrayList<>(database.getProductSKU());
        modelList.add(0, new ProductSkuModel(0, "Select Rx"));
        return modelList;
    }


    public ArrayList<ProductSkuModel> cclRxProductInTop5List() {
        database.open();
        ArrayList<ProductSkuModel> modelList = new ArrayList<>(database.getProductSKU());
        modelList.add(0, new ProductSkuModel(0, "Select Rx"));
        return modelList;

    }


    /**
     * "No" is at index 1 and "Yes" at index 2, so index 0 alone means no answer.
     */
    public ArrayList<String> isHePotentialSpeakerList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Speaker");
        list.add("No");
        list.add("Yes");
        return list;

    }

    public ArrayList<DistributorModel> distributorList() {
        database.open();
        ArrayList<DistributorModel> modelArrayList = new ArrayList<>(database.getAllDistributor());
        // The placeholder gets "0" as its first argument and the prompt as its third, with the
        // other fields empty; what each argument means is set by DistributorModel's constructor.
        modelArrayList.add(0, new DistributorModel("0", "", "Select Distributor", "", ""));
        return modelArrayList;

    }

    public ArrayList<Bricks> getBricks(String tTId) {
        database.open();
        // tTId is passed unchanged to getAllBricks, so the rows depend on it. The placeholder
        // brick has id 0.
        ArrayList<Bricks> bricksArrayList = new ArrayList<>(database.getAllBricks(tTId));
        bricksArrayList.add(0, new Bricks(0, "Select Brick"));
        return bricksArrayList;
    }


    //pharmacy

    public ArrayList<PharmacyAll> engagingTeam1List(String tTId) {
        database.open();
        // Reads the same pharmacy-customer query for tTId as custName1List, but puts a team prompt
        // in front.
        ArrayList<PharmacyAll> pharmacyAllArrayList = new ArrayList<>(database.getAllPharmacyCustomers(tTId));
        pharmacyAllArrayList.add(0, new PharmacyAll(0, "Select Engaging Team1"));
        return pharmacyAllArrayList;

    }


    public ArrayList<PharmacyAll> custName1List(String tTId) {
        database.open();
        // This list is not copied, so the placeholder is inserted into the very list
        // getAllPharmacyCustomers returned.
        ArrayList<PharmacyAll> pharmacyAllArrayList = database.getAllPharmacyCustomers(tTId);
        pharmacyAllArrayList.add(0, new PharmacyAll(0, "Select Customer Name"));
        return pharmacyAllArrayList;
    }


    public ArrayList<AllTeams> getAllTeams() {
        database.open();
        ArrayList<AllTeams> allTeamsArrayList = new ArrayList<>(database.getAllTeams());
        // Team ids are strings here, so the placeholder id is "0" rather than 0.
        allTeamsArrayList.add(0, new AllTeams("0", "Select Engaging Team"));
        return allTeamsArrayList;
    }


    public ArrayList<String> moleculeAdapterList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Moleculer Adapter");
        list.add("Late Adoptor");
        list.add("Early Adoptor");
        list.add("Innovator");
        list.add("Other");
        return list;


    }


    public ArrayList<String> influenceFollowerList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Influence");
        list.add("Follower");
        list.add("Influencer");
        list.add("Other");
        return list;

    }


    /**
     * Holds only the prompt, so the result has exactly one entry.
     */
    public ArrayList<String> teamName2List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Team Name 2");
        return list;
    }


    /**
     * Holds only the prompt, so the result has exactly one entry.
     */
    public ArrayList<String> station2List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Station 2");
        return list;

    }


    /**
     * Nine hobbies follow the prompt.
     */
    public ArrayList<String> hobbyList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Hobby");
        list.add("Book Reading");
        list.add("Hunting");
        list.add("Movies");
        list.add("Travelling");
        list.add("Islamic Books");
        list.add("Sports Internet");
        list.add("Others Socializing");
        list.add("News Paper");
        list.add("Other");
        return list;

    }


    /**
     * Counts are stored as strings, with index k holding "k" for 1 to 5, so index 3 is "3". The
     * sons and daughters lists use the same layout.
     */
    public ArrayList<String> noOfFamilyList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select No Of Family");
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        return list;
    }


    public ArrayList<String> noOfSonsList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select No Of Sons");
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        return list;
    }


    public ArrayList<String> noOfDaughtersList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select No Of Daughters");
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");

        return list;

    }

    /**
     * Five qualifications follow the prompt, with "None" last as an explicit choice.
     */
    public ArrayList<String> qualification2List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Qualification 2");
        list.add("Dip Card");
        list.add("FCPS");
        list.add("DCH");
        list.add("M.Phill");
        list.add("MS");
        list.add("None");
        return list;
    }


    /**
     * Only two qualifications and "None" follow the prompt.
     */
    public ArrayList<String> qualification3List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Qualification 3");
        list.add("MCPS");
        list.add("MRCP");
        list.add("None");
        return list;

    }


    /**
     * Twenty specialities follow the prompt, and speciality3List repeats them in the same order,
     * so index k names the same speciality in both.
     */
    public ArrayList<String> speciality2List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Speciality 2");
        list.add("Diabetologist");
        list.add("Gastro");
        list.add("Cardiologist");
        list.add("Medicine");
        list.add("UROLOGY");
        list.add("GP");
        list.add("Nephrologist");
        list.add("Diabetologist");
        list.add("Paediatrics");
        list.add("GYN");
        list.add("Ortho");
        list.add("Neurologist");
        list.add("PSY");
        list.add("Neuro Surg");
        list.add("Sonologist");
        list.add("Pulmonology");
        list.add("SURG");
        list.add("E.N.T");
        list.add("Endocrinologist");
        list.add("Oncologist");

        return list;
    }

    public ArrayList<String> speciality3List() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Speciality 3");
        list.add("Diabetologist");
        list.add("Gastro");
        list.add("Cardiologist");
        list.add("Medicine");
        list.add("UROLOGY");
        list.add("GP");
        list.add("Nephrologist");
        list.add("Diabetologist");
        list.add("Paediatrics");
        list.add("GYN");
        list.add("Ortho");
        list.add("Neurologist");
        list.add("PSY");
        list.add("Neuro Surg");
        list.add("Sonologist");
        list.add("Pulmonology");
        list.add("SURG");
        list.add("E.N.T");
        list.add("Endocrinologist");
        list.add("Oncologist");

        return list;

    }


    /**
     * Six responsibilities follow the prompt, ending in "Other".
     */
    public ArrayList<String> responsibility() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Responsibility");
        list.add("Ward Incharge");
        list.add("S.M.O");
        list.add("HOD");
        list.add("E.D.O");
        list.add("Admin RMO");
        list.add("Other");
        return list;

    }


    /**
     * Years 1980 to 2013 inclusive make 34 entries, or 35 with the prompt. Index k holds year 1979
     * + k, so index 1 is "1980" and index 34 is "2013".
     */
    public ArrayList<String> yearOfGradution() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Year Of Graduation");
        // Using <= keeps 2013 in the list.
        for (int i = 1980; i <= 2013; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }


}
