package com.dalmevex.account.xapp.bean;

/**
 * The team invitation poster: the link the QR code carries.
 */
public class PosterAndQrUrlBean {
    private String qrUrl;

    public String getQrUrl() {
        return qrUrl;
    }
}
