/*
 * Starts the team statistics screen for team 3 and checks its request, which sends the team id as
 * tId and a date window from 30 days before today to today, both as yyyy-MM-dd. It then waits for
 * the stubbed totals, the title and one member row to appear on screen.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.StatisticsTeamActivity;
import com.dalmevex.account.xapp.bean.AgentTeamBean;
import com.google.gson.Gson;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.HttpUrl;

/** Team sales of the last 30 days. */
public class StatisticsTeamActivityTest extends AccountTestBase {

    @Test
    public void showsTheTeamsTotalsOfTheLast30Days() throws Exception {
        answer("/api-medical-insurance/v1/team/totalProxyUserForTeamsById",
                "{\"allTotal\":5,\"allAmount\":100.5,\"list\":[{\"realName\":\"王护士\",\"monthTotal\":2,\"monthAmount\":40}]}");
        Bundle data = new Bundle();
        data.putInt("teamId", 3);
        data.putString("teamName", "一组");
        ArrayList<AgentTeamBean> teams = new ArrayList<>();
        // The bean is built from JSON with Gson, so only id and teamName are set.
        teams.add(new Gson().fromJson("{\"id\":3,\"teamName\":\"一组\"}", AgentTeamBean.class));
        data.putParcelableArrayList("listName", teams);
        StatisticsTeamActivity activity = start(StatisticsTeamActivity.class, intent(StatisticsTeamActivity.class, data));
        HttpUrl url = request("/api-medical-insurance/v1/team/totalProxyUserForTeamsById").getRequestUrl();
        assertEquals("3", url.queryParameter("tId"));
        // startTime is today moved back 30 days by Calendar, which rolls across month ends;
        // endTime is today.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, -30);
        assertEquals(day.format(from.getTime()), url.queryParameter("startTime"));
        assertEquals(day.format(Calendar.getInstance().getTime()), url.queryParameter("endTime"));
        TextView total = activity.findViewById(R.id.tv_sale_money);
        // The count 5 appears only after the reply is handled, so the test waits on it before
        // reading the amount 100.5 and the title from the bundle's teamName.
        waitUntil(() -> "5".equals(total.getText().toString()));
        assertEquals("100.5", ((TextView) activity.findViewById(R.id.tv_total_sale_money)).getText().toString());
        assertEquals("一组", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The row must show name, month total and month amount, each followed by '|'; the amount
        // 40 shows without decimals.
        waitUntil(() -> texts(activity.findViewById(R.id.rv_time_slot)).contains("王护士|2|40|"));
    }
}
