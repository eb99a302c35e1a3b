package com.dalmevex.account.xapp.bean;

/**
 * Event payload that pairs an int tag with the file path of a picture.
 */
public class UploadPicEvent {
    public int tag;
    public String filePath;
}
