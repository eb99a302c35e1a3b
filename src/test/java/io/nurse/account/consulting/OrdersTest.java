/*
 * Tests of the consulting-order screens against stubbed order-detail, status-change and
 * end-service endpoints. order(status, consultType) builds the detail reply, so each test picks
 * the state the screen renders. openByRoute reaches the details page through ARouter and checks
 * its queryType 2 detail request. picture and addPicture feed real files back through the image
 * picker for the end-service upload flow. Each test checks the request body it expects, then the
 * toast, event, launch or finish that follows.
 */
package io.nurse.account.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ApprovalDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.CompletionRecordActivity;
import io.nurse.account.xapp.activity.newdoctor.ConsultingDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.EndServiceActivity;
import io.nurse.account.xapp.bean.newdoctor.ApprovalEven;
import io.nurse.account.xapp.bean.newdoctor.EndServiceEven;
import io.nurse.account.xapp.chat.TUIChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Orders of the consulting room: add-slot approval, online consult, completion record, ending a service. */
public class OrdersTest extends Base {
    private static final String DETAIL = "/api-doctor-service/v1/doctor/order/doctor-client-detail";
    private static final String STATUS = "/api-doctor-service/v1/doctor/order/doctor-client-order-status-change";
    private static final String END = "/api-doctor-service/v1/order/endUserServicePackOrder";

    /**
     * Only orderStatus and consultType vary. The nursing-record images are one comma-separated
     * string, which the completion page splits into its two pictures, and consult images are a
     * JSON array.
     */
    private static String order(int status, int consultType) {
        return "{\"consultTitle\":\"头痛咨询\",\"orderSn\":\"SN1\",\"orderPrice\":\"30\",\"userName\":\"李四\",\"userSex\":\"男\","
                + "\"userAge\":\"40\",\"userPhone\":\"13900000000\",\"userIdCard\":\"110101\",\"appointTime\":\"2026-01-05\","
                + "\"orderStatus\":" + status + ",\"consultType\":" + consultType + ",\"orderType\":\"2\",\"userId\":\"u1\","
                + "\"chatTitle\":\"李四\",\"orderId\":\"9\",\"finishTime\":\"2026-01-06 10:00\",\"nursingRecords\":\"已电话随访\","
                + "\"nursingRecordsImg\":\"http://f/a.png,http://f/b.png\",\"consultImgs\":[\"http://f/c.png\"]}";
    }

    @Test
    public void approvalShowsTheRequestAndAgrees() throws Exception {
        answer(DETAIL, order(1, 2));
        Bundle data = new Bundle();
        // With jump set to 1 the approval page shows its bottom action bar; the status-label test
        // omits it and the bar stays hidden.
        data.putInt("jump", 1);
        data.putString("orderId", "9");
        ApprovalDetailsActivity activity = start(ApprovalDetailsActivity.class, intent(ApprovalDetailsActivity.class, data));
        String body = body(DETAIL);
        // The detail request for approval uses queryType 4 and carries the order id and systemId
        // 17.
        assertTrue(body, body.contains("\"queryType\":4") && body.contains("\"orderId\":\"9\"") && body.contains("\"systemId\":17"));
        // The patient line joins the name and the age with two spaces, followed by the age suffix.
        waitUntil(() -> text(activity, R.id.tv_patient_information).equals("李四  40岁"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_bottom).getVisibility());
        Events events = new Events();
        answer(STATUS, "null");
        // Agreeing first opens a confirm dialog. The idle lets it appear before its confirm button
        // is clicked, and only that click sends status 1.
        activity.findViewById(R.id.tv_agree).performClick();
        idle();
        clickInDialog(R.id.tv_tip_confirm);
        body = body(STATUS);
        assertTrue(body, body.contains("\"status\":1") && body.contains("\"orderId\":\"9\""));
        waitUntil(activity::isFinishing);
        assertTrue(events.has(ApprovalEven.class));
    }

