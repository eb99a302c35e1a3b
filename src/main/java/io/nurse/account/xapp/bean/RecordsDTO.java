/*
 * Poster entry whose only constructor sets name, url and appId, leaving id at 0 and wxShareUrl
 * null.
 */
package io.nurse.account.xapp.bean;

public class RecordsDTO {


    public RecordsDTO(String name, String url, String appId) {
        this.name = name;
        this.url = url;
        this.appId = appId;
    }

    public String appId;
    public int id;
    public String name;
    public String url;
    public String wxShareUrl;
}
