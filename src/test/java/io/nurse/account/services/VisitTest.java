/*
 * Covers home-visit screens that save work for an order: the clerical record with photos, the
 * medical waste handover, and the two-part evaluation. The save buttons on the record and waste
 * screens ignore quick repeats through a static lastClickTime, so allowClick resets it before each
 * tap that is meant to act. Picked photos are temp files written by photo. The save bodies are
 * then checked for comma-joined file URIs whose files hold the same bytes, which ties each URL to
 * the photo it came from.
 */
package io.nurse.account.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.raldenex.widget.nine.CameraData;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.DocumentActivity;
import io.nurse.account.xapp.activity.EvaluateActivity;
import io.nurse.account.xapp.activity.MedicalWasteActivity;
import io.nurse.account.xapp.activity.WasteDeliverActivity;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.WasteBean;
import io.nurse.account.xapp.bean.WasteEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

public class VisitTest extends Base {

    /**
     * Sets the screen class's static lastClickTime to 0 by reflection, so the next click is not
     * taken as a repeat; setLong with null works only because the field is static.
     */
    private static void allowClick(Class<?> screen) throws Exception {
        java.lang.reflect.Field f = screen.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    /**
     * True only while the latest dialog exists and shows; used to confirm that no progress dialog
     * is left after a save.
     */
    private static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Unreached: the clerical record is loaded, checked and saved with its stored and a new photo; a retry sends the photos once. */
    @Test
    public void documentRecordSaved() throws Exception {
        // The stored image URL, expected back unchanged as the first saved entry.
        String img = "http://b.aliyuncs.com/1.jpg";
        answer("/api-nurse-service/v1/order/app/todoor/clerical-record/detail",
                "{\"clericalRecordContent\":\"已换药\",\"clericalRecordImg\":\"" + img + "\"}");
        allowClick(DocumentActivity.class);
        DocumentActivity screen = start(DocumentActivity.class, intent(DocumentActivity.class, null).putExtra("userServicePackOrderId", 41L));
        assertEquals("41", request("/api-nurse-service/v1/order/app/todoor/clerical-record/detail").getRequestUrl().queryParameter("userServicePackOrderId"));
        EditText text = screen.findViewById(R.id.edt_document);
        waitUntil(() -> "已换药".equals(text.getText().toString()));
        // After loading, the photo adapter holds two items with one stored image.
        assertEquals(2, screen.adapter.getItemCount());
        text.setText("");
        screen.findViewById(R.id.btn_save).performClick();
        // An empty record is refused before any request is sent.
        assertEquals("请先填写文书记录", latestToast());
        // The second tap comes right after the first with no reset, so the repeat guard answers
        // instead of the empty check.
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("请勿重复操作", latestToast());

        text.setText("已换药，伤口良好");
        // The new photo goes in at index 1, after the stored one, which fixes the save order
        // checked below.
        screen.postNineUtils.list.add(1, new CameraData(photo("record")));
        answerError("/api-nurse-service/v1/order/app/todoor/clerical-record/save", 500, "保存失败");
        allowClick(DocumentActivity.class);
        screen.findViewById(R.id.btn_save).performClick();
        request("/api-nurse-service/v1/order/app/todoor/clerical-record/save");
        // The failed save shows the server's message and leaves no dialog behind.
        waitUntil(() -> "保存失败".equals(latestToast()));
        assertFalse(dialogShowing());

        answer("/api-nurse-service/v1/order/app/todoor/clerical-record/save", "null");
        allowClick(DocumentActivity.class);
        screen.findViewById(R.id.btn_save).performClick();
        JSONObject body = new JSONObject(request("/api-nurse-service/v1/order/app/todoor/clerical-record/save").getBody().readUtf8());
        assertEquals("已换药，伤口良好", body.getString("clericalRecordContent"));
        String[] urls = body.getString("clericalRecordImg").split(",");
        // Even after the failed attempt, exactly two URLs are sent: the stored one first, then a
        // file URI whose file holds the bytes "record".
        assertEquals(2, urls.length);
        assertEquals(img, urls[0]);
        assertEquals("record", new String(Files.readAllBytes(new File(Uri.parse(urls[1]).getPath()).toPath())));
        waitUntil(screen::isFinishing);
    }

    /** Unreached: handover place, wastes and two photos are chosen; the photos are kept and their addresses saved. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void medicalWasteHandover() throws Exception {
        // One disposal organization; the place picker is built only once this list arrives, so
        // pvCustomOptions is awaited.
        answer("/api-nurse-service/v1/order/app/todoor/garbageDisposal-organization/list", "[{\"id\":1,\"organizationName\":\"处置站A\"}]");
        allowClick(MedicalWasteActivity.class);
        MedicalWasteActivity screen = start(MedicalWasteActivity.class, intent(MedicalWasteActivity.class, null).putExtra("userServicePackOrderId", 42L));
        request("/api-nurse-service/v1/order/app/todoor/garbageDisposal-organization/list");
        waitUntil(() -> screen.pvCustomOptions != null);
        View grid = screen.findViewById(R.id.ry_waste_upload);
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        // On the 360 by 640 dp screen set by the Config qualifiers, the photo grid must have
        // height and end inside the window.
        assertTrue(grid.getHeight() > 0 && at[1] + grid.getHeight() <= screen.getWindow().getDecorView().getHeight());
        screen.viewPlace.performClick();
        // returnData confirms the picker's current option; with one organization that option is
        // 处置站A.
        screen.pvCustomOptions.returnData();
        assertEquals("处置站A", screen.mSelectOrg.organizationName);
        assertTrue(texts(screen.viewPlace).contains("处置站A"));

        screen.viewWaste.performClick();
        android.content.Intent pick = started(screen);
        assertEquals(WasteDeliverActivity.class.getName(), pick.getComponent().getClassName());
        // The waste picker gets the order id 42 from this screen's own extra.
        assertEquals(42L, pick.getLongExtra("userServicePackOrderId", 0));
        WasteEvent chosen = new WasteEvent();
        chosen.tag = 1;
        chosen.name = "针头";
        chosen.selectedWasteBeans = new ArrayList<>(Collections.singletonList(new WasteBean()));
        // The chosen wastes are posted on EventBus directly, as the picker screen would post them,
        // and the screen then shows their name.
        EventBus.getDefault().post(chosen);
        assertTrue(texts(screen.viewWaste).contains("针头"));

        screen.btnSave.performClick();
        // Saving with no photos only shows a toast.
        assertEquals("请先选择图片", latestToast());
        for (String bytes : new String[]{"photo-1", "photo-2"}) {
            // Each photo is inserted at index 0, so after the loop the list holds photo-2 and then
            // photo-1.
            screen.postNineUtils.list.add(0, new CameraData(photo(bytes)));
        }
        answer("/api-nurse-service/v1/order/app/todoor/garbageDisposal/save", "null");
        allowClick(MedicalWasteActivity.class);
        screen.btnSave.performClick();
        RecordedRequest save = request("/api-nurse-service/v1/order/app/todoor/garbageDisposal/save");
        // The order id goes in the query; livePhotos in the body holds two distinct comma-joined
        // URLs.
        assertEquals("42", save.getRequestUrl().queryParameter("userServicePackOrderId"));
        String[] urls = new JSONObject(save.getBody().readUtf8()).getString("livePhotos").split(",");
        assertEquals(2, urls.length);
        assertFalse(urls[0].equals(urls[1]));
        for (int i = 0; i < 2; i++) {
            File kept = new File(Uri.parse(urls[i]).getPath());
            // Each URL is a file URI under the app's files directory; with the reversed order, i =
            // 0 expects photo-2 and i = 1 expects photo-1.
            assertTrue(urls[i].startsWith("file://") && kept.getPath().startsWith(screen.getFilesDir().getPath()));
            assertEquals("photo-" + (2 - i), new String(Files.readAllBytes(kept.toPath())));
        }
        waitUntil(screen::isFinishing);
    }

    /**
     * Writes the given text into a new temp .jpg and returns its path, so saved files can later be
     * matched by their bytes.
     */
    private static String photo(String bytes) throws Exception {
        File photo = File.createTempFile("picked", ".jpg");
        Files.write(photo.toPath(), bytes.getBytes());
        return photo.getPath();
    }

    /** From a finished home visit: both ratings are sent and the visit list refreshes. */
    @Test
    public void evaluateSendsBothRatings() throws Exception {
        answer("/api-nurse-service/v1/order/app/todoor/evaluate", "null");
        EvaluateActivity screen = start(EvaluateActivity.class, intent(EvaluateActivity.class, null).putExtra("userServicePackOrderId", 31L));
        RatingBar patient = screen.findViewById(R.id.paient_rating);
        RatingBar platform = screen.findViewById(R.id.ratingbar);
        // The patient rating starts at 4.
        assertEquals(4f, patient.getRating(), 0f);
        patient.setRating(0);
        screen.findViewById(R.id.btn_submit).performClick();
        // A zero patient rating is refused first; the platform rating is checked only once the
        // patient rating is set.
        assertEquals("请您对患者作出评价", latestToast());
        patient.setRating(5);
        platform.setRating(0);
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请您对平台作出评价", latestToast());
        platform.setRating(3);
        screen.findViewById(R.id.btn_submit).performClick();
        okhttp3.mockwebserver.RecordedRequest sent = request("/api-nurse-service/v1/order/app/todoor/evaluate");
        assertEquals("31", sent.getRequestUrl().queryParameter("userServicePackOrderId"));
        // evaluateList puts the platform rating first and the patient rating second, each score as
        // a float string, so 3 becomes "3.0".
        JSONArray list = new JSONObject(sent.getBody().readUtf8()).getJSONArray("evaluateList");
        assertEquals("对平台评价", list.getJSONObject(0).getString("satisfactionTitle"));
        assertEquals("3.0", list.getJSONObject(0).getString("satisfactionScore"));
        assertEquals("5.0", list.getJSONObject(1).getString("satisfactionScore"));
        waitUntil(screen::isFinishing);
        // The screen closes and posts DoctorDoorListRefreshEvent after the answer arrives.
        assertTrue(events.stream().anyMatch(e -> e instanceof DoctorDoorListRefreshEvent));
    }
}
