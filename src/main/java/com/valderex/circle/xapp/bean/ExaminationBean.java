/*
 * Read-only holder for one exam entry: survey ids and statuses, linked course, speaker, image, url
 * and answer window.
 */
package com.valderex.circle.xapp.bean;

/**
 * One online-training exam (questionnaire).
 */
public class ExaminationBean {
    /**
     * surveyId is a boxed Integer and may be null, while the three int codes below default to 0
     * when absent.
     */
    private Integer surveyId;
    private int answerStatus;
    private int surveyStatus;
    private int type;
    private String surveyName;
    /**
     * The curriculum id is a String, unlike the Integer survey id, so comparisons between the two
     * need a conversion.
     */
    private String curriculumId;
    private String curriculumName;
    private String img;
    private String url;
    private String speakerName;
    private String speakerTitle;
    /**
     * The start and end times are raw strings; nothing here parses or checks them.
     */
    private String surveyStartTime;
    private String surveyEndTime;

    public Integer getSurveyId() {
        return surveyId;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public int getSurveyStatus() {
        return surveyStatus;
    }

    public int getType() {
        return type;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getSpeakerTitle() {
        return speakerTitle;
    }

    public String getSurveyStartTime() {
        return surveyStartTime;
    }

    public String getSurveyEndTime() {
        return surveyEndTime;
    }
}
