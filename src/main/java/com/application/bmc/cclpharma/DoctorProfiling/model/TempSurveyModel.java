/*
 * Holds one flat record of doctor-related values as a mutable bean with no behaviour of its own.
 * Values enter only through setters and leave only through the matching getters. No method reads
 * or changes any field but its own, so calls may come in any order and no field depends on
 * another. Nothing is validated, trimmed, parsed or converted on the way in or out. Almost every
 * value is kept as text, and the only int fields are dbId and isExecuted.
 */
package com.application.bmc.cclpharma.DoctorProfiling.model;

/**
 * No constructor is declared, so the implicit no-argument one builds an empty record. Every String
 * field starts as null and both int fields start at 0. Because equals, hashCode and toString are
 * not overridden, two instances holding identical values are still unequal under equals, and
 * printing one shows the default class-name-and-hash form.
 */
public class TempSurveyModel {
    /**
     * doctorId and doctorCode are separate fields with separate setters, and nothing here keeps
     * them in step, so either can be set while the other stays null.
     */
    private String doctorId;
    private String division;
    private String region;
    private String zone;
    private String territory;
    private String employeeId;
    private String employeeName;
    private String loginId;
    /**
     * Stored independently of doctorId and doctorName. A caller that needs all three filled must
     * set each one itself.
     */
    private String doctorCode;
    private String address1;
    private String city;
    private String doctorBrick;
    private String gender;
    private String qualification1;
    private String speciality1;
    private String practiceType;
    /**
     * Underscored names carry through to the accessors unchanged as getHospital_clinic_name and
     * setHospital_clinic_name, so any mapping keyed on accessor names must use the underscores
     * too.
     */
    private String hospital_clinic_name;
    private String ward;
    private String designation;
    private String callDay;
    private String callTime;
    /**
     * callDay, callTime and callFreq are free text, so no day, time or count format is enforced.
     * For example, "weekly" and "4" are both accepted as a frequency.
     */
    private String callFreq;
    private String practiceSize;
    private String style;
    private String rexPreference1;
    private String spo_dsm_sm_ho_relationship;
    private String engagementStatus;
    private String buyingMotive1;
    private String buyingMotive2;
    private String buyingMotive3;
    /**
     * The numbered fields (cclPrd1 to 3, and likewise the qualification, speciality, buyingMotive,
     * engagingTeam and custName groups) are separate fields rather than a list. Each slot is set
     * on its own, so slot 2 can hold a value while slot 1 is still null.
     */
    private String cclPrd1;
    private String cclPrd2;
    private String cclPrd3;
    /**
     * The top-3 and top-5 values are stored independently, and nothing checks that they agree with
     * each other.
     */
    private String cclRxProductionInTop3;
    private String cclRxProductionInTop5;
    /**
     * Kept as a String rather than a boolean, so any text is accepted, and a caller testing it
     * must compare text with equals, not treat it as a flag.
     */
    private String isHeAPotentialSpeaker;
    private String distributor;
    private String distributorCity;
    private String brickName;
    private String engagingTeam1;
    private String engagingTeam2;
    private String engagingTeam3;
    private String engagingTeam4;
    private String custName1;
    private String custName2;
    private String custName3;
    private String moleculeAdoptionPattern;
    private String keyInterestAreaWithInSpeciality;
    private String influencerFollower;
    private String pmdc;
    private String hobby;
    /**
     * Counts such as this one, noOfSons and noOfDaughters are text, so a caller needing a number
     * must parse it. Integer.parseInt("3") yields 3, but a null, blank or non-numeric value makes
     * parseInt throw.
     */
    private String noOfFamilyMemeber;
    /**
     * dob, dom and dobOfSpouse are plain text with no date type or format check, so "01-02-1980"
     * and "1980/02/01" are both stored exactly as given.
     */
    private String dob;
    private String dom;
    private String noOfSons;
    private String noOfDaughters;
    private String qualification2;
    private String qualification3;
    private String speciality2;
    private String speciality3;
    private String responsibility;
    private String anyComorbiditythatDoctorFacing;
    private String contactNo;
    private String emailIdOfDoctor;
    private String graduatedFromWhichInstitution;
    private String yearOfGraduation;
    private String dobOfSpouse;
    private String favouriteRestaurantInTown;
    private String favouriteDestination;
    private String favouriteBook;
    /**
     * Explicitly set to 0, which matches the int default. A fresh record therefore reads 0 here
     * until setIsExecuted is called.
     */
    private int isExecuted = 0;
    /**
     * Being a primitive int, an unset dbId reads 0, which cannot be told apart from a record whose
     * id was deliberately set to 0.
     */
    private int dbId;
    /**
     * Text only, so no ordering or time arithmetic is possible without the caller parsing it
     * first.
     */
    private String dateTime;
    /**
     * A second identifier, held as text and separate from the int dbId. Neither field is derived
     * from or checked against the other.
     */
    private String PK_ID;
    private String DSMComments;
    /**
     * Declared last, but its getter and setter are the first accessors in the class.
     */
    private String doctorName;

