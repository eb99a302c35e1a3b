package io.nurse.account.jobs9a;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in doctor (saved as login saves it) before each test. */
public abstract class Base extends ScreenTestBase {
    protected Doctor doctor;

    @Before
    public void signIn() throws Exception {
        User user = new User();
        user.id = 5;
        user.userSign = "sign5";
        UserManager.saveUser(user);
        signInAs(1);
    }

    protected void signInAs(int doctorType) {
        doctor = new Doctor();
        doctor.id = 7;
        doctor.userId = 5;
        doctor.doctorName = "张医生";
        doctor.doctorType = doctorType;
        doctor.authStatus = 2;
        doctor.teamId = 3;
        doctor.teamName = "一队";
        UserManager.saveDoctor(doctor);
    }

    protected static boolean hudShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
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

    /** The first ViewPager under the view. */
    protected static androidx.viewpager.widget.ViewPager pager(View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            return (androidx.viewpager.widget.ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager p = pager(((android.view.ViewGroup) view).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Shows the pager's page at pos (as a tab tap does) and returns its fragment. */
    protected static androidx.fragment.app.Fragment page(androidx.viewpager.widget.ViewPager pager, int pos) {
        pager.setCurrentItem(pos, false);
        idle();
        androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pos);
        pager.getAdapter().finishUpdate(pager);
        return f;
    }

    protected static String query(okhttp3.mockwebserver.RecordedRequest r, String name) {
        return r.getRequestUrl().queryParameter(name);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
