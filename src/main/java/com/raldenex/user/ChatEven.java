package com.raldenex.user;

/**
 * EventBus event: a page (name, link) to be sent into the chat.
 */
public class ChatEven {

    private String name;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
