/*
 * Holds one question and answer pair, with optional image strings and an id.
 */
package io.nurse.account.xapp.bean;

public class GraphicContentBean {

    public String questionImg;
    public String question;
    public String answerImg;
    public String answer;
    public long graphicInformationRecordId;
}
