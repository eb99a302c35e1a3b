/*
 * Wraps the user's collections as four Page fields: one of hotspot items, one of academic exchange
 * items, and two of ExpertLectureBean. A reader picks the getter for the kind it asked for and
 * should expect the others to be null.
 */
package com.valderex.circle.xapp.bean;

import java.util.List;

/**
 * Collected items of one content kind: the server fills the page that matches contentType.
 */
public class CollectionBean {
    private Page<HotspotTrackingBean> messageContents;
    private Page<AcademicExchangeBean> messageContentHomePageVos;
    /**
     * Two fields share ExpertLectureBean, so one lecture row binding can serve both.
     */
    private Page<ExpertLectureBean> curriculumWebPageVos;
    private Page<ExpertLectureBean> professorCurriculums;

    public Page<HotspotTrackingBean> getMessageContents() {
        return messageContents;
    }

    public Page<AcademicExchangeBean> getMessageContentHomePageVos() {
        return messageContentHomePageVos;
    }

    public Page<ExpertLectureBean> getCurriculumWebPageVos() {
        return curriculumWebPageVos;
    }

    public Page<ExpertLectureBean> getProfessorCurriculums() {
        return professorCurriculums;
    }

    /**
     * One page of collected items.
     */
    public static class Page<T> {
        /**
         * records stays null when the response omits it, so callers should check before iterating.
         */
        private List<T> records;

        public List<T> getRecords() {
            return records;
        }
    }
}
