/*
 * Covers the search entry screen and the combined result screen. A history search must open
 * SearchResultActivity with the typed text in the data bundle and store that text as the newest
 * history entry. The result screen sends its searchText from the data bundle as the name query and
 * shows titles from both lists in the answer. A blank search from the keyboard must toast and
 * leave the earlier results on screen.
 */
package com.valderex.circle.xapp;

import com.raldenex.testing.ScreenTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldenex.greendao.SearchHostoryService;
import com.valderex.circle.xapp.activity.HistoricalRecordsActivity;
import com.valderex.circle.xapp.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Search box (history) and the combined search result.
 */
public class SearchTest extends ScreenTestBase {

    @Test
    public void historySearchOpensResultAndKeepsTheText() {
        HistoricalRecordsActivity activity = start(HistoricalRecordsActivity.class, intent(HistoricalRecordsActivity.class, null));
        ((EditText) activity.findViewById(R.id.et_historical_search)).setText("高血压");
        // Tapping the search label, not the keyboard action, is what starts the result screen
        // here.
        activity.findViewById(R.id.tv_historical_search).performClick();

        Intent next = started(activity);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("高血压", next.getBundleExtra("data").getString("searchText"));
        // Entry 0 of the stored history is the text just searched, so the newest search comes
        // first.
        assertEquals("高血压", SearchHostoryService.querySearchString(RuntimeEnvironment.getApplication()).get(0));
    }

    @Test
    public void resultShowsEachKindAndRejectsBlankSearch() throws Exception {
        // One hot-topic entry and one course entry, so both sections of the result can be checked
        // by their titles.
        answer("/api-nurse-service/v1/messageContent/combination",
                "{\"messageContents\":[{\"id\":\"h1\",\"name\":\"热点一\",\"publishTime\":\"2024-01-02\"}],"
                        + "\"curriculumWebPageVos\":[{\"id\":\"q1\",\"name\":\"课程一\",\"publishTime\":\"2024-01-03\",\"type\":1}]}");
        Bundle data = new Bundle();
        data.putString("searchText", "指南");
        SearchResultActivity activity = start(SearchResultActivity.class, intent(SearchResultActivity.class, data));

        RecordedRequest search = request("/api-nurse-service/v1/messageContent/combination");
        assertEquals("指南", search.getRequestUrl().queryParameter("name"));
        // systemId 6 is sent with every search here, beside the name taken from the searchText
        // extra.
        assertEquals("6", search.getRequestUrl().queryParameter("systemId"));
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("热点一") && texts(root).contains("课程一"));
        // Neither list in the answer fills the tv_online section, and that section stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_online).getVisibility());

        EditText box = activity.findViewById(R.id.et_search);
        box.setText("  ");
        // Two spaces count as empty, so the done action only toasts and runs no new search.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入搜索内容！", latestToast());
        // The earlier results stay visible after the refused search.
        assertTrue(activity.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
    }
}
