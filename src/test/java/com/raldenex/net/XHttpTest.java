/*
 * Sends a Retrofit interface call through XHttp.postNormal to a MockWebServer on the app's API
 * port and checks which XCallback method each reply reaches. A resp_code of 0 passes datas to
 * onSuccess. A non-zero code goes to onErrCode with that code and the message. A dropped
 * connection ends in onFailure.
 */
package com.raldenex.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldenex.net.api.UploadFileBean;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.retrofit2.adapter.RtCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.http.GET;

/**
 * XHttp as the screens use it: postNormal(api).call().enqueue(new XCallback<..>() {...}).
 */
@RunWith(RobolectricTestRunner.class)
public class XHttpTest {

    interface FileAPI {
        @GET("api-file/files/1")
        RtCall<UploadFileBean> file();
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // baseURL is set only when it is still empty, so a value already set in this process is
        // kept and decides the port.
        if (XConfig.baseURL == null) {
            XConfig.baseURL = "http://localhost:18089";
        }
        server = new MockWebServer();
        // The server must listen on the port of XConfig.getAPIURL(), because XHttp sends its
        // requests there and not to a port the server would choose.
        server.start(HttpUrl.get(XConfig.getAPIURL()).port());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Enqueues the call and idles the main looper until a callback ran; returns what it saw. */
    private String call() throws InterruptedException {
        // A one-element array lets the anonymous callback store its result where the test can read
        // it.
        final String[] got = new String[1];
        XHttp.postNormal(FileAPI.class).file().enqueue(new XCallback<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean data) {
                got[0] = "success " + data.getUrl();
            }

            @Override
            public void onErrCode(String code, String msg, UploadFileBean data) {
                got[0] = "err " + code + " " + msg;
            }

            @Override
            public void onFailure(String msg) {
                got[0] = "failure";
            }
        });
        // The callback runs only as the main looper is idled, so this loops up to 1000 times with
        // 10 ms sleeps, roughly ten seconds, and returns null if no callback ran.
        for (int i = 0; i < 1000 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got[0];
    }

    @Test
    public void successHandsDataToOnSuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resp_code\":0,\"resp_msg\":\"ok\",\"datas\":{\"url\":\"http://f/a.png\"}}"));
        assertEquals("success http://f/a.png", call());
        assertEquals("/api-file/files/1", server.takeRequest().getPath());
    }

    @Test
    public void errorCodeReachesOnErrCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resp_code\":1,\"resp_msg\":\"无权限\"}"));
        assertEquals("err 1 无权限", call());
    }

    @Test
    public void droppedConnectionReachesOnFailure() throws Exception {
        // OkHttp retries a dropped connection, so every connection is dropped.
        QueueDispatcher dispatcher = new QueueDispatcher();
        dispatcher.setFailFast(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.setDispatcher(dispatcher);
        assertEquals("failure", call());
    }
}
