/*
 * Gives subclasses a fixed setup sequence and optional EventBus registration. mContext is set
 * before any step runs, so every step can use it. Registration comes after the content view and
 * before handleIntent. onDestroy unregisters whenever the activity is still registered, whatever
 * isUseEventBus returns by then.
 */
package com.raldenex.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity. onCreate runs the steps in this order: handleCreate, content view, handleIntent,
 * bindViews, handleData.
 */
public abstract class XCompatActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        handleCreate();
        Object content = getContentView();
        // Any other value, including null, sets no content view.
        if (content instanceof Integer) {
            setContentView((Integer) content);
        } else if (content instanceof View) {
            setContentView((View) content);
        }
        // A subclass opts in to EventBus by overriding isUseEventBus to return true.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        handleIntent();
        bindViews();
        handleData();
    }

    /**
     * A layout id, a View, or null for no content view.
     */
    public abstract Object getContentView();

    public abstract void bindViews();

    public void handleCreate() {
    }

    public void handleIntent() {
    }

    public void handleData() {
    }

    public boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
