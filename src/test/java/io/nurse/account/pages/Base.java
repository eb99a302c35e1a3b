package io.nurse.account.pages;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in doctor (saved as login saves it) before each test. */
public abstract class Base extends ScreenTestBase {
    @Before
    public void signIn() throws Exception {
        signIn(1);
    }

    protected static boolean hudShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    /** The row view at this adapter position, once laid out. */
    @Override
    protected View row(RecyclerView list, int position) throws Exception {
        return row(list, position, 4000);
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
}
