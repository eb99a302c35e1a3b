/*
 * Drives the health archive screens against stubbed replies: the management home with crowd counts
 * and a paged patient list, a single crowd list, one archive, and the create/edit form. LIST,
 * COUNT and DETAIL are the call paths, and patients builds list replies of any size. ARCHIVE is a
 * full archive reply reused for viewing and editing. Screens hand data to each other in a data
 * Bundle, and the tests check the patientId, manageId, label and sign values carried there.
 * Posting EditHealthEvent makes the home list reload from page one.
 */
package io.nurse.account.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.patientArchives.EditHealthActivity;
import io.nurse.account.xapp.activity.patientArchives.HealthRecordsActivity;
import io.nurse.account.xapp.activity.patientArchives.PatientCrowdActivity;
import io.nurse.account.xapp.activity.patientArchives.PatientManageActivity;
import io.nurse.account.xapp.bean.patientArchives.EditHealthEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Health archives: home with crowd counts and list, one crowd, one archive, create/edit. */
@Config(qualifiers = "w400dp-h1500dp")
public class PatientArchivesTest extends Base {
    static final String LIST = "/api-medical-insurance/v1/patient/patientList";
    static final String COUNT = "/api-medical-insurance/v1/patient/findPatientLabelCount";
    static final String DETAIL = "/api-medical-insurance/v1/patient/patientDetail/";

