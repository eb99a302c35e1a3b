/*
 * Runs each list screen of the circle against canned JSON and checks the query it sends, that a
 * canned row appears and, for some screens, where tapping the first row leads. Screens that first
 * fetch catalogs through getSelects are expected to list the first catalog's items. The curriculum
 * lists tell courses from lectures by curriculumType, and the association list reads the doctor
 * type saved through UserManager.
 */
package com.valderex.circle.xapp;

import com.raldenex.testing.ScreenTestBase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.valderex.circle.xapp.activity.AcademicExchangeActivity;
import com.valderex.circle.xapp.activity.AssociationActivity;
import com.valderex.circle.xapp.activity.ExpertLectureActivity;
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.activity.OnlineActivity;
import com.valderex.circle.xapp.activity.PopularActivitiesActivity;
import com.valderex.circle.xapp.activity.QualityCoursesActivity;
import com.valderex.circle.xapp.activity.QualityDetailsActivity;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The circle's list screens: what each asks for and shows, and where a row leads.
 */
public class ListsTest extends ScreenTestBase {

    @Test
    public void qualityCoursesListFirstCatalogAndOpenDetail() throws Exception {
        // Only one catalog is offered, so its id k1 is what the page query must carry.
        answer("/api-vaccine-service/v1/productcatalog/getSelects/1/6", "[{\"id\":\"k1\",\"name\":\"内科\"}]");
        answer("/api-vaccine-service/v1/curriculum/pageByCatalogId",
                "[{\"id\":\"q1\",\"name\":\"心电图判读\",\"speakerName\":\"李医生\",\"publishTime\":\"2024-01-02\",\"type\":2}]");
        Activity activity = start(QualityCoursesActivity.class, intent(QualityCoursesActivity.class, null));

        RecordedRequest list = request("/api-vaccine-service/v1/curriculum/pageByCatalogId");
        assertEquals("k1", list.getRequestUrl().queryParameter("catalogId"));
        // Quality courses ask with curriculumType 1, while the expert lecture screen below asks
        // the same endpoint with 3.
        assertEquals("1", list.getRequestUrl().queryParameter("curriculumType"));
        // Rows show the speaker behind the prefix 主讲: followed by a space.
        waitUntil(() -> shown(activity).contains("主讲: 李医生"));
        firstRow(activity, R.id.superRy).performClick();
        Intent next = started(activity);
        assertEquals(QualityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Course rows open QualityDetailsActivity with the course id under id in the data Bundle.
        assertEquals("q1", next.getBundleExtra("data").getString("id"));
    }

    @Test
    public void expertLecturesOpenTheLectureDetail() throws Exception {
        answer("/api-vaccine-service/v1/curriculum/pageByCatalogId",
                "[{\"id\":\"e1\",\"name\":\"专家谈卒中\",\"speakerName\":\"王教授\",\"publishTime\":\"2024-01-02\",\"type\":1}]");
        Activity activity = start(ExpertLectureActivity.class, intent(ExpertLectureActivity.class, null));

        // No getSelects answer is set up here; the lecture screen is expected to call
        // pageByCatalogId directly.
        assertEquals("3", request("/api-vaccine-service/v1/curriculum/pageByCatalogId").getRequestUrl().queryParameter("curriculumType"));
        waitUntil(() -> shown(activity).contains("专家谈卒中"));
        firstRow(activity, R.id.superRy).performClick();
        Intent next = started(activity);
        assertEquals(HotspotDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Lectures reuse HotspotDetailsActivity with type 4, where the hotspot list passes 3.
        assertEquals(4, next.getBundleExtra("data").getInt("type"));
    }

    @Test
    public void academicExchangesOpenTheExchangeDetail() throws Exception {
        answer("/api-nurse-service/v1/messageContent/web/home/list",
                "[{\"id\":\"x1\",\"name\":\"病例讨论\",\"memo\":\"摘要\",\"lookNumber\":\"12\"}]");
        Activity activity = start(AcademicExchangeActivity.class, intent(AcademicExchangeActivity.class, null));

        assertEquals("1", request("/api-nurse-service/v1/messageContent/web/home/list").getRequestUrl().queryParameter("page"));
        // The lookNumber 12 is shown followed by a space and 阅读.
        waitUntil(() -> shown(activity).contains("12 阅读"));
        firstRow(activity, R.id.superRy).performClick();
        // Exchange rows pass type 2 in the data Bundle.
        assertEquals(2, started(activity).getBundleExtra("data").getInt("type"));
    }

    @Test
    public void onlineTrainingListsExamsOfTheFirstCategory() throws Exception {
        answer("/api-vaccine-service/v1/productcatalog/getSelects/4/6", "[{\"id\":\"o1\",\"name\":\"护理\"}]");
        answer("/api-nurse-service/v1/questionnaire/list",
                "[{\"surveyId\":7,\"surveyName\":\"护理考试\",\"answerStatus\":1,\"surveyStatus\":1,\"curriculumName\":\"护理课\",\"type\":1}]");
        Activity activity = start(OnlineActivity.class, intent(OnlineActivity.class, null));

        // The exam list query carries systemId 6, the same number that ends the getSelects path.
        assertEquals("6", request("/api-nurse-service/v1/questionnaire/list").getRequestUrl().queryParameter("systemId"));
        // Rows show the curriculumName, so 护理课 appearing proves the row was bound.
        waitUntil(() -> shown(activity).contains("护理课"));
    }

    @Test
    public void popularActivitiesAskForMeetingsAndShowThem() throws Exception {
        answer("/api-nurse-service/v1/activity-meeting/list",
                "{\"records\":[{\"id\":5,\"name\":\"年度学术会\",\"activityStatus\":2,\"type\":1,\"expiryStartDate\":\"2024-01-01\",\"expiryEndDate\":\"2024-01-02\"}]}");
        Activity activity = start(PopularActivitiesActivity.class, intent(PopularActivitiesActivity.class, null));

        // Meeting types 10 and 11 travel joined by a comma in a single type parameter.
        assertEquals("10,11", request("/api-nurse-service/v1/activity-meeting/list").getRequestUrl().queryParameter("type"));
        waitUntil(() -> shown(activity).contains("年度学术会"));
    }

    @Test
    public void associationTrainingUsesTheDoctorTypeAndOpensItsPage() throws Exception {
        Doctor doctor = new Doctor();
        // The doctorType saved before start is what the list must send as roleType, here 2.
        doctor.doctorType = 2;
        UserManager.saveDoctor(doctor);
        answer("/api-manager/v1/trainingmanagement/H5/list",
                "[{\"title\":\"协会年会培训\",\"hrefUrl\":\"http://localhost/t.html\",\"activityStatus\":2,\"activityStatusDesc\":\"进行中\"}]");
        Activity activity = start(AssociationActivity.class, intent(AssociationActivity.class, null));

        assertEquals("2", request("/api-manager/v1/trainingmanagement/H5/list").getRequestUrl().queryParameter("roleType"));
        waitUntil(() -> shown(activity).contains("协会年会培训"));
        firstRow(activity, R.id.rv_association).performClick();
        // Training rows hand their hrefUrl to the next screen as the h5 string extra.
        assertEquals("http://localhost/t.html", started(activity).getStringExtra("h5"));
    }
}
