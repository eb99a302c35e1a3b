/*
 * Checks that rows in order and record lists start the right screen with the right extras, and
 * that row buttons post the expected bodies. Each test answers the list or detail endpoint with
 * JSON and opens the screen through page or start. It then taps a row or one of its views and
 * reads either the Intent started from the activity or the request body recorded for the endpoint.
 * Rows are picked by position, so the order of the JSON records decides which row gets which
 * status.
 */
package io.nurse.account.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.user.TokenBean;
import com.raldenex.user.UserManager;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AppointmentDetailsActivity;
import io.nurse.account.xapp.activity.AppointmentRecordActivity;
import io.nurse.account.xapp.activity.DoctorServiceRecordActivity;
import io.nurse.account.xapp.activity.EvaluateActivity;
import io.nurse.account.xapp.activity.GraphicConsultationActivity;
import io.nurse.account.xapp.activity.GraphicConsultationDetailActivity;
import io.nurse.account.xapp.activity.OrderDetailActivity;
import io.nurse.account.xapp.activity.OrderListActivity;
import io.nurse.account.xapp.activity.SignDetailActivity;
import io.nurse.account.xapp.activity.SignListActivity;
import io.nurse.account.xapp.activity.TerminalServiceActivity;
import io.nurse.account.xapp.activity.VerificationActivity;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;

import org.junit.Test;

/** Order and record rows, each in the page or screen that lists them. */
public class OrderRowsTest extends Base {

    @Test
    public void doorOrderRowsOpenTheirScreensAndRefuse() throws Exception {
        final String list = "/api-nurse-service/v1/order/app/todoor/list";
        // Three door orders with statuses 2, 3 and 8 map to rows 0, 1 and 2, and each status makes
        // the same tv_pingjia view act differently: refuse, evaluate, or stop the service.
        answer(list, "{\"records\":[{\"userServicePackOrderId\":31,\"userServicePackStatus\":2},"
                + "{\"userServicePackOrderId\":32,\"userServicePackStatus\":3,\"doctorReviewStatus\":\"0\"},"
                + "{\"userServicePackOrderId\":33,\"userServicePackStatus\":8,\"servicePrice\":9.5,\"isTrafficPrice\":\"1\"}]}");
        answer("/api-manager/v1/userservicepackorder/h5/refuse-order", "null");
        Fragment page = page(OrderListActivity.class, 0);
        View waiting = row(page, 0);
        // Tapping the whole waiting row opens the order detail keyed by its numeric id 31.
        waiting.performClick();
        Intent detail = started(page.getActivity());
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31L, detail.getLongExtra("userServicePackOrderId", 0));
        // On the status-2 row tv_pingjia is the refuse action, asked through an alert that
        // confirmAlert accepts.
        waiting.findViewById(R.id.tv_pingjia).performClick();
        confirmAlert();
        // The refuse body carries the id as a string, so 31 is sent as "31".
        assertEquals("{\"id\":\"31\"}", request("/api-manager/v1/userservicepackorder/h5/refuse-order").getBody().readUtf8());
        // The refresh event arrives after the refuse reply, so the test polls the collected events
        // instead of checking at once.
        waitUntil(() -> events.stream().anyMatch(e -> e instanceof DoctorDoorListRefreshEvent));