    /**
     * Builds a JSON array of n patients numbered from `from`, where manageId is 100 plus the
     * patientId. For example, patients(11, 2) gives ids 11 and 12 with manageIds 111 and 112,
     * which is why the twelfth crowd row later yields 112.
     */
    private static String patients(int from, int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = from; i < from + n; i++) {
            sb.append(i > from ? "," : "").append("{\"patientId\":").append(i).append(",\"manageId\":").append(100 + i)
                    .append(",\"patientName\":\"患者").append(i).append("\"}");
        }
        return sb.append("]").toString();
    }

    /**
     * The home asks for crowd counts and page one of all patients in team 3. A row tap passes its
     * patientId and manageId, the focus card passes focus_on as the label, and the add button
     * opens EditHealthActivity. Typing a search reloads page one filtered by name.
     */
    @Test
    public void homeShowsCountsListAndOpensScreens() throws Exception {
        answer(COUNT, "[{\"labelName\":\"normal\",\"num\":\"5\"},{\"labelName\":\"focus_on\",\"num\":\"2\"},{\"labelName\":\"secondary\",\"num\":\"3\"}]");
        answer(LIST, patients(1, 10));
        PatientManageActivity a = start(PatientManageActivity.class, intent(PatientManageActivity.class, null));
        assertEquals(COUNT + "?teamId=3", request(COUNT).getPath());
        assertEquals(LIST + "?page=1&limit=10&label=&teamId=3&patientName=", request(LIST).getPath());
        RecyclerView ry = a.findViewById(R.id.rv_list_manage);
        // Waits on all three conditions at once because they come from two separate replies.
        waitUntil(() -> ry.getAdapter().getItemCount() == 10 && ry.findViewHolderForAdapterPosition(1) != null
                && shown(a).contains("5人"));
        String shown = shown(a);
        assertTrue(shown, shown.contains("5人") && shown.contains("2人") && shown.contains("3人"));
        ry.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bundle row = started(a).getBundleExtra("data");
        // Row 1 is the second patient, so its ids are 2 and 100 + 2.
        assertEquals(2, row.getLong("patientId"));
        assertEquals(102, row.getLong("manageId"));
        a.findViewById(R.id.cv_heavy_spot).performClick();
        assertEquals("focus_on", started(a).getBundleExtra("data").getString("label"));
        a.findViewById(R.id.tv_add_patient).performClick();
        assertEquals(EditHealthActivity.class.getName(), started(a).getComponent().getClassName());
        ((EditText) a.findViewById(R.id.et_search_order)).setText("张");
        // The search text is percent-encoded as UTF-8 in patientName.
        assertTrue(request(LIST).getPath().endsWith("page=1&limit=10&label=&teamId=3&patientName=%E5%BC%A0"));
    }

    /**
     * After ten rows, auto load-more asks for page 2 and appends two rows. Posting EditHealthEvent
     * then reloads from page 1 and replaces the list, so the count drops from 12 back to 10.
     */
    @Test
    public void homeLoadsMoreAndAnEditReloadsFromPageOne() throws Exception {
        answer(LIST, patients(1, 10));
        PatientManageActivity a = start(PatientManageActivity.class, intent(PatientManageActivity.class, null));
        request(LIST);
        RecyclerView ry = a.findViewById(R.id.rv_list_manage);
        waitUntil(() -> ry.getAdapter().getItemCount() == 10);
        answer(LIST, patients(11, 2));
        // autoLoadMore returns whether a load started, so waitUntil keeps calling it until the
        // layout accepts.
        waitUntil(((SmartRefreshLayout) a.findViewById(R.id.srl_list))::autoLoadMore);
        assertTrue(request(LIST).getPath().startsWith(LIST + "?page=2&"));
        waitUntil(() -> ry.getAdapter().getItemCount() == 12);
        answer(LIST, patients(1, 10));
        EventBus.getDefault().post(new EditHealthEvent());
        assertTrue(request(LIST).getPath().startsWith(LIST + "?page=1&"));
        waitUntil(() -> ry.getAdapter().getItemCount() == 10);
    }

    /**
     * The crowd screen takes its label and title from the data bundle, filters the list by that
     * label and pages by ten. A row tap opens the editor with sign 1 and the row's ids.
     */
    @Test
    public void crowdPagesByTenAndOpensTheEditor() throws Exception {
        answer(LIST, patients(1, 10));
        Bundle data = new Bundle();
        data.putString("label", "focus_on");
        data.putString("title", "重点人群");
        PatientCrowdActivity a = start(PatientCrowdActivity.class, intent(PatientCrowdActivity.class, data));
        assertEquals(LIST + "?page=1&limit=10&label=focus_on&teamId=3&patientName=", request(LIST).getPath());
        SuperRecyclerView sry = a.findViewById(R.id.super_recycler_view);
        waitUntil(() -> sry.getAdapter().getItemCount() == 10);
        assertTrue(shown(a).contains("重点人群"));
        answer(LIST, patients(11, 2));
        // Scrolling to the tenth row triggers the page 2 request.
        sry.getRecyclerView().scrollToPosition(9);
        assertTrue(request(LIST).getPath().startsWith(LIST + "?page=2&"));
        waitUntil(() -> sry.getAdapter().getItemCount() == 12);
        sry.getRecyclerView().scrollToPosition(11);
        idle();
        sry.getRecyclerView().findViewHolderForAdapterPosition(11).itemView.performClick();
        Bundle edit = started(a).getBundleExtra("data");
        assertEquals(1, edit.getInt("sign"));
        assertEquals(12, edit.getLong("patientId"));
        assertEquals(112, edit.getLong("manageId"));
    }

    /**
     * Archive reply with both a full and a masked id number; the screen is expected to show the
     * masked one. Its label secondary, age 30 and chronic flag 1 must come back unchanged in the
     * update body.
     */
    static final String ARCHIVE = "{\"patientVo\":{\"patientName\":\"李四\",\"patientSex\":\"女\",\"patientAge\":30,\"patientLabel\":\"secondary\","
            + "\"patientIdCard\":\"110101199001011234\",\"patientIdCardMask\":\"1101****1234\",\"hasChronicDisease\":1},"
            + "\"memberInfoFormItemList\":[{\"itemName\":\"高血压\",\"formItemValue\":\"稳定\"}],\"memberInfoFormItemResult\":{}}";

    /**
     * The archive for patient 2 and manage 102 is requested with the team id. The edit button
     * passes sign 1 onward, and the editor loads the same archive. Saving posts the unchanged
     * fields to the update path, and after the editor closes a matching detail request follows.
     */
    @Test
    public void archiveShowsAndEditsItThenReloads() throws Exception {
        answer(DETAIL, ARCHIVE);
        Bundle data = new Bundle();
        data.putLong("patientId", 2);
        data.putLong("manageId", 102);
        HealthRecordsActivity a = start(HealthRecordsActivity.class, intent(HealthRecordsActivity.class, data));
        assertEquals(DETAIL + "2?manageId=102&teamId=3", request(DETAIL).getPath());
        waitUntil(() -> shown(a).contains("1101****1234"));
        // The secondary label is shown as its crowd name, not as the raw value.
        assertTrue(shown(a).contains("次重点人群"));
        a.findViewById(R.id.tv_compile_archives).performClick();
        Intent editIntent = started(a);
        assertEquals(1, editIntent.getBundleExtra("data").getInt("sign"));

        EditHealthActivity e = start(EditHealthActivity.class, editIntent);
        // The editor makes its own detail call, taken here before the form field is checked.
        request(DETAIL);
        waitUntil(() -> "李四".equals(((EditText) e.findViewById(R.id.et_full_name)).getText().toString()));
        answer(DETAIL + "update", "null");
        e.findViewById(R.id.tv_preservation).performClick();
        String sent = body(DETAIL + "update");
        assertTrue(sent, sent.contains("\"patientId\":2") && sent.contains("\"manageId\":102") && sent.contains("\"patientLabel\":\"secondary\"")
                && sent.contains("\"patientAge\":30") && sent.contains("\"hasChronicDisease\":1"));
        waitUntil(e::isFinishing);
        // The detail request after the save matches the archive screen's first one exactly.
        assertEquals(DETAIL + "2?manageId=102&teamId=3", request(DETAIL).getPath());
    }

    /**
     * With no data the editor starts empty. Saving checks name, id number and crowd in that order
     * and toasts on the first one missing. The common radio maps to the normal label in the save
     * body, along with team 3.
     */
    @Test
    public void newArchiveChecksItsFieldsThenSaves() throws Exception {
        EditHealthActivity e = start(EditHealthActivity.class, intent(EditHealthActivity.class, null));
        e.findViewById(R.id.tv_preservation).performClick();
        assertEquals("请输入真实姓名", latestToast());
        ((EditText) e.findViewById(R.id.et_full_name)).setText("赵六");
        e.findViewById(R.id.tv_preservation).performClick();
        assertEquals("请输入身份证好", latestToast());
        ((EditText) e.findViewById(R.id.et_id_number)).setText("110101199001011234");
        e.findViewById(R.id.tv_preservation).performClick();
        assertEquals("请选择人群分类", latestToast());
        ((RadioButton) e.findViewById(R.id.rb_commonly)).setChecked(true);
        answer(DETAIL + "save", "null");
        e.findViewById(R.id.tv_preservation).performClick();
        String sent = body(DETAIL + "save");
        assertTrue(sent, sent.contains("\"patientName\":\"赵六\"") && sent.contains("\"patientLabel\":\"normal\"") && sent.contains("\"teamId\":3"));
        waitUntil(e::isFinishing);
        // Saving posts EditHealthEvent, the same event that makes the home list reload from page
        // one.
        assertTrue(posted(EditHealthEvent.class));
    }
}
