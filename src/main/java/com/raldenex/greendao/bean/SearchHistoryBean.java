/*
 * Data holder for one search entry. SearchHostoryService writes it with Gson, which uses the field
 * names as JSON keys, so renaming a field loses values already saved.
 */
package com.raldenex.greendao.bean;

/**
 * One search the user made, and when.
 */
public class SearchHistoryBean {

    private String searchString;
    private long timeMill;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public long getTimeMill() {
        return timeMill;
    }

    public void setTimeMill(long timeMill) {
        this.timeMill = timeMill;
    }
}
