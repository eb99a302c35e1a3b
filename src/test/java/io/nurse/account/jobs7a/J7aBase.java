package io.nurse.account.jobs7a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/** Main-module screens of issue 7a: a signed-in, certified doctor with a team. */
public abstract class J7aBase extends ScreenTestBase {
    protected final List<Object> events = new ArrayList<>();

    @Before
    public void signIn() {
        User user = new User();
        user.id = 5;
        user.userSign = "sign5";
        UserManager.saveUser(user);
        Doctor doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorName = "张医生";
        doctor.doctorType = 1;
        doctor.authStatus = 2;
        doctor.teamId = 3;
        doctor.teamName = "一队";
        UserManager.saveDoctor(doctor);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** The row view at this adapter position, once laid out. */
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

    /** A private field of the screen (lists, helpers). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
