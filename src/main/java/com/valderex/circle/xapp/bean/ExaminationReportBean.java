package com.valderex.circle.xapp.bean;

import java.util.List;

/**
 * Answer report of one exam, grouped by question type.
 */
public class ExaminationReportBean {
    private List<AnswerSheetDTO> answerSheet;

    public List<AnswerSheetDTO> getAnswerSheet() {
        return answerSheet;
    }

    /**
     * Answers of one question type.
     */
    public static class AnswerSheetDTO {
        private String questionTypeDesc;
        private List<SheetBean> sheet;

        public String getQuestionTypeDesc() {
            return questionTypeDesc;
        }

        public List<SheetBean> getSheet() {
            return sheet;
        }
    }
}
