/*
 * Opens the identity switch screen with two identities, a doctor (type 1, id 7) and an agent (type
 * 3, id 9), and an empty team list. Choosing the agent asks for teams with the user id and type 3,
 * saves the default identity with no teamId, finishes the screen and posts a Doctor event of type
 * 3. Choosing the doctor, with no teams, shows a toast instead.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.SwitchIdentityActivity;
import com.raldenex.user.Doctor;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import okhttp3.HttpUrl;

/** Switching identity: an agent identity saves without a team; others need one. */
public class SwitchIdentityActivityTest extends AccountTestBase {

    /**
     * All three replies are stubbed before start: the identity request goes out as the screen
     * starts, and the other two follow a row click.
     */
    private SwitchIdentityActivity open() throws Exception {
        answer("/api-medical-insurance/v1/team/findDoctorTypeByUserSign",
                "[{\"doctorId\":7,\"doctorType\":\"1\",\"doctorTypeName\":\"医生\"},{\"doctorId\":9,\"doctorType\":\"3\",\"doctorTypeName\":\"代理人\"}]");
        answer("/api-nurse-service/v1/team/find-team-list-by-user-id", "[]");
        answer("/api-user/v1/doctordefault/detail/save", "null");
        SwitchIdentityActivity activity = start(SwitchIdentityActivity.class, intent(SwitchIdentityActivity.class, null));
        HttpUrl url = request("/api-medical-insurance/v1/team/findDoctorTypeByUserSign").getRequestUrl();
        assertEquals("sign5", url.queryParameter("userSign"));
        assertEquals("0019", url.queryParameter("dicType"));
        return activity;
    }

    @Test
    public void agentIdentitySavesWithoutATeam() throws Exception {
        // The collector is registered before the screen opens so the event posted on save is
        // caught; the finally block unregisters it so later tests do not feed it.
        Events<Object> events = new Events<>();
        EventBus.getDefault().register(events);
        try {
            SwitchIdentityActivity activity = open();
            RecyclerView list = activity.findViewById(R.id.superRy);
            // Row 1 is the second stubbed identity, the agent with id 9.
            row(list, 1).performClick();
            HttpUrl teams = request("/api-nurse-service/v1/team/find-team-list-by-user-id").getRequestUrl();
            assertEquals("5", teams.queryParameter("userId"));
            assertEquals("3", teams.queryParameter("doctorType"));
            String body = request("/api-user/v1/doctordefault/detail/save").getBody().readUtf8();
            assertTrue(body, body.contains("\"doctorId\":9") && body.contains("\"doctorType\":\"3\"") && !body.contains("teamId"));
            waitUntil(activity::isFinishing);
            assertEquals(3, ((Doctor) events.got.get(0)).doctorType);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void doctorIdentityNeedsATeam() throws Exception {
        SwitchIdentityActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.superRy);
        // Row 0 is the doctor identity of type 1; the team list is stubbed empty, and the test
        // expects a toast.
        row(list, 0).performClick();
        request("/api-nurse-service/v1/team/find-team-list-by-user-id");
        waitUntil(() -> "请选择有团队的身份".equals(latestToast()));
    }
}
