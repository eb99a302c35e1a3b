package io.nurse.account.jobs8a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A signed-in, certified doctor before each test, and small look-ups the screens here share. */
public abstract class Base extends ScreenTestBase {
    protected Doctor doctor;

    @Before
    public void signIn() throws Exception {
        User user = new User();
        user.id = 5;
        user.userSign = "sign5";
        UserManager.saveUser(user);
        doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorName = "张医生";
        doctor.doctorType = 1;
        doctor.authStatus = 2;
        UserManager.saveDoctor(doctor);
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
    protected View row(RecyclerView list, int position) throws Exception {
        final View[] found = new View[1];
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    /** Collects the EventBus events posted while registered. */
    public static class Events {
        public final List<Object> got = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(Object event) {
            got.add(event);
        }

        public boolean has(Class<?> cls) {
            for (Object o : got) {
                if (cls.isInstance(o)) {
                    return true;
                }
            }
            return false;
        }
    }
}
