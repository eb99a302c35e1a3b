/*
 * Checks the agreement page's reading gate and its missing-page case. Agreeing posts a
 * PdfWebViewEven on the default EventBus only once the reading time has passed. A later tap after
 * agreeing shows a toast instead of posting again. Without the h5 extra, the page closes at once.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.PDFWebViewActivity;
import com.dalmevex.account.xapp.bean.PdfWebViewEven;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;

/** The agreement page: agreeing works only after the 15 s reading time. */
public class PDFWebViewActivityTest extends AccountTestBase {

    @Test
    public void agreeAfterTheReadingTime() throws Exception {
        Events<Object> events = new Events<>();
        EventBus.getDefault().register(events);
        try {
            Intent intent = intent(PDFWebViewActivity.class, null);
            intent.putExtra("h5", "http://localhost:18089/online-consultation/view/pdf?url=x");
            intent.putExtra("title", "代理协议");
            intent.putExtra("shareUrl", "http://f/p.pdf");
            PDFWebViewActivity activity = start(PDFWebViewActivity.class, intent);
            // This tap comes before the reading time has passed, so it must post nothing.
            activity.findViewById(R.id.tv_agreed_reading).performClick();
            // Running the looper makes sure any event the tap might post would already be in the
            // list.
            idle();
            assertTrue(events.got.isEmpty());
            // Advancing the main looper by 16 seconds moves past the 15-second reading time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            activity.findViewById(R.id.tv_agreed_reading).performClick();
            // The first accepted tap posts state 3.
            assertEquals(3, ((PdfWebViewEven) events.got.get(0)).getState());
            // A tap after agreeing only reports that reading is done.
            activity.findViewById(R.id.tv_agreed_reading).performClick();
            assertEquals("已阅读", latestToast());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void closesWithoutAPage() {
        // No h5 extra is given, so the page finishes during start.
        PDFWebViewActivity activity = start(PDFWebViewActivity.class, intent(PDFWebViewActivity.class, null));
        assertTrue(activity.isFinishing());
    }
}
