package com.valderex.circle.xapp.bean;

/**
 * One banner: picture and the page it opens.
 */
public class BannerBean {
    private String url;
    private String pic;

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }
}
