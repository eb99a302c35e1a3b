/*
 * Screen subclass with no layout and no setup: getContentView returns null and bindViews does
 * nothing.
 */
package io.nurse.account.xapp.activity.newdoctor;

import com.raldenex.base.activity.XCompatActivity;

public class WebViewDetailsActivity extends XCompatActivity {
    @Override
    public Object getContentView() {
        return null;
    }

    @Override
    public void bindViews() {

    }
}
