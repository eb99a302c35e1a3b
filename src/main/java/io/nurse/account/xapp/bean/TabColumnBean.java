package io.nurse.account.xapp.bean;

/**
 * A tab of a tab bar, or a patient tag. Callers read and write the public fields directly and
 * through the accessors, so both use the same fields.
 */
public class TabColumnBean {

    public int id;
    public String name;
    public String code;
    public boolean isChoose;
    private int type;
    private int systemId;
    private String chatId;

    public TabColumnBean() {
    }

    public TabColumnBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
