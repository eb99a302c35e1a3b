package io.nurse.account.xapp.bean;

/**
 * A questionnaire; collectIs is 1 when the doctor collected it.
 */
public class QuestionnaireBean {

    private Integer collectIs;

    public Integer getCollectIs() {
        return collectIs;
    }
}
