/*
 * Opens the service-pack list screen with a type extra, selects one pager page and checks what
 * tapping a pack row starts. packPage makes the pager fragment reachable by moving to the page and
 * then instantiating it through the adapter. The tests answer the endpoint that page reads, tap
 * the row and check the started Intent's extras. The vaccine test also taps send, which posts a
 * ChatService event and finishes the screen.
 */
package io.nurse.account.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.raldenex.user.ChatService;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.DoctorDrugsServiceActivity;
import io.nurse.account.xapp.activity.DrugsServiceActivity;
import io.nurse.account.xapp.activity.MechanismListActivity;
import io.nurse.account.xapp.activity.newdoctor.ServicePackListActivity;

import org.junit.Test;

/** Service-pack rows in the pack list pages (ViewPagerAdapter mode 4). */
public class ServiceRowsTest extends Base {

    /**
     * type chooses the screen's set of pages and pos the page; setCurrentItem without animation
     * plus idle lets the pager create the page, instantiateItem returns it and finishUpdate
     * commits the transaction.
     */
    private Fragment packPage(int type, int pos) {
        Activity a = start(ServicePackListActivity.class, intent(ServicePackListActivity.class, null).putExtra("type", type));
        ViewPager pager = pager(a.getWindow().getDecorView());
        pager.setCurrentItem(pos, false);
        idle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pos);
        pager.getAdapter().finishUpdate(pager);
        idle();
        return f;
    }

    @Test
    public void medicalPackRowOpensItsInstitutions() throws Exception {
        // The page at position 0 for type 0 loads its packs from this path ending in 7.
        answer("/api-nurse-service/v2/user-doctor/service-packages-list/7", "{\"records\":[{\"id\":81,\"name\":\"居家护理\"}]}");
        Fragment page = packPage(0, 0);
        row(page, 0).performClick();
        Intent next = started(page.getActivity());
        assertEquals(MechanismListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(81L, next.getLongExtra("servicePackId", 0));
    }

    @Test
    public void vaccineRowOpensTheProductAndSendsItToTheChat() throws Exception {
        answer("/api-nurse-service/v1/teamproduct/productTeam-list", "[{\"id\":\"v9\",\"servicePackId\":90,\"name\":\"九价\",\"price\":\"10\","
                + "\"skipUrl\":\"http://h5/p?id=v9\",\"albumPics\":\"http://img/a.png\"}]");
        Fragment page = packPage(1, 2);
        View row = row(page, 0);
        row.performClick();
        Intent next = started(page.getActivity());
        assertEquals(DoctorDrugsServiceActivity.class.getName(), next.getComponent().getClassName());
        // The servicePackId extra carries the product id v9 as a string, not the record's numeric
        // servicePackId 90.
        assertEquals("v9", next.getStringExtra("servicePackId"));
        assertEquals(1, next.getIntExtra("type", 0));
        row.findViewById(R.id.tv_send).performClick();
        // The card sent to the chat takes the product name and the skipUrl with a userSign
        // parameter appended after its existing query with &.
        ChatService sent = event(ChatService.class);
        assertEquals("九价", field(sent, "name"));
        assertEquals("http://h5/p?id=v9&userSign=sign5@1@3", field(sent, "path"));
        // Sending the card also finishes the screen.
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void agentPackRowsOpenInstitutionsOrTheProduct() throws Exception {
        // Signing in with 3 makes both pages read the list endpoint answered below.
        signInAs(3);
        answer("/api-medical-insurance/v1/product/list-query-servicepack-by-equitiesuser", "{\"records\":[{\"id\":\"d1\",\"servicePackId\":61}]}");
        Fragment medical = packPage(0, 0);
        row(medical, 0).performClick();
        assertEquals(61L, started(medical.getActivity()).getLongExtra("servicePackId", 0));
        // Page 3 of the same type shows the same record as a drug item, opened by its string id d1
        // instead of its servicePackId.
        Fragment drugs = packPage(0, 3);
        row(drugs, 0).performClick();
        Intent next = started(drugs.getActivity());
        assertEquals(DrugsServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("d1", next.getStringExtra("id"));
    }
}
