/*
 * Robolectric tests for the team screens and the cooperation screens. next() returns the class
 * name of the activity most recently launched from a given activity, so each test can tap a
 * control and check where it leads. Screens backed by the server get a stubbed reply before start,
 * and their request paths or bodies are checked. The cooperation lists show five rows with no stub
 * registered.
 */
package io.nurse.account.consulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.superrecyclerview.SuperRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.CooperativeApplyActivity;
import io.nurse.account.xapp.activity.newdoctor.CooperativeDoctorActivity;
import io.nurse.account.xapp.activity.newdoctor.DoctorEstablishTeamActivity;
import io.nurse.account.xapp.activity.newdoctor.DoctorMyTeamActivity;
import io.nurse.account.xapp.activity.newdoctor.DoctorTeamActivity;
import io.nurse.account.xapp.activity.newdoctor.DoctorTeamListActivity;
import io.nurse.account.xapp.activity.newdoctor.EditTeamNameActivity;
import io.nurse.account.xapp.activity.newdoctor.EstablishTeamActivity;
import io.nurse.account.xapp.activity.newdoctor.PlusApplyActivity;
import io.nurse.account.xapp.activity.newdoctor.RelieveDoctorActivity;
import io.nurse.account.xapp.activity.newdoctor.SelectDoctorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Teams (create, list, members) and the cooperation screens. */
public class TeamsTest extends Base {

    /**
     * Reads the last intent started by the activity and returns its target class name.
     */
    private static String next(Activity activity) {
        return started(activity).getComponent().getClassName();
    }

    @Test
    public void emptyTeamPageOpensTheCreateForm() {
        DoctorEstablishTeamActivity activity = start(DoctorEstablishTeamActivity.class, intent(DoctorEstablishTeamActivity.class, null));
        activity.findViewById(R.id.tv_establish).performClick();
        assertEquals(EstablishTeamActivity.class.getName(), next(activity));
    }

