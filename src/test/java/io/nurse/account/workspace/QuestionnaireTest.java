/*
 * Tests the questionnaire list in two modes and the pages it leads to. list() stubs a single
 * survey, starts the list with the caller's intent, checks the tabs and the systemId 17 query, and
 * waits for the survey row. find() and clickRow() then locate that row by its exact text and click
 * the nearest view with a click listener. With typeJump 7 the list returns the survey as a result;
 * with differenceType 1 and a chatId it opens the questionnaire page, where collecting and sending
 * are checked.
 */
package io.nurse.account.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.QuestWebActivity;
import io.nurse.account.xapp.activity.newdoctor.QuestionnaireListActivity;
import io.nurse.account.xapp.activity.newdoctor.QuestionnaireWebActivity;
import io.nurse.account.xapp.activity.newdoctor.WebDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.WebViewDetailsActivity;

import org.junit.Test;

import okhttp3.mockwebserver.RecordedRequest;

/** Questionnaires: the list (as a picker or to send to a chat user), the questionnaire page, web pages. */
public class QuestionnaireTest extends Base {
    static final String LIST = "/api-nurse-service/v1/questionnaire/survey-list-all";

    private QuestionnaireListActivity list(Intent intent) throws Exception {
        // The survey has id 4 and a jumpUrl that already has a query, so later parameters are
        // appended with an ampersand.
        answer(LIST, "[{\"surveyName\":\"满意度调查\",\"jumpUrl\":\"http://q/1?a=1\",\"jumpPatientUrl\":\"http://q/p?a=1\",\"surveyId\":4}]");
        QuestionnaireListActivity activity = start(QuestionnaireListActivity.class, intent);
        assertTrue(texts(activity.findViewById(R.id.tab_title)).contains("我的收藏|全部|"));
        RecordedRequest mine = request(LIST);
        assertEquals("17", mine.getRequestUrl().queryParameter("systemId"));
        waitUntil(() -> find(activity.getWindow().getDecorView(), "满意度调查") != null);
        return activity;
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; returns the
     * first in child order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void clickRow(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // Walks up from the matched text to the first ancestor with a click listener, since the
        // listener sits on the row rather than its label.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void pickerHandsTheQuestionnaireBackToThePlanEditor() throws Exception {
        Intent intent = intent(QuestionnaireListActivity.class, null);
        intent.putExtra("typeJump", 7);
        QuestionnaireListActivity activity = list(intent);
        clickRow(activity, "满意度调查");
        // Result code 300 with path and name extras is how the picker hands the survey back, and
        // the list closes itself.
        assertEquals(300, shadowOf(activity).getResultCode());
        assertEquals("http://q/1?a=1", shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals("满意度调查", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionnaireIsCollectedAndSentToTheChatUser() throws Exception {
        Intent intent = intent(QuestionnaireListActivity.class, null);
        intent.putExtra("differenceType", 1);
        intent.putExtra("chatId", "u8");
        QuestionnaireListActivity listActivity = list(intent);
        clickRow(listActivity, "满意度调查");
        Intent web = started(listActivity);
        assertEquals(QuestWebActivity.class.getName(), web.getComponent().getClassName());
        // The chat user id and the tokens saved in Base follow jumpUrl's own a=1 parameter.
        assertTrue(web.getStringExtra("h5").startsWith("http://q/1?a=1&patientId=u8&access_token=at&refresh_token=rt"));
        assertEquals(4, web.getIntExtra("surveyId", 0));

        // collectIs 0 means not yet collected, so the button is expected to read "add to
        // favourites".
        answer("/api-nurse-service/v1/questionnaire/detail-user", "{\"collectIs\":0}");
        answer("/api-vaccine-service/v1/operationdetail/web/doOperation", "null");
        QuestWebActivity activity = start(QuestWebActivity.class, web);
        assertEquals("/api-nurse-service/v1/questionnaire/detail-user?systemId=17&surveyId=4",
                request("/api-nurse-service/v1/questionnaire/detail-user").getPath());
        TextView collect = activity.findViewById(R.id.tv_app_collection);
        waitUntil(() -> "加入收藏".contentEquals(collect.getText()));
        collect.performClick();
        // Collecting sends refId 4 (the survey id), operationType 3, operationValue 1 and
        // contentType 7, and the label then switches to the cancel text.
        assertEquals("/api-vaccine-service/v1/operationdetail/web/doOperation?refId=4&operationType=3&operationValue=1&contentType=7&systemId=17",
                request("/api-vaccine-service/v1/operationdetail/web/doOperation").getPath());
        waitUntil(() -> "取消收藏".contentEquals(collect.getText()));

        // Sending closes the page and the list behind it.
        activity.findViewById(R.id.tv_send_out).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(listActivity.isFinishing());
    }

    @Test
    public void webPagesLoadTheirAddressOrCloseWithoutOne() {
        // Both web screens share one extras contract: h5 is loaded into the WebView, left_txt
        // closes, and a start without h5 finishes at once.
        for (Class<? extends Activity> cls : new Class[]{WebDetailsActivity.class, QuestionnaireWebActivity.class}) {
            Intent intent = intent(cls, null);
            intent.putExtra("h5", "http://h/m");
            intent.putExtra("title", "饮食");
            Activity activity = start(cls, intent);
            assertEquals("http://h/m", shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
            activity.findViewById(R.id.left_txt).performClick();
            assertTrue(activity.isFinishing());
            assertTrue(start(cls, intent(cls, null)).isFinishing());
        }
        // WebViewDetailsActivity differs: it stays open even with no extras.
        assertTrue(!start(WebViewDetailsActivity.class, intent(WebViewDetailsActivity.class, null)).isFinishing());
    }
}
