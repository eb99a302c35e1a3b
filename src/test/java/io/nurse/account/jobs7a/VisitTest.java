package io.nurse.account.jobs7a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;

import com.raldenex.widget.nine.CameraData;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.DocumentActivity;
import io.nurse.account.xapp.activity.EvaluateActivity;
import io.nurse.account.xapp.activity.MedicalWasteActivity;
import io.nurse.account.xapp.activity.WasteDeliverActivity;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.WasteEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class VisitTest extends J7aBase {

    private static void allowClick(Class<?> screen) throws Exception {
        java.lang.reflect.Field f = screen.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    private static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Unreached: the clerical record is loaded, checked and saved; a retry sends the photos once. */
    @Test
    public void documentRecordSaved() throws Exception {
        String img = "http://b.aliyuncs.com/1.jpg";
        answer("/api-nurse-service/v1/order/app/todoor/clerical-record/detail",
                "{\"clericalRecordContent\":\"已换药\",\"clericalRecordImg\":\"" + img + "\"}");
        allowClick(DocumentActivity.class);
        DocumentActivity screen = start(DocumentActivity.class, intent(DocumentActivity.class, null).putExtra("userServicePackOrderId", 41L));
        assertEquals("41", request("/api-nurse-service/v1/order/app/todoor/clerical-record/detail").getRequestUrl().queryParameter("userServicePackOrderId"));
        EditText text = screen.findViewById(R.id.edt_document);
        waitUntil(() -> "已换药".equals(text.getText().toString()));
        assertEquals(2, screen.adapter.getItemCount());
        text.setText("");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("请先填写文书记录", latestToast());
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("请勿重复操作", latestToast());

        text.setText("已换药，伤口良好");
        answerError("/api-nurse-service/v1/order/app/todoor/clerical-record/save", 500, "保存失败");
        allowClick(DocumentActivity.class);
        screen.findViewById(R.id.btn_save).performClick();
        request("/api-nurse-service/v1/order/app/todoor/clerical-record/save");
        waitUntil(() -> "保存失败".equals(latestToast()));
        assertFalse(dialogShowing());

        answer("/api-nurse-service/v1/order/app/todoor/clerical-record/save", "null");
        allowClick(DocumentActivity.class);
        screen.findViewById(R.id.btn_save).performClick();
        JSONObject body = new JSONObject(request("/api-nurse-service/v1/order/app/todoor/clerical-record/save").getBody().readUtf8());
        assertEquals("已换药，伤口良好", body.getString("clericalRecordContent"));
        assertEquals(img, body.getString("clericalRecordImg"));
        waitUntil(screen::isFinishing);
    }

    /** Unreached: handover place and wastes are chosen; photos must go to cloud storage first. */
    @Test
    public void medicalWasteHandover() throws Exception {
        answer("/api-nurse-service/v1/order/app/todoor/garbageDisposal-organization/list", "[{\"id\":1,\"organizationName\":\"处置站A\"}]");
        allowClick(MedicalWasteActivity.class);
        MedicalWasteActivity screen = start(MedicalWasteActivity.class, intent(MedicalWasteActivity.class, null).putExtra("userServicePackOrderId", 42L));
        request("/api-nurse-service/v1/order/app/todoor/garbageDisposal-organization/list");
        waitUntil(() -> screen.pvCustomOptions != null);
        screen.viewPlace.performClick();
        screen.pvCustomOptions.returnData();
        assertEquals("处置站A", screen.mSelectOrg.organizationName);
        assertTrue(texts(screen.viewPlace).contains("处置站A"));

        screen.viewWaste.performClick();
        android.content.Intent pick = started(screen);
        assertEquals(WasteDeliverActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(42L, pick.getLongExtra("userServicePackOrderId", 0));
        WasteEvent chosen = new WasteEvent();
        chosen.tag = 1;
        chosen.name = "针头";
        EventBus.getDefault().post(chosen);
        assertTrue(texts(screen.viewWaste).contains("针头"));

        screen.btnSave.performClick();
        assertEquals("请先选择图片", latestToast());
        File photo = File.createTempFile("waste", ".jpg");
        screen.postNineUtils.list.add(0, new CameraData(photo.getPath()));
        allowClick(MedicalWasteActivity.class);
        screen.btnSave.performClick();
        waitUntil(() -> "图片上传服务未配置".equals(latestToast()));
        assertFalse(dialogShowing());
    }

    /** From a finished home visit: both ratings are sent and the visit list refreshes. */
    @Test
    public void evaluateSendsBothRatings() throws Exception {
        answer("/api-nurse-service/v1/order/app/todoor/evaluate", "null");
        EvaluateActivity screen = start(EvaluateActivity.class, intent(EvaluateActivity.class, null).putExtra("userServicePackOrderId", 31L));
        RatingBar patient = screen.findViewById(R.id.paient_rating);
        RatingBar platform = screen.findViewById(R.id.ratingbar);
        assertEquals(4f, patient.getRating(), 0f);
        patient.setRating(0);
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请您对患者作出评价", latestToast());
        patient.setRating(5);
        platform.setRating(0);
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请您对平台作出评价", latestToast());
        platform.setRating(3);
        screen.findViewById(R.id.btn_submit).performClick();
        okhttp3.mockwebserver.RecordedRequest sent = request("/api-nurse-service/v1/order/app/todoor/evaluate");
        assertEquals("31", sent.getRequestUrl().queryParameter("userServicePackOrderId"));
        JSONArray list = new JSONObject(sent.getBody().readUtf8()).getJSONArray("evaluateList");
        assertEquals("对平台评价", list.getJSONObject(0).getString("satisfactionTitle"));
        assertEquals("3.0", list.getJSONObject(0).getString("satisfactionScore"));
        assertEquals("5.0", list.getJSONObject(1).getString("satisfactionScore"));
        waitUntil(screen::isFinishing);
        assertTrue(events.stream().anyMatch(e -> e instanceof DoctorDoorListRefreshEvent));
    }
}
