package io.nurse.account.rows;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.testing.ScreenTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import io.nurse.account.R;

/** A signed-in doctor with a team, a fresh event bus with this test subscribed, and row/page look-ups. */
public abstract class Base extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        signIn(1);
        collectEvents();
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
    @Override
    protected View row(RecyclerView list, int position) throws Exception {
        return row(list, position, 6000);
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
