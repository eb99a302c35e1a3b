package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.AgentTeamActivity;
import com.dalmevex.account.xapp.activity.DepartmentActivity;
import com.dalmevex.account.xapp.bean.AgentTeamBean;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.user.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My teams: the list, opening a team, applying for a team chat. */
public class AgentTeamActivityTest extends AccountTestBase {

    @Test
    public void opensATeamWithItsMembersList() throws Exception {
        answer("/api-nurse-service/v1/team/find-team-list-by-user-info-v2",
                "[{\"id\":3,\"teamName\":\"一组\",\"leaderDoctorId\":\"7\",\"organizationName\":\"平安\",\"docSum\":4,\"createTeamIm\":false}]");
        AgentTeamActivity activity = start(AgentTeamActivity.class, intent(AgentTeamActivity.class, null));
        assertEquals("7", request("/api-nurse-service/v1/team/find-team-list-by-user-info-v2").getRequestUrl().queryParameter("doctorId"));
        SuperRecyclerView list = activity.findViewById(R.id.super_recycler_view);
        row(list.getRecyclerView(), 0).findViewById(R.id.tv_see_details).performClick();
        Intent next = started(activity);
        assertEquals(DepartmentActivity.class.getName(), next.getComponent().getClassName());
        Bundle data = next.getBundleExtra("data");
        assertEquals(3, data.getInt("teamId"));
        assertEquals("一组", data.getString("teamName"));
        assertEquals("7", data.getString("leaderDoctorId"));
        assertEquals("平安", data.<AgentTeamBean>getParcelableArrayList("listName").get(0).getOrganizationName());
    }

    @Test
    public void imTeamWithoutLeaderCannotInviteAndApplyIsSent() throws Exception {
        doctor.doctorType = 3;
        UserManager.saveDoctor(doctor);
        answer("/api-nurse-service/v1/team/find-team-list-by-user-info-v2",
                "[{\"id\":4,\"teamName\":\"群\",\"docSum\":0,\"createTeamIm\":true,\"status\":2}]");
        answer("/api-nurse-service/v1/team/saveTeam", "null");
        AgentTeamActivity activity = start(AgentTeamActivity.class, intent(AgentTeamActivity.class, null));
        SuperRecyclerView list = activity.findViewById(R.id.super_recycler_view);
        row(list.getRecyclerView(), 0).findViewById(R.id.tv_see_details).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("无队长,无法邀请队员"));
        activity.findViewById(R.id.tv_apply_open).performClick();
        assertEquals("7", request("/api-nurse-service/v1/team/saveTeam").getRequestUrl().queryParameter("doctorId"));
        waitUntil(() -> {
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView m = d.findViewById(android.R.id.message);
            return m != null && m.getText().toString().contains("已成功提交申请");
        });
    }
}
