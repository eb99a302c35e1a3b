/*
 * Carries the response of ServiceAPI.getCombinationSearch, which queries by name and systemId. The
 * result is six independent lists, one per kind of result, each exposed through a plain getter and
 * setter pair with no copying or null handling.
 */
package com.valderex.circle.xapp.bean;

import java.util.List;

public class CombinationSearchBean {
    private List<HotspotTrackingBean> messageContents;
    /**
     * This list and professorCurriculums both hold ExpertLectureBean items, so the two course
     * result sets share one element type and are told apart only by which field holds them.
     */
    private List<ExpertLectureBean> curriculumWebPageVos;
    private List<ExaminationBean> surveySimpleDtos;
    /**
     * ActivitiesBean is used here without an import, so it must be a class in this same bean
     * package.
     */
    private List<ActivitiesBean> activities;
    private List<ExpertLectureBean> professorCurriculums;
    private List<AcademicExchangeBean> messageContentHomePageVos;

    /**
     * Getters return the stored list reference itself, so changing the returned list changes this
     * bean.
     */
    public List<HotspotTrackingBean> getMessageContents() {
        return messageContents;
    }

    public void setMessageContents(List<HotspotTrackingBean> messageContents) {
        this.messageContents = messageContents;
    }

    public List<ExpertLectureBean> getCurriculumWebPageVos() {
        return curriculumWebPageVos;
    }

    public void setCurriculumWebPageVos(List<ExpertLectureBean> curriculumWebPageVos) {
        this.curriculumWebPageVos = curriculumWebPageVos;
    }

    public List<ExaminationBean> getSurveySimpleDtos() {
        return surveySimpleDtos;
    }

    public void setSurveySimpleDtos(List<ExaminationBean> surveySimpleDtos) {
        this.surveySimpleDtos = surveySimpleDtos;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public List<ExpertLectureBean> getProfessorCurriculums() {
        return professorCurriculums;
    }

    public void setProfessorCurriculums(List<ExpertLectureBean> professorCurriculums) {
        this.professorCurriculums = professorCurriculums;
    }

    public List<AcademicExchangeBean> getMessageContentHomePageVos() {
        return messageContentHomePageVos;
    }

    public void setMessageContentHomePageVos(List<AcademicExchangeBean> messageContentHomePageVos) {
        this.messageContentHomePageVos = messageContentHomePageVos;
    }
}
