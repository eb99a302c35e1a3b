/*
 * Tests the add-schedule form together with the organization and department pickers, which return
 * their picks with result codes 500 and 600. The form test picks an organization, checks its id is
 * passed on to the department picker, and takes an address from the location picker. It then sets
 * times and photos and reads the save body, whose type is 2. The picker tests check the search
 * request each one builds, its empty-search toast and the Intent it hands back.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.AddScheduleActivity;
import io.nurse.account.xapp.activity.visit.DepartmentActivity;
import io.nurse.account.xapp.activity.visit.MechanismActivity;
import io.nurse.account.xapp.location.LocationActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The visit-schedule form and the organization and department pickers it opens. */
public class ScheduleFormTest extends VisitBase {
    private static final String UPLOAD = "/api-file/files-anon-multiple";
    private static final String SAVE = "/api-nurse-service/v1/visitplans/detail/save";

    @Test
    public void addScheduleInputChecks() {
        AddScheduleActivity a = start(AddScheduleActivity.class, intent(AddScheduleActivity.class, null));
        // The department picker stays locked until an organization is chosen.
        assertEquals("请先选择机构", toastOf(a, R.id.select_ks));
        type(a, R.id.tv_start_time, "2024-05-02 10:00");
        type(a, R.id.tv_end_time, "2024-05-01 10:00");
        // A start one day after the end is rejected before the visitor or any other field is
        // checked.
        assertEquals("开始时间不能大于结束时间!", toastOf(a, R.id.login_switch));
        // With the end an hour after the start the time check passes, and the missing visitor is
        // reported next.
        type(a, R.id.tv_end_time, "2024-05-02 11:00");
        assertEquals("拜访人不能为空", toastOf(a, R.id.login_switch));
        type(a, R.id.et_visitor, "刘院长");
        assertEquals("机构/企业不能为空", toastOf(a, R.id.login_switch));
        type(a, R.id.tv_mechanism, "市医院");
        assertEquals("科室/部门不能为空", toastOf(a, R.id.login_switch));
    }

    @Test
    public void addScheduleSendsThePickedPlacesTimeAndPhotos() throws Exception {
        answer(UPLOAD, "[{\"url\":\"http://img/1.jpg\"}]");
        answer(SAVE, "{}");
        AddScheduleActivity a = start(AddScheduleActivity.class, intent(AddScheduleActivity.class, null));
        type(a, R.id.et_visitor, "刘院长");
        type(a, R.id.et_visitor_phone, "13900000000");
        a.findViewById(R.id.select_jg).performClick();
        Intent org = new Intent().putExtra("organizationName", "市医院").putExtra("organizationId", 9L);
        assertEquals(MechanismActivity.class.getName(), answerPick(a, 500, org).intent.getComponent().getClassName());
        a.findViewById(R.id.select_ks).performClick();
        Intent dept = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(DepartmentActivity.class.getName(), dept.getComponent().getClassName());
        // The department picker receives organization id 9 from the pick above; 0 is only the read
        // default.
        assertEquals(9L, dept.getLongExtra("organizationId", 0));
        answerPick(a, 600, new Intent().putExtra("departmentName", "心内科"));
        a.findViewById(R.id.iv_visit_location).performClick();
        assertEquals(LocationActivity.class.getName(), answerPick(a, Activity.RESULT_CANCELED,
                new Intent().putExtra("addressLocation", "人民路1号")).intent.getComponent().getClassName());
        a.findViewById(R.id.ll_start_time).performClick();
        // Confirming the start picker's default gives today. The end is typed far ahead so the
        // start stays before it.
        confirmPicker();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        type(a, R.id.tv_end_time, "2099-01-01 10:00");
        type(a, R.id.et_visit_content, "介绍新药");

        // Two uploads, then the first picture is deleted: only the second upload's other URL is kept.
        RecyclerView grid = a.findViewById(R.id.rv_upload_pic);
        pickPhoto(a, grid, 0);
        request(UPLOAD);
        waitUntil(() -> "上传图片成功".equals(latestToast()));
        answer(UPLOAD, "[{\"url\":\"http://img/1.jpg\"},{\"url\":\"http://img/2.jpg\"}]");
        pickPhoto(a, grid, 1);
        request(UPLOAD);
        settle();
        ((android.view.ViewGroup) row(grid, 0)).getChildAt(2).performClick();
        a.findViewById(R.id.login_switch).performClick();
        JSONObject body = json(request(SAVE));
        assertEquals("http://img/2.jpg", body.getString("img"));
        assertEquals("市医院", body.getString("visitOrgnization"));
        assertEquals("心内科", body.getString("visitDepartment"));
        assertEquals("人民路1号", body.getString("visitAddress"));
        assertEquals("刘院长", body.getString("visitUser"));
        assertEquals("13900000000", body.getString("visitMobile"));
        assertEquals(day, body.getString("visitDay"));
        // Only the day part of the start time is checked, since the picker sets the hour.
        assertTrue(body.getString("visitStartTime").startsWith(day));
        assertEquals(2, body.getInt("type"));
        waitUntil(a::isFinishing);
        // This save reports its own success toast, different from the other forms'.
        assertEquals("添加成功", latestToast());
    }

