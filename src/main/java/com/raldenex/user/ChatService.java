/*
 * Six string fields describe a service pack card. Each is written through its own setter and stays
 * null until set.
 */
package com.raldenex.user;

/**
 * EventBus event: a service pack card to be sent into the chat.
 */
public class ChatService {

    private String name;
    private String path;
    private String image;
    /**
     * The price is kept as the string passed in, with no number parsing.
     */
    private String servicePackPrice;
    private String packageId;
    private String type;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setServicePackPrice(String servicePackPrice) {
        this.servicePackPrice = servicePackPrice;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