    /**
     * Returns the stored reference, or null if setDoctorName was never called.
     */
    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * Returns 0 when setDbId has not been called.
     */
    public int getDbId() {
        return dbId;
    }


    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }


    /**
     * Returns whatever int was last stored, or 0 by default. No other method in this class reads
     * or updates this value.
     */
    public int getIsExecuted() {
        return isExecuted;
    }

    /**
     * Any int is accepted, including negatives or values other than 0 and 1, because there is no
     * range check.
     */
    public void setIsExecuted(int isExecuted) {
        this.isExecuted = isExecuted;
    }


    /**
     * Like every getter in this class, this returns the field exactly as stored: the same
     * reference the setter received, or null if it was never set.
     */
    public String getDoctorId() {
        return doctorId;
    }

    public String getDivision() {
        return division;
    }

    public String getRegion() {
        return region;
    }

    public String getZone() {
        return zone;
    }

    public String getTerritory() {
        return territory;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getDoctorBrick() {
        return doctorBrick;
    }

    public String getGender() {
        return gender;
    }

    public String getQualification1() {
        return qualification1;
    }

    public String getSpeciality1() {
        return speciality1;
    }

    public String getPracticeType() {
        return practiceType;
    }

    /**
     * The property name a bean-naming mapper derives from this getter keeps the underscores, so it
     * is hospital_clinic_name and not a camel-case form.
     */
    public String getHospital_clinic_name() {
        return hospital_clinic_name;
    }

    public String getWard() {
        return ward;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCallDay() {
        return callDay;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCallFreq() {
        return callFreq;
    }

    public String getPracticeSize() {
        return practiceSize;
    }

    public String getStyle() {
        return style;
    }

    public String getRexPreference1() {
        return rexPreference1;
    }

    public String getSpo_dsm_sm_ho_relationship() {
        return spo_dsm_sm_ho_relationship;
    }

    public String getEngagementStatus() {
        return engagementStatus;
    }

    public String getBuyingMotive1() {
        return buyingMotive1;
    }

    public String getBuyingMotive2() {
        return buyingMotive2;
    }

    public String getBuyingMotive3() {
        return buyingMotive3;
    }

    public String getCclPrd1() {
        return cclPrd1;
    }

    public String getCclPrd2() {
        return cclPrd2;
    }

    public String getCclPrd3() {
        return cclPrd3;
    }

    public String getCclRxProductionInTop3() {
        return cclRxProductionInTop3;
    }

    public String getCclRxProductionInTop5() {
        return cclRxProductionInTop5;
    }

    /**
     * Returns text, for example "Yes" or null, never a boolean.
     */
    public String getIsHeAPotentialSpeaker() {
        return isHeAPotentialSpeaker;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getDistributorCity() {
        return distributorCity;
    }

    public String getBrickName() {
        return brickName;
    }

    public String getEngagingTeam1() {
        return engagingTeam1;
    }

    public String getEngagingTeam2() {
        return engagingTeam2;
    }

    public String getEngagingTeam3() {
        return engagingTeam3;
    }

    public String getEngagingTeam4() {
        return engagingTeam4;
    }

    public String getCustName1() {
        return custName1;
    }

    public String getCustName2() {
        return custName2;
    }

    public String getCustName3() {
        return custName3;
    }

    public String getMoleculeAdoptionPattern() {
        return moleculeAdoptionPattern;
    }

    public String getKeyInterestAreaWithInSpeciality() {
        return keyInterestAreaWithInSpeciality;
    }

    public String getInfluencerFollower() {
        return influencerFollower;
    }

    public String getPmdc() {
        return pmdc;
    }

    public String getHobby() {
        return hobby;
    }

    /**
     * Returns the raw text. For a value of "5", a caller must parse it to get the number 5, and
     * this class does no parsing.
     */
    public String getNoOfFamilyMemeber() {
        return noOfFamilyMemeber;
    }

    public String getDob() {
        return dob;
    }

    public String getDom() {
        return dom;
    }

    public String getNoOfSons() {
        return noOfSons;
    }

    public String getNoOfDaughters() {
        return noOfDaughters;
    }

    public String getQualification2() {
        return qualification2;
    }

    public String getQualification3() {
        return qualification3;
    }

    public String getSpeciality2() {
        return speciality2;
    }

    public String getSpeciality3() {
        return speciality3;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public String getAnyComorbiditythatDoctorFacing() {
        return anyComorbiditythatDoctorFacing;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmailIdOfDoctor() {
        return emailIdOfDoctor;
    }

    public String getGraduatedFromWhichInstitution() {
        return graduatedFromWhichInstitution;
    }

    /**
     * Year stored as text, so "2005" and an empty string are both possible results, and any
     * comparison or arithmetic needs parsing first.
     */
    public String getYearOfGraduation() {
        return yearOfGraduation;
    }

    public String getDobOfSpouse() {
        return dobOfSpouse;
    }

    public String getFavouriteRestaurantInTown() {
        return favouriteRestaurantInTown;
    }

    public String getFavouriteDestination() {
        return favouriteDestination;
    }

    public String getFavouriteBook() {
        return favouriteBook;
    }

    /**
     * Overwrites the id with no check for duplicates or negatives, since uniqueness is not tracked
     * in this class.
     */
    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    /**
     * Like every setter here, this stores the given reference directly with no null check, so
     * passing null clears the field.
     */
    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDoctorBrick(String doctorBrick) {
        this.doctorBrick = doctorBrick;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setQualification1(String qualification1) {
        this.qualification1 = qualification1;
    }

    public void setSpeciality1(String speciality1) {
        this.speciality1 = speciality1;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    /**
     * Accepts any text, including an empty string, which is stored as is rather than converted to
     * null.
     */
    public void setHospital_clinic_name(String hospital_clinic_name) {
        this.hospital_clinic_name = hospital_clinic_name;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setCallDay(String callDay) {
        this.callDay = callDay;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setCallFreq(String callFreq) {
        this.callFreq = callFreq;
    }

    public void setPracticeSize(String practiceSize) {
        this.practiceSize = practiceSize;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setRexPreference1(String rexPreference1) {
        this.rexPreference1 = rexPreference1;
    }

    public void setSpo_dsm_sm_ho_relationship(String spo_dsm_sm_ho_relationship) {
        this.spo_dsm_sm_ho_relationship = spo_dsm_sm_ho_relationship;
    }

    public void setEngagementStatus(String engagementStatus) {
        this.engagementStatus = engagementStatus;
    }

    public void setBuyingMotive1(String buyingMotive1) {
        this.buyingMotive1 = buyingMotive1;
    }

    public void setBuyingMotive2(String buyingMotive2) {
        this.buyingMotive2 = buyingMotive2;
    }

    public void setBuyingMotive3(String buyingMotive3) {
        this.buyingMotive3 = buyingMotive3;
    }

    public void setCclPrd1(String cclPrd1) {
        this.cclPrd1 = cclPrd1;
    }

    public void setCclPrd2(String cclPrd2) {
        this.cclPrd2 = cclPrd2;
    }

    public void setCclPrd3(String cclPrd3) {
        this.cclPrd3 = cclPrd3;
    }

    public void setCclRxProductionInTop3(String cclRxProductionInTop3) {
        this.cclRxProductionInTop3 = cclRxProductionInTop3;
    }

    public void setCclRxProductionInTop5(String cclRxProductionInTop5) {
        this.cclRxProductionInTop5 = cclRxProductionInTop5;
    }

    /**
     * Whatever text is passed becomes the stored answer. Nothing maps "yes", "Y" or "true" to a
     * single form.
     */
    public void setIsHeAPotentialSpeaker(String isHeAPotentialSpeaker) {
        this.isHeAPotentialSpeaker = isHeAPotentialSpeaker;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public void setDistributorCity(String distributorCity) {
        this.distributorCity = distributorCity;
    }

    public void setBrickName(String brickName) {
        this.brickName = brickName;
    }

    public void setEngagingTeam1(String engagingTeam1) {
        this.engagingTeam1 = engagingTeam1;
    }

    public void setEngagingTeam2(String engagingTeam2) {
        this.engagingTeam2 = engagingTeam2;
    }

    public void setEngagingTeam3(String engagingTeam3) {
        this.engagingTeam3 = engagingTeam3;
    }

    public void setEngagingTeam4(String engagingTeam4) {
        this.engagingTeam4 = engagingTeam4;
    }

    public void setCustName1(String custName1) {
        this.custName1 = custName1;
    }

    public void setCustName2(String custName2) {
        this.custName2 = custName2;
    }

    public void setCustName3(String custName3) {
        this.custName3 = custName3;
    }

    public void setMoleculeAdoptionPattern(String moleculeAdoptionPattern) {
        this.moleculeAdoptionPattern = moleculeAdoptionPattern;
    }

    public void setKeyInterestAreaWithInSpeciality(String keyInterestAreaWithInSpeciality) {
        this.keyInterestAreaWithInSpeciality = keyInterestAreaWithInSpeciality;
    }

    public void setInfluencerFollower(String influencerFollower) {
        this.influencerFollower = influencerFollower;
    }

    public void setPmdc(String pmdc) {
        this.pmdc = pmdc;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    /**
     * Nothing ties this value to noOfSons or noOfDaughters. For example, a family count of "2"
     * with a sons count of "3" is stored exactly as given.
     */
    public void setNoOfFamilyMemeber(String noOfFamilyMemeber) {
        this.noOfFamilyMemeber = noOfFamilyMemeber;
    }

    /**
     * Stored verbatim. An invalid date such as "31-02-1990" is kept without complaint.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    public void setNoOfSons(String noOfSons) {
        this.noOfSons = noOfSons;
    }

    public void setNoOfDaughters(String noOfDaughters) {
        this.noOfDaughters = noOfDaughters;
    }

    public void setQualification2(String qualification2) {
        this.qualification2 = qualification2;
    }

    public void setQualification3(String qualification3) {
        this.qualification3 = qualification3;
    }

    public void setSpeciality2(String speciality2) {
        this.speciality2 = speciality2;
    }

    public void setSpeciality3(String speciality3) {
        this.speciality3 = speciality3;
    }

    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
    }

    public void setAnyComorbiditythatDoctorFacing(String anyComorbiditythatDoctorFacing) {
        this.anyComorbiditythatDoctorFacing = anyComorbiditythatDoctorFacing;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setEmailIdOfDoctor(String emailIdOfDoctor) {
        this.emailIdOfDoctor = emailIdOfDoctor;
    }

    public void setGraduatedFromWhichInstitution(String graduatedFromWhichInstitution) {
        this.graduatedFromWhichInstitution = graduatedFromWhichInstitution;
    }

    /**
     * Replaces any earlier year with the new text, and no digit or length check is made.
     */
    public void setYearOfGraduation(String yearOfGraduation) {
        this.yearOfGraduation = yearOfGraduation;
    }

    public void setDobOfSpouse(String dobOfSpouse) {
        this.dobOfSpouse = dobOfSpouse;
    }

    public void setFavouriteRestaurantInTown(String favouriteRestaurantInTown) {
        this.favouriteRestaurantInTown = favouriteRestaurantInTown;
    }

    public void setFavouriteDestination(String favouriteDestination) {
        this.favouriteDestination = favouriteDestination;
    }

    public void setFavouriteBook(String favouriteBook) {
        this.favouriteBook = favouriteBook;
    }

    /**
     * Under JavaBeans naming, a property whose first two letters are capitals keeps its case, so
     * this getter maps to the property PK_ID and not pK_ID.
     */
    public String getPK_ID() {
        return PK_ID;
    }

    /**
     * The parameter shadows the field, so the this-qualifier is what makes the assignment reach
     * the field instead of the parameter.
     */
    public void setPK_ID(String PK_ID) {
        this.PK_ID = PK_ID;
    }

    /**
     * The property name derived from this getter stays DSMComments because its first two letters
     * are capitals.
     */
    public String getDSMComments() {
        return DSMComments;
    }

    /**
     * Stores the comment text as given, with no length limit or trimming, and replaces any earlier
     * comment.
     */
    public void setDSMComments(String DSMComments) {
        this.DSMComments = DSMComments;
    }
}
