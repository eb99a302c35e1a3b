/*
 * Holds a department's id and name, both as strings, with a getter and a setter for each.
 */
package com.dalmevex.account.xapp.bean;

/**
 * One department of an agent's institution (ground-push-department-list-v2).
 */
public class AgentDepartmentBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
