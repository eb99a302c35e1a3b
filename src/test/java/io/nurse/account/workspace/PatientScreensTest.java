/*
 * Opens patient-management, add-slot, doctor-release, schedule-reminder and several standalone
 * screens with their built-in or stubbed data. It checks what each shows and which screen each tap
 * starts. The helpers find a row after layout and, for swipe-wrapped rows, the inner view that
 * carries the click listener. Both doctor-release tests start from the same five rows: a
 * successful DELETE leaves four, a failed one keeps all five and shows the server's message.
 */
package io.nurse.account.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.*;

import org.junit.Test;

/** Patient management, schedule reminders, cooperation and the other screens nothing starts yet. */
public class PatientScreensTest extends Base {

    private static <T extends Activity> T open(Class<T> cls) {
        return start(cls, intent(cls, null));
    }

    /**
     * idle lets the RecyclerView lay out first; without it findViewHolderForAdapterPosition can
     * return null and the itemView lookup throws.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView ry = activity.findViewById(list);
        idle();
        return ry.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The swipe list wraps each row; its click listeners sit on the wrapped row. */
    private static View clickable(View view) {
        // Depth-first: returns the view itself if it has a listener, else the first descendant
        // that does in child order, or null when none does.
        if (view.hasOnClickListeners()) {
            return view;
        }
        // The instanceof test sits in the loop condition so a leaf view ends the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View v = clickable(((android.view.ViewGroup) view).getChildAt(i));
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void patientListOpensThePatientHomeWithGroupingAndReport() {
        PatientManagementActivity list = open(PatientManagementActivity.class);
        // Group rows show the department name with its patient count in brackets, here 3.
        View group = row(list, R.id.rv_classify_title, 0);
        assertTrue(texts(group).contains("妇产科(3)"));
        group.performClick();
        // The patient list lives inside the group row, so it is looked up from the row, not the
        // activity.
        RecyclerView patients = group.findViewById(R.id.rv_patient_management);
        idle();
        patients.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PatientManageDetailsActivity.class.getName(), started(list).getComponent().getClassName());

        PatientManageDetailsActivity home = open(PatientManageDetailsActivity.class);
        assertTrue(texts(home.findViewById(R.id.tab_layout_manage)).contains("咨询记录|随访计划|日程|"));
        home.findViewById(R.id.tv_grouping).performClick();
        assertEquals(GroupingActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.iv_more_features).performClick();
        // The popup is found through the application's shadow, since it is not part of the
        // activity's view tree.
        PopupWindow more = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        more.getContentView().findViewById(R.id.tv_report_complaints).performClick();
        assertEquals(ReportComplaintsActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void plusApplyReadsBirthAndSexFromTheIdCard() {
        PlusApplyActivity activity = open(PlusApplyActivity.class);
        ((EditText) activity.findViewById(R.id.et_id_card)).setText("110101199003071234");
        // The ID number carries the birth date in digits 7 to 14 (19900307), shown without leading
        // zeros as 1990.3.7; its seventeenth digit 3 is odd, which marks male.
        assertEquals("1990.3.7", ((TextView) activity.findViewById(R.id.tv_date_birth)).getText().toString());
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void relieveDoctorNeedsATickThenDeletesTheTickedRows() throws Exception {
        RelieveDoctorActivity activity = open(RelieveDoctorActivity.class);
        // With nothing ticked, the relieve button only shows a prompt toast.
        activity.findViewById(R.id.tv_relieve).performClick();
        assertEquals("请至少选择一个", latestToast());

        answer("/api-nurse-service/v1/notify/del-user-notify", "null");
        // The long press on row 0 comes before the tap on row 1; both go through clickable because
        // the listeners sit on the wrapped row.
        clickable(row(activity, R.id.recyclerview, 0)).performLongClick();
        clickable(row(activity, R.id.recyclerview, 1)).performClick();
        activity.findViewById(R.id.tv_relieve).performClick();
        okhttp3.mockwebserver.RecordedRequest delete = request("/api-nurse-service/v1/notify/del-user-notify");
        assertEquals("DELETE", delete.getMethod());
        String body = delete.getBody().readUtf8();
        // The body must carry the userId and doctorId of the removed entry.
        assertTrue(body, body.contains("\"userId\":5") && body.contains("\"doctorId\":7"));
        settle();
        // The list starts with five rows, as the failure test shows, so success leaves four.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void relieveDoctorKeepsTheRowsWhenTheDeleteFails() throws Exception {
        RelieveDoctorActivity activity = open(RelieveDoctorActivity.class);
        // The stub answers HTTP 500 with a message the screen is expected to show as its toast.
        answerError("/api-nurse-service/v1/notify/del-user-notify", 500, "删除失败");
        clickable(row(activity, R.id.recyclerview, 0)).performLongClick();
        clickable(row(activity, R.id.recyclerview, 1)).performClick();
        activity.findViewById(R.id.tv_relieve).performClick();
        // The request is taken before settling so the test knows the DELETE was sent.
        request("/api-nurse-service/v1/notify/del-user-notify");
        settle();
        assertEquals("删除失败", latestToast());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void scheduleRemindersOpenAddDetailsAndEdit() {
        ScheduleReminderActivity activity = open(ScheduleReminderActivity.class);
        // The day row is fetched before the add button is clicked, and its nested list of
        // reminders is read from it afterwards.
        View day = row(activity, R.id.rv_schedule_reminder, 0);
        // login_switch is the add button here and the edit button on the details screen.
        activity.findViewById(R.id.login_switch).performClick();
        assertEquals(AddScheduleReminderActivity.class.getName(), started(activity).getComponent().getClassName());
        RecyclerView items = day.findViewById(R.id.rv_content_list);
        idle();
        assertEquals(3, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ScheduleReminderDetails.class.getName(), started(activity).getComponent().getClassName());

        ScheduleReminderDetails details = open(ScheduleReminderDetails.class);
        details.findViewById(R.id.login_switch).performClick();
        assertEquals(EditScheduleActivity.class.getName(), started(details).getComponent().getClassName());
    }

    @Test
    public void placeholderScreensOpenInTheirStates() {
        // Each standalone screen opens without extras except the completion screen, which needs
        // type 1 to show iv_speed.
        assertTrue(texts(open(ScanEstablishTeamActivity.class).getWindow().getDecorView()).contains("创建团队"));
        ReportServiceFinishActivity finished = open(ReportServiceFinishActivity.class);
        assertEquals(View.GONE, finished.findViewById(R.id.rl_btn_bottom).getVisibility());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.tv_finish).getVisibility());

        Bundle data = new Bundle();
        data.putInt("type", 1);
        ServiceCompletionActivity completion = start(ServiceCompletionActivity.class, intent(ServiceCompletionActivity.class, data));
        assertEquals(View.VISIBLE, completion.findViewById(R.id.iv_speed).getVisibility());

        SelectDoctorActivity select = open(SelectDoctorActivity.class);
        select.findViewById(R.id.ll_department_screen).performClick();
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        ServicePackListActivity packs = open(ServicePackListActivity.class);
        assertTrue(texts(packs.findViewById(R.id.tablayout)).contains("医疗服务|保险服务|疫苗服务|药品服务|"));
        // Posting a ChatService event on the default EventBus must make the pack list finish.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.raldenex.user.ChatService());
        assertTrue(packs.isFinishing());
    }
}