    @Test
    public void addScheduleTakesAnEmptyUploadAnswer() throws Exception {
        // An empty upload reply still counts as a successful upload.
        answer(UPLOAD, "[]");
        AddScheduleActivity a = start(AddScheduleActivity.class, intent(AddScheduleActivity.class, null));
        pickPhoto(a, a.findViewById(R.id.rv_upload_pic), 0);
        request(UPLOAD);
        waitUntil(() -> "上传图片成功".equals(latestToast()));
    }

    @Test
    public void mechanismSearchesAndReturnsThePickedOrganization() throws Exception {
        answer("/api-nurse-service/v1/visitplans/hospitail/list", "[{\"organizationName\":\"市医院\",\"organizationId\":9},{\"organizationName\":\"县医院\",\"organizationId\":10}]");
        MechanismActivity a = start(MechanismActivity.class, intent(MechanismActivity.class, null));
        EditText box = a.findViewById(R.id.et_historical_search);
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A whitespace-only search is refused with the enter-organization toast, and the next
        // request checked is the real search.
        assertEquals("请输入机构名字！", latestToast());
        box.setText("医院");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search sends systemId 6 and the typed text percent-encoded as UTF-8.
        assertEquals("/api-nurse-service/v1/visitplans/hospitail/list?systemId=6&organizationName=%E5%8C%BB%E9%99%A2",
                request("/api-nurse-service/v1/visitplans/hospitail/list").getPath());
        RadioButton second = row(a.findViewById(R.id.rv_mechanism_list), 1).findViewById(R.id.rb_check);
        // Ticking the second row picks 县医院, and the result carries its id 10 as a long.
        second.performClick();
        a.findViewById(R.id.rl_complete).performClick();
        assertEquals(500, shadowOf(a).getResultCode());
        assertEquals("县医院", shadowOf(a).getResultIntent().getStringExtra("organizationName"));
        assertEquals(10L, shadowOf(a).getResultIntent().getLongExtra("organizationId", 0));
    }

    @Test
    public void departmentListsTheOrganizationsDepartments() throws Exception {
        answer("/api-nurse-service/v1/visitplans/department/list", "[{\"departmentName\":\"心内科\"}]");
        Intent intent = intent(DepartmentActivity.class, null).putExtra("organizationId", 9L);
        DepartmentActivity a = start(DepartmentActivity.class, intent);
        // On open the list is fetched for organization 9 with an empty name filter, before
        // anything is typed.
        assertEquals("/api-nurse-service/v1/visitplans/department/list?systemId=6&organizationId=9&departmentName=",
                request("/api-nurse-service/v1/visitplans/department/list").getPath());
        EditText box = a.findViewById(R.id.et_historical_search);
        // Searching with the box left empty gives the enter-department toast instead of a request.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入科室名字！", latestToast());
        ((RadioButton) row(a.findViewById(R.id.rv_mechanism_list), 0).findViewById(R.id.rb_check)).performClick();
        a.findViewById(R.id.rl_complete).performClick();
        assertEquals(600, shadowOf(a).getResultCode());
        assertEquals("心内科", shadowOf(a).getResultIntent().getStringExtra("departmentName"));
    }
}
