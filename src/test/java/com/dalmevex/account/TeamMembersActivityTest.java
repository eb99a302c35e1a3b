/*
 * Covers the member list of team 3 and one member's customer list. The member screen loads members
 * by teamId and filters them as search text is typed: "wang" keeps 王护士 and drops 李医生. It then
 * opens the customer screen with the member's userSign in its data bundle. The customer screen
 * asks for customers by proxySign and answers search text over 20 characters with a toast. A
 * failed member load must leave the screen open when text is typed.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.TeamMemberCustomerActivity;
import com.dalmevex.account.xapp.activity.TeamMembersActivity;
import com.raldenex.superrecyclerview.SuperRecyclerView;

import org.junit.Test;

import okhttp3.HttpUrl;

/** Team members by letter, searched by pinyin; a member's customers. */
public class TeamMembersActivityTest extends AccountTestBase {

    @Test
    public void searchesByPinyinAndOpensTheFoundMembersCustomers() throws Exception {
        answer("/api-nurse-service/v1/teammember/list-by-teamId",
                "[{\"doctorName\":\"王护士\",\"userSign\":\"s8\"},{\"doctorName\":\"李医生\",\"userSign\":\"s9\"}]");
        Intent intent = intent(TeamMembersActivity.class, null);
        // The team id goes in a plain "id" extra, not inside the data bundle.
        intent.putExtra("id", 3);
        TeamMembersActivity activity = start(TeamMembersActivity.class, intent);
        HttpUrl url = request("/api-nurse-service/v1/teammember/list-by-teamId").getRequestUrl();
        assertEquals("3", url.queryParameter("teamId"));
        SuperRecyclerView list = activity.findViewById(R.id.super_recycler_view);
        waitUntil(() -> texts(list).contains("王护士"));
        ((EditText) activity.findViewById(R.id.et_search)).setText("wang");
        // The filter may apply only after the text change is handled, so the test waits until the
        // name that does not match is gone.
        waitUntil(() -> !texts(list).contains("李医生"));
        // The rows are read after filtering, so row 0 is the one match left, 王护士 with sign s8.
        row(list.getRecyclerView(), 0).findViewById(R.id.tv_customer_list).performClick();
        Intent next = started(activity);
        assertEquals(TeamMemberCustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s8", next.getBundleExtra("data").getString("userSign"));
    }

    @Test
    public void customerListOfAMemberRefusesLongSearch() throws Exception {
        answer("/api-medical-insurance/v1/doctor/my-user-list", "[{\"patientName\":\"赵六\",\"patientId\":30}]");
        android.os.Bundle data = new android.os.Bundle();
        data.putString("userSign", "s8");
        TeamMemberCustomerActivity activity = start(TeamMemberCustomerActivity.class, intent(TeamMemberCustomerActivity.class, data));
        assertEquals("s8", request("/api-medical-insurance/v1/doctor/my-user-list").getRequestUrl().queryParameter("proxySign"));
        SuperRecyclerView list = activity.findViewById(R.id.super_recycler_view);
        waitUntil(() -> texts(list).contains("赵六"));
        EditText search = activity.findViewById(R.id.et_search);
        // Twenty-six letters are over the limit of 20: the toast appears, the field keeps at most
        // 20 characters, and the customer already loaded stays listed.
        search.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals("支持搜索的最大长度为20", latestToast());
        assertFalse(search.getText().length() > 20);
        assertTrue(texts(list).contains("赵六"));
    }

    @Test
    public void searchBeforeTheMembersArriveKeepsTheScreen() throws Exception {
        // The member request gets code 500, so the list is still empty when the search text is
        // typed.
        answerError("/api-nurse-service/v1/teammember/list-by-teamId", 500, "busy");
        Intent intent = intent(TeamMembersActivity.class, null);
        intent.putExtra("id", 3);
        TeamMembersActivity activity = start(TeamMembersActivity.class, intent);
        request("/api-nurse-service/v1/teammember/list-by-teamId");
        settle();
        ((EditText) activity.findViewById(R.id.et_search)).setText("w");
        assertFalse(activity.isFinishing());
    }
}
