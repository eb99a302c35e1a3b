/*
 * Drives the expert-recruitment screens against canned HTTP answers. The first two tests open
 * RecruitActivity, which asks for the recruitment description using the saved doctor's type, loads
 * its describeImg URL into a WebView and, on join, lists the items in a dialog. The third test
 * opens PDFRecruitWebActivity with the extras that dialog passes and signs the item's agreement.
 * The doctor saved before each test supplies the query id and the ids in the signing body.
 */
package com.valderex.circle.xapp;

import com.raldenex.testing.ScreenTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.valderex.circle.xapp.activity.AssistantActivity;
import com.valderex.circle.xapp.activity.PDFRecruitWebActivity;
import com.valderex.circle.xapp.activity.RecruitActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Expert recruitment: description and items, then signing an item's agreement.
 */
public class RecruitTest extends ScreenTestBase {

    @Before
    public void doctor() {
        Doctor doctor = new Doctor();
        doctor.id = 31;
        doctor.teamId = 4;
        // doctorType 2 returns as the id query parameter of the description request and as
        // roleCode in the signing body; id 31 and teamId 4 become doctorId and teamId there.
        doctor.doctorType = 2;
        UserManager.saveDoctor(doctor);
    }

    @Test
    public void recruitShowsDescriptionAndJoinOpensTheItemAgreement() throws Exception {
        // One item with id i1 in recruitment r1; its pdfUrl and ids are what the agreement screen
        // must receive.
        answer("/api-doctor-service/v1/doctorrecruit/h5/select/info/doctorType", "{\"describeImg\":\"http://localhost/recruit\","
                + "\"doctorRecruitItems\":[{\"id\":\"i1\",\"recruitId\":\"r1\",\"itemName\":\"慢病管理\","
                + "\"pdfUrl\":\"http://localhost/a.pdf\",\"img\":\"http://localhost/assistant\"}]}");
        RecruitActivity activity = start(RecruitActivity.class, intent(RecruitActivity.class, null));

        assertEquals("2", request("/api-doctor-service/v1/doctorrecruit/h5/select/info/doctorType").getRequestUrl().queryParameter("id"));
        WebView web = activity.findViewById(R.id.web_view);
        waitUntil(() -> "http://localhost/recruit".equals(shadowOf(web).getLastLoadedUrl()));
        activity.findViewById(R.id.ll_join).performClick();
        idle();
        // The join tap shows the items as a dialog fragment tagged recruitDialog, and child 0 of
        // its item container is the single item from the answer.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("recruitDialog");
        ((android.view.ViewGroup) dialog.getView().findViewById(R.id.ll_recruit_items)).getChildAt(0).performClick();

        // Picking the item passes its pdfUrl as h5, plus recruitId and itemId, to the agreement
        // screen and finishes the recruit screen.
        Intent next = started(activity);
        assertEquals(PDFRecruitWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost/a.pdf", next.getStringExtra("h5"));
        assertEquals("r1", next.getStringExtra("recruitId"));
        assertEquals("i1", next.getStringExtra("itemId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recruitWithoutItemsSaysSo() throws Exception {
        // The answer has no doctorRecruitItems field at all, so join shows a toast instead of a
        // dialog.
        answer("/api-doctor-service/v1/doctorrecruit/h5/select/info/doctorType", "{\"describeImg\":\"http://localhost/recruit\"}");
        RecruitActivity activity = start(RecruitActivity.class, intent(RecruitActivity.class, null));
        WebView web = activity.findViewById(R.id.web_view);
        waitUntil(() -> "http://localhost/recruit".equals(shadowOf(web).getLastLoadedUrl()));
        activity.findViewById(R.id.ll_join).performClick();
        assertEquals("无可加入项目", latestToast());
    }

    @Test
    public void agreementMustBeAcceptedBeforeSigning() throws Exception {
        // The submit answer is the JSON literal null, yet the screen still moves on to the
        // assistant screen.
        answer("/api-doctor-service/v1/doctorrecruitrecord/h5/submit/info", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFRecruitWebActivity.class)
                .putExtra("h5", "http://localhost/a.pdf").putExtra("img", "http://localhost/assistant")
                .putExtra("title", "慢病管理").putExtra("recruitId", "r1").putExtra("itemId", "i1");
        PDFRecruitWebActivity activity = start(PDFRecruitWebActivity.class, intent);
        assertEquals("file:///android_asset/index.html?http://localhost/a.pdf",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        // With the box still unticked, signing only shows a toast; the submit request is read only
        // after ticking.
        activity.findViewById(R.id.tv_signing).performClick();
        assertEquals("请先阅读并同意协议", latestToast());

        ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(true);
        activity.findViewById(R.id.tv_signing).performClick();
        String body = request("/api-doctor-service/v1/doctorrecruitrecord/h5/submit/info").getBody().readUtf8();
        assertTrue(body, body.contains("\"doctorId\":31") && body.contains("\"teamId\":4") && body.contains("\"roleCode\":2")
                && body.contains("\"recruitId\":\"r1\"") && body.contains("\"itemId\":\"i1\""));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = started(activity);
        assertEquals(AssistantActivity.class.getName(), next.getComponent().getClassName());
        // The img extra given to the agreement screen reaches AssistantActivity inside the data
        // bundle.
        assertEquals("http://localhost/assistant", next.getBundleExtra("data").getString("img"));
    }
}
