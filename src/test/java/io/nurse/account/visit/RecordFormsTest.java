/*
 * Drives three visit forms (visit record, daily report and home revisit) and checks two things:
 * the order in which each form's toasts report missing input, and the JSON body each posts to the
 * shared save path. Each sending test sets replies for the reporter lookup, photo upload and save
 * paths, starts the activity, fills fields or answers picker results, and then reads the captured
 * save request. The type field in the body tells the forms apart: 3 for the visit record, 6 for
 * the daily report and 5 for the home revisit.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.DailyActivity;
import io.nurse.account.xapp.activity.visit.DoctorVisitActivity;
import io.nurse.account.xapp.activity.visit.ReportObjectActivity;
import io.nurse.account.xapp.activity.visit.ServiceLogActivity;
import io.nurse.account.xapp.activity.visit.VisitRecordActivity;
import io.nurse.account.xapp.location.LocationActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/** Visit record, daily report and home-revisit forms. */
public class RecordFormsTest extends VisitBase {
    /**
     * The reporter lookup supplies the default recipient: its first entry's doctorName is shown,
     * and its userId becomes toUser when nothing else is picked.
     */
    private static final String REPORTER = "/api-nurse-service/v1/teammember/findListByTeamIdAndUserId";
    private static final String UPLOAD = "/api-file/files-anon-multiple";
    private static final String SAVE = "/api-nurse-service/v1/visitplans/detail/save";
    /**
     * visitDay is compared against this yyyy-MM-dd string, because confirming the date picker
     * without moving it keeps today.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void visitRecordInputChecks() throws Exception {
        VisitRecordActivity a = start(VisitRecordActivity.class, intent(VisitRecordActivity.class, null));
        settle();
        // The department picker is refused until an organization is chosen. After that, each
        // assertion fills one more field, so the toasts record the order the submit check walks:
        // visitor, organization, department, then photo.
        assertEquals("请先选择机构", toastOf(a, R.id.select_ks));
        assertEquals("拜访人不能为空", toastOf(a, R.id.rl_bottom));
        type(a, R.id.et_visitor, "刘院长");
        assertEquals("机构/企业不能为空", toastOf(a, R.id.rl_bottom));
        type(a, R.id.tv_mechanism, "市医院");
        assertEquals("科室/部门不能为空", toastOf(a, R.id.rl_bottom));
        type(a, R.id.tv_department, "心内科");
        assertEquals("请添加照片", toastOf(a, R.id.rl_bottom));
    }

    @Test
    public void visitRecordSendsTheRecordWithPhotoToThePickedRecipients() throws Exception {
        answer(REPORTER, "[{\"doctorName\":\"王主任\",\"userId\":12}]");
        answer(UPLOAD, "[{\"url\":\"http://img/1.jpg\"}]");
        answer(SAVE, "{}");
        VisitRecordActivity a = start(VisitRecordActivity.class, intent(VisitRecordActivity.class, null));
        // Waits for the reporter reply to be shown, so that the recipients picked next replace the
        // default rather than racing it.
        waitUntil(() -> text(a, R.id.tv_report_object).equals("王主任"));
        a.findViewById(R.id.ll_report_object).performClick();
        // The two lists run in parallel, name i pairing with id i, so the body should join them as
        // "21,22" and "李医生,赵医生".
        Intent picked = new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("李医生", "赵医生")))
                .putIntegerArrayListExtra("listId", new ArrayList<>(Arrays.asList(21, 22)));
        assertEquals(ReportObjectActivity.class.getName(), answerPick(a, 200, picked).intent.getComponent().getClassName());
        type(a, R.id.et_visitor, "刘院长");
        a.findViewById(R.id.select_jg).performClick();
        // 500 and 600 are the result codes the organization and department pickers set
        // (ScheduleFormTest checks them), so the form takes these answers as theirs.
        answerPick(a, 500, new Intent().putExtra("organizationName", "市医院").putExtra("organizationId", 9L));
        a.findViewById(R.id.select_ks).performClick();
        answerPick(a, 600, new Intent().putExtra("departmentName", "心内科"));
        a.findViewById(R.id.ll_date).performClick();
        confirmPicker();
        type(a, R.id.et_visit_result, "同意试用");
        pickPhoto(a, a.findViewById(R.id.rv_upload_pic), 0);
        // Consumes the upload and waits for its success toast, so the returned URL is on the form
        // before submit and reaches img.
        request(UPLOAD);
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        a.findViewById(R.id.rl_bottom).performClick();
        JSONObject body = json(request(SAVE));
        assertEquals("21,22", body.getString("toUser"));
        assertEquals("李医生,赵医生", body.getString("toUserName"));
        assertEquals("http://img/1.jpg", body.getString("img"));
        assertEquals("市医院", body.getString("visitOrgnization"));
        assertEquals("心内科", body.getString("visitDepartment"));
        assertEquals(TODAY, body.getString("visitDay"));
        assertEquals("同意试用", body.getString("visitResult"));
        assertEquals(3, body.getInt("type"));
        // A successful save closes the form.
        waitUntil(a::isFinishing);
    }

    @Test
    public void dailyInputChecks() throws Exception {
        DailyActivity a = start(DailyActivity.class, intent(DailyActivity.class, null));
        settle();
        // Today's work, tomorrow's plan and other matters are checked in that order, each toast
        // naming the first empty field.
        assertEquals("请输入今日工作", toastOf(a, R.id.tv_daily_submit));
        type(a, R.id.et_work_today, "拜访三家");
        assertEquals("请输入明日计划", toastOf(a, R.id.tv_daily_submit));
        type(a, R.id.et_plan_tomorrow, "整理资料");
        assertEquals("请输入其他事项", toastOf(a, R.id.tv_daily_submit));
    }

    @Test
    public void dailyGoesToTheTeamsReporter() throws Exception {
        answer(REPORTER, "[{\"doctorName\":\"王主任\",\"userId\":12}]");
        answer(SAVE, "{}");
        DailyActivity a = start(DailyActivity.class, intent(DailyActivity.class, null));
        // The daily form has no recipient picker here. toUser is the reporter's userId 12 written
        // as a string.
        waitUntil(() -> text(a, R.id.tv_daily_object).equals("王主任"));
        type(a, R.id.et_work_today, "拜访三家");
        type(a, R.id.et_plan_tomorrow, "整理资料");
        type(a, R.id.et_other_matters, "无");
        a.findViewById(R.id.tv_daily_submit).performClick();
        JSONObject body = json(request(SAVE));
        assertEquals("12", body.getString("toUser"));
        assertEquals("王主任", body.getString("toUserName"));
        // content carries today's work and exContent carries tomorrow's plan.
        assertEquals("拜访三家", body.getString("content"));
        assertEquals("整理资料", body.getString("exContent"));
        assertEquals(6, body.getInt("type"));
        waitUntil(a::isFinishing);
        assertEquals("提交成功", latestToast());
    }

    @Test
    public void dailyIsNotSentWithoutAReporter() throws Exception {
        answer(REPORTER, "[]");
        answer(SAVE, "{}");
        DailyActivity a = start(DailyActivity.class, intent(DailyActivity.class, null));
        // The reporter request is consumed and settled first, so the form has handled the empty
        // reply before the submit tap.
        request(REPORTER);
        settle();
        type(a, R.id.et_work_today, "拜访三家");
        type(a, R.id.et_plan_tomorrow, "整理资料");
        type(a, R.id.et_other_matters, "无");
        assertEquals("未获取到汇报对象", toastOf(a, R.id.tv_daily_submit));
        // A count of zero shows the missing reporter stops the request itself, not only that a
        // toast appears.
        assertEquals(0, count(SAVE));
    }

    @Test
    public void doctorVisitInputChecks() throws Exception {
        DoctorVisitActivity a = start(DoctorVisitActivity.class, intent(DoctorVisitActivity.class, null));
        settle();
        // Checked in this order: visitor, date, place, content, result, other matters.
        assertEquals("请输入对象", toastOf(a, R.id.rl_bottom));
        type(a, R.id.et_visitor, "李大爷");
        assertEquals("请输入日期", toastOf(a, R.id.rl_bottom));
        type(a, R.id.tv_visit_date, TODAY);
        assertEquals("请输入服务地点", toastOf(a, R.id.rl_bottom));
        type(a, R.id.et_visit_location, "人民路1号");
        assertEquals("请输入服务内容", toastOf(a, R.id.rl_bottom));
        type(a, R.id.et_visit_content, "测血压");
        assertEquals("请输入服务结果", toastOf(a, R.id.rl_bottom));
        type(a, R.id.et_visit_result, "正常");
        assertEquals("请输入其他事项", toastOf(a, R.id.rl_bottom));
        // This switch opens the service log instead of submitting.
        a.findViewById(R.id.login_switch).performClick();
        assertEquals(ServiceLogActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void doctorVisitSavesTheServiceForTheReporterAndOpensTheLog() throws Exception {
        answer(REPORTER, "[{\"doctorName\":\"王主任\",\"userId\":12}]");
        answer(UPLOAD, "[{\"url\":\"http://img/1.jpg\"}]");
        answer(SAVE, "{}");
        DoctorVisitActivity a = start(DoctorVisitActivity.class, intent(DoctorVisitActivity.class, null));
        request(REPORTER);
        type(a, R.id.et_visitor, "李大爷");
        type(a, R.id.et_unit, "幸福社区");
        a.findViewById(R.id.ll_date).performClick();
        confirmPicker();
        a.findViewById(R.id.iv_visit_location).performClick();
        // The location picker is answered with RESULT_CANCELED, yet the asserts below expect its
        // addressLocation extra in visitAddress.
        assertEquals(LocationActivity.class.getName(), answerPick(a, Activity.RESULT_CANCELED,
                new Intent().putExtra("addressLocation", "人民路1号")).intent.getComponent().getClassName());
        type(a, R.id.et_visit_content, "测血压");
        type(a, R.id.et_visit_result, "正常");
        type(a, R.id.et_other_matters, "无");
        pickPhoto(a, a.findViewById(R.id.rv_upload_pic), 0);
        request(UPLOAD);
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        a.findViewById(R.id.rl_bottom).performClick();
        JSONObject body = json(request(SAVE));
        assertEquals("12", body.getString("toUser"));
        assertEquals("李大爷", body.getString("visitUser"));
        // The unit field is sent as visitOrgnization, the same key the visit record uses for the
        // organization.
        assertEquals("幸福社区", body.getString("visitOrgnization"));
        assertEquals(TODAY, body.getString("visitDay"));
        assertEquals("人民路1号", body.getString("visitAddress"));
        assertEquals("http://img/1.jpg", body.getString("img"));
        assertEquals(5, body.getInt("type"));
        waitUntil(() -> "提交成功".equals(latestToast()));
        // After the success toast the form opens the service log.
        assertEquals(ServiceLogActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void doctorVisitDeletesAPictureWhoseUploadFailed() throws Exception {
        answer(UPLOAD, "[{\"url\":\"http://img/1.jpg\"}]");
        DoctorVisitActivity a = start(DoctorVisitActivity.class, intent(DoctorVisitActivity.class, null));
        RecyclerView grid = a.findViewById(R.id.rv_upload_pic);
        pickPhoto(a, grid, 0);
        request(UPLOAD);
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        // The first upload succeeds; this reply makes the next two uploads fail with 500.
        answerError(UPLOAD, 500, "上传失败");
        pickPhoto(a, grid, 1);
        request(UPLOAD);
        pickPhoto(a, grid, 2);
        request(UPLOAD);
        settle();
        // Three picks leave four items in the grid. Row 2 holds the third picture, whose upload
        // failed, and the click on its third child removes it, leaving 3.
        assertEquals(4, grid.getAdapter().getItemCount());
        ((ViewGroup) row(grid, 2)).getChildAt(2).performClick();
        idle();
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
