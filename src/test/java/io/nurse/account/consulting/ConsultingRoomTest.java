/*
 * Tests the consulting-room fee settings and the notice list. openCharges loads a config of four
 * items keyed by function, waits for the screen to bind them, and returns the screen. The fee
 * tests then check which request a single edit or switch sends and how the screen undoes a failed
 * save. The notice test pages through two loads of ten, marks one notice read, then batch-deletes
 * one from the list.
 */
package io.nurse.account.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.suke.widget.SwitchButton;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.messageActivity.MessageDetailActivity;
import io.nurse.account.xapp.activity.newdoctor.ChargeSettingActivity;
import io.nurse.account.xapp.activity.newdoctor.ConsultationNoticeActivity;
import io.nurse.account.xapp.activity.newdoctor.PlusSettingActivity;
import io.nurse.account.xapp.bean.MessageBean;

import org.junit.Test;

/** Consulting-room settings (items and fees) and the clinic notices. */
public class ConsultingRoomTest extends Base {
    /**
     * The config, submit and notice endpoints are all given by path, and assertions compare them
     * with their query strings.
     */
    private static final String CONFIG = "/api-doctor-service/v1/doctorfunctionrelation/query-consult-config";
    private static final String SUBMIT = "/api-doctor-service/v1/doctorfunctionrelation/change-doctorFunctionRelation";
    private static final String NOTICES = "/api-nurse-service/v1/notify/notify-user-list";

    private ChargeSettingActivity openCharges() throws Exception {
        // function 8 active drives the approval switch, 2 the video fee 20, 4 the visit count 3,
        // and 6 is the graphic item, inactive, with price 15.
        answer(CONFIG, "[{\"id\":\"a1\",\"function\":\"8\",\"status\":1},{\"id\":\"v2\",\"function\":\"2\",\"status\":1,\"price\":\"20\"},"
                + "{\"id\":\"f4\",\"function\":\"4\",\"status\":1,\"visitNumber\":\"3\"},{\"id\":\"g6\",\"function\":\"6\",\"status\":0,\"price\":\"15\"}]");
        ChargeSettingActivity activity = start(ChargeSettingActivity.class, intent(ChargeSettingActivity.class, null));
        // The config request has systemId=17 as its only query.
        assertEquals(CONFIG + "?systemId=17", request(CONFIG).getPath());
        EditText videoMoney = activity.findViewById(R.id.et_video_money);
        waitUntil(() -> "20".equals(videoMoney.getText().toString()));
        // Fifty idle passes let the screen finish binding the loaded items before a test changes
        // anything.
        for (int i = 0; i < 50; i++) {
            idle();
        }
        return activity;
    }

