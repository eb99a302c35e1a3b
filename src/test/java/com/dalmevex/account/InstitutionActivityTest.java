/*
 * Exercises the two-level institution picker. The top list is requested with the organizationType
 * and cityCode extras as query parameters. Tapping a top-level row loads its children with
 * parentId set to that row's id, and does not choose it. Tapping a child posts a
 * ChooseInstitutionEvent and finishes the page. An empty search is refused with a toast.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.InstitutionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import okhttp3.HttpUrl;

/** Picking the agent's institution in two levels. */
public class InstitutionActivityTest extends AccountTestBase {

    @Test
    public void opensChildrenAndPicksOne() throws Exception {
        answer("/api-medical-insurance/v1/doctor/ground-push-org-list-v2", "[{\"id\":20,\"organizationName\":\"平安保险\"}]");
        answer("/api-medical-insurance/v1/doctor/ground-push-child-org-list-v2", "[{\"id\":21,\"organizationName\":\"平安南京分公司\"}]");
        Events<Object> events = new Events<>();
        EventBus.getDefault().register(events);
        try {
            Intent intent = intent(InstitutionActivity.class, null);
            // Both extras are strings and are passed through unchanged as query parameters.
            intent.putExtra("organizationType", "2");
            intent.putExtra("cityCode", "3201");
            InstitutionActivity activity = start(InstitutionActivity.class, intent);
            HttpUrl top = request("/api-medical-insurance/v1/doctor/ground-push-org-list-v2").getRequestUrl();
            assertEquals("2", top.queryParameter("organizationType"));
            assertEquals("3201", top.queryParameter("cityCode"));
            RecyclerView list = activity.findViewById(R.id.rv_institution_list);
            // The first tap hits institution 20 at the top level and only drills down into it.
            row(list, 0).performClick();
            // The child list is requested with the tapped institution's id as parentId.
            assertEquals("20", request("/api-medical-insurance/v1/doctor/ground-push-child-org-list-v2").getRequestUrl().queryParameter("parentId"));
            waitUntil(() -> texts(list).contains("平安南京分公司"));
            // After the drill-down, row 0 is the child 平安南京分公司, and tapping at this level makes
            // the choice.
            row(list, 0).performClick();
            waitUntil(() -> !events.got.isEmpty());
            InstitutionActivity.ChooseInstitutionEvent event = (InstitutionActivity.ChooseInstitutionEvent) events.got.get(0);
            // The event carries the child's id, 21, not the parent's id, 20.
            assertEquals(21, event.id);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void blankSearchIsRefused() throws Exception {
        // No extras are given; the empty search check happens before any institution request is
        // needed.
        InstitutionActivity activity = start(InstitutionActivity.class, intent(InstitutionActivity.class, null));
        ((EditText) activity.findViewById(R.id.et_institution_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入机构名字！", latestToast());
    }
}
