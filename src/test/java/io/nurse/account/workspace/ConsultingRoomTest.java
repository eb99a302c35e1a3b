/*
 * Checks the doctor workspace screens: the QR code page title and back button, and the consulting
 * room's five tabs and its path to room and charge settings. The add-slot settings screen loads
 * today's schedule from stubbed endpoints and must save a morning slot count the server never
 * returned. The settings screen is started directly, after asserting only that the consulting room
 * launched it.
 */
package io.nurse.account.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ChargeSettingActivity;
import io.nurse.account.xapp.activity.newdoctor.MineCodeActivity;
import io.nurse.account.xapp.activity.newdoctor.MineConsultingRoomActivity;
import io.nurse.account.xapp.activity.newdoctor.PlusSettingActivity;
import io.nurse.account.xapp.activity.newdoctor.RoomSettingActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Workspace entries: my QR code, the consulting room and its settings, add-slot settings. */
public class ConsultingRoomTest extends Base {

    @Test
    public void mineCodeShowsItsTitleAndBackCloses() {
        MineCodeActivity activity = start(MineCodeActivity.class, intent(MineCodeActivity.class, null));
        assertTrue(shown(activity).contains("我的二维码"));
        activity.findViewById(R.id.left_res).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consultingRoomShowsFiveTabsAndOpensSettingsThenCharges() throws Exception {
        MineConsultingRoomActivity activity = start(MineConsultingRoomActivity.class, intent(MineConsultingRoomActivity.class, null));
        String tabs = texts(activity.findViewById(R.id.tablayout));
        assertTrue(tabs, tabs.contains("待处理") && tabs.contains("咨询中") && tabs.contains("报告解读")
                && tabs.contains("加号审批") && tabs.contains("新患者"));
        activity.findViewById(R.id.tv_setting).performClick();
        assertEquals(RoomSettingActivity.class.getName(), started(activity).getComponent().getClassName());

        // Rather than following the launched intent, the settings screen is started fresh to test
        // its charge entry.
        RoomSettingActivity setting = start(RoomSettingActivity.class, intent(RoomSettingActivity.class, null));
        setting.findViewById(R.id.tv_charge_setting).performClick();
        assertEquals(ChargeSettingActivity.class.getName(), started(setting).getComponent().getClassName());
    }

    @Test
    public void plusSettingSavesTheHalfDayTheServerLacks() throws Exception {
        Date now = new Date();
        // The two formats must match the screen's queries: the day is zero-padded, the month is
        // not, so a single-digit month has one digit in month but two in day.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(now);
        String month = new SimpleDateFormat("yyyy-M").format(now);
        // Only the half-day with noon code 03 has slots (4); the screen is expected to put that
        // count in the afternoon field.
        String record = "[{\"scheduleDate\":\"" + day + "\",\"scheduleRecordDetailVos\":[{\"noon\":\"03\",\"sourceNumber\":4,\"doctorScheduleId\":\"d3\"}]}]";
        answer("/api-doctor-service/v1/doctorschedule/schedule-record-date", record);
        answer("/api-doctor-service/v1/doctorschedule/schedule-record", record);
        answer("/api-doctor-service/v1/doctorschedule/arrange-plan", "null");
        PlusSettingActivity activity = start(PlusSettingActivity.class, intent(PlusSettingActivity.class, null));
        // The trailing question mark keeps this lookup apart from schedule-record-date, which
        // shares the prefix.
        assertTrue(request("/api-doctor-service/v1/doctorschedule/schedule-record?").getPath().endsWith("yearMonth=" + month));
        assertTrue(request("/api-doctor-service/v1/doctorschedule/schedule-record-date").getPath().endsWith("date=" + day));
        EditText afternoon = activity.findViewById(R.id.et_afternoon);
        waitUntil(() -> "4".equals(afternoon.getText().toString()));

        // Only the afternoon exists on the server; the morning typed here is still saved.
        ((EditText) activity.findViewById(R.id.et_morning)).setText("2");
        // login_switch acts as the save button on this screen.
        activity.findViewById(R.id.login_switch).performClick();
        String body = body("/api-doctor-service/v1/doctorschedule/arrange-plan");
        // The regex accepts noon 01 and sourceNumber 2 inside one JSON object in either key order,
        // since [^}]* stops a match from crossing into another object; 01 is the morning code the
        // typed 2 must be saved under.
        assertTrue(body, body.contains("\"systemId\":17") && body.contains("\"scheduleDate\":\"" + day + "\"")
                && body.matches(".*\\{[^}]*\"noon\":\"01\"[^}]*\"sourceNumber\":2[^}]*}.*|.*\\{[^}]*\"sourceNumber\":2[^}]*\"noon\":\"01\"[^}]*}.*"));
        waitUntil(() -> "保存成功".equals(latestToast()));
    }
}
