/*
 * Read-only questionnaire row with a name, department names, two separate links and a numeric id.
 */
package io.nurse.account.xapp.fragment.newfragment.entity;

/**
 * One questionnaire of the list.
 */
public class QuestListBean {

    private String surveyName;
    private String departmentNames;
    private String jumpUrl;
    /**
     * A second link kept apart from jumpUrl; this class does not choose between them.
     */
    private String jumpPatientUrl;
    /**
     * Primitive int id, so an absent id reads as 0.
     */
    private int surveyId;

    public String getSurveyName() {
        return surveyName;
    }

    public String getDepartmentNames() {
        return departmentNames;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpPatientUrl() {
        return jumpPatientUrl;
    }

    public int getSurveyId() {
        return surveyId;
    }
}
