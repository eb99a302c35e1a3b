/*
 * Robolectric tests of an appointment's detail screen in each status, and of the records tab
 * screen. open() stubs the detail with a given queryStatus and photo list, starts the screen with
 * the order id in a bundle, checks that id in the request, and waits for the status text. The
 * status then decides the button: a write-off code, a report upload, or no button at all, in which
 * case the finished photos are shown. events, kept outside this file, collects posted bus events
 * for the refresh checks.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AppointmentDetailsActivity;
import io.nurse.account.xapp.activity.AppointmentRecordActivity;
import io.nurse.account.xapp.bean.AgentListRefreshEvent;
import io.nurse.account.xapp.fragment.AppointmentRecordListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

public class AppointmentTest extends Base {
    private static final String DETAIL = "/api-vaccine-service/v1/order/usp-order-records-detail";

    /**
     * docs is raw JSON put straight into physicalDocumentsArray, so "null" or an array literal are
     * both accepted.
     */
    private AppointmentDetailsActivity open(int status, String docs) throws Exception {
        answer(DETAIL, "{\"isNoneDoctor\":0,\"queryStatus\":" + status + ",\"doctorName\":\"张医生\",\"statusDesc\":\"状态" + status + "\","
                + "\"serviceName\":\"体检\",\"serviceSn\":\"SN5\",\"userServicePackOrderId\":\"O5\",\"physicalDocumentsArray\":" + docs + "}");
        Bundle data = new Bundle();
        data.putString("userServicePackOrderId", "O5");
        AppointmentDetailsActivity screen = start(AppointmentDetailsActivity.class, intent(AppointmentDetailsActivity.class, data));
        assertEquals("O5", request(DETAIL).getRequestUrl().queryParameter("userServicePackOrderId"));
        // Waits for the status text, which tells that the response has been bound.
        waitUntil(() -> shown(screen).contains("状态" + status));
        return screen;
    }

    /** Status 2 shows the write-off code; "return" refreshes the list and closes. */
    @Test
    public void writeOffCode() throws Exception {
        AppointmentDetailsActivity screen = open(2, "null");
        TextView button = screen.findViewById(R.id.show_write_off);
        assertEquals("出示核销码", button.getText().toString());
        button.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("writeOffDialog");
        // The write-off dialog gets serviceSn from the detail.
        assertEquals("SN5", dialog.getArguments().getString("serviceSn"));
        dialog.getView().findViewById(R.id.tv_return).performClick();
        // Returning posts a refresh event for the list and closes the screen.
        assertTrue(events.stream().anyMatch(e -> e instanceof AgentListRefreshEvent));
        assertTrue(screen.isFinishing());
    }

    /** Status 3: picked photos are uploaded, then the report sends their addresses. */
    @Test
    public void uploadServiceReport() throws Exception {
        AppointmentDetailsActivity screen = open(3, "null");
        TextView button = screen.findViewById(R.id.show_write_off);
        assertEquals("上传服务报告", button.getText().toString());
        // The first cell of rv_png starts a picker for a result.
        row(screen.findViewById(R.id.rv_png), 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // A three-byte temp file stands as the picked photo.
        File photo = File.createTempFile("report", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        answer("/api-file/files-anon-multiple", "[{\"url\":\"http://oss/r1.jpg\"}]");
        answer("/api-vaccine-service/v1/order/upload-physicalDocuments", "null");
        // Handing back the file URI starts the upload.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecordedRequest upload = request("/api-file/files-anon-multiple");
        // The photo is sent as a multipart part named "file".
        assertTrue(upload.getBody().readUtf8().contains("name=\"file\""));
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        button.performClick();
        RecordedRequest submit = request("/api-vaccine-service/v1/order/upload-physicalDocuments");
        assertEquals("O5", submit.getRequestUrl().queryParameter("userServicePackOrderId"));
        // The submit body is a JSON array of the URLs returned by the upload.
        assertEquals("[\"http://oss/r1.jpg\"]", submit.getBody().readUtf8());
        waitUntil(screen::isFinishing);
        assertTrue(events.stream().anyMatch(e -> e instanceof AgentListRefreshEvent));
    }

    /** Finished with a report: its photos are listed and open large on tap. */
    @Test
    public void finishedReportShown() throws Exception {
        AppointmentDetailsActivity screen = open(4, "[\"http://oss/a.jpg\",\"http://oss/b.jpg\"]");
        // Status 4 hides the button with GONE, and the two stubbed photos are listed.
        assertEquals(View.GONE, screen.findViewById(R.id.show_write_off).getVisibility());
        RecyclerView photos = screen.findViewById(R.id.rv_png_details);
        assertEquals(2, photos.getAdapter().getItemCount());
        row(photos, 0).findViewById(R.id.iv_fiv).performClick();
        idle();
        DialogFragment big = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mShowPhotoDialog");
        // Tapping a photo passes its URL as the "pic" argument.
        assertEquals("http://oss/a.jpg", big.getArguments().getString("pic"));
    }

    /** Unreached: appointment records in five status tabs. */
    @Test
    public void appointmentRecordTabs() {
        AppointmentRecordActivity screen = start(AppointmentRecordActivity.class, intent(AppointmentRecordActivity.class, null));
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertEquals(5, tabs.getTabCount());
        // Tab 4, the fifth, is 已取消.
        assertEquals("已取消", tabs.getTabAt(4).getText().toString());
        ViewPager pager = screen.findViewById(R.id.vp_follow);
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof AppointmentRecordListFragment);
    }
}
