package com.raldenex.base.activity.base;

/**
 * Marker for presenters.
 */
public interface IBasePresenter {
}
