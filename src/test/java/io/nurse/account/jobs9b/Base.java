package io.nurse.account.jobs9b;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.nurse.account.R;

/** A signed-in doctor with a team, a fresh event bus with this test subscribed, and row/page look-ups. */
public abstract class Base extends ScreenTestBase {
    protected final List<Object> events = new ArrayList<>();
    protected Doctor doctor;

    @Before
    public void signIn() throws Exception {
        User user = new User();
        user.id = 5;
        user.userSign = "sign5";
        UserManager.saveUser(user);
        signInAs(1);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    protected void signInAs(int doctorType) {
        doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorName = "张医生";
        doctor.doctorType = doctorType;
        doctor.authStatus = 2;
        doctor.teamId = 3;
        UserManager.saveDoctor(doctor);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    protected <T> T event(Class<T> cls) {
        for (Object o : events) {
            if (cls.isInstance(o)) {
                return cls.cast(o);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " posted");
    }

    /** The row at this position of the list, once the answer is shown and laid out. */
    protected View row(RecyclerView list, int position) throws Exception {
        final View[] found = new View[1];
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    /** Row of the page's superRy list. */
    protected View row(Fragment page, int position) throws Exception {
        SuperRecyclerView list = page.getView().findViewById(R.id.superRy);
        return row(list.getRecyclerView(), position);
    }

    /** Starts the screen (no extras) and shows its pager's page pos. */
    protected Fragment page(Class<? extends Activity> cls, int pos) throws Exception {
        Activity a = start(cls, intent(cls, null));
        ViewPager pager = pager(a.getWindow().getDecorView());
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(pos, false);
        idle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pos);
        pager.getAdapter().finishUpdate(pager);
        idle();
        return f;
    }

    protected static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A private field (events and beans without getters). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    protected static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the alert's positive button (AlertUtils, DoctorTipDialog-style alerts). */
    protected static void confirmAlert() {
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
