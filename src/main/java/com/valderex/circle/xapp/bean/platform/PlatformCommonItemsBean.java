/*
 * Describes one sign-up form field as received: its name, code, style, required flag and allowed
 * values. It also holds the key and the answer, in value or collectionValue, which the caller sets
 * through the setters before sending the field back.
 */
package com.valderex.circle.xapp.bean.platform;

import java.util.List;

/**
 * One sign-up form field; sent back with the user's value.
 */
public class PlatformCommonItemsBean {
    private String itemName;
    private String itemCode;
    private String itemStyle;
    /**
     * The required flag is an int code that defaults to 0; no value is interpreted here.
     */
    private int itemRequired;
    private List<String> itemValues;
    private String key;
    /**
     * value is an Object, so it can hold any answer type, and the receiver has to check its type.
     */
    private Object value;
    /**
     * A separate list for fields that take several answers, leaving value for single answers.
     */
    private List<String> collectionValue;

    public String getItemName() {
        return itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemStyle() {
        return itemStyle;
    }

    public int getItemRequired() {
        return itemRequired;
    }

    public List<String> getItemValues() {
        return itemValues;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public List<String> getCollectionValue() {
        return collectionValue;
    }

    public void setCollectionValue(List<String> collectionValue) {
        this.collectionValue = collectionValue;
    }
}
