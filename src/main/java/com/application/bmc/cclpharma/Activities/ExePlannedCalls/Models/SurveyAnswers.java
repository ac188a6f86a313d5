/*
 * Holds one answer's id, text and type as strings, each set by its own setter and left null until
 * set.
 */
package com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models;

/**
 * One possible answer of a survey question.
 */
public class SurveyAnswers {
    String answerId, answer, type;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setType(String type) {
        this.type = type;
    }
}
