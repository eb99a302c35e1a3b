/*
 * Drives the doctor's consultation screens through their network calls and UI. One test checks the
 * tabs that depend on the leader answer, and a shared openDetail step feeds the reply and assign
 * tests; others cover feedback with a phone call and the nurse order tabs. Each test answers an
 * endpoint before the action that sends it, starts or taps the screen, and then reads the recorded
 * request to check its query and body values. Events posted by the screens are checked through the
 * events list kept by the signed-in setup in Base.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.ImagePreviewActivity;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.FeedbackActivity;
import io.nurse.account.xapp.activity.GraphicConsultationActivity;
import io.nurse.account.xapp.activity.GraphicConsultationDetailActivity;
import io.nurse.account.xapp.activity.NurseConsultingRoomActivity;
import io.nurse.account.xapp.fragment.GraphicListFragment;
import io.nurse.account.xapp.fragment.NursePendingFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.RecordedRequest;

public class ConsultTest extends Base {
    /**
     * Leader-check path; its plain true or false body decides between two and three tabs, and
     * whether the detail title offers assignment.
     */
    private static final String LEADER = "/api-doctor-service/v1/doctor/isLeader";
    /**
     * Consultation detail path, answered by openDetail and checked for the askId it carries.
     */
    private static final String DETAIL = "/api-doctor-service/v1/graphicinformation/app/detail";

    /** Unreached: the "to accept" tab is there for team leaders only. */
    @Test
    public void consultationTabsFollowLeader() throws Exception {
        answer(LEADER, "false");
        GraphicConsultationActivity member = start(GraphicConsultationActivity.class, intent(GraphicConsultationActivity.class, null));
        // The intent carries no data, so the teamId of 3 must come from the signed-in state set up
        // in Base.
        assertEquals("3", request(LEADER).getRequestUrl().queryParameter("teamId"));
        TabLayout tabs = member.findViewById(R.id.tablayout);
        // The tab count is awaited rather than asserted at once, because the tabs depend on the
        // leader answer.
        waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("待回复", tabs.getTabAt(0).getText().toString());

        // A second activity with the answer flipped: for a leader the first tab becomes the
        // to-accept list, and page 0 is a GraphicListFragment.
        answer(LEADER, "true");
        GraphicConsultationActivity leader = start(GraphicConsultationActivity.class, intent(GraphicConsultationActivity.class, null));
        TabLayout leaderTabs = leader.findViewById(R.id.tablayout);
        waitUntil(() -> leaderTabs.getTabCount() == 3);
        assertEquals("待接单", leaderTabs.getTabAt(0).getText().toString());
        ViewPager pager = leader.findViewById(R.id.vp_follow);
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof GraphicListFragment);
    }

    /**
     * Opens a consultation detail for askId 61 in state 1, with the leader answer chosen by the
     * caller, and returns it settled. The fixture gives one question with one photo and record id
     * 81, plus order id 71; the reply and assign tests trace these values into their requests.
     */
    private GraphicConsultationDetailActivity openDetail(boolean leader) throws Exception {
        answer(LEADER, String.valueOf(leader));
        answer(DETAIL, "{\"status\":2,\"patientName\":\"周九\",\"patientGender\":\"男\",\"patientAge\":\"30\",\"userServicePackOrderId\":71,"
                + "\"detail\":[{\"question\":\"头痛\",\"questionImg\":\"http://i/1.jpg\",\"graphicInformationRecordId\":81}]}");
        GraphicConsultationDetailActivity screen = start(GraphicConsultationDetailActivity.class,
                intent(GraphicConsultationDetailActivity.class, null).putExtra("state", 1).putExtra("askId", 61L));
        // askId travels as the graphicInformationId query parameter, so 61L shows up as "61".
        assertEquals("61", request(DETAIL).getRequestUrl().queryParameter("graphicInformationId"));
        // The leader check is awaited as well, since its answer sets the title's right text that
        // callers inspect.
        request(LEADER);
        settle();
        return screen;
    }

    /** From the consultation list: read the question and photos, answer it. */
    @Test
    public void consultationReply() throws Exception {
        GraphicConsultationDetailActivity screen = openDetail(false);
        // Gender and age are joined with a space and 岁 is appended: 男 and "30" give 男 30岁.
        assertTrue(shown(screen).contains("男 30岁"));
        // For a non-leader the title's right text is anything but the assign label.
        assertFalse("指派".equals(((TextView) ((LayoutTitle) field(screen, "mLayoutTitle")).getRight_txt()).getText().toString()));
        ViewGroup photos = screen.findViewById(R.id.pic_ls);
        ((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first photo starts the preview, with the question's image URL as the first
        // imgUrls entry.
        Intent preview = started(screen);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://i/1.jpg", preview.getStringArrayListExtra("imgUrls").get(0));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_submit).getVisibility());
        screen.findViewById(R.id.btn_submit).performClick();
        // An empty reply is refused with a toast, and the submit path is answered only afterwards,
        // so this tap must not depend on it.
        assertEquals("请先填写回复内容", latestToast());
        answer("/api-doctor-service/v1/graphicinformation/app/submit", "null");
        ((EditText) screen.findViewById(R.id.tv_document)).setText("多休息");
        screen.findViewById(R.id.btn_submit).performClick();
        RecordedRequest reply = request("/api-doctor-service/v1/graphicinformation/app/submit");
        // The query carries askId 61 again; the body pairs the typed answer with record id 81 from
        // the first detail entry.
        assertEquals("61", reply.getRequestUrl().queryParameter("graphicInformationId"));
        JSONObject body = new JSONObject(reply.getBody().readUtf8());
        assertEquals("多休息", body.getString("answer"));
        assertEquals(81, body.getLong("graphicInformationRecordId"));
        // The screen closes and posts RefreshAskListEvent once the submit answer arrives, so
        // finishing is awaited.
        waitUntil(screen::isFinishing);
        assertTrue(events.stream().anyMatch(e -> e instanceof GraphicConsultationDetailActivity.RefreshAskListEvent));
    }

    /** A leader assigns the unaccepted consultation; a done assignment closes the screen. */
    @Test
    public void consultationAssignByLeader() throws Exception {
        GraphicConsultationDetailActivity screen = openDetail(true);
        View assign = ((LayoutTitle) field(screen, "mLayoutTitle")).getRight_txt();
        // With the leader answer true, the title's right text becomes the assign label and is
        // clickable.
        assertEquals("指派", ((TextView) assign).getText().toString());
        assign.performClick();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        // The assign screen is started for result with request code 110; the numeric order id 71
        // from the detail arrives as the string extra "71".
        assertEquals(110, next.requestCode);
        assertEquals("71", next.intent.getStringExtra("orderId"));
        // An OK result finishes the screen at once and posts the list refresh event, so no wait is
        // needed.
        shadowOf(screen).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
        assertTrue(events.stream().anyMatch(e -> e instanceof GraphicConsultationDetailActivity.RefreshAskListEvent));
    }

    /** Unreached: feedback is sent; the service line can be called. */
    @Test
    public void feedbackAndCall() throws Exception {
        FeedbackActivity screen = start(FeedbackActivity.class, intent(FeedbackActivity.class, null));
        screen.findViewById(R.id.tv_submit_feedback).performClick();
        assertEquals("请输入反馈内容", latestToast());

        // CALL_PHONE is granted before the tap; the confirm dialog's positive button then leads to
        // an ACTION_CALL intent for the service number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.tv_contact_service).performClick();
        // idle lets the dialog fragment be committed before it is looked up by its tag.
        idle();
        DialogFragment ask = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("feedbackDialog");
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = started(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        answer("/api-doctor-service/v1/questionsfeedback/detail/save", "null");
        ((EditText) screen.findViewById(R.id.et_feed_back)).setText("无法上传图片");
        screen.findViewById(R.id.tv_submit_feedback).performClick();
        // The body carries the typed text along with fixed type and systemId values.
        JSONObject body = new JSONObject(request("/api-doctor-service/v1/questionsfeedback/detail/save").getBody().readUtf8());
        assertEquals("无法上传图片", body.getString("contentText"));
        assertEquals("user", body.getString("type"));
        assertEquals(6, body.getInt("systemId"));
        waitUntil(screen::isFinishing);
    }

    /** Unreached: nurse order management in three tabs; back closes. */
    @Test
    public void nurseConsultingRoomTabs() {
        NurseConsultingRoomActivity screen = start(NurseConsultingRoomActivity.class, intent(NurseConsultingRoomActivity.class, null));
        assertEquals("订单管理", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Three tabs, with the in-progress list at index 1; page 0 is the pending fragment.
        assertEquals(3, tabs.getTabCount());
        assertEquals("咨询中", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.vp_follow);
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof NursePendingFragment);
        // The back icon finishes the screen directly.
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
