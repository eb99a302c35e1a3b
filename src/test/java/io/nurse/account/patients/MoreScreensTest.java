/*
 * Drives several screens under Robolectric against stubbed HTTP replies: tabbed lists, a refund
 * order detail, signing review, the notification list and service settings. Most tests set a reply
 * with answer, start the activity, take the recorded request with request or body to check what
 * was sent, and then wait for the screen to show the reply. SIGN and NOTIFY are path prefixes
 * shared by the signing and notification tests. openSign and openMessages bring those screens to a
 * loaded state before the action under test. The class-wide 1500dp-tall screen gives lists room to
 * lay out several rows, which the tests then find by adapter position.
 */
package io.nurse.account.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.OrderDetailsActivity;
import io.nurse.account.xapp.activity.OrderListActivity;
import io.nurse.account.xapp.activity.PosterListActivity;
import io.nurse.account.xapp.activity.ReturnOrderAuditActivity;
import io.nurse.account.xapp.activity.ReturnSingleSuccessActivity;
import io.nurse.account.xapp.activity.ServiceItemActivity;
import io.nurse.account.xapp.activity.ServiceSettingActivity;
import io.nurse.account.xapp.activity.SignDetailActivity;
import io.nurse.account.xapp.activity.SignListActivity;
import io.nurse.account.xapp.activity.messageActivity.MessageDetailActivity;
import io.nurse.account.xapp.activity.messageActivity.NurseMessageActivity;
import io.nurse.account.xapp.bean.ReturnOrder;
import io.nurse.account.xapp.bean.SignCheckRefreshListEvent;
import io.nurse.account.xapp.widget.YHJSwitch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Tabbed lists, refunds, signing review, notifications and service settings. */
@Config(qualifiers = "w400dp-h1500dp")
public class MoreScreensTest extends Base {
    /**
     * Path prefix for signing-review calls; findById/<id> and audit are appended to it.
     */
    static final String SIGN = "/api-medical-insurance/v1/doctor/signmanage/";
    /**
     * Path prefix for notification calls: the list, marking read and deletion.
     */
    static final String NOTIFY = "/api-nurse-service/v1/notify/";

    /**
     * Joins the text of every tab in R.id.tablayout and puts a comma after each one, so tabs A, B
     * and C give "A,B,C,". The assertions compare against exactly that form, trailing comma
     * included.
     */
    private static String tabs(Activity a) {
        TabLayout t = a.findViewById(R.id.tablayout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.getTabCount(); i++) {
            sb.append(t.getTabAt(i).getText()).append(',');
        }
        return sb.toString();
    }

    /**
     * Checks the tab titles of four screens. The refund audit screen must also ask for its first
     * tab's list. The poster screen builds its tabs from a dictionary reply, so its titles are
     * awaited rather than read at once.
     */
    @Test
    public void tabScreensShowTheirTabsAndLoadTheFirst() throws Exception {
        assertEquals("全部订单,待服务,服务中,已完成,", tabs(start(OrderListActivity.class, intent(OrderListActivity.class, null))));
        assertEquals("待审核,已通过,已驳回,", tabs(start(SignListActivity.class, intent(SignListActivity.class, null))));
        // The sign list's request is taken here, before the next screen starts.
        request(SIGN);
        ReturnOrderAuditActivity r = start(ReturnOrderAuditActivity.class, intent(ReturnOrderAuditActivity.class, null));
        assertEquals("待审核,已拒绝,已通过,", tabs(r));
        // The refund list request body must carry verifyStatus 3 for the first tab.
        assertTrue(body("/api-nurse-service/v1/user-doctor/user/service-refund-order-list").contains("\"verifyStatus\":3"));
        answer("/api-medical-insurance/v1/datadictionary/getByType/0080", "[{\"name\":\"节日\",\"code\":\"p1\"},{\"name\":\"健康\",\"code\":\"p2\"}]");
        PosterListActivity p = start(PosterListActivity.class, intent(PosterListActivity.class, null));
        request("/api-medical-insurance/v1/datadictionary/getByType/0080");
        // Tabs appear only after the dictionary reply is handled, so the test polls the joined
        // titles until they match.
        waitUntil(() -> tabs(p).equals("节日,健康,"));
    }

