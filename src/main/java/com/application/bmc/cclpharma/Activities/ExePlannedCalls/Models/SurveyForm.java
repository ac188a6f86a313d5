/*
 * Holds a form's id, name, question count and date range as strings; insertSurveyForm stores the
 * whole object as Gson JSON in the json column of survey_form.
 */
package com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models;

/**
 * A survey (quiz) form of the day's data file.
 */
public class SurveyForm {
    /**
     * The count and both dates are kept as plain strings, so nothing here checks that they are
     * numbers or dates.
     */
    String id, formName, noOfQuestions, startDate, endDate;

    public void setId(String id) {
        this.id = id;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setNoOfQuestions(String noOfQuestions) {
        this.noOfQuestions = noOfQuestions;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
