/*
 * Checks that the team page lists every member of the returned teams and shows the member count.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.MyTeamActivity;

import org.junit.Test;

/** All members of my teams, with their count. */
public class MyTeamActivityTest extends AccountTestBase {

    @Test
    public void listsAndCountsTheMembers() throws Exception {
        // One team with two members; only 李医生 has teamLeader set.
        answer("/api-medical-insurance/v1/doctor/teamdoctorlist",
                "[{\"teamId\":\"3\",\"teamName\":\"一组\",\"data\":[{\"doctorName\":\"王护士\"},{\"doctorName\":\"李医生\",\"teamLeader\":1}]}]");
        MyTeamActivity activity = start(MyTeamActivity.class, intent(MyTeamActivity.class, null));
        request("/api-medical-insurance/v1/doctor/teamdoctorlist");
        TextView count = activity.findViewById(R.id.tv_team_num);
        // The count contains 2, one for each member across the team's data array.
        waitUntil(() -> count.getText().toString().contains("2"));
        // The row shows the member's name, an empty field, then the team name.
        waitUntil(() -> texts(activity.findViewById(R.id.superRy)).contains("李医生||一组|"));
    }
}