    /**
     * Opens the refund order detail with a ReturnOrder extra, then checks the services request,
     * the shown counts and name, and the hidden loading dialog. It also checks the back-home
     * button of the success screen.
     */
    @Test
    public void refundOrderDetailShowsOrderAndItsServices() throws Exception {
        answer("/api-nurse-service/v1/user-doctor/user/order-service-list", "[{\"limitTimes\":\"每周1次\",\"serviceLimitNumber\":\"2\",\"serviceTotalNumber\":\"4\"}]");
        ReturnOrder order = bean("{\"orderId\":\"R9\",\"servicePackName\":\"康复包\",\"price\":\"99\",\"medicineManName\":\"王五\"}", ReturnOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("order", order);
        // passed writes the intent to a Parcel and reads it back, so the ReturnOrder extra is read
        // as it would be between processes.
        OrderDetailsActivity a = start(OrderDetailsActivity.class, passed(intent));
        // The services request body is exactly the order id; no other field of the bean is sent.
        assertEquals("{\"orderId\":\"R9\"}", body("/api-nurse-service/v1/user-doctor/user/order-service-list"));
        // The remaining-times text shows only once the service reply is bound, so the test waits
        // for it.
        waitUntil(() -> shown(a).contains("剩余2次"));
        assertTrue(shown(a).contains("用户姓名：王五"));
        // The loading dialog must be gone once the reply is handled.
        assertFalse(hudShowing());
        ReturnSingleSuccessActivity s = start(ReturnSingleSuccessActivity.class, intent(ReturnSingleSuccessActivity.class, null));
        s.findViewById(R.id.back_home).performClick();
        // Back-home finishes the success screen with result code 1.
        assertEquals(1, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
    }

    /**
     * Starts the sign detail for sign id 11 in state 1 and waits until the reply's age of 30
     * appears, so callers act on a loaded screen. The findById reply is set before start because
     * the request is taken right after the screen starts.
     */
    private SignDetailActivity openSign() throws Exception {
        answer(SIGN + "findById/11", "{\"memberName\":\"李四\",\"memberAge\":30,\"teamName\":\"一队\",\"lableName\":\"高血压\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignDetailActivity.class).putExtra("state", 1).putExtra("signId", 11L);
        SignDetailActivity a = start(SignDetailActivity.class, intent);
        request(SIGN + "findById/11");
        waitUntil(() -> shown(a).contains("30岁"));
        return a;
    }

    /**
     * Passing with no photos attached posts id 11, status 2 and an empty signImag. The screen then
     * closes and posts SignCheckRefreshListEvent.
     */
    @Test
    public void signPassWithoutPhotos() throws Exception {
        SignDetailActivity a = openSign();
        answer(SIGN + "audit", "null");
        a.findViewById(R.id.btn_pass).performClick();
        String sent = body(SIGN + "audit");
        // The sent body is the assertion message, so a failure shows what was posted.
        assertTrue(sent, sent.contains("\"id\":11") && sent.contains("\"status\":2") && sent.contains("\"signImag\":\"\""));
        // The screen finishes only after the audit reply, so the test waits for it instead of
        // asserting at once.
        waitUntil(a::isFinishing);
        assertTrue(posted(SignCheckRefreshListEvent.class));
    }

    /**
     * Rejecting opens a dialog. Submitting it empty only toasts a prompt. Once a reason is typed,
     * the audit goes out with status 3 and that reason.
     */
    @Test
    public void signRejectNeedsAReason() throws Exception {
        SignDetailActivity a = openSign();
        a.findViewById(R.id.btn_reject).performClick();
        // The reject dialog is the latest one shown; its views are looked up on the dialog, not on
        // the activity.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入驳回内容", latestToast());
        ((EditText) d.findViewById(R.id.et_input_message)).setText("资料不全");
        // The audit reply is set only after the empty submit has been turned away.
        answer(SIGN + "audit", "null");
        d.findViewById(R.id.tv_submit).performClick();
        String sent = body(SIGN + "audit");
        assertTrue(sent, sent.contains("\"status\":3") && sent.contains("\"reasons\":\"资料不全\""));
        waitUntil(a::isFinishing);
    }

    /**
     * Loads two notifications, ids 41 and 42, and waits until the second row has a view holder, so
     * callers can tap or long-press rows. The path assertion fixes the whole query: first page,
     * ten per page, and the user, client and doctor values.
     */
    private NurseMessageActivity openMessages() throws Exception {
        answer(NOTIFY + "notify-user-list", "[{\"id\":41,\"title\":\"上线通知\",\"message\":\"新版本\",\"createTime\":\"2024-01-01 10:00:00\"},"
                + "{\"id\":42,\"title\":\"停服通知\",\"message\":\"维护\",\"createTime\":\"2024-01-02 10:00:00\"}]");
        NurseMessageActivity a = start(NurseMessageActivity.class, intent(NurseMessageActivity.class, null));
        assertEquals(NOTIFY + "notify-user-list?page=1&limit=10&userId=5&client=2&doctorId=7", request(NOTIFY + "notify-user-list").getPath());
        RecyclerView ry = a.findViewById(R.id.recyclerview);
        waitUntil(() -> ry.findViewHolderForAdapterPosition(1) != null);
        return a;
    }

    @Test
    public void messageTapMarksReadAndOpensIt() throws Exception {
        NurseMessageActivity a = openMessages();
        answer(NOTIFY + "read-user-notify", "null");
        RecyclerView ry = a.findViewById(R.id.recyclerview);
        // The swipe list wraps each row; the row's own view (which takes the tap) is inside swipe_content.
        ((android.view.ViewGroup) ry.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        // Only the tapped row's id goes into notifyIDs, as a string.
        assertTrue(body(NOTIFY + "read-user-notify").contains("\"notifyIDs\":\"42\""));
        // The detail screen is started after the read call, so the test waits for it to appear
        // among the started activities.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent open = passed(started(a));
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        // Starting the detail from the intent after its Parcel round trip checks that the title
        // and message come through the extras.
        MessageDetailActivity d = start(MessageDetailActivity.class, open);
        String shown = shown(d);
        assertTrue(shown, shown.contains("停服通知") && shown.contains("维护"));
    }

    /**
     * A long press shows the bottom bar. Deleting with nothing chosen only toasts. Select-all
     * sends one DELETE with both ids joined by a comma in list order, 41,42.
     */
    @Test
    public void messagesChosenByLongPressAreDeleted() throws Exception {
        NurseMessageActivity a = openMessages();
        RecyclerView ry = a.findViewById(R.id.recyclerview);
        ry.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(a.findViewById(R.id.bottom_linear).isShown());
        a.findViewById(R.id.delete).performClick();
        assertEquals("请至少选择一个", latestToast());
        ((CompoundButton) a.findViewById(R.id.allcheck)).setChecked(true);
        answer(NOTIFY + "del-user-notify", "null");
        a.findViewById(R.id.delete).performClick();
        // The recorded request is kept so both its method and its body can be checked; reading the
        // body buffer consumes it, so it is read only once.
        okhttp3.mockwebserver.RecordedRequest del = request(NOTIFY + "del-user-notify");
        assertEquals("DELETE", del.getMethod());
        assertTrue(del.getBody().readUtf8().contains("\"notifyIDs\":\"41,42\""));
        // The success toast follows the delete reply, so the test waits for it.
        waitUntil(() -> "删除成功".equals(latestToast()));
    }

    /**
     * The push switch flips on and then off, one change per click. The income row opens a dialog.
     * The service-count row starts ServiceItemActivity, whose switch button leaves the row at
     * position 1 turned on.
     */
    @Test
    public void settingsSwitchTogglesAndOpensServiceCount() {
        ServiceSettingActivity a = start(ServiceSettingActivity.class, intent(ServiceSettingActivity.class, null));
        YHJSwitch push = a.findViewById(R.id.push_switch);
        push.performClick();
        assertTrue(push.isOpened());
        push.performClick();
        assertFalse(push.isOpened());
        a.findViewById(R.id.view_my_income).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.view_service_count).performClick();
        Intent count = started(a);
        assertEquals(ServiceItemActivity.class.getName(), count.getComponent().getClassName());
        ServiceItemActivity items = start(ServiceItemActivity.class, count);
        SuperRecyclerView list = items.findViewById(R.id.superRy);
        // Two rows are expected as soon as the screen starts; no reply is set in this test.
        assertEquals(2, list.getAdapter().getItemCount());
        items.findViewById(R.id.login_switch).performClick();
        // Rows are read only after idle, so the effect of the click has been bound to the row
        // views.
        idle();
        YHJSwitch row = list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_item_order_server_switch);
        assertTrue(row.isOpened());
    }
}
