/*
 * Checks the paged home-revisit log. It asks the visit list for type 5 records of team 3, ten per
 * page, starting at page 1. Each loaded page is appended to the same list, and tapping a record
 * opens its details with its id. A page whose load fails is asked for again rather than skipped.
 */
package io.nurse.account.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.DoctorVisitDetailActivity;
import io.nurse.account.xapp.activity.visit.ServiceLogActivity;

import org.junit.Test;

/** Paged home-revisit records. */
public class ServiceLogTest extends VisitBase {
    private static final String LIST = "/api-nurse-service/v1/visitplans/visit/list";

    @Test
    public void listsRecordsPageByPageAndOpensOne() throws Exception {
        answer(LIST, "[{\"id\":31,\"name\":\"上门回访\",\"visitUser\":\"李大爷\",\"visitDay\":\"2024-05-01\",\"visitAddress\":\"人民路1号\"}]");
        ServiceLogActivity a = start(ServiceLogActivity.class, intent(ServiceLogActivity.class, null));
        // typeList 5 is the same type the home-revisit form saves with.
        assertEquals(LIST + "?systemId=6&typeList=5&recordType=apply&page=1&limit=10&teamId=3", request(LIST).getPath());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertTrue(texts(row(list, 0)).contains("李大爷|"));
        answer(LIST, "[{\"id\":32,\"visitUser\":\"王大妈\"}]");
        // Triggering load-more asks for page 2, whose one record is appended as row 1, giving two
        // rows rather than replacing row 0.
        waitUntil(((SmartRefreshLayout) a.findViewById(R.id.refreshLayout))::autoLoadMore);
        assertTrue(request(LIST).getPath().contains("&page=2&"));
        assertTrue(texts(row(list, 1)).contains("王大妈|"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The click target is the row's linear child, not the row itself.
        row(list, 0).findViewById(R.id.linear).performClick();
        Intent next = started(a);
        assertEquals(DoctorVisitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31L, next.getBundleExtra("data").getLong("id"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        answer(LIST, "[{\"id\":31,\"visitUser\":\"李大爷\"}]");
        ServiceLogActivity a = start(ServiceLogActivity.class, intent(ServiceLogActivity.class, null));
        request(LIST);
        settle();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        answerError(LIST, 500, "服务器忙");
        waitUntil(refresh::autoLoadMore);
        assertTrue(request(LIST).getPath().contains("&page=2&"));
        settle();
        answer(LIST, "[{\"id\":32,\"visitUser\":\"王大妈\"}]");
        waitUntil(refresh::autoLoadMore);
        // After the 500 on page 2 the next load-more asks for page 2 again, so the page number
        // only moves on after a good reply.
        assertTrue(request(LIST).getPath().contains("&page=2&"));
    }
}
