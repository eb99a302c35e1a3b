/*
 * An eagerly built singleton that creates one AccountPresenter when the class initializes and
 * hands that same instance to every caller.
 */
package io.dcloud.nurse.presenter;

import io.dcloud.nurse.presenter.impl.AccountPresenter;

public class PresenterManager {

    private static final PresenterManager ourInstance = new PresenterManager();

    public static PresenterManager getInstance() {
        return ourInstance;
    }

    private final IAccountPresenter mAccountPresenter;

    private PresenterManager() {
        mAccountPresenter = new AccountPresenter();
    }

    public IAccountPresenter getAccountPresenter() {
        return mAccountPresenter;
    }
}
