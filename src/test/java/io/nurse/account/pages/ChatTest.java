/*
 * Drives the chat screens through the router routes their callers use, then checks the chat info
 * each page receives, its title and video button, and how it finishes. It also covers the
 * education materials and collected materials screens, which page through loaded rows and hand a
 * picked item back to their caller. The chat helper navigates with ARouter, takes back the intent
 * Robolectric recorded as started, and builds the activity class that intent names. Material tests
 * register server answers before starting a screen and then wait for list contents, because
 * loading completes asynchronously.
 */
package io.nurse.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.nurse.account.R;
import io.nurse.account.xapp.chat.TUIChatActivity;
import io.nurse.account.xapp.chat.TUIChatFragment;
import io.nurse.account.xapp.chat.TUIChatGroupActivity;
import io.nurse.account.xapp.fragment.newfragment.activity.EducationMaterialsActivity;
import io.nurse.account.xapp.fragment.newfragment.activity.PropagandaCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The chat page as its callers open it, and the education materials pick. */
public class ChatTest extends Base {

    /** Navigates the route as the consultation screens do and builds the page it opens. */
    private TUIChatActivity chat(String route, Bundle chatInfo) {
        // Under Robolectric this navigation only records a start intent and does not run the
        // target, so the next line reads that intent back.
        ARouter.getInstance().build(route).withBundle("chatInfo", chatInfo).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A target class name ending in GroupActivity is built as the group subclass, and any
        // other target as the plain chat activity; for example, /tuiGroupChat/TUIChatGroupActivity
        // yields TUIChatGroupActivity.
        Class<? extends TUIChatActivity> cls = next.getComponent().getClassName().endsWith("GroupActivity")
                ? TUIChatGroupActivity.class : TUIChatActivity.class;
        return start(cls, next);
    }

    /**
     * Assumes the chat fragment is the first one the activity's fragment manager holds; if another
     * fragment came first, the cast would fail.
     */
    private static TUIChatFragment page(TUIChatActivity a) {
        return (TUIChatFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void oneToOneChatGetsItsChatInfo() {
        Bundle b = new Bundle();
        // These keys form the chatInfo bundle that the route carries; the title and orderId
        // asserted below are read back from it.
        b.putString("chatId", "u9");
        b.putString("chatName", "李四");
        b.putString("orderId", "o1");
        b.putString("signType", "2");
        b.putInt("chatType", 1);
        b.putBoolean("isGroupChat", false);
        TUIChatActivity a = chat("/tuiChat/TUIChatActivity", b);
        assertEquals("李四", ((TextView) a.findViewById(R.id.page_title)).getText().toString());
        // A one-to-one chat shows the video button, while the group chat test expects it to be
        // gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_video).getVisibility());
        assertEquals("o1", page(a).getChatInfo().getOrderId());
        // The left title icon acts as back: clicking it puts the activity into finishing.
        a.findViewById(R.id.page_title_left_icon).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void oneToOneChatSurvivesBeingRecreated() {
        Bundle b = new Bundle();
        b.putString("chatId", "u9");
        b.putString("chatName", "李四");
        b.putInt("chatType", 1);
        // Built directly with an ActivityController rather than through the router so it can be
        // recreated; setup runs create, start and resume, and the title must be rebuilt from the
        // intent extras after recreate.
        ActivityController<TUIChatActivity> c = Robolectric.buildActivity(TUIChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TUIChatActivity.class).putExtra("chatInfo", b)).setup();
        c.recreate();
        assertEquals("李四", ((TextView) c.get().findViewById(R.id.page_title)).getText().toString());
    }

    @Test
    public void groupChatGetsTheGroupType() {
        Bundle b = new Bundle();
        b.putString("chatId", "g1");
        b.putString("chatName", "咨询群");
        b.putString("chatType", "Public");
        b.putString("orderId", "o2");
        b.putString("signType", "5");
        // A Bundle keeps one value per key, so this int replaces the string "Public" put under
        // chatType above, and the fragment reports type 2.
        b.putInt("chatType", 2);
        TUIChatActivity a = chat("/tuiGroupChat/TUIChatGroupActivity", b);
        assertTrue(a instanceof TUIChatGroupActivity);
        assertEquals(2, page(a).getChatInfo().getType());
        assertEquals("g1", page(a).getChatInfo().getId());
        assertEquals(View.GONE, a.findViewById(R.id.iv_video).getVisibility());
    }

    @Test
    public void collectedMaterialsLoadTheNextPage() throws Exception {
        String path = "/api-doctor-service/v1/messageContent/get-collected";
        // A single row is answered, so the first page shows 1 item and the load-more page adds
        // another, giving 2.
        answer(path, "[{\"jumpUrl\":\"http://m/1\",\"messageContent\":{\"id\":1,\"name\":\"孕期须知\"}}]");
        PropagandaCollectActivity a = start(PropagandaCollectActivity.class, intent(PropagandaCollectActivity.class, new Bundle()));
        // The first request must carry page=1 between other query parameters, as the ampersands on
        // both sides require.
        assertTrue(request(path).getPath().contains("&page=1&"));
        SuperRecyclerView list = a.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // autoLoadMore is retried until it returns true; that starts the page 2 request checked
        // next.
        waitUntil(((SmartRefreshLayout) a.findViewById(R.id.srl_list))::autoLoadMore);
        assertTrue(request(path).getPath().contains("&page=2&"));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aCategoryWhoseMaterialsFailToLoadShowsNoOldRows() throws Exception {
        String materials = "/api-doctor-service/v1/messageContent/roleCatalogList";
        // Two categories appear on the left, and the first one's materials load as the single row
        // on the right.
        answer("/api-vaccine-service/v1/productcatalog/roleCatalogList", "[{\"id\":\"1\",\"name\":\"孕期\"},{\"id\":\"2\",\"name\":\"产后\"}]");
        answer(materials, "[{\"id\":\"m1\",\"name\":\"孕期须知\",\"jumpUrl\":\"http://m/1\"}]");
        EducationMaterialsActivity a = start(EducationMaterialsActivity.class, new Intent(RuntimeEnvironment.getApplication(), EducationMaterialsActivity.class));
        RecyclerView right = a.findViewById(R.id.rv_education);
        waitUntil(() -> right.getChildCount() == 1);
        // From here the materials path fails with status 500, so the next category load receives
        // an error instead of rows.
        answerError(materials, 500, "服务器忙");
        RecyclerView left = a.findViewById(R.id.rv_left_list);
        // Position 1 is the second category, 产后.
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets the failed request and the main-thread work it posts finish; the right list must
        // then be empty instead of still holding the first category's row.
        settle();
        idle();
        assertEquals(0, right.getChildCount());
    }

    @Test
    public void collectedMaterialPickReturnsToTheCaller() {
        // typeJump 7 must reach the collected page inside its data bundle.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), EducationMaterialsActivity.class).putExtra("typeJump", 7);
        EducationMaterialsActivity a = start(EducationMaterialsActivity.class, in);
        a.findViewById(R.id.iv_propaganda_collect).performClick();
        Intent collect = started(a);
        assertEquals(PropagandaCollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(7, collect.getBundleExtra("data").getInt("typeJump"));
        // Feeding result code 300 back from the collected page makes this page pass name and path
        // on to its own caller with the same code and finish.
        shadowOf(a).receiveResult(collect, 300, new Intent().putExtra("name", "孕期须知").putExtra("path", "http://m/1"));
        assertEquals(300, shadowOf(a).getResultCode());
        assertEquals("孕期须知", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertTrue(a.isFinishing());
    }
}
