/*
 * Opens six visit report screens against one shared detail fixture and checks which fields each
 * screen shows. open answers the detail path for id 51, starts the screen with that id in its data
 * bundle, and waits for a name to appear; preview then taps the first picture and reads the photo
 * dialog's argument.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.DailyDetailActivity;
import io.nurse.account.xapp.activity.visit.DoctorVisitDetailActivity;
import io.nurse.account.xapp.activity.visit.ReportDetailsActivity;
import io.nurse.account.xapp.activity.visit.VisitDetailsActivity;
import io.nurse.account.xapp.activity.visit.VisitPlanDetailsActivity;
import io.nurse.account.xapp.activity.visit.VisitRecordDetailsActivity;

import org.junit.Test;

/** The read-only report screens: each loads detail/{id} from its "data" bundle. */
public class DetailsTest extends VisitBase {
    /**
     * Detail path for id 51, matching the id that open puts in the bundle.
     */
    private static final String DETAIL = "/api-nurse-service/v1/visitplans/detail/51";

    /**
     * Answers the fixture, starts the given screen and waits for either name, since some screens
     * show the report target and others the visited person. The checks use a trailing |, so a
     * value matches only where the bar follows it in shown(...).
     */
    private <T extends Activity> T open(Class<T> cls) throws Exception {
        answer(DETAIL, "{\"content\":\"内容甲\",\"exContent\":\"明日乙\",\"others\":\"其他丙\",\"toUserName\":\"王主任\","
                + "\"visitUser\":\"刘院长\",\"visitMobile\":\"139\",\"visitOrgnization\":\"市医院\",\"visitDepartment\":\"心内科\","
                + "\"visitDay\":\"2024-05-01\",\"visitAddress\":\"人民路1号\",\"visitResult\":\"同意\",\"visitStartTime\":\"09:00\","
                + "\"visitEndTime\":\"10:00\",\"imgs\":[\"http://img/1.jpg\"]}");
        Bundle data = new Bundle();
        data.putLong("id", 51);
        T a = start(cls, intent(cls, data));
        request(DETAIL);
        waitUntil(() -> shown(a).contains("王主任|") || shown(a).contains("刘院长|"));
        return a;
    }

    /** Tapping the first picture shows it in the photo dialog. */
    private void preview(FragmentActivity a, RecyclerView grid, int viewId) throws Exception {
        (viewId == 0 ? row(grid, 0) : row(grid, 0).findViewById(viewId)).performClick();
        // With viewId 0 the row itself is clicked, otherwise the view inside it; idle lets the
        // dialog fragment commit before it is looked up.
        idle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mShowPhotoDialog");
        assertEquals("http://img/1.jpg", d.getArguments().getString("pic"));
    }

    /**
     * The visit schedule shows the visited person, department and start time, and its picture sits
     * in the row's iv_fiv view.
     */
    @Test
    public void visitScheduleDetail() throws Exception {
        VisitDetailsActivity a = open(VisitDetailsActivity.class);
        assertTrue(shown(a).contains("刘院长|"));
        assertTrue(shown(a).contains("心内科|"));
        assertTrue(shown(a).contains("09:00|"));
        preview(a, a.findViewById(R.id.rv_upload_pic), R.id.iv_fiv);
    }

    /**
     * The plan screen shows the content in et_plan along with the report target.
     */
    @Test
    public void visitPlanDetail() throws Exception {
        VisitPlanDetailsActivity a = open(VisitPlanDetailsActivity.class);
        assertEquals("内容甲", text(a, R.id.et_plan));
        assertEquals("王主任", text(a, R.id.tv_report_object));
    }

    /**
     * The visit record shows the result and the day.
     */
    @Test
    public void visitRecordDetail() throws Exception {
        VisitRecordDetailsActivity a = open(VisitRecordDetailsActivity.class);
        assertTrue(shown(a).contains("同意|"));
        assertTrue(shown(a).contains("2024-05-01|"));
        preview(a, a.findViewById(R.id.rv_upload_pic), R.id.iv_fiv);
    }

    /**
     * The monthly report shows the content as monthly work and the others field as other matters.
     */
    @Test
    public void monthlyReportDetail() throws Exception {
        ReportDetailsActivity a = open(ReportDetailsActivity.class);
        assertEquals("内容甲", text(a, R.id.tv_monthly_work));
        assertEquals("其他丙", text(a, R.id.tv_other_matters));
        preview(a, a.findViewById(R.id.rv_upload_pic), R.id.iv_fiv);
    }

    /**
     * The daily report shows exContent as tomorrow's plan along with the report target.
     */
    @Test
    public void dailyDetail() throws Exception {
        DailyDetailActivity a = open(DailyDetailActivity.class);
        assertEquals("明日乙", text(a, R.id.tv_plan_tomorrow));
        assertEquals("王主任", text(a, R.id.tv_daily_object));
    }

    /**
     * The home revisit shows the address and result; its picture row is clicked as a whole.
     */
    @Test
    public void homeRevisitDetail() throws Exception {
        DoctorVisitDetailActivity a = open(DoctorVisitDetailActivity.class);
        assertEquals("人民路1号", text(a, R.id.et_visit_location));
        assertEquals("同意", text(a, R.id.et_visit_result));
        preview(a, a.findViewById(R.id.rv_upload_pic), 0);
    }
}
