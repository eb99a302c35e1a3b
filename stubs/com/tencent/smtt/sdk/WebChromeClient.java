// Stand-in for X5's WebChromeClient (com.tencent.smtt.sdk): progress and title callbacks, fed by Android's WebView (see WebView).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