        View done = row(page, 1);
        // Status 3 with doctorReviewStatus "0" makes tv_pingjia open the evaluate screen.
        done.findViewById(R.id.tv_pingjia).performClick();
        Intent evaluate = started(page.getActivity());
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals(32L, evaluate.getLongExtra("userServicePackOrderId", 0));
        // tv_return starts a screen whose title extra is checked; its class is not asserted.
        done.findViewById(R.id.tv_return).performClick();
        assertEquals("协议退款", started(page.getActivity()).getStringExtra("title"));
        // Status 8 turns tv_pingjia into stopping the service, which carries the record's price
        // and traffic-price flag, with the order id passed under signId.
        row(page, 2).findViewById(R.id.tv_pingjia).performClick();
        Intent stop = started(page.getActivity());
        assertEquals(TerminalServiceActivity.class.getName(), stop.getComponent().getClassName());
        assertEquals(33L, stop.getLongExtra("signId", 0));
        assertEquals(9.5, stop.getDoubleExtra("servicePrice", 0), 0);
        assertEquals("1", stop.getStringExtra("isTrafficPrice"));
    }

    @Test
    public void serviceItemRowsOpenTheirFormOnceStarted() throws Exception {
        // A saved access token is needed because the form link checked below ends with
        // access_token=tk.
        TokenBean token = new TokenBean();
        token.access_token = "tk";
        UserManager.saveToken(token);
        answer("/api-nurse-service/v1/order/app/todoor/detail", "{\"userServicePackOrderId\":31,\"userServicePackStatus\":8,"
                + "\"patientMobile\":\"138\",\"serviceItem\":[{\"title\":\"换药\",\"itemId\":4,\"itemType\":2,\"serviceSn\":\"S1\"}]}");
        OrderDetailActivity a = start(OrderDetailActivity.class, intent(OrderDetailActivity.class, null).putExtra("userServicePackOrderId", 31L));
        // The detail is requested with the order id as a query parameter.
        assertTrue(request("/api-nurse-service/v1/order/app/todoor/detail").getPath().contains("userServicePackOrderId=31"));
        // Status 8 lets the item's tv_finish open the form; in RowsTest the same view on a
        // status-2 order only toasts.
        row((RecyclerView) a.findViewById(R.id.ry_order_items), 0).findViewById(R.id.tv_finish).performClick();
        Intent web = started(a);
        // The h5 link is built from the detail's patientMobile, the item's itemId and itemType,
        // the token and the pack order id; only its tail is checked, so the host prefix is free.
        assertTrue(web.getStringExtra("h5").endsWith("/mix-gender-h5/paper?patientMobile=138&itemId=4&itemType=2&access_token=tk&packOrderId=31"));
        assertEquals(4L, web.getLongExtra("itemId", 0));
        assertEquals(31L, web.getLongExtra("servicePackOrderId", 0));
        assertEquals("S1", web.getStringExtra("serviceSn"));
    }

    @Test
    public void appointmentRowsOpenDetailsWriteOffCodeAndCancel() throws Exception {
        // One record with string ids p1 and o1; serviceSn SN1 is what the write-off dialog should
        // receive.
        answer("/api-vaccine-service/v1/order/usp-order-records-page", "[{\"userServicePackOrderId\":\"p1\",\"orderId\":\"o1\","
                + "\"serviceSn\":\"SN1\",\"queryStatus\":2,\"spStatus\":1}]");
        answer("/api-vaccine-service/v1/order/cancelUserServiceOrder", "null");
        Fragment page = page(AppointmentRecordActivity.class, 0);
        View row = row(page, 0);
        row.performClick();
        Intent details = started(page.getActivity());
        assertEquals(AppointmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the ids inside a bundle under data rather than as plain extras.
        assertEquals("p1", details.getBundleExtra("data").getString("userServicePackOrderId"));
        row.findViewById(R.id.tv_write_off).performClick();
        // The dialogs are child fragments of the page, so idle lets the fragment transaction run
        // before the lookup by tag.
        idle();
        DialogFragment code = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("writeOffDialog");
        assertEquals("SN1", code.getArguments().getString("serviceSn"));
        code.getView().findViewById(R.id.tv_know).performClick();
        idle();
        row.findViewById(R.id.tv_cancel_reservation).performClick();
        idle();
        DialogFragment tip = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("doctorTipDialog");
        // Confirming the tip posts the cancel with both the pack order id and the order id of the
        // row.
        tip.getView().findViewById(R.id.tv_tip_confirm).performClick();
        String body = request("/api-vaccine-service/v1/order/cancelUserServiceOrder").getBody().readUtf8();
        assertTrue(body, body.contains("\"userServicePackOrderId\":\"p1\"") && body.contains("\"orderId\":\"o1\""));
    }

    @Test
    public void serviceRecordDoneOpensVerificationForVaccines() throws Exception {
        // Two records with queryStatus 1 and 2; only the second shows done_tv.
        answer("/api-doctor-service/v1/doctor/order/servicePackOrderList/new", "{\"datas\":[{\"queryStatus\":1,\"systemId\":\"24\",\"serviceSn\":\"A\"},"
                + "{\"queryStatus\":2,\"systemId\":\"24\",\"serviceSn\":\"B\"}]}");
        // The write-off check answers false, and with that answer the done tap is expected to open
        // verification.
        answer("/api-vaccine-service/v1/order/usp-is-write-off", "false");
        Fragment page = page(DoctorServiceRecordActivity.class, 0);
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.done_tv).getVisibility());
        row(page, 1).findViewById(R.id.done_tv).performClick();
        Intent verify = started(page.getActivity());
        assertEquals(VerificationActivity.class.getName(), verify.getComponent().getClassName());
        // Row 1's serviceSn B in the data bundle shows the tap used its own row's record.
        assertEquals("B", verify.getBundleExtra("data").getString("serviceSn"));
    }

    @Test
    public void graphicAndSignRowsOpenTheirDetails() throws Exception {
        answer("/api-doctor-service/v1/doctor/isLeader", "false");
        answer("/api-doctor-service/v1/graphicinformation/app/list", "{\"records\":[{\"graphicInformationId\":61}]}");
        Fragment graphic = page(GraphicConsultationActivity.class, 0);
        row(graphic, 0).performClick();
        Intent ask = started(graphic.getActivity());
        assertEquals(GraphicConsultationDetailActivity.class.getName(), ask.getComponent().getClassName());
        // The row's graphicInformationId goes out as askId, together with state 2.
        assertEquals(61L, ask.getLongExtra("askId", 0));
        assertEquals(2, ask.getIntExtra("state", 0));

        answer("/api-medical-insurance/v1/doctor/signmanage/findListByNurse", "{\"records\":[{\"id\":11}]}");
        // The sign list is read from page index 1, not the first page.
        Fragment sign = page(SignListActivity.class, 1);
        row(sign, 0).performClick();
        Intent detail = started(sign.getActivity());
        assertEquals(SignDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11L, detail.getLongExtra("signId", 0));
        assertEquals(2, detail.getIntExtra("state", 0));
    }
}
