/*
 * Read-only holder for one course or lecture, used by ExpertLectureAdapter and by the two lecture
 * pages in CollectionBean.
 */
package com.valderex.circle.xapp.bean;

/**
 * One course or expert lecture.
 */
public class ExpertLectureBean {
    private String id;
    private String name;
    private String speakerName;
    /**
     * Kept as a raw string; the adapter reformats it only when it is longer than ten characters.
     */
    private String publishTime;
    private String img;
    /**
     * In ExpertLectureAdapter, type 1 hides the play icon, and any other value shows it.
     */
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }
}
