/*
 * Checks the visit plan and monthly report forms and the recipient picker both of them open with
 * request code 200. The forms post to the same save path as the other visit forms, with type 1 for
 * the plan and 4 for the monthly report. The picked helper builds the picker's result Intent for
 * the form tests. The last test drives the real picker and checks it returns the same two parallel
 * lists.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.MonthlyReportActivity;
import io.nurse.account.xapp.activity.visit.ReportObjectActivity;
import io.nurse.account.xapp.activity.visit.VisitPlanActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Visit plan and monthly report forms, and the recipient picker they open. */
public class ReportTest extends VisitBase {
    private static final String REPORTER = "/api-nurse-service/v1/teammember/findListByTeamIdAndUserId";
    private static final String SAVE = "/api-nurse-service/v1/visitplans/detail/save";

    /**
     * Names go under "list" and ids under "listId" at the same index, with ids counting up from
     * 21. For example, picked("李医生 ", "赵医生") gives ids 21 and 22, and picked() gives two empty
     * lists.
     */
    private static Intent picked(String... names) {
        Intent data = new Intent();
        data.putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(names)));
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ids.add(21 + i);
        }
        data.putIntegerArrayListExtra("listId", ids);
        return data;
    }

    @Test
    public void visitPlanGoesToTheDefaultOrPickedRecipients() throws Exception {
        answer(REPORTER, "[{\"doctorName\":\"王主任\",\"userId\":12}]");
        answer(SAVE, "{}");
        VisitPlanActivity a = start(VisitPlanActivity.class, intent(VisitPlanActivity.class, null));
        // The reporter lookup asks for the leader of team 3.
        assertEquals(REPORTER + "?teamId=3&leader=1", request(REPORTER).getPath());
        waitUntil(() -> text(a, R.id.tv_report_object).equals("王主任"));

        a.findViewById(R.id.ll_report_object).performClick();
        // An empty pick still comes back with code 200 but leaves the default reporter in place.
        assertEquals(200, answerPick(a, 200, picked()).requestCode);
        assertEquals("王主任", text(a, R.id.tv_report_object));
        a.findViewById(R.id.ll_report_object).performClick();
        assertEquals(ReportObjectActivity.class.getName(),
                answerPick(a, 200, picked("李医生 ", "赵医生")).intent.getComponent().getClassName());
        assertEquals("李医生,赵医生", text(a, R.id.tv_report_object));

        type(a, R.id.et_plan, "周三拜访");
        a.findViewById(R.id.rl_submit).performClick();
        JSONObject body = json(request(SAVE));
        assertEquals("21,22", body.getString("toUser"));
        assertEquals("李医生,赵医生", body.getString("toUserName"));
        assertEquals("周三拜访", body.getString("content"));
        assertEquals(1, body.getInt("type"));
        // systemId 6 and teamId 3 in the body match the values the queries use.
        assertEquals(6, body.getInt("systemId"));
        assertEquals(3, body.getInt("teamId"));
        waitUntil(a::isFinishing);
    }

    @Test
    public void monthlyReportNeedsWorkAndRecipientAndSendsItsPhotos() throws Exception {
        // With no reporter returned, the monthly report has no recipient until one is picked.
        answer(REPORTER, "[]");
        answer("/api-file/files-anon-multiple", "[{\"url\":\"http://img/1.jpg\"}]");
        answer(SAVE, "{}");
        MonthlyReportActivity a = start(MonthlyReportActivity.class, intent(MonthlyReportActivity.class, null));
        request(REPORTER);
        type(a, R.id.et_monthly_work, "本月拜访十家");
        // One generic toast covers the missing recipient and the other empty fields alike.
        assertEquals("请输入完整信息", toastOf(a, R.id.rl_bottom));

        a.findViewById(R.id.ll_report_object).performClick();
        answerPick(a, 200, picked("李医生"));
        pickPhoto(a, a.findViewById(R.id.rv_upload_pic), 0);
        // The photo goes up as a multipart part named file.
        assertTrue(request("/api-file/files-anon-multiple").getBody().readUtf8().contains("name=\"file\""));
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        type(a, R.id.et_other_matters, "无");
        a.findViewById(R.id.rl_bottom).performClick();
        JSONObject body = json(request(SAVE));
        assertEquals("21", body.getString("toUser"));
        assertEquals("李医生", body.getString("toUserName"));
        assertEquals("http://img/1.jpg", body.getString("img"));
        assertEquals("本月拜访十家", body.getString("content"));
        // Other matters are sent under others, not exContent as in the daily report.
        assertEquals("无", body.getString("others"));
        assertEquals(4, body.getInt("type"));
        waitUntil(a::isFinishing);
    }

    @Test
    public void recipientPickerReturnsTheTickedDoctorsAndSearchesByName() throws Exception {
        answer("/api-nurse-service/v1/visitplans/groundDoctorList", "[{\"name\":\"一组\",\"doctors\":"
                + "[{\"doctorName\":\"李医生\",\"userId\":21},{\"doctorName\":\"赵医生\",\"userId\":1}]}]");
        ReportObjectActivity a = start(ReportObjectActivity.class, intent(ReportObjectActivity.class, null));
        // The first load searches with an empty doctorName.
        assertEquals("/api-nurse-service/v1/visitplans/groundDoctorList?doctorName=",
                request("/api-nurse-service/v1/visitplans/groundDoctorList").getPath());
        RecyclerView group = (RecyclerView) row(a.findViewById(R.id.superRy), 0).findViewById(R.id.rv_report_object_name);
        row(group, 0).performClick();
        row(group, 1).performClick();
        // Tapping row 0 a second time unticks it, leaving only row 1. The result therefore holds
        // just 赵医生 with id 1, under result code 200.
        row(group, 0).performClick();
        a.findViewById(R.id.rl_submit).performClick();
        assertEquals(200, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Arrays.asList("赵医生"), result.getStringArrayListExtra("list"));
        assertEquals(Arrays.asList(1), result.getIntegerArrayListExtra("listId"));

        answer("/api-nurse-service/v1/visitplans/groundDoctorList", "[{\"name\":\"二组\"}]");
        type(a, R.id.et_search, "赵");
        // The search text is sent percent-encoded as UTF-8.
        assertEquals("/api-nurse-service/v1/visitplans/groundDoctorList?doctorName=%E8%B5%B5",
                request("/api-nurse-service/v1/visitplans/groundDoctorList").getPath());
        // A group without a doctors list shows none, not the doctors of the group the row showed before.
        waitUntil(() -> texts(row(a.findViewById(R.id.superRy), 0)).contains("二组"));
        RecyclerView second = (RecyclerView) row(a.findViewById(R.id.superRy), 0).findViewById(R.id.rv_report_object_name);
        assertEquals(0, second.getAdapter().getItemCount());
    }
}
