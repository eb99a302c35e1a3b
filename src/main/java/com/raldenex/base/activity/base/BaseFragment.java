/*
 * Builds a fragment's content view in one step, optionally registers it on EventBus, and runs
 * bindViews and then handleData on every onCreateView. The root view is kept in mRootView, so
 * bindViews and later code can look up child views in it.
 */
package com.raldenex.base.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment. onCreateView inflates getContentView into mRootView, then runs bindViews and
 * handleData.
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set anew on each view creation to the hosting activity.
        mContext = getActivity();
        Object content = getContentView();
        if (content instanceof Integer) {
            mRootView = inflater.inflate((Integer) content, container, false);
        } else if (content instanceof View) {
            // Any other value leaves mRootView as it was, which is null on the first call.
            mRootView = (View) content;
        }
        // onCreateView can run again for the same fragment, e.g. when it returns from the back
        // stack, while unregistering waits for onDestroy. The isRegistered check prevents
        // registering the same subscriber twice.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews();
        handleData();
        return mRootView;
    }

    /**
     * A layout id or a View.
     */
    public abstract Object getContentView();

    public abstract void bindViews();

    public void handleData() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy, not when the view is destroyed, so events still arrive while
        // the fragment has no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
