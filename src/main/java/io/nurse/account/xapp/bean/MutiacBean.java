/*
 * Pairs an int type tag with an optional generic payload, and defines three constant tag values.
 */
package io.nurse.account.xapp.bean;

public class MutiacBean<T> {
    public static final int TYPE_COMPLETE = 1;
    public static final int TYPE_EMPTY = 100;
    public static final int TYPE_SHOW_ITEM = 0;
    public int type;
    public T obj;

    public void setType(int type){
        this.type = type;
    }

    /**
     * This constructor leaves obj null, so readers must check obj before using it.
     */
    public MutiacBean(int type) {
        this.type = type;
    }

    public MutiacBean(int type,T obj) {
        this.type = type;
        this.obj = obj;
    }



}