    @Test
    public void chargeSettingShowsTheItemsAndSavesAFeeWithoutResendingThemOnLoad() throws Exception {
        ChargeSettingActivity activity = openCharges();
        // The switches follow status: video and approval are 1 and on, graphic is 0 and off.
        assertTrue(((SwitchButton) activity.findViewById(R.id.switch_button_video)).isChecked());
        assertFalse(((SwitchButton) activity.findViewById(R.id.switch_button_graphic)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch_button_approval)).isChecked());
        assertEquals("3", ((EditText) activity.findViewById(R.id.et_frequency)).getText().toString());
        // No submit answer exists until the edit below, so the first submit body read is the fee
        // save itself.
        answer(SUBMIT, "[]");
        EditText videoMoney = activity.findViewById(R.id.et_video_money);
        videoMoney.setText("25");
        // The send action on the fee field saves that one item.
        videoMoney.onEditorAction(EditorInfo.IME_ACTION_SEND);
        String body = body(SUBMIT);
        // The saved item keeps id v2 and status 1, sends function as the number 2 instead of the
        // config's string, and carries the new price 25 with systemId 17.
        assertTrue(body, body.contains("\"id\":\"v2\"") && body.contains("\"function\":2") && body.contains("\"status\":1")
                && body.contains("\"price\":\"25\"") && body.contains("\"systemId\":17"));
        activity.findViewById(R.id.ll_approval).performClick();
        assertEquals(PlusSettingActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void chargeSettingTurnsBackTheSwitchThatFailed() throws Exception {
        ChargeSettingActivity activity = openCharges();
        // The submit fails with status 500, and the given message is what the screen toasts.
        answerError(SUBMIT, 500, "保存失败");
        SwitchButton graphic = activity.findViewById(R.id.switch_button_graphic);
        graphic.toggle();
        String body = body(SUBMIT);
        // Turning graphic on sends its item g6 with status 1 before the failure arrives.
        assertTrue(body, body.contains("\"id\":\"g6\"") && body.contains("\"function\":6") && body.contains("\"status\":1"));
        waitUntil(() -> "保存失败".equals(latestToast()));
        // After the failure the switch is turned back off and its fee row hidden, while the
        // approval switch stays on.
        assertFalse(graphic.isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_graphic_money).getVisibility());
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch_button_approval)).isChecked());
    }

    /**
     * Builds one page of ten unread notices with ids from to from+9, so notices(1) gives ids 1 to
     * 10 and position p holds id p+1.
     */
    private static String notices(int from) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = from; i < from + 10; i++) {
            // The day is i % 9 + 1, always one digit: i=1 gives day 2, i=9 gives 1, i=10 gives 2.
            sb.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"通知").append(i)
                    .append("\",\"createTime\":\"2026-01-0").append(i % 9 + 1).append("\",\"readStatus\":0}");
        }
        return sb.append("]").toString();
    }

    /** The notice row inside the swipe-menu frame that the list wraps it in. */
    private View item(RecyclerView list, int position) throws Exception {
        // Child 0 of the swipe frame's content is the notice row that handles clicks and long
        // clicks.
        return ((ViewGroup) row(list, position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0);
    }

    @Test
    public void noticesPageOnReadAndCheckTheBatchDelete() throws Exception {
        answer(NOTICES, notices(1));
        ConsultationNoticeActivity activity = start(ConsultationNoticeActivity.class, intent(ConsultationNoticeActivity.class, null));
        // The first load asks for page 1 with a limit of 10, together with user, client and doctor
        // ids.
        assertEquals(NOTICES + "?page=1&limit=10&userId=5&client=2&doctorId=7", request(NOTICES).getPath());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // autoLoadMore returns a boolean, so waitUntil retries it until a load starts.
        waitUntil(((RefreshLayout) activity.findViewById(R.id.refreshLayout))::autoLoadMore);
        assertEquals("page=2", request(NOTICES).getRequestUrl().query().split("&")[0]);
        // The answer is still notices(1), so page 2 adds the same ten and the list grows to 20.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);

        answer("/api-nurse-service/v1/notify/read-user-notify", "null");
        // Position 1 holds id 2, which is sent as the string "2" in notifyIDs and reaches the
        // detail screen as the message id.
        item(list, 1).performClick();
        String body = body("/api-nurse-service/v1/notify/read-user-notify");
        assertTrue(body, body.contains("\"notifyIDs\":\"2\"") && body.contains("\"userId\":5") && body.contains("\"doctorId\":7"));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = started(activity);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((MessageBean) detail.getSerializableExtra("message")).getId());

        // A long click switches on batch mode and shows the bottom bar, but does not select the
        // pressed row.
        item(list, 0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_linear).getVisibility());
        activity.findViewById(R.id.delete).performClick();
        assertEquals("请至少选择一个", latestToast());
        // Position 2 holds id 3, the only selected notice, so delete sends notifyIDs "3".
        item(list, 2).performClick();
        answer("/api-nurse-service/v1/notify/del-user-notify", "null");
        activity.findViewById(R.id.delete).performClick();
        assertTrue(body("/api-nurse-service/v1/notify/del-user-notify").contains("\"notifyIDs\":\"3\""));
        waitUntil(() -> "删除成功".equals(latestToast()));
        // Removing the one deleted notice leaves 19 of the 20 rows.
        assertEquals(19, list.getAdapter().getItemCount());
    }
}
