package com.raldenex.base.activity;

import com.raldenex.base.activity.base.BaseFragment;

/**
 * The fragment base most screens extend; the lifecycle lives in BaseFragment.
 */
public abstract class XFragment extends BaseFragment {
}
