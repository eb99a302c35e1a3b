/*
 * Holds one process-wide PersonalPresenter, created eagerly when this class loads, and hands it
 * out through getInstance().getPersonalPresenter(), so every caller shares the same presenter.
 */
package com.dalmevex.account.xapp.presenter;

import com.dalmevex.account.xapp.presenter.impl.PersonalPresenter;

public class PresenterManager {

    private static final PresenterManager ourInstance = new PresenterManager();

    public static PresenterManager getInstance() {
        return ourInstance;
    }

    private final IPersonalPresenter mPersonalPresenter;

    private PresenterManager() {
        mPersonalPresenter = new PersonalPresenter();
    }

    public IPersonalPresenter getPersonalPresenter() {
        return mPersonalPresenter;
    }
}
