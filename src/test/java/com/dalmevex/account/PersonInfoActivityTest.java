/*
 * Covers the profile-completion page opened from the "mine" tab. Which fields it checks and sends
 * depends on the stored doctor's type. The doctor path needs a hospital before a department and
 * the skilled field before submit. The agent path checks name, institution type and institution in
 * turn. Each submit posts the profile to the bare doctor endpoint.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.PersonInfoActivity;
import com.raldenex.user.UserManager;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

/** Completing the profile: doctor fields or agent fields, with their checks. */
public class PersonInfoActivityTest extends AccountTestBase {

    /**
     * Every test opens the page as the "mine" tab does, with isFromMyFragment set.
     */
    private PersonInfoActivity open() {
        Intent intent = intent(PersonInfoActivity.class, null);
        intent.putExtra("isFromMyFragment", true);
        return start(PersonInfoActivity.class, intent);
    }

    @Test
    public void loadsDictionariesAndChecksDoctorFields() throws Exception {
        // organizationId 0 means no hospital is chosen, which is what blocks the department picker
        // below.
        doctor.organizationId = 0;
        UserManager.saveDoctor(doctor);
        PersonInfoActivity activity = open();
        // The page asks for several dictionary types, so the first recorded body may be any of 19,
        // 8, 18 or 5.
        assertTrue(request("/api-medical-insurance/v1/doctor/doctor-info/find-dic-info-type").getBody().readUtf8().matches("\\{\"type\":(19|8|18|5)\\}"));
        request("/api-vaccine-service/v1/areas/doctor/findProvince");
        activity.findViewById(R.id.view_department).performClick();
        // Picking a department without a hospital is refused before any department list opens.
        assertEquals("请先选择医院", latestToast());
        activity.findViewById(R.id.btn_submit).performClick();
        // With the other fields empty, the first submit check reached is the skilled field.
        assertEquals("请输入擅长领域", latestToast());
    }

    @Test
    public void doctorSubmitSendsTheProfileAndCloses() throws Exception {
        // The stored department, hospital and title fill the form, so only the skilled field is
        // typed.
        doctor.deptId = 4;
        doctor.deptName = "内科";
        doctor.organizationName = "市医院";
        doctor.title = "主任医师";
        UserManager.saveDoctor(doctor);
        answer("/api-medical-insurance/v1/doctor", "null");
        PersonInfoActivity activity = open();
        ((EditText) activity.findViewById(R.id.edt_good_at)).setText("心内科");
        activity.findViewById(R.id.btn_submit).performClick();
        RecordedRequest submit = request("/api-medical-insurance/v1/doctor$");
        String body = submit.getBody().readUtf8();
        // organizationId 12 is not set in this test, so it comes from the stored doctor, while
        // deptId 4 comes from the lines above.
        assertTrue(body, body.contains("\"skilled\":\"心内科\"") && body.contains("\"organizationId\":12") && body.contains("\"deptId\":4"));
        waitUntil(activity::isFinishing);
    }

    /**
     * Agent-type profile: the agent checks run in order of name, institution type, then
     * institution.
     */
    @Test
    public void agentFieldsAreChecked() throws Exception {
        doctor.doctorType = 3;
        doctor.authStatus = 1;
        // With no name stored, submit stops at the name check first.
        doctor.doctorName = null;
        UserManager.saveDoctor(doctor);
        PersonInfoActivity activity = open();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入真实姓名", latestToast());
        activity.findViewById(R.id.view_agent_institution).performClick();
        // The institution picker needs an institution type first.
        assertEquals("请选择机构类型", latestToast());
        activity.findViewById(R.id.view_agent_department).performClick();
        // The department row of an agent needs a chosen institution first.
        assertEquals("请选择机构", latestToast());
    }

    @Test
    public void agentSubmitSendsTheTypeCodeAndStoredCity() throws Exception {
        // Stores a complete agent profile, including province and city codes, so submit passes
        // every check.
        doctor.doctorType = 3;
        doctor.authStatus = 1;
        doctor.doctorSex = "1";
        doctor.organizationType = "2";
        doctor.organizationTypeDesc = "保险";
        doctor.province = "浙江省";
        doctor.provinceCode = "330000";
        doctor.city = "杭州市";
        doctor.cityCode = "330100";
        doctor.organizationName = "某保险公司";
        doctor.deptId = 4;
        doctor.deptName = "理赔部";
        UserManager.saveDoctor(doctor);
        answer("/api-medical-insurance/v1/doctor", "null");
        // The server's areas differ from the stored ones; the assertion shows the stored city code
        // 330100 is sent, not 110100.
        answer("/api-vaccine-service/v1/areas/doctor/findProvince", "[{\"province\":\"北京市\",\"provinceId\":\"110000\"}]");
        answer("/api-vaccine-service/v1/areas/doctor/findCity", "[{\"city\":\"北京市\",\"cityId\":\"110100\"}]");
        PersonInfoActivity activity = open();
        request("/api-vaccine-service/v1/areas/doctor/findProvince");
        // Lets the area responses be handled before submit, so the check covers the state after
        // they are applied.
        settle();
        activity.findViewById(R.id.btn_submit).performClick();
        String body = request("/api-medical-insurance/v1/doctor$").getBody().readUtf8();
        // The institution type is sent as its code "2", not its description.
        assertTrue(body, body.contains("\"organizationType\":\"2\"") && body.contains("\"cityCode\":\"330100\""));
    }
}
