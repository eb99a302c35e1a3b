/*
 * Manages a chat team's members: the page lists them, the delete icon on a member sends a removal
 * request, and the invite button opens the share page. The removal is sent with the member's
 * memberId and the team id. The share page gets the leader's doctor id and the team id in its
 * "data" bundle.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.InvitationJoinTeamActivity;
import com.dalmevex.account.xapp.activity.ShareInvitationActivity;
import com.raldenex.superrecyclerview.SuperRecyclerView;

import org.junit.Test;

import okhttp3.HttpUrl;

/** Members of a chat team: remove one, invite with the leader's poster. */
public class InvitationJoinTeamActivityTest extends AccountTestBase {

    @Test
    public void removesAMemberAndInvites() throws Exception {
        // Doctor 7 is the leader, with memberId 1; row 1 is 王护士, whose memberId 2 is what the
        // removal must send.
        answer("/api-nurse-service/v1/teammember/list-by-teamId",
                "[{\"doctorId\":7,\"doctorName\":\"张医生\",\"leader\":1,\"memberId\":1},{\"doctorId\":8,\"doctorName\":\"王护士\",\"mobile\":\"139\",\"memberId\":2}]");
        // A JSON null body is enough for the removal to succeed and show its toast.
        answer("/api-nurse-service/v1/team/delTeamMember", "null");
        Bundle data = new Bundle();
        data.putInt("teamId", 4);
        data.putString("teamName", "群");
        data.putString("leaderDoctorId", "7");
        InvitationJoinTeamActivity activity = start(InvitationJoinTeamActivity.class, intent(InvitationJoinTeamActivity.class, data));
        SuperRecyclerView list = activity.findViewById(R.id.super_recycler_view);
        // The delete icon is looked up inside row 1, the non-leader member.
        row(list.getRecyclerView(), 1).findViewById(R.id.iv_delete).performClick();
        HttpUrl del = request("/api-nurse-service/v1/team/delTeamMember").getRequestUrl();
        assertEquals("2", del.queryParameter("memberId"));
        assertEquals("4", del.queryParameter("teamId"));
        // Waits for the toast because it appears only after the removal response is handled.
        waitUntil(() -> "移除成功".equals(latestToast()));
        activity.findViewById(R.id.tv_invite).performClick();
        Intent next = started(activity);
        assertEquals(ShareInvitationActivity.class.getName(), next.getComponent().getClassName());
        // The leader id, passed in as the string "7", reaches the share page as the long 7.
        assertEquals(7L, next.getBundleExtra("data").getLong("doctorId"));
        assertEquals(4, next.getBundleExtra("data").getInt("teamId"));
    }
}
