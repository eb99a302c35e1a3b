package io.nurse.account.services;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.testing.ScreenTestBase;

import org.junit.Before;

/** A signed-in, certified doctor with a team before each test. */
public abstract class Base extends ScreenTestBase {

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
