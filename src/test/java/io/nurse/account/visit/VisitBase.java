package io.nurse.account.visit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

/** Visit screens: a signed-in doctor of team 3, and helpers for rows, forms and picks. */
public abstract class VisitBase extends ScreenTestBase {

    @Before
    public void signIn() {
        signIn(1);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it shows. */
    protected static String toastOf(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return latestToast();
    }

    protected static JSONObject json(RecordedRequest r) throws Exception {
        return new JSONObject(r.getBody().readUtf8());
    }

    /** Answers the screen's last startActivityForResult with this result. */
    protected static ShadowActivity.IntentForResult answerPick(Activity a, int resultCode, Intent result) {
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(sent.intent, resultCode, result);
        idle();
        return sent;
    }

    /** Confirms the date picker that is showing (it returns the wheels' date, now at first). */
    protected static void confirmPicker() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(io.nurse.account.R.id.bt_sure).performClick();
        idle();
    }

    /** Taps the grid's add tile and answers the picker with one picture file. */
    protected void pickPhoto(Activity a, RecyclerView grid, int addPosition) throws Exception {
        row(grid, addPosition).performClick();
        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        answerPick(a, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
