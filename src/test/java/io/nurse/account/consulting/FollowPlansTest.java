/*
 * Robolectric tests that drive the follow-up plan screens against canned server replies, then
 * check the requests each screen sends and what it shows or launches next. plan() builds the
 * starting bundle with plan id 4. open() registers the detail and dictionary replies the plan
 * forms ask for on start, launches the form and checks that both requests arrived. pick() confirms
 * whatever picker the previous click raised. Each test registers a reply before the click that
 * sends its request, then reads the recorded body to check the fields the screen serialized.
 */
package io.nurse.account.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.user.FollowChatEven;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ChatFormulateActivity;
import io.nurse.account.xapp.activity.newdoctor.DetailsFollowPlanActivity;
import io.nurse.account.xapp.activity.newdoctor.FollowEditActivity;
import io.nurse.account.xapp.activity.newdoctor.FollowUpManageActivity;
import io.nurse.account.xapp.activity.newdoctor.FormulateActivity;
import io.nurse.account.xapp.activity.newdoctor.QuestionnaireListActivity;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.fragment.newfragment.activity.NewFlupManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Follow-up plans: pick one for a chat user, make it from a template, edit a template, add one to "我的". */
public class FollowPlansTest extends Base {
    /**
     * Plan detail reply shared by open() and the details test. Its patient, start node 2, plan
     * time and single item with a three-unit cycle are the values later tests expect to see echoed
     * in a saved body or replaced by a picker.
     */
    private static final String PLAN = "{\"planId\":4,\"planName\":\"术后随访\",\"startNode\":2,\"startNodeDesc\":\"出院后\","
            + "\"planTime\":\"2026-01-05 09:00\",\"teamVisible\":true,\"allVisible\":false,\"patientUserId\":11,\"patientName\":\"李四\","
            + "\"planItems\":[{\"followUpCycle\":3,\"timeUnit\":\"周\",\"planItemMaterial\":[{\"materialName\":\"宣教\",\"materialType\":5}]}]}";
    /**
     * Dictionary reply with two content options, registered for every form opened through open().
     */
    private static final String CONTENT = "[{\"name\":\"问卷\",\"value\":\"q\",\"code\":\"6\"},{\"name\":\"提醒\",\"value\":\"r\",\"code\":\"1\"}]";

    /**
     * Returns a fresh bundle on each call, so a test can add chat extras without affecting other
     * tests; plan id 4 matches the detail path that open() stubs.
     */
    private Bundle plan() {
        Bundle b = new Bundle();
        b.putInt("planId", 4);
        return b;
    }

    private <T extends Activity> T open(Class<T> cls, Bundle data) throws Exception {
        // Both replies are registered before start because the form sends both requests while it
        // starts up, and the checks below expect them at once.
        answer("/api-doctor-service/v1/followupplan/detail/4", PLAN);
        answer("/api-manager/v1/datadictionary/getByType/0086", CONTENT);
        T activity = start(cls, intent(cls, data));
        // The detail request carries an orderby=remindTime query, so the full path is compared
        // rather than only the prefix passed to request().
        assertEquals("/api-doctor-service/v1/followupplan/detail/4?orderby=remindTime", request("/api-doctor-service/v1/followupplan/detail").getPath());
        // Waits for the dictionary request as well, confirming the form asked for both on start
        // before the test goes on.
        request("/api-manager/v1/datadictionary/getByType/0086");
        return activity;
    }

    private static void pick(Activity activity) {
        // The confirm button is found through the activity. The idle afterwards lets the queued
        // selection work run before the caller asserts on the result.
        activity.findViewById(R.id.tv_finish).performClick();
        idle();
    }

    @Test
    public void followUpManageListsPlansForTheChatUserAndClosesWhenOneIsSaved() throws Exception {
        // One plan in the list reply, so the adapter count reaching 1 marks the moment the reply
        // has been shown.
        answer("/api-doctor-service/v1/followupplan/list", "[{\"planId\":4,\"planName\":\"术后随访\",\"sourceName\":\"平台\"}]");
        Intent intent = intent(FollowUpManageActivity.class, null);
        intent.putExtra("chatName", "王五");
        intent.putExtra("chatId", "u1");
        FollowUpManageActivity activity = start(FollowUpManageActivity.class, intent);
        // When chat extras are present, the page asks for the "my" list, which shows up as type=my
        // in the query.
        assertTrue(request("/api-doctor-service/v1/followupplan/list").getPath().contains("type=my"));
        android.widget.ListView list = activity.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // The row view comes from the adapter itself and is clicked directly, because a ListView
        // here has no laid-out children to tap.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = started(activity);
        Bundle data = next.getBundleExtra("data");
        assertEquals(ChatFormulateActivity.class.getName(), next.getComponent().getClassName());
        // The plan id comes from the reply; the chat name and id are forwarded from the extras
        // into ChatFormulateActivity's data bundle.
        assertEquals("4 王五 u1", data.getInt("planId") + " " + data.getString("chatName") + " " + data.getString("chatId"));
        TextView right = activity.findViewById(R.id.login_switch);
        assertEquals("新建", right.getText().toString());
        right.performClick();
        assertEquals(NewFlupManageActivity.class.getName(), started(activity).getComponent().getClassName());
        // FollowChatEven is the event the chat form posts after saving, as its own test checks.
        // Receiving it closes this page, so the user lands back in the chat.
        EventBus.getDefault().post(new FollowChatEven());
        assertTrue(activity.isFinishing());
    }

