package com.raldenex.net.api;

/**
 * The uploaded file as the file service describes it.
 */
public class UploadFileBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
