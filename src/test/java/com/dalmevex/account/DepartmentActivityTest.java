/*
 * Drives the team member page against a mocked member list. The page asks for the members of team
 * 3 with type 0 and renders each member's name and title. Whether the intent carries a leader
 * doctor id decides if the statistics entry is visible. The statistics page then receives the same
 * team id.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.DepartmentActivity;
import com.dalmevex.account.xapp.activity.StatisticsTeamActivity;

import org.junit.Test;

import okhttp3.HttpUrl;

/** Members of a team without a chat group; the leader opens the statistics. */
public class DepartmentActivityTest extends AccountTestBase {

    /**
     * Builds the same "data" bundle for both tests and varies only the leader id; team 3 is the
     * value the request and next-intent checks expect.
     */
    private DepartmentActivity open(String leader) {
        Bundle data = new Bundle();
        data.putInt("teamId", 3);
        data.putString("teamName", "一组");
        data.putString("leaderDoctorId", leader);
        return start(DepartmentActivity.class, intent(DepartmentActivity.class, data));
    }

    @Test
    public void listsMembersAndLeaderOpensStatistics() throws Exception {
        // The answer is registered before the page opens because the member list is requested
        // while the page starts.
        answer("/api-nurse-service/v1/teammember/list-by-teamId", "[{\"doctorId\":8,\"doctorName\":\"王护士\",\"title\":\"护师\"}]");
        DepartmentActivity activity = open("7");
        HttpUrl url = request("/api-nurse-service/v1/teammember/list-by-teamId").getRequestUrl();
        assertEquals("3", url.queryParameter("teamId"));
        assertEquals("0", url.queryParameter("type"));
        // The wait is needed because the row appears only after the mocked response has been
        // handled.
        waitUntil(() -> texts(activity.findViewById(R.id.super_recycler_view)).contains("王护士|护师"));
        activity.findViewById(R.id.ll_member_data).performClick();
        Intent next = started(activity);
        assertEquals(StatisticsTeamActivity.class.getName(), next.getComponent().getClassName());
        // The team id reaches the statistics page inside the "data" bundle extra, not as a
        // top-level extra.
        assertEquals(3, next.getBundleExtra("data").getInt("teamId"));
    }

    @Test
    public void blankSearchIsRefusedAndNoLeaderHidesStatistics() {
        // A null leader id hides the statistics entry entirely.
        DepartmentActivity activity = open(null);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_member_data).getVisibility());
        ((EditText) activity.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字！", latestToast());
    }
}
