package com.raldenex.user;

/**
 * EventBus event: a follow-up plan (by name) to be sent into the chat.
 */
public class FollowChatEven {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
