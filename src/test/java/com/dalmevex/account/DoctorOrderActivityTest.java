/*
 * Loads the doctor's orders from a mocked list, then accepts a waiting order. The list request
 * body must carry systemId 17 and an empty statusList. The row's agree button opens a confirm
 * dialog tagged doctorTipDialog, and that dialog's confirm button sends the status change.
 */
package com.dalmevex.account;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalmevex.AccountTestBase;
import com.dalmevex.account.xapp.activity.DoctorOrderActivity;
import com.raldenex.superrecyclerview.SuperRecyclerView;

import org.junit.Test;

/** The doctor's orders: the list, and accepting a waiting order after confirming. */
public class DoctorOrderActivityTest extends AccountTestBase {

    @Test
    public void acceptsAWaitingOrder() throws Exception {
        // orderStatus 2 is the state the row shows as 待接单, and orderType "2" is echoed later as
        // queryType.
        answer("/api-doctor-service/v1/doctor/order/doctor-client-my-orders",
                "[{\"orderId\":\"o1\",\"orderType\":\"2\",\"orderStatus\":2,\"consultType\":1,\"consultTitle\":\"图文咨询\",\"userName\":\"李四\",\"userSex\":\"男\",\"userAge\":\"30\"}]");
        // An empty JSON object is enough for the status-change call to get a response.
        answer("/api-doctor-service/v1/doctor/order/doctor-client-order-status-change", "{}");
        DoctorOrderActivity activity = start(DoctorOrderActivity.class, intent(DoctorOrderActivity.class, null));
        String list = request("/api-doctor-service/v1/doctor/order/doctor-client-my-orders").getBody().readUtf8();
        assertTrue(list, list.contains("\"systemId\":17") && list.contains("\"statusList\":[]"));
        SuperRecyclerView orders = activity.findViewById(R.id.superRy);
        View row = row(orders.getRecyclerView(), 0);
        assertTrue(texts(row).contains("待接单"));
        row.findViewById(R.id.tv_order_agree).performClick();
        // Running the looper lets the dialog's fragment transaction commit, so findFragmentByTag
        // can find it.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("doctorTipDialog");
        assertTrue(texts(dialog.getView()).contains("确认接单？"));
        dialog.getView().findViewById(R.id.tv_tip_confirm).performClick();
        String body = request("/api-doctor-service/v1/doctor/order/doctor-client-order-status-change").getBody().readUtf8();
        // Accepting sends status 1 for order o1, with the order's own type "2" as queryType.
        assertTrue(body, body.contains("\"orderId\":\"o1\"") && body.contains("\"status\":1") && body.contains("\"queryType\":\"2\""));
    }
}
