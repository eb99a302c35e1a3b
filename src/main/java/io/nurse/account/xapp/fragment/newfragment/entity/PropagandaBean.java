/*
 * Mutable holder for one list entry: an int collect flag, a jump URL and a nested content object.
 * CollectFragment and PropagandaCollectAdapter read the shown and passed-on values from the nested
 * object, so it must be non-null for them.
 */
package io.nurse.account.xapp.fragment.newfragment.entity;

public class PropagandaBean {

    private int isCollect;
    private String jumpUrl;
    private PropagandaDtoBen messageContent;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public PropagandaDtoBen getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(PropagandaDtoBen messageContent) {
        this.messageContent = messageContent;
    }

}