    /** Pages that the system recreates (rotation, a restored process) still list their own plans. */
    @Test
    public void followUpPagesKeepTheirListWhenRecreated() throws Exception {
        // Prefix of both list requests; the page asks for the "my" and "all" variants, and the
        // empty reply serves both.
        String list = "/api-doctor-service/v1/followupplan/list?type=";
        answer(list, "[]");
        Intent intent = intent(FollowUpManageActivity.class, null);
        org.robolectric.android.controller.ActivityController<FollowUpManageActivity> screen =
                Robolectric.buildActivity(FollowUpManageActivity.class, intent).setup();
        request(list + "my");
        request(list + "all");
        // recreate() builds a new instance from saved state. The two further requests show that
        // the new instance fetches both lists again instead of starting blank.
        screen.recreate();
        request(list + "my");
        request(list + "all");
    }

    @Test
    public void followUpSearchShowsOnlyTheLastTermsRows() throws Exception {
        answer("/api-doctor-service/v1/followupplan/list", "[{\"planId\":4,\"planName\":\"术后随访\"}]");
        FollowUpManageActivity activity = start(FollowUpManageActivity.class, intent(FollowUpManageActivity.class, null));
        android.widget.ListView list = activity.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        android.widget.EditText search = activity.findViewById(R.id.et_search);
        // Two terms typed back to back. The stubbed list holds one plan, so a count of 1 after
        // settling shows that the two searches' rows were not stacked.
        search.setText("术");
        search.setText("术后");
        settle();
        idle();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void chatFormulateAttachesAQuestionnaireAndSavesThePlanForTheChatUser() throws Exception {
        Bundle data = plan();
        data.putString("chatName", "王五");
        data.putString("chatId", "u1");
        ChatFormulateActivity activity = open(ChatFormulateActivity.class, data);
        TextView name = activity.findViewById(R.id.et_plan_name);
        // The form fills in the plan name asynchronously from PLAN, so the test waits for it
        // before reading other fields.
        waitUntil(() -> "术后随访".equals(name.getText().toString()));
        // In chat mode the patient field shows the chat name from the extras, not PLAN's patient.
        assertEquals("王五", ((TextView) activity.findViewById(R.id.tv_follow_patients)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.rv_list_follow);
        // Row 0 is PLAN's only item. Its send-content icon opens the content picker, and
        // confirming the default leads to the questionnaire list checked below.
        row(rows, 0).findViewById(R.id.iv_send_content).performClick();
        pick(activity);
        Intent chooser = started(activity);
        assertEquals(QuestionnaireListActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(7, chooser.getIntExtra("typeJump", 0));
        // Result code 300 carries the chosen questionnaire's path and name; that path must come
        // back as materialUrl in the saved plan.
        shadowOf(activity).receiveResult(chooser, 300, new Intent().putExtra("path", "http://q/1").putExtra("name", "满意度"));
        // Created just before the save click so it records the event that the save posts.
        Events events = new Events();
        answer("/api-doctor-service/v1/followupplan/save-to-patient", "null");
        activity.findViewById(R.id.login_switch).performClick();
        String body = body("/api-doctor-service/v1/followupplan/save-to-patient");
        // The patient fields are the chat extras serialized as strings, while startNode keeps
        // PLAN's value 2.
        assertTrue(body, body.contains("\"patientUserId\":\"u1\"") && body.contains("\"patientName\":\"王五\"")
                && body.contains("\"startNode\":2") && body.contains("\"materialUrl\":\"http://q/1\""));
        waitUntil(activity::isFinishing);
        assertTrue(events.has(FollowChatEven.class));
    }

    @Test
    public void formulateChangesTheCycleAndSavesThePatientsPlan() throws Exception {
        FormulateActivity activity = open(FormulateActivity.class, plan());
        TextView patient = activity.findViewById(R.id.tv_follow_patients);
        waitUntil(() -> "李四".equals(patient.getText().toString()));
        RecyclerView rows = activity.findViewById(R.id.rv_list_follow);
        // Opens the cycle picker on the only item. Confirming its default replaces PLAN's
        // three-week cycle with the one-day cycle asserted in the body.
        row(rows, 0).findViewById(R.id.ll_follow_days).performClick();
        pick(activity);
        answer("/api-doctor-service/v1/followupplan/save-to-patient", "null");
        activity.findViewById(R.id.login_switch).performClick();
        String body = body("/api-doctor-service/v1/followupplan/save-to-patient");
        // Here the patient id stays PLAN's numeric 11 and the plan time is PLAN's, unlike the chat
        // form, which takes them from the extras.
        assertTrue(body, body.contains("\"patientUserId\":11") && body.contains("\"planTime\":\"2026-01-05 09:00\"")
                && body.contains("\"followUpCycle\":1,\"timeUnit\":\"天\""));
        waitUntil(activity::isFinishing);
    }

    @Test
    public void followEditPicksAStartNodeAndSavesTheTemplate() throws Exception {
        // Start node dictionary with one entry, registered before open() because the edit form
        // asks for it on start together with the other two requests.
        answer("/api-medical-insurance/v1/doctor/doctor-info/find-dic-info-type", "[{\"name\":\"首次就诊后\",\"code\":\"3\"}]");
        FollowEditActivity activity = open(FollowEditActivity.class, plan());
        // The dictionary is requested with type 0084 as the only field of the JSON body.
        assertEquals("{\"type\":\"0084\"}", body("/api-medical-insurance/v1/doctor/doctor-info/find-dic-info-type"));
        TextView node = activity.findViewById(R.id.tv_start_node);
        waitUntil(() -> "出院后".equals(node.getText().toString()));
        activity.findViewById(R.id.ll_start_node).performClick();
        pick(activity);
        // Confirming the picker's default selects the only dictionary entry, which replaces PLAN's
        // start node label.
        assertEquals("首次就诊后", node.getText().toString());
        Events events = new Events();
        answer("/api-doctor-service/v1/followupplan/detail/save", "null");
        activity.findViewById(R.id.login_switch).performClick();
        String body = body("/api-doctor-service/v1/followupplan/detail/save");
        // The body carries the picked node's code 3 and its label as planName, and PLAN's
        // true/false visibility flags as 1 and 0.
        assertTrue(body, body.contains("\"startNode\":3") && body.contains("\"teamVisible\":1") && body.contains("\"allVisible\":0")
                && body.contains("\"planName\":\"首次就诊后\""));
        waitUntil(activity::isFinishing);
        assertTrue(events.has(FollowCollectionEven.class));
    }

    @Test
    public void followEditRemovesTheTemplateFromMine() throws Exception {
        // Empty start node dictionary, because this test never opens that picker but the form
        // still requests it.
        answer("/api-medical-insurance/v1/doctor/doctor-info/find-dic-info-type", "[]");
        FollowEditActivity activity = open(FollowEditActivity.class, plan());
        answer("/api-doctor-service/v1/followupplan/del-to-my/4", "null");
        activity.findViewById(R.id.rl_remove_collection).performClick();
        // Removal sends an empty JSON object. The page closes and then shows the success toast.
        assertEquals("{}", body("/api-doctor-service/v1/followupplan/del-to-my/4"));
        waitUntil(activity::isFinishing);
        assertEquals("移除成功", latestToast());
    }

    @Test
    public void detailsFollowPlanAddsThePlanToMineOnce() throws Exception {
        // A false membership reply makes the button offer "add to mine". It is registered before
        // start, together with the detail reply, because both are fetched on start.
        answer("/api-doctor-service/v1/followupplan/myPlanIs/4", "false");
        answer("/api-doctor-service/v1/followupplan/detail/4", PLAN);
        DetailsFollowPlanActivity activity = start(DetailsFollowPlanActivity.class, intent(DetailsFollowPlanActivity.class, plan()));
        TextView add = activity.findViewById(R.id.tv_add_mine);
        waitUntil(() -> "添加至“我的”".equals(add.getText().toString()));
        // One list row, from PLAN's single plan item.
        assertEquals(1, ((SuperRecyclerView) activity.findViewById(R.id.superRy)).getAdapter().getItemCount());
        Events events = new Events();
        answer("/api-doctor-service/v1/followupplan/add-to-my/4", "null");
        // The membership reply is switched to true before the click. The label flip below
        // therefore shows that the page asks about membership again after adding.
        answer("/api-doctor-service/v1/followupplan/myPlanIs/4", "true");
        add.performClick();
        // The add request posts the plan id in its body as well as in the path.
        assertEquals("{\"planId\":4}", body("/api-doctor-service/v1/followupplan/add-to-my/4"));
        waitUntil(() -> "已添加至“我的”".equals(add.getText().toString()));
        assertTrue(events.has(FollowCollectionEven.class));
    }
}
