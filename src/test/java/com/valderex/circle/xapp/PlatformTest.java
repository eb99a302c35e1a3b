/*
 * Walks the platform activity screens against canned JSON for the keep-service endpoints. Catalog
 * tabs list activities and open a detail; the detail opens a sign-up form; the form checks
 * required items before posting a sign-up and opening the result screen. The people, my-activities
 * and exam result lists are checked from page 1. ACTIVITY is one activity record reused by the
 * list, detail and form tests, and withText finds a view by its exact label.
 */
package com.valderex.circle.xapp;

import com.raldenex.testing.ScreenTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;
import com.valderex.circle.xapp.activity.ExaminationResultsActivity;
import com.valderex.circle.xapp.activity.platform.ActivitiesActivity;
import com.valderex.circle.xapp.activity.platform.MyActivitiesActivity;
import com.valderex.circle.xapp.activity.platform.PersonnelActivity;
import com.valderex.circle.xapp.activity.platform.PlatformConfirmActivity;
import com.valderex.circle.xapp.activity.platform.PlatformDetailActivity;
import com.valderex.circle.xapp.activity.platform.ResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Platform activities: catalog tabs, detail, sign-up form, result, people, my activities; exam results.
 */
public class PlatformTest extends ScreenTestBase {

    /**
     * Activity record with id 9 and formId 3; the list test checks that id 9 reaches the detail,
     * and the detail test that formId 3 reaches the form.
     */
    private static final String ACTIVITY = "{\"id\":9,\"formId\":3,\"activityStatus\":2,\"name\":\"基层义诊\","
            + "\"activityStatusDesc\":\"报名中\",\"detailAddress\":\"社区中心\",\"expiryStartDate\":\"2024-05-01\","
            + "\"expiryEndDate\":\"2024-05-02\",\"content\":\"<p>内容</p>\",\"signUpList\":[]}";

    /**
     * Depth-first search from view, children in index order, returning the first TextView whose
     * text equals text exactly, or null when none does; contentEquals compares the CharSequence
     * content as it stands.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Data Bundle with int id and int formId as the platform screens read them; 0 goes in where a
     * test does not check the form.
     */
    private static Bundle ids(int id, int formId) {
        Bundle data = new Bundle();
        data.putInt("id", id);
        data.putInt("formId", formId);
        return data;
    }

    @Test
    public void catalogTabsListTheirActivitiesAndOpenDetail() throws Exception {
        // Two catalogs give two tabs, and the second tab's label 讲座 must be on screen too.
        answer("/api-vaccine-service/v1/productcatalog/getSelects/7/6", "[{\"id\":\"p1\",\"name\":\"义诊\"},{\"id\":\"p2\",\"name\":\"讲座\"}]");
        answer("/api-keep-service/v1/keepactivity/H5/list", "[" + ACTIVITY + "]");
        Activity activity = start(ActivitiesActivity.class, intent(ActivitiesActivity.class, null));

        // Both tabs' pages load at once; the first tab lists catalog p1.
        request("/api-keep-service/v1/keepactivity/H5/list?page=1&limit=10&systemId=6&catalogId=p1");
        View root = activity.getWindow().getDecorView();
        // The row button label 查看详情 marks that a row is shown; tapping it opens the detail with
        // activity id 9.
        waitUntil(() -> withText(root, "查看详情") != null);
        assertTrue(texts(root).contains("讲座"));
        withText(root, "查看详情").performClick();
        Intent next = started(activity);
        assertEquals(PlatformDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getBundleExtra("data").getInt("id"));
    }

    @Test
    public void detailShowsTheActivityAndOpensTheForm() throws Exception {
        answer("/api-keep-service/v1/keepactivity/H5/detail/9", ACTIVITY);
        Activity activity = start(PlatformDetailActivity.class, intent(PlatformDetailActivity.class, ids(9, 0)));

        // The detail request carries the id both at the end of its path and as an id query
        // parameter.
        assertEquals("9", request("/api-keep-service/v1/keepactivity/H5/detail/9").getRequestUrl().queryParameter("id"));
        TextView name = activity.findViewById(R.id.tv_platform_name);
        waitUntil(() -> "基层义诊".contentEquals(name.getText()));
        activity.findViewById(R.id.tv_platform_submit).performClick();
        Intent next = started(activity);
        assertEquals(PlatformConfirmActivity.class.getName(), next.getComponent().getClassName());
        // formId 3 comes from the detail response, since the starting Bundle held 0.
        assertEquals(3, next.getBundleExtra("data").getInt("formId"));
    }

