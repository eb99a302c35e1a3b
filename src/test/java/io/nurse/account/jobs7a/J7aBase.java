package io.nurse.account.jobs7a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;

import org.junit.Before;

/** Main-module screens of issue 7a: a signed-in, certified doctor with a team. */
public abstract class J7aBase extends ScreenTestBase {

    @Before
    public void signIn() {
        signIn(1);
        collectEvents();
    }

    /** The row view at this adapter position, once laid out. */
    @Override
    protected View row(RecyclerView list, int position) throws Exception {
        return row(list, position, 4000);
    }
}
