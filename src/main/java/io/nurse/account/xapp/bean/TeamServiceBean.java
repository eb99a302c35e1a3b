/*
 * Read-only card data for one service pack: price, sale count, picture, audience text, link and
 * two identifiers. No method assigns a field, so each getter returns its field's default until the
 * fields are filled from outside.
 */
package io.nurse.account.xapp.bean;

/**
 * One service pack card.
 */
public class TeamServiceBean {

    private String price;
    private String name;
    private String albumPics;
    private String suitableForTheCroud;
    private String skipUrl;
    /**
     * Boxed Integer, so an absent sale count reads as null, while servicePackId is a primitive
     * long that reads as 0.
     */
    private Integer sale;
    private long servicePackId;
    private String id;

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public String getSuitableForTheCroud() {
        return suitableForTheCroud;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public Integer getSale() {
        return sale;
    }

    public long getServicePackId() {
        return servicePackId;
    }

    public String getId() {
        return id;
    }
}
