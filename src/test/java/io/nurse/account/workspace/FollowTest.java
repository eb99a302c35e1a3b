/*
 * Tests the ongoing follow-up list and a plan's details against stubbed endpoints. The list must
 * load ten rows from page 1, then fetch page 2 when scrolled to the end and append its single row
 * once. It then opens the first plan with its name and id. The details screen must show the plan's
 * items, open a teaching material in a web screen and pass the plan id to the editor.
 */
package io.nurse.account.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.FormulateActivity;
import io.nurse.account.xapp.activity.newdoctor.OngoingDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.OngoingFollowActivity;
import io.nurse.account.xapp.activity.newdoctor.WebDetailsActivity;

import org.junit.Test;

/** Ongoing follow-ups: the paged list and one plan's items. */
public class FollowTest extends Base {
    private static final String LIST = "/api-doctor-service/v1/followupplan/list";

    /**
     * Builds a JSON array of n plans numbered from, from+1 and so on, so page(10, 1) gives one
     * plan with planId 10 and rows never repeat across pages; every plan has executedNum 1 and
     * notExecutedNum 2.
     */
    private static String page(int from, int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = from; i < from + n; i++) {
            sb.append(i > from ? "," : "").append("{\"patientName\":\"患者").append(i)
                    .append("\",\"planId\":").append(i).append(",\"executedNum\":1,\"notExecutedNum\":2}");
        }
        return sb.append("]").toString();
    }

    @Test
    public void ongoingListAddsEachPageOnceAndOpensAPlan() throws Exception {
        // The test expects page 2 to get this one-row answer and the first page the ten-row one,
        // so the list grows to 10 + 1 = 11.
        answer(LIST + "?type=progress&planName=&page=2", page(10, 1));
        answer(LIST, page(0, 10));
        OngoingFollowActivity activity = start(OngoingFollowActivity.class, intent(OngoingFollowActivity.class, null));
        // The first request must ask for page 1 with limit 10 and an empty planName filter.
        assertEquals("/api-doctor-service/v1/followupplan/list?type=progress&planName=&page=1&limit=10", request(LIST).getPath());
        RecyclerView ry = ((SuperRecyclerView) activity.findViewById(R.id.superRy)).getRecyclerView();
        waitUntil(() -> ry.getAdapter().getItemCount() == 10);

        // Scrolling to the last of ten rows is what triggers the page-2 request.
        ry.scrollToPosition(9);
        assertTrue(request(LIST).getPath().contains("page=2"));
        waitUntil(() -> ry.getAdapter().getItemCount() == 11);
        // A second idle and assertion check the page was not appended twice, which would give 12
        // rows.
        idle();
        assertEquals(11, ry.getAdapter().getItemCount());

        ry.scrollToPosition(0);
        idle();
        View row = ry.findViewHolderForAdapterPosition(0).itemView;
        // Row text combines the patient name with the executed and remaining counts from
        // executedNum 1 and notExecutedNum 2.
        assertTrue(texts(row).contains("患者0的随访计划|已执行1次,还剩2次"));
        row.performClick();
        Intent next = started(activity);
        assertEquals(OngoingDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("患者0", next.getBundleExtra("data").getString("name"));
        // The -1 default makes a missing planId fail, since 0 is the expected value.
        assertEquals(0, next.getBundleExtra("data").getInt("planId", -1));
    }

    @Test
    public void ongoingDetailsShowsTheItemsAndOpensTheEditor() throws Exception {
        answer("/api-doctor-service/v1/followupplan/detail/3",
                "{\"startNodeDesc\":\"出院后\",\"planItems\":[{\"followUpCycle\":7,\"timeUnit\":\"天\",\"status\":2,"
                        + "\"planItemMaterial\":[{\"materialName\":\"饮食\",\"materialContent\":\"低盐饮食\",\"materialType\":5,\"materialUrl\":\"http://h/m\"}]}]}");
        Bundle data = new Bundle();
        data.putString("name", "王五");
        data.putInt("planId", 3);
        OngoingDetailsActivity activity = start(OngoingDetailsActivity.class, intent(OngoingDetailsActivity.class, data));
        assertEquals("/api-doctor-service/v1/followupplan/detail/3?orderby=remindTime",
                request("/api-doctor-service/v1/followupplan/detail").getPath());
        View root = activity.getWindow().getDecorView();
        // The start node text and the follow-up cycle 7 appear joined in the item text.
        waitUntil(() -> texts(root).contains("出院后7"));
        assertTrue(texts(root).contains("王五"));

        // A teaching material opens in WebDetailsActivity.
        View material = root.findViewById(R.id.rv_list);
        waitUntil(() -> texts(material).contains("低盐饮食"));
        Intent web = null;
        // Every touchable TextView showing the material content is clicked, and web keeps the
        // intent from the last match.
        for (View v : material.getTouchables()) {
            if (v instanceof android.widget.TextView && "低盐饮食".contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
                web = started(activity);
            }
        }
        assertEquals(WebDetailsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h/m", web.getStringExtra("h5"));
        assertEquals("饮食", web.getStringExtra("title"));

        activity.findViewById(R.id.login_switch).performClick();
        Intent next = started(activity);
        assertEquals(FormulateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getBundleExtra("data").getInt("planId"));
    }
}
