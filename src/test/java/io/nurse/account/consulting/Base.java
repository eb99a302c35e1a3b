package io.nurse.account.consulting;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in, certified doctor before each test, and small look-ups the screens here share. */
public abstract class Base extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        signIn(1);
    }

    protected String body(String pathPrefix) throws Exception {
        return request(pathPrefix).getBody().readUtf8();
    }

    /** Clicks the view with this id in the latest dialog (DoctorTipDialog, pickers shown as dialogs). */
    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The row view at this adapter position, once the list has laid it out. */
    @Override
    protected View row(RecyclerView list, int position) throws Exception {
        return row(list, position, 4000);
    }

    /** Collects the EventBus events posted while registered. */
    public static class Events extends ScreenTestBase.Events<Object> {
        public Events() {
            EventBus.getDefault().register(this);
        }
    }
}