    @Test
    public void approvalStatusLabels() throws Exception {
        answer(DETAIL, order(3, 2));
        Bundle data = new Bundle();
        data.putString("orderId", "9");
        ApprovalDetailsActivity activity = start(ApprovalDetailsActivity.class, intent(ApprovalDetailsActivity.class, data));
        // Order status 3 is shown with the rejected label; without the jump extra the bottom
        // actions stay hidden.
        waitUntil(() -> text(activity, R.id.tv_audit_status).equals("未通过"));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_bottom).getVisibility());
    }

    private ConsultingDetailsActivity openByRoute(String detail) throws Exception {
        answer(DETAIL, detail);
        // Routes are reset before navigating, so the ARouter path resolves to
        // ConsultingDetailsActivity in this test's application.
        freshRoutes();
        ARouter.getInstance().build("/consultingDetails/ConsultingDetailsActivity").withString("orderId", "9").navigation();
        // ARouter starts the screen from the application context, so the intent is read from the
        // application shadow and then used to build the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultingDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ConsultingDetailsActivity activity = start(ConsultingDetailsActivity.class, intent);
        String body = body(DETAIL);
        assertTrue(body, body.contains("\"queryType\":2") && body.contains("\"orderId\":\"9\""));
        return activity;
    }

    @Test
    public void consultingDetailsLoadsOnceAndAcceptsTheOrder() throws Exception {
        ConsultingDetailsActivity activity = openByRoute(order(2, 2));
        waitUntil(() -> text(activity, R.id.tv_waiting).equals("待接单"));
        assertEquals("订单编号：SN1", text(activity, R.id.tv_order_number));
        // Exactly one request after the screen settles shows the detail was fetched once, not once
        // per lifecycle step.
        assertEquals(1, server.getRequestCount());
        answer(STATUS, "null");
        // The detail is re-stubbed with status 8 before accepting, so the reload after the status
        // change renders the in-consult label the test waits for.
        answer(DETAIL, order(8, 2));
        activity.findViewById(R.id.tv_order_receiving).performClick();
        idle();
        clickInDialog(R.id.tv_tip_confirm);
        String body = body(STATUS);
        // The status change sends queryType as the string "2", while the detail request used the
        // number 2.
        assertTrue(body, body.contains("\"status\":1") && body.contains("\"systemId\":17") && body.contains("\"queryType\":\"2\""));
        waitUntil(() -> text(activity, R.id.tv_waiting).equals("咨询中"));
    }

    @Test
    public void consultingDetailsInServiceOpensTheChatAndEndsThroughTheRecordForm() throws Exception {
        freshRoutes();
        // Started by a plain extra rather than through the route, covering the screen's other way
        // of receiving the order id.
        Intent byExtra = new Intent(RuntimeEnvironment.getApplication(), ConsultingDetailsActivity.class).putExtra("orderId", "9");
        answer(DETAIL, order(8, 2));
        ConsultingDetailsActivity activity = start(ConsultingDetailsActivity.class, byExtra);
        waitUntil(() -> text(activity, R.id.tv_order_receiving).equals("进入会话"));
        activity.findViewById(R.id.tv_order_receiving).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIChatActivity.class.getName(), chat.getComponent().getClassName());
        Bundle info = chat.getBundleExtra("chatInfo");
        // The chat launch carries the user id from the reply, order id 9 and chat type 1.
        assertEquals("u1 9 1", info.getString("chatId") + " " + info.getString("orderId") + " " + info.getInt("chatType"));
        activity.findViewById(R.id.tv_end_service).performClick();
        Intent end = started(activity);
        assertEquals(EndServiceActivity.class.getName(), end.getComponent().getClassName());
        // For consult type 2, ending the service opens EndServiceActivity with the order id and
        // the type as string extras.
        assertEquals("9 2", end.getStringExtra("orderId") + " " + end.getStringExtra("type"));
    }

    @Test
    public void consultingDetailsEndsOtherConsultsAfterConfirming() throws Exception {
        // Consult type 5 ends through a confirm dialog and a direct END request, instead of
        // opening the record form used for type 2.
        ConsultingDetailsActivity activity = openByRoute(order(8, 5));
        waitUntil(() -> text(activity, R.id.tv_order_number).equals("订单编号：SN1") && activity.findViewById(R.id.tv_end_service).getVisibility() == View.VISIBLE);
        Events events = new Events();
        answer(END, "null");
        activity.findViewById(R.id.tv_end_service).performClick();
        idle();
        clickInDialog(R.id.tv_tip_confirm);
        // The end request carries only the order id, under the name userServicePackOrderId.
        assertEquals("{\"userServicePackOrderId\":\"9\"}", body(END));
        waitUntil(activity::isFinishing);
        assertTrue(events.has(EndServiceEven.class));
    }

    @Test
    public void completionRecordShowsNotesAndPictures() throws Exception {
        // Status 13 is the state in which the completion record button is shown.
        answer(DETAIL, order(13, 2));
        ConsultingDetailsActivity details = start(ConsultingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultingDetailsActivity.class).putExtra("orderId", "9"));
        waitUntil(() -> text(details, R.id.tv_order_number).equals("订单编号：SN1") && details.findViewById(R.id.tv_service_completion_record).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.tv_service_completion_record).performClick();
        Intent next = started(details);
        // The record page receives the order id and the reply's order type inside a "data" bundle.
        assertEquals("9 2", next.getBundleExtra("data").getString("orderId") + " " + next.getBundleExtra("data").getString("orderType"));
        CompletionRecordActivity activity = start(CompletionRecordActivity.class, next);
        waitUntil(() -> text(activity, R.id.tv_communication).equals("已电话随访"));
        assertEquals("2026-01-06 10:00", text(activity, R.id.tv_communication_time));
        RecyclerView pictures = activity.findViewById(R.id.rv_picture_record);
        // Two pictures, one for each entry in the comma-separated nursingRecordsImg.
        assertEquals(2, pictures.getAdapter().getItemCount());
        row(pictures, 0).findViewById(R.id.iv_fiv).performClick();
        idle();
        // Tapping a picture adds a photo dialog fragment under the tag mShowPhotoDialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mShowPhotoDialog").isAdded());
    }

    /**
     * Writes three bytes to a cache file, so the picker result points at a real file the upload
     * can read.
     */
    private Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    /** Taps the grid's add tile and answers the picker with one more picture. */
    private void addPicture(EndServiceActivity activity, RecyclerView grid, String name) throws Exception {
        // The add tile is the last cell of the grid, after any pictures already chosen.
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        Intent picker = started(activity);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture(name)));
    }

    @Test
    public void endServiceChecksTheTimeUploadsPicturesAndSubmits() throws Exception {
        answer(DETAIL, order(8, 2));
        EndServiceActivity activity = start(EndServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EndServiceActivity.class).putExtra("orderId", "9").putExtra("type", "2"));
        String detail = body(DETAIL);
        assertTrue(detail, detail.contains("\"queryType\":\"2\"") && detail.contains("\"orderId\":\"9\""));
        waitUntil(() -> text(activity, R.id.tv_order_number).equals("订单编号：SN1"));
        // Finishing without a call time is refused with a toast, and no END request is sent.
        activity.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择电话沟通时间", latestToast());
        activity.findViewById(R.id.ll_communication_time).performClick();
        idle();
        // Confirming the time picker's default fills the field as year-month-day hours:minutes;
        // the submitted finishTime adds ":00" seconds.
        clickInDialog(R.id.bt_sure);
        String time = text(activity, R.id.tv_communication_time);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        RecyclerView grid = activity.findViewById(R.id.rv_picture_record);
        answer("/api-file/files-anon-multiple", "[{\"url\":\"http://f/1.jpg\"}]");
        addPicture(activity, grid, "a.jpg");
        // Each picture added triggers a multi-file upload, which the test waits for before moving
        // on.
        request("/api-file/files-anon-multiple");
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        // The picker hands back the earlier picture too, and both are uploaded again.
        answer("/api-file/files-anon-multiple", "[{\"url\":\"http://f/1.jpg\"},{\"url\":\"http://f/2.jpg\"}]");
        // Toasts are cleared so the wait below cannot be satisfied by the first upload's success
        // toast.
        org.robolectric.shadows.ShadowToast.reset();
        addPicture(activity, grid, "b.jpg");
        request("/api-file/files-anon-multiple");
        // Three cells means two pictures plus the add tile.
        waitUntil(() -> "上传图片成功".equals(latestToast()) && grid.getAdapter().getItemCount() == 3);
        // Taps the third child of the first cell. The submitted body lists only the second URL, so
        // this tap removes the first picture.
        idle();
        ((ViewGroup) row(grid, 0)).getChildAt(2).performClick();

        Events events = new Events();
        answer(END, "null");
        activity.findViewById(R.id.tv_finish).performClick();
        String body = body(END);
        assertTrue(body, body.contains("\"finishTime\":\"" + time + ":00\"") && body.contains("\"userServicePackOrderId\":\"9\"")
                && body.contains("\"nursingRecordsImg\":\"http://f/2.jpg\""));
        waitUntil(activity::isFinishing);
        assertTrue(events.has(EndServiceEven.class));
    }
}
