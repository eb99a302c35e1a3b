package com.dalmevex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.AgentDepartmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Picking the agent's department in an institution. */
public class AgentDepartmentActivityTest extends AccountTestBase {

    private AgentDepartmentActivity open() {
        Intent intent = intent(AgentDepartmentActivity.class, null);
        intent.putExtra("organizationId", "21");
        return start(AgentDepartmentActivity.class, intent);
    }

    @Test
    public void picksADepartment() throws Exception {
        answer("/api-medical-insurance/v1/doctor/ground-push-department-list-v2", "[{\"id\":\"d1\",\"name\":\"银保部\"}]");
        Events<Object> events = new Events<>();
        EventBus.getDefault().register(events);
        try {
            AgentDepartmentActivity activity = open();
            assertEquals("21", request("/api-medical-insurance/v1/doctor/ground-push-department-list-v2").getRequestUrl().queryParameter("organizationId"));
            RecyclerView list = activity.findViewById(R.id.rv_institution_list);
            row(list, 0).performClick();
            waitUntil(() -> !events.got.isEmpty());
            AgentDepartmentActivity.ChooseAgentDepartmentEvent event = (AgentDepartmentActivity.ChooseAgentDepartmentEvent) events.got.get(0);
            assertEquals("d1", event.id);
            assertEquals("银保部", event.name);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void emptyResultShowsTheEmptyViewAndBlankSearchIsRefused() throws Exception {
        answer("/api-medical-insurance/v1/doctor/ground-push-department-list-v2", "[]");
        AgentDepartmentActivity activity = open();
        View empty = activity.findViewById(R.id.constraintLayout_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_institution_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入部门名字！", latestToast());
    }
}
