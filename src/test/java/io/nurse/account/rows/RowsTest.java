/*
 * Covers rows that act: a poster tile, an agent order's state label, and a service item whose
 * order has not started. It also covers message check boxes shown by a long press and the letter
 * strip beside the patient list. Pages inside a ViewPager are made by calling instantiateItem and
 * finishUpdate on the pager's adapter, because the test needs the Fragment object to reach its
 * rows. The letter test builds thirty patients and checks that a touch on the strip scrolls the
 * first patient of the touched letter to the top.
 */
package io.nurse.account.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.DisplayUtils;

import io.dcloud.nurse.MainActivitys;
import io.nurse.account.R;
import io.nurse.account.xapp.activity.AgentOrderDetailActivity;
import io.nurse.account.xapp.activity.AgentPosterShareActivity;
import io.nurse.account.xapp.activity.MyOrdersListActivity;
import io.nurse.account.xapp.activity.OrderDetailActivity;
import io.nurse.account.xapp.activity.PosterListActivity;
import io.nurse.account.xapp.activity.messageActivity.NurseMessageActivity;
import io.nurse.account.xapp.fragment.PaientFragment;

import org.junit.Test;

/** Rows that act: posters, agent orders, unstarted service items, message check boxes, the patients' letter strip. */
public class RowsTest extends Base {

    @Test
    public void posterTileOpensItsShareScreen() throws Exception {
        // The dictionary answer supplies the channel whose code "2" the share screen receives as
        // code.
        answer("/api-medical-insurance/v1/datadictionary/getByType/0080", "[{\"name\":\"渠道海报\",\"code\":\"2\"}]");
        answer("/api-medical-insurance/v1/poster", "{\"records\":[{\"id\":8,\"name\":\"春节\",\"appId\":\"wx1\",\"wxShareUrl\":\"http://s/8\"}]}");
        PosterListActivity a = start(PosterListActivity.class, intent(PosterListActivity.class, null));
        ViewPager pager = pager(a.getWindow().getDecorView());
        // The pager's adapter is filled only after the dictionary reply, so the test waits for
        // exactly one page before instantiating it.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        // finishUpdate commits the fragment transaction that instantiateItem began, so the page's
        // view exists when its row is read.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        pager.getAdapter().finishUpdate(pager);
        row(page, 0).findViewById(R.id.ll_poster).performClick();
        Intent share = started(a);
        assertEquals(AgentPosterShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("春节", share.getStringExtra("title"));
        assertEquals("wx1", share.getStringExtra("appId"));
        assertEquals("2", share.getStringExtra("code"));
        assertEquals("http://s/8", share.getStringExtra("wxShareUrl"));
        // The poster id 8 is passed as an int extra, while order ids elsewhere go as longs.
        assertEquals(8, share.getIntExtra("posterId", 0));
    }

    @Test
    public void agentOrderStateOpensTheOrder() throws Exception {
        answer("/api-medical-insurance/v1/doctor/find-list-by-userid", "{\"records\":[{\"id\":55,\"insuranceNo\":\"P1\",\"status\":3}]}");
        Fragment page = page(MyOrdersListActivity.class, 0);
        // The state label, not the row body, opens the agent order.
        row(page, 0).findViewById(R.id.tv_state).performClick();
        Intent order = started(page.getActivity());
        assertEquals(AgentOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(55L, order.getLongExtra("orderId", 0));
    }

    @Test
    public void unstartedServiceItemAsksToStartFirst() throws Exception {
        // Status 2 is an order whose service has not begun, so tv_finish only toasts, unlike
        // status 8 in OrderRowsTest where it opens the form.
        answer("/api-nurse-service/v1/order/app/todoor/detail", "{\"userServicePackOrderId\":31,\"userServicePackStatus\":2,"
                + "\"serviceItem\":[{\"title\":\"换药\",\"itemId\":4}]}");
        OrderDetailActivity a = start(OrderDetailActivity.class, intent(OrderDetailActivity.class, null).putExtra("userServicePackOrderId", 31L));
        View item = row((RecyclerView) a.findViewById(R.id.ry_order_items), 0);
        item.findViewById(R.id.tv_finish).performClick();
        assertEquals("请先点击开始服务", latestToast());
        // Tapping the item body starts nothing either; getNextStartedActivity returns null when no
        // activity was started.
        item.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void tickedMessageIsTheOneDeleted() throws Exception {
        final String notify = "/api-nurse-service/v1/notify/";
        answer(notify + "notify-user-list", "[{\"id\":41,\"title\":\"上线通知\"},{\"id\":42,\"title\":\"停服通知\"}]");
        answer(notify + "del-user-notify", "null");
        NurseMessageActivity a = start(NurseMessageActivity.class, intent(NurseMessageActivity.class, null));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        row(list, 1);
        // The long press on row 0 is what makes the check box on row 1 visible, as the isShown
        // check below proves.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        CompoundButton box = row(list, 1).findViewById(R.id.checkbox);
        assertTrue(box.isShown());
        // Only row 1, id 42, is ticked, so the delete body lists just "42" as a string.
        box.performClick();
        a.findViewById(R.id.delete).performClick();
        String body = request(notify + "del-user-notify").getBody().readUtf8();
        assertTrue(body, body.contains("\"notifyIDs\":\"42\""));
        // The deleted row leaves the adapter after the delete reply, so one item remains.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void letterStripJumpsToTheLettersFirstPatient() throws Exception {
        StringBuilder json = new StringBuilder("[");
        // Patients 10 to 24 are named A10 to A24 and 25 to 39 are named Z25 to Z39, so list
        // position 15 is the first Z patient.
        for (int i = 10; i < 40; i++) {
            json.append(i == 10 ? "" : ",").append("{\"patientName\":\"").append(i < 25 ? "A" : "Z").append(i).append("\",\"patientId\":").append(i).append('}');
        }
        answer("/api-medical-insurance/v1/signmanage/my-patient-list/new", json.append(']').toString());
        MainActivitys main = start(MainActivitys.class, new Intent());
        View root = null;
        // Keeps the view of the last PaientFragment among the main activity's fragments; root
        // stays null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            root = f instanceof PaientFragment ? f.getView() : root;
        }
        SuperRecyclerView list = root.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 30);
        View strip = root.findViewById(R.id.side_bar);
        // y is 1.5 cells of 15 dp down the strip, the middle of its second cell, and the test
        // expects that touch to select the letter of the patient at position 15.
        float y = DisplayUtils.dp2px(15) * 1.5f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        LinearLayoutManager lm = (LinearLayoutManager) list.getRecyclerView().getLayoutManager();
        // Position 15, the first Z patient, must be the first fully visible row after the jump.
        assertEquals(15, lm.findFirstCompletelyVisibleItemPosition());
        // Lifting the finger and scrolling back to the top reset the list, so the second touch has
        // to jump again.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        lm.scrollToPosition(0);
        idle();
        // a new touch on the same letter jumps again
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        assertEquals(15, lm.findFirstCompletelyVisibleItemPosition());
    }
}
