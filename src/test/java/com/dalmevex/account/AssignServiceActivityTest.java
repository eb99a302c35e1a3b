package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.AssignServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.HttpUrl;

/** Assigning an order to a team member, opened through its route as the order screens do. */
public class AssignServiceActivityTest extends AccountTestBase {

    @Test
    public void assignsTheChosenMember() throws Exception {
        answer("/api-manager/v1/doctor/findTeamDoctorList/12", "{\"records\":[{\"doctorId\":8,\"doctorName\":\"王护士\",\"doctorTitle\":\"护师\"}]}");
        answer("/api-medical-insurance/v1/doctor/order/order-assign", "true");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/assign/AssignServiceActivity").withString("orderId", "o1").navigation(caller, 110);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(AssignServiceActivity.class.getName(), intent.getComponent().getClassName());
        AssignServiceActivity activity = start(AssignServiceActivity.class, intent);
        HttpUrl url = request("/api-manager/v1/doctor/findTeamDoctorList/12").getRequestUrl();
        assertEquals("1", url.queryParameter("page"));
        assertEquals("3", url.queryParameter("teamId"));
        RecyclerView list = activity.findViewById(R.id.superRy);
        activity.findViewById(R.id.done_tv).performClick();
        assertEquals("请选择指派的人员", latestToast());
        row(list, 0).performClick();
        activity.findViewById(R.id.done_tv).performClick();
        String body = request("/api-medical-insurance/v1/doctor/order/order-assign").getBody().readUtf8();
        assertTrue(body, body.contains("\"orderId\":\"o1\"") && body.contains("\"doctorId\":8"));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
