package com.raldenex.widget.nine;

/**
 * One cell of the photo grid: type 1 is the add slot (or an uploaded image with an http url),
 * 2 a local image, 3 a local video.
 */
public class CameraData {

    private int type;
    private String url;

    public CameraData() {
        this.type = 1;
    }

    public CameraData(String path) {
        this.type = 2;
        this.url = path;
    }

    public int getType() {
        return type;
    }

    public CameraData setType(int type) {
        this.type = type;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
