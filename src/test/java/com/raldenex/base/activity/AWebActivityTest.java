/*
 * Starts AWebActivity with the h5 and title extras. Through Robolectric's WebView shadow it checks
 * that the page URL was loaded, and it checks that the title bar's center text shows the title.
 */
package com.raldenex.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldenex.library.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An H5 link as the screens open it: AWebActivity with "h5" and "title".
 */
@RunWith(RobolectricTestRunner.class)
public class AWebActivityTest {

    @Test
    public void loadsTheH5UrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AWebActivity.class)
                .putExtra("h5", "http://localhost:18089/agreement/1.html")
                .putExtra("title", "用户协议");
        // setup() takes the activity through create, start and resume, so the URL load and the
        // title are set during startup with no extra idling.
        AWebActivity activity = Robolectric.buildActivity(AWebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://localhost:18089/agreement/1.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.center_txt)).getText().toString());
    }
}
