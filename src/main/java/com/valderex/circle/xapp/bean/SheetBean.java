/*
 * Holds the data of one question entry: its serial number, id, code, name, type and type
 * description, the question's score, and the user's score and status for it. Each field has a
 * matching getter and setter with no checks.
 */
package com.valderex.circle.xapp.bean;

public class SheetBean {

    /**
     * Numeric fields are boxed Integer rather than int, so each can be null when no value was set,
     * and code that unboxes them into int arithmetic must check for null first.
     */
    private Integer serialNum;
    private Integer questionId;
    private Integer answerNot;
    private String questionCode;
    private String questionTypeDesc;
    /**
     * userAnswerScore and questionScore are stored separately, and this class computes no total or
     * comparison between them.
     */
    private Integer userAnswerScore;
    private Integer questionScore;
    /**
     * The status is free text rather than an enum, so no set of allowed values is enforced.
     */
    private String userAnswerQuestionStatus;
    private String questionName;
    private Integer questionType;

    public Integer getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(Integer serialNum) {
        this.serialNum = serialNum;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public Integer getAnswerNot() {
        return answerNot;
    }

    public void setAnswerNot(Integer answerNot) {
        this.answerNot = answerNot;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestionTypeDesc() {
        return questionTypeDesc;
    }

    public void setQuestionTypeDesc(String questionTypeDesc) {
        this.questionTypeDesc = questionTypeDesc;
    }

    public Integer getUserAnswerScore() {
        return userAnswerScore;
    }

    public void setUserAnswerScore(Integer userAnswerScore) {
        this.userAnswerScore = userAnswerScore;
    }

    public Integer getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(Integer questionScore) {
        this.questionScore = questionScore;
    }

    public String getUserAnswerQuestionStatus() {
        return userAnswerQuestionStatus;
    }

    public void setUserAnswerQuestionStatus(String userAnswerQuestionStatus) {
        this.userAnswerQuestionStatus = userAnswerQuestionStatus;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }
}