    @Test
    public void formRequiresStarredFieldsThenSignsUp() throws Exception {
        // The saved user's name and mobile fill the form's fixed fields, and the wait below checks
        // that the name is shown.
        User user = new User();
        user.realName = "张三";
        user.mobile = "13800000000";
        UserManager.saveUser(user);
        answer("/api-keep-service/v1/keepactivity/H5/detail/9", ACTIVITY);
        answer("/api-keep-service/v1/keepactivityjoin/H5/commonItems",
                "[{\"itemName\":\"科室\",\"itemCode\":\"dept\",\"itemStyle\":\"text\",\"itemRequired\":1}]");
        answer("/api-keep-service/v1/keepactivityjoin/H5/signUp", "{\"id\":\"12\"}");
        Activity activity = start(PlatformConfirmActivity.class, intent(PlatformConfirmActivity.class, ids(9, 3)));

        assertEquals("3", request("/api-keep-service/v1/keepactivityjoin/H5/commonItems").getRequestUrl().queryParameter("formId"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> withText(root, "科室") != null && texts(root).contains("张三"));
        activity.findViewById(R.id.tv_confirm_submit).performClick();
        // Submitting with the required item empty must show the toast 带*项不能为空，请填写.
        assertEquals("带*项不能为空，请填写", latestToast());

        ((EditText) activity.findViewById(R.id.et_right_title)).setText("内科");
        activity.findViewById(R.id.tv_confirm_submit).performClick();
        String body = request("/api-keep-service/v1/keepactivityjoin/H5/signUp").getBody().readUtf8();
        // The sign-up body pairs each item code with its value under key and value, and names the
        // activity as activityId 9.
        assertTrue(body, body.contains("\"activityId\":9") && body.contains("\"key\":\"dept\"") && body.contains("\"value\":\"内科\""));
        // The result screen starts only after the sign-up reply arrives, so the test waits for it;
        // id 12 from that reply goes into its data Bundle.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = started(activity);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getBundleExtra("data").getString("id"));
    }

    @Test
    public void resultShowsTheSignUp() throws Exception {
        answer("/api-keep-service/v1/keepactivityjoin/H5/signUp/detail/12",
                "{\"activityName\":\"基层义诊\",\"name\":\"张三\",\"mobile\":\"13800000000\",\"appointmentResultValues\":[{\"value\":\"内科\"}]}");
        Bundle data = new Bundle();
        data.putString("id", "12");
        Activity activity = start(ResultActivity.class, intent(ResultActivity.class, data));

        // The result screen takes its id as a string and appends it to the detail path.
        request("/api-keep-service/v1/keepactivityjoin/H5/signUp/detail/12");
        waitUntil(() -> shown(activity).contains("基层义诊"));
    }

    @Test
    public void personnelPagesThroughTheSignedUpPeople() throws Exception {
        // Builds a page of ten people named 医生0 to 医生9, each with the same title.
        StringBuilder page = new StringBuilder("[");
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"name\":\"医生").append(i).append("\",\"doctorTitle\":\"主任\"}");
        }
        answer("/api-keep-service/v1/keepactivityjoin/H5/signUp/list", page.append("]").toString());
        Activity activity = start(PersonnelActivity.class, intent(PersonnelActivity.class, ids(9, 0)));

        RecordedRequest first = request("/api-keep-service/v1/keepactivityjoin/H5/signUp/list");
        // Activity id 9 from the Bundle becomes the activityId query, and paging starts at page 1.
        assertEquals("9", first.getRequestUrl().queryParameter("activityId"));
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        waitUntil(() -> shown(activity).contains("医生0"));
    }

    @Test
    public void myActivitiesOpenByRouteFromPageOne() throws Exception {
        answer("/api-keep-service/v1/keepactivityjoin/H5/my/list",
                "[{\"id\":9,\"keepActivityJoinId\":12,\"name\":\"基层义诊\",\"myName\":\"张三\",\"type\":1,\"activityStatus\":2,\"myActivityStatus\":1}]");
        // Route navigation only records the Intent; the screen is then built from it by hand.
        ARouter.getInstance().build("/activities/MyActivitiesActivity").navigation(RuntimeEnvironment.getApplication());
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyActivitiesActivity.class.getName(), routed.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MyActivitiesActivity.class, routed).setup().get();

        assertEquals("1", request("/api-keep-service/v1/keepactivityjoin/H5/my/list").getRequestUrl().queryParameter("page"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("基层义诊"));
        // 预约码 opens a dialog fragment tagged activitiesDialog; after idle its view must show the
        // row's myName.
        withText(root, "预约码").performClick();
        idle();
        assertTrue(texts(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("activitiesDialog").getView()).contains("张三"));
    }

    @Test
    public void examResultsListTheAttempts() throws Exception {
        answer("/api-nurse-service/v1/questionnaire/user-survey-list",
                "{\"records\":[{\"surveyName\":\"护理考试\",\"userScore\":\"90\",\"createTime\":\"2024-05-01\"}]}");
        Bundle data = new Bundle();
        data.putInt("surveyId", 7);
        Activity activity = start(ExaminationResultsActivity.class, intent(ExaminationResultsActivity.class, data));

        // surveyId 7 from the Bundle becomes the query; rows join surveyName, two spaces, 得分： and
        // userScore, giving 护理考试  得分：90.
        assertEquals("7", request("/api-nurse-service/v1/questionnaire/user-survey-list").getRequestUrl().queryParameter("surveyId"));
        waitUntil(() -> shown(activity).contains("护理考试  得分：90"));
    }
}
