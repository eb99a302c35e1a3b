/*
 * Robolectric tests for smaller screens. They cover the schedule add and edit forms, which share
 * the time-picker check in pickTime, the report web page, the patient grouping grids and the share
 * poster. None of these tests registers a server reply, so the counts and labels they check come
 * from local data in the screens.
 */
package io.nurse.account.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.AddScheduleReminderActivity;
import io.nurse.account.xapp.activity.newdoctor.DocumentReportWebActivity;
import io.nurse.account.xapp.activity.newdoctor.EditScheduleActivity;
import io.nurse.account.xapp.activity.newdoctor.GroupingActivity;
import io.nurse.account.xapp.activity.newdoctor.MedicineOnlineActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Schedule forms, the PDF report page, patient grouping and the share poster. */
public class OtherScreensTest extends Base {

    /**
     * Opens the schedule time picker, idles so its dialog appears, confirms the default, and
     * checks the field now holds a year-month-day hours:minutes time.
     */
    private static void pickTime(Activity activity) {
        activity.findViewById(R.id.tv_schedule_time).performClick();
        idle();
        clickInDialog(R.id.bt_sure);
        String time = ((TextView) activity.findViewById(R.id.tv_schedule_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void addScheduleShowsTheEditableFieldsAndThePickedTime() {
        AddScheduleReminderActivity activity = start(AddScheduleReminderActivity.class, intent(AddScheduleReminderActivity.class, null));
        assertEquals("添加日程", ((TextView) activity.findViewById(R.id.center_txt)).getText().toString());
        // The add form hides the delete action and shows the patient name field.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.et_patient_name).getVisibility());
        pickTime(activity);
    }

    @Test
    public void editScheduleShowsThePickedTime() {
        EditScheduleActivity activity = start(EditScheduleActivity.class, intent(EditScheduleActivity.class, null));
        assertEquals("编辑日程", ((TextView) activity.findViewById(R.id.center_txt)).getText().toString());
        pickTime(activity);
    }

    @Test
    public void reportPageLoadsThePdfFollowsLinksAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentReportWebActivity.class)
                .putExtra("title", "报告").putExtra("h5", "http://localhost:18089/online-consultation/view/pdf?url=r.pdf");
        DocumentReportWebActivity activity = start(DocumentReportWebActivity.class, intent);
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("http://localhost:18089/online-consultation/view/pdf?url=r.pdf", shadowOf(web).getLastLoadedUrl());
        // The WebView client is invoked directly. The link then being the last loaded URL shows
        // that the page loads links in its own WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:18089/page2");
        assertEquals("http://localhost:18089/page2", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.left_txt).performClick();
        assertTrue(activity.isFinishing());
        // Started with no extras, the report page finishes immediately.
        DocumentReportWebActivity empty = start(DocumentReportWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentReportWebActivity.class));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void groupingShowsBothGrids() throws Exception {
        GroupingActivity activity = start(GroupingActivity.class, intent(GroupingActivity.class, null));
        // Four selected and ten unselected cells, with no server reply involved.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_selected_list)).getAdapter().getItemCount());
        RecyclerView unselected = activity.findViewById(R.id.rv_unselected_list);
        assertEquals(10, unselected.getAdapter().getItemCount());
        // The first unselected cell holds the new-grouping view.
        assertNotNull(row(unselected, 0).findViewById(R.id.tv_new_grouping));
    }

    @Test
    public void posterShowsBothCodesAndSavesToTheGallery() {
        Bundle data = new Bundle();
        data.putString("title", "家医在线分享");
        data.putString("image", "1");
        data.putString("url", "https://drugs.app.example/doctor-service/");
        MedicineOnlineActivity activity = start(MedicineOnlineActivity.class, intent(MedicineOnlineActivity.class, data));
        // The title shown is fixed by the screen, not taken from the title extra passed in.
        assertEquals("泰享健康", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Both code images are rendered as bitmaps when the screen starts.
        assertTrue(((ImageView) activity.findViewById(R.id.shop_img_url)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) activity.findViewById(R.id.shop_img_url2)).getDrawable() instanceof BitmapDrawable);
        activity.findViewById(R.id.wx_ll).performClick();
        idle();
        // Storage permission is granted before the download click, so the save succeeds and shows
        // its toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ll_download).performClick();
        assertEquals("保存图片到相册成功", latestToast());
    }
}
