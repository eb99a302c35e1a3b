/*
 * Builds a list screen on a plain Activity and pages it through XRecyclerViewUtils. The CallBack
 * records each page asked for and answers at once through onSuccess with 20 rows from page(). The
 * first call fills page 1. Scrolling to the last row asks for page 2, which is appended. The test
 * checks the rows shown and the pages asked, [1, 2].
 */
package com.raldenex.superrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.adapter.base.BridgeRcAdapterVH;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.library.base.R;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A list screen as the app builds it: base_default_ry, SimpleRcAdapter, XRecyclerViewUtils with
 * load-more; page 1 on refresh, page 2 appended when scrolled to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperRecyclerViewListTest {

    /**
     * Holder that reuses the base title bar layout and writes each item into its center text, so
     * rowText can read a row back by that id.
     */
    public static class RowHolder implements IBaseViewHolder<String> {
        TextView text;

        @Override
        public Object getContentView() {
            return R.layout.base_title_bar;
        }

        @Override
        public void bindViews(View root) {
            text = root.findViewById(R.id.center_txt);
        }

        @Override
        public void handleData(String data, int position) {
            text.setText(data);
        }
    }

    /**
     * Gives twenty rows per page, the count passed to showMore, each named "p<page> row<i>"; for
     * example, page 2, index 5 is "p2 row5".
     */
    private static List<String> page(int page) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add("p" + page + " row" + i);
        }
        return list;
    }

    private static String rowText(RecyclerView ry, int position) {
        BridgeRcAdapterVH vh = (BridgeRcAdapterVH) ry.findViewHolderForAdapterPosition(position);
        return ((TextView) vh.itemView.findViewById(R.id.center_txt)).getText().toString();
    }

    @Test
    public void showsPageOneThenAppendsPageTwoOnLoadMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.base_default_ry);
        SuperRecyclerView superRy = activity.findViewById(R.id.superRy);
        SimpleRcAdapter<String> adapter = new SimpleRcAdapter<>(RowHolder.class);
        final List<Integer> asked = new ArrayList<>();
        // The callback must call back into the utils object it is passed to, so it reaches that
        // object through a one-element array filled after construction.
        final XRecyclerViewUtils[] utils = new XRecyclerViewUtils[1];
        utils[0] = new XRecyclerViewUtils(superRy, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                asked.add(page);
                utils[0].onSuccess(page(page));
            }

            @Override
            public void onLoadMore(int page) {
                asked.add(page);
                utils[0].onSuccess(page(page));
            }
        }).showMore(20);
        utils[0].call();
        // Idling for 200 ms lets the refresh and the adapter update run on the main looper before
        // the items are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView ry = superRy.getRecyclerView();
        assertEquals(20, adapter.getItemCount());
        assertEquals("p1 row0", rowText(ry, 0));
        assertEquals("p1 row1", rowText(ry, 1));

        // Scrolling to position 19, the last row of page 1, triggers onLoadMore with page 2, which
        // appends 20 rows for 40 in all.
        ry.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, adapter.getItemCount());
        ry.scrollToPosition(25);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("p2 row5", rowText(ry, 25));
        assertEquals("[1, 2]", asked.toString());
    }
}