    @Test
    public void establishTeamChecksTheNameAndCreatesTheTeam() throws Exception {
        EstablishTeamActivity activity = start(EstablishTeamActivity.class, intent(EstablishTeamActivity.class, null));
        EditText name = activity.findViewById(R.id.et_team_name);
        // A name of only spaces is rejected with a toast, so the name is trimmed before the empty
        // check.
        name.setText("  ");
        activity.findViewById(R.id.invite_team_members).performClick();
        assertEquals("请输入团队名称", latestToast());
        name.setText("");
        StringBuilder thirty = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            thirty.append('队');
        }
        // The thirty characters and the extra one are appended in two steps. The equality below
        // shows that the 31st character is refused, so the name is capped at thirty.
        name.getText().append(thirty);
        name.getText().append("X");
        assertEquals(thirty.toString(), name.getText().toString());
        // The counter reads 0/30 once the limit is reached.
        assertEquals("0/30", ((TextView) activity.findViewById(R.id.tv_number_words)).getText().toString());
        name.setText("心内科团队");
        answer("/api-manager/v1/team/save-studio", "null");
        activity.findViewById(R.id.invite_team_members).performClick();
        String body = body("/api-manager/v1/team/save-studio");
        // The create request carries the name and systemId 17.
        assertTrue(body, body.contains("\"teamName\":\"心内科团队\"") && body.contains("\"systemId\":17"));
        waitUntil(activity::isFinishing);
        // After the team is created, the form opens the team list page and closes.
        assertEquals(DoctorTeamActivity.class.getName(), next(activity));
    }

    @Test
    public void teamListOpensATeamOrTheCreateForm() throws Exception {
        answer("/api-manager/v1/team/show-teams", "{\"isCreateNewTeam\":1,\"teamVos\":[{\"teamId\":\"3\",\"teamName\":\"一队\","
                + "\"isLeader\":1,\"createTime\":\"2026-01-01\",\"isNewMemberApply\":0}]}");
        DoctorTeamActivity activity = start(DoctorTeamActivity.class, intent(DoctorTeamActivity.class, null));
        RecyclerView list = activity.findViewById(R.id.superRy);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("一队", ((TextView) row(list, 0).findViewById(R.id.tv_team_title)).getText().toString());
        row(list, 0).performClick();
        Bundle data = started(activity).getBundleExtra("data");
        // A team row passes its id, name and leader flag to the next screen in a "data" bundle.
        assertEquals("3 一队 1", data.getString("teamId") + " " + data.getString("teamName") + " " + data.getInt("isLeader"));
        activity.findViewById(R.id.tv_establish_team).performClick();
        assertEquals(EstablishTeamActivity.class.getName(), next(activity));
        // The create button opens the form and closes the list page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leaderRemovesTickedMembers() throws Exception {
        answer("/api-manager/v1/team/show-members", "{\"teamMembersMesVos\":[{\"teamMemberId\":\"m1\",\"doctorName\":\"甲\",\"isLeader\":1},"
                + "{\"teamMemberId\":\"m2\",\"doctorName\":\"乙\",\"isLeader\":0}]}");
        Bundle data = new Bundle();
        data.putString("teamId", "3");
        data.putString("teamName", "一队");
        data.putInt("isLeader", 1);
        DoctorTeamListActivity activity = start(DoctorTeamListActivity.class, intent(DoctorTeamListActivity.class, data));
        // Members are requested with the team id as a query parameter.
        assertEquals("/api-manager/v1/team/show-members?teamId=3", request("/api-manager/v1/team/show-members").getPath());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("一队", ((TextView) activity.findViewById(R.id.tv_team_name)).getText().toString());
        activity.findViewById(R.id.tv_edit).performClick();
        // In edit mode, removing with nothing ticked only shows a toast and sends no request.
        activity.findViewById(R.id.tv_remove).performClick();
        assertEquals("请选择删除人员", latestToast());
        // Ticks row 1, the non-leader m2, whose member id becomes the only entry in the delete
        // body.
        row(list, 1).findViewById(R.id.checkbox).performClick();
        answer("/api-manager/v1/team/delete/3", "null");
        activity.findViewById(R.id.tv_remove).performClick();
        assertEquals("[\"m2\"]", body("/api-manager/v1/team/delete/3"));
        // After the delete, the member list is fetched again.
        request("/api-manager/v1/team/show-members");
    }

    @Test
    public void joinApplicationsListAndShowTheTeamCode() throws Exception {
        answer("/api-manager/v1/team/apply-list/3", "[{\"teamMemberId\":\"m2\",\"doctorName\":\"乙\"}]");
        Bundle data = new Bundle();
        data.putString("teamId", "3");
        DoctorMyTeamActivity activity = start(DoctorMyTeamActivity.class, intent(DoctorMyTeamActivity.class, data));
        SuperRecyclerView list = activity.findViewById(R.id.superRy);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.right_res).performClick();
        idle();
        // The top-right action adds the team code dialog under the tag doctorScanCodeDialog.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("doctorScanCodeDialog").isAdded());
    }

    @Test
    public void cooperativeDoctorsOpenTheirScreens() throws Exception {
        CooperativeDoctorActivity activity = start(CooperativeDoctorActivity.class, intent(CooperativeDoctorActivity.class, null));
        SuperRecyclerView list = activity.findViewById(R.id.superRy);
        assertEquals(5, list.getAdapter().getItemCount());
        // The first row's plus-application icon, then the bottom and top-right controls, each open
        // their own screen.
        row(list.getRecyclerView(), 0).findViewById(R.id.iv_plus_application).performClick();
        assertEquals(PlusApplyActivity.class.getName(), next(activity));
        activity.findViewById(R.id.tv_add_doctor).performClick();
        assertEquals(SelectDoctorActivity.class.getName(), next(activity));
        activity.findViewById(R.id.tv_relieve).performClick();
        assertEquals(RelieveDoctorActivity.class.getName(), next(activity));
        activity.findViewById(R.id.right_res).performClick();
        assertEquals(CooperativeApplyActivity.class.getName(), next(activity));
    }

    @Test
    public void cooperativeApplyAsksBeforeAgreeing() throws Exception {
        CooperativeApplyActivity activity = start(CooperativeApplyActivity.class, intent(CooperativeApplyActivity.class, null));
        SuperRecyclerView list = activity.findViewById(R.id.superRy);
        assertEquals(5, list.getAdapter().getItemCount());
        // Agreeing on a row asks for confirmation first; the dialog's text is checked without
        // confirming.
        row(list.getRecyclerView(), 0).findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals("是否同意申请？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_content)).getText().toString());
        activity.findViewById(R.id.login_switch).performClick();
        assertEquals(SelectDoctorActivity.class.getName(), next(activity));
    }

    @Test
    public void editTeamNameClearsTheField() {
        EditTeamNameActivity activity = start(EditTeamNameActivity.class, intent(EditTeamNameActivity.class, null));
        EditText name = activity.findViewById(R.id.et_name);
        name.setText("一队");
        // The close icon empties the field, and the back control finishes the page.
        activity.findViewById(R.id.iv_close).performClick();
        assertEquals("", name.getText().toString());
        activity.findViewById(R.id.left_res).performClick();
        assertTrue(activity.isFinishing());
    }
}
