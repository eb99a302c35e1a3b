/*
 * Generic click callback passing an item's data and its list position.
 */
package io.nurse.account.xapp.callback;

public interface doneOnclickListener<T>{
    void onClick(T data,int position);
}
