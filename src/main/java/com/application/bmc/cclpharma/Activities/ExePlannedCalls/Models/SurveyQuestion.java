package com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models;

/**
 * A question of a survey form; answer holds its SurveyAnswers list as JSON.
 */
public class SurveyQuestion {
    String mFormId, questionId, question, answer;

    public void setMFormId(String mFormId) {
        this.mFormId = mFormId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
