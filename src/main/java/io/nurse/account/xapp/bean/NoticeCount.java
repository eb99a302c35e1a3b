/*
 * Keeps the unread total as a String, so callers must parse it before doing arithmetic.
 */
package io.nurse.account.xapp.bean;

public class NoticeCount {

    private String unReadTotal;

    public String getUnReadTotal() {
        return unReadTotal;
    }

    public void setUnReadTotal(String unReadTotal) {
        this.unReadTotal = unReadTotal;
    }
}
