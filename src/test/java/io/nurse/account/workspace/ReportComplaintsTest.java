/*
 * Tests the complaint form's picture grid against a stubbed multi-file upload. pick() taps the
 * grid's last cell, answers the picker with a small file in the cache directory, and returns the
 * multipart body of the upload that follows. The second pick must upload both pictures. Deleting
 * the second picture must leave only the first URL in the activity's imageUrl field.
 */
package io.nurse.account.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ReportComplaintsActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The complaint form's pictures: each pick uploads the whole selection, a delete drops one URL. */
public class ReportComplaintsTest extends Base {
    static final String UPLOAD = "/api-file/files-anon-multiple";

    private String pick(ReportComplaintsActivity activity, String name) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.rv_picture);
        idle();
        // The add tile is the last cell, so its position is the item count minus one.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return request(UPLOAD).getBody().readUtf8();
    }

    @Test
    public void picturesUploadAndADeleteKeepsTheOtherUrl() throws Exception {
        ReportComplaintsActivity activity = start(ReportComplaintsActivity.class, intent(ReportComplaintsActivity.class, null));
        answer(UPLOAD, "[{\"url\":\"http://f/a.jpg\"}]");
        assertTrue(pick(activity, "a.jpg").contains("name=\"file\""));
        waitUntil(() -> "上传图片成功".equals(latestToast()));

        answer(UPLOAD, "[{\"url\":\"http://f/a.jpg\"},{\"url\":\"http://f/b.jpg\"}]");
        String body = pick(activity, "b.jpg");
        // Splitting on the part header gives one more piece than there are file parts: two parts
        // give three pieces, so 3 - 1 = 2.
        assertEquals(2, body.split("name=\"file\"").length - 1);
        RecyclerView grid = activity.findViewById(R.id.rv_picture);
        settle();

        // The × of the second picture.
        ViewGroup second = (ViewGroup) grid.findViewHolderForAdapterPosition(1).itemView;
        // The delete mark is the last child of the picture cell.
        second.getChildAt(second.getChildCount() - 1).performClick();
        // imageUrl is private, so it is read by reflection.
        Field url = ReportComplaintsActivity.class.getDeclaredField("imageUrl");
        url.setAccessible(true);
        assertEquals("http://f/a.jpg", url.get(activity));
    }
}
