/*
 * Delays a subclass's setup until its view exists and it is visible to the user, then calls
 * initView, loadData and setListener once per view. Both setUserVisibleHint and onViewCreated call
 * lazyLoad, so whichever happens second does the work. onDestroyView clears the flags so that a
 * recreated view is set up again.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {

    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    private View inflaterView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflaterView = inflater.inflate(getLayoutId(), null);
        isInit = true;
        return inflaterView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isInit && isVisible && !isLoadOver) {
            // The flag is set first, so later visibility changes do nothing until onDestroyView
            // resets it.
            isLoadOver = true;
            initView(inflaterView);
            loadData();
            setListener();
        }
    }

    @Override
    public void onDestroyView() {
        isInit = false;
        isLoadOver = false;
        super.onDestroyView();
    }

    protected abstract void setListener();

    protected abstract void initView(View view);

    protected abstract void loadData();

    protected abstract int getLayoutId();
}
