/*
 * Drives the report part of VisitActivity in Robolectric. look() opens the activity, moves its
 * outer pager to page 1 and takes that page's fragment, whose own pager holds a submitted list
 * (page 0) and a received list (page 1). Each visit test opens a filter dialog from a tv_screen
 * button, sets values through a second picker dialog and confirms with tv_screen_determine. It
 * then checks the event posted and the list request sent next. The last test drives the date range
 * picker of AttendanceRecordActivity the same way, and look() must run before started(host)
 * because it fills host.
 */
package io.nurse.account.rows;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldenex.utils.TimeDateUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.AttendanceRecordActivity;
import io.nurse.account.xapp.activity.visit.VisitActivity;
import io.nurse.account.xapp.activity.visit.VisitDetailsActivity;
import io.nurse.account.xapp.bean.ScreenEven;
import io.nurse.account.xapp.bean.ScreenReceivedEven;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/** The report filter dialogs, the shared picker they open, and the report rows (LookReportFragment in VisitActivity). */
public class VisitDialogsTest extends Base {
    /**
     * Bare list path; the asserts add the full query strings the screen is expected to send.
     */
    static final String VISITS = "/api-nurse-service/v1/visitplans/visit/list";
    private Activity host;

    private Fragment look() {
        // Kept so that a later started(host) can read the intent launched from a row inside the
        // fragment.
        host = start(VisitActivity.class, intent(VisitActivity.class, null));
        ViewPager outer = pager(host.getWindow().getDecorView());
        // No smooth scroll, and idle() afterwards, so that page 1's fragment is attached before
        // instantiateItem returns it.
        outer.setCurrentItem(1, false);
        idle();
        return (Fragment) outer.getAdapter().instantiateItem(outer, 1);
    }

    /**
     * Clicks the filter button on the given fragment and finds the dialog by tag in that
     * fragment's child manager; the result is null if no dialog carries the tag
     * "visitScreenDialog".
     */
    private DialogFragment openFilter(Fragment look) {
        look.getView().findViewById(R.id.tv_screen).performClick();
        idle();
        return (DialogFragment) look.getChildFragmentManager().findFragmentByTag("visitScreenDialog");
    }

    @Test
    public void submittedFilterPicksTypeAndDateAndReloads() throws Exception {
        answer(VISITS, "[{\"id\":5,\"type\":\"2\"}]");
        Fragment look = look();
        // The first load of the submitted page asks with recordType=apply and no search term.
        request(VISITS + "?systemId=6&recordType=apply");
        Fragment submitted = (Fragment) pager(look.getView()).getAdapter().instantiateItem(pager(look.getView()), 0);
        submitted.getView().findViewById(R.id.tv_screen).performClick();
        idle();
        // The dialog is looked up in look's child manager, not the submitted page's, though the
        // click came from the submitted page.
        DialogFragment filter = (DialogFragment) look.getChildFragmentManager().findFragmentByTag("visitScreenDialog");
        // Row 1 of the type list is picked; the event assert below shows which type that row
        // stands for.
        row((RecyclerView) filter.getView().findViewById(R.id.rv_type), 1).findViewById(R.id.tv_checked_type).performClick();
        filter.getView().findViewById(R.id.ll_time).performClick();
        Dialog picker = dialog();
        picker.findViewById(R.id.bt_sure).performClick();
        // The picker is confirmed without scrolling, so it keeps the current date, formatted as
        // yyyy-MM-dd.
        String today = TimeDateUtils.getNow("yyyy-MM-dd");
        assertEquals(today, ((TextView) filter.getView().findViewById(R.id.tv_time)).getText().toString());
        filter.getView().findViewById(R.id.tv_screen_determine).performClick();
        ScreenEven sent = event(ScreenEven.class);
        assertEquals("月报", sent.getType());
        // The reload adds a search parameter to the apply query and sends the picked date as
        // createTime.
        RecordedRequest reload = request(VISITS + "?systemId=6&recordType=apply&search=%E6%9C%88%E6%8A%A5");
        assertEquals(today, reload.getRequestUrl().queryParameter("createTime"));

        // Row 0 holds the stubbed item with id 5, which reaches VisitDetailsActivity as a long
        // inside the "data" bundle.
        row(submitted, 0).findViewById(R.id.ll_item).performClick();
        Intent details = started(host);
        assertEquals(VisitDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(5L, details.getBundleExtra("data").getLong("id"));
    }

    @Test
    public void receivedFilterReportsThePersonShown() throws Exception {
        answer(VISITS, "[]");
        // Two members come back: userId 1 with no doctorName, and userId 2 named 王医生.
        answer("/api-nurse-service/v1/teammember/findListByTeamIdAndUserId", "[{\"userId\":1},{\"doctorName\":\"王医生\",\"userId\":2}]");
        Fragment look = look();
        ViewPager inner = pager(look.getView());
        // The received page is shown first so that the filter opened next is the received variant
        // with a personnel row.
        inner.setCurrentItem(1, false);
        idle();
        DialogFragment filter = openFilter(look);
        // Opening the filter asks for team members with teamId=3; idle() lets that answer reach
        // the picker.
        request("/api-nurse-service/v1/teammember/findListByTeamIdAndUserId?teamId=3");
        idle();
        filter.getView().findViewById(R.id.ll_personnel).performClick();
        // Finishing the personnel picker unchanged leaves 王医生 in tv_personnel, and that member's
        // userId 2 travels on as the event id.
        dialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("王医生", ((TextView) filter.getView().findViewById(R.id.tv_personnel)).getText().toString());
        filter.getView().findViewById(R.id.tv_screen_determine).performClick();
        ScreenReceivedEven sent = event(ScreenReceivedEven.class);
        assertEquals("2", sent.getId());
        // The received reload sends recordType=received, an empty search, page 1, limit 10 and
        // searchUser taken from the event id.
        assertEquals("2", request(VISITS + "?systemId=6&recordType=received&search=&page=1&limit=10&searchUser=2").getRequestUrl().queryParameter("searchUser"));
    }

    @Test
    public void attendanceRangePickerAsksForTheChosenDays() throws Exception {
        // The sign-type path is requested once on start and once after the range is picked, so
        // request(path) is read twice.
        final String path = "/api-doctor-service/v1/doctorsignin/select/sign/type";
        answer(path, "[]");
        AttendanceRecordActivity a = start(AttendanceRecordActivity.class, intent(AttendanceRecordActivity.class, null));
        request(path);
        a.findViewById(R.id.ll_date).performClick();
        // Confirming the range picker unchanged sends today as both startTime and endTime.
        dialog().findViewById(R.id.common_bt_sure).performClick();
        String today = TimeDateUtils.getNow("yyyy-MM-dd");
        RecordedRequest r = request(path);
        assertEquals(today, r.getRequestUrl().queryParameter("startTime"));
        assertEquals(today, r.getRequestUrl().queryParameter("endTime"));
    }
}
