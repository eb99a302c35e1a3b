package com.valderex.circle.xapp.bean;

import java.util.List;

/**
 * The user's attempts at one exam (one page).
 */
public class ExaminationResultsBean {
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * One attempt: exam name, score and when it was handed in.
     */
    public static class RecordsDTO {
        private String surveyName;
        private String userScore;
        private String createTime;

        public String getSurveyName() {
            return surveyName;
        }

        public String getUserScore() {
            return userScore;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
