/*
 * Shows a vertical white list whose rows come from FollowPlanAdapter, driven by
 * XRecyclerViewUtils. Refresh takes no action and each load-more is closed at once, so no rows are
 * ever fetched or added here. getInstance returns a new instance with no arguments.
 */
package io.nurse.account.xapp.fragment.newfragment.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.FollowPlanAdapter;
import io.nurse.account.xapp.fragment.LazyFragment;
import io.nurse.account.xapp.util.ColorListItemDecoration;

public class FollowPlanFragment extends LazyFragment {


    private SuperRecyclerView serviceListView;
    private SimpleRcAdapter mAdapter;
    private XRecyclerViewUtils utils;

    /**
     * No Bundle is attached, since nothing in this fragment reads arguments.
     */
    public static FollowPlanFragment getInstance() {
        FollowPlanFragment fragment = new FollowPlanFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_records;
    }

    @Override
    protected void initView(View view) {
        serviceListView = view.findViewById(R.id.superRy);

        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        serviceListView.setLayoutManager(linearLayoutManager);
        serviceListView.addItemDecoration(new ColorListItemDecoration(getActivity(),1,0.5F,10));

        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new FollowPlanAdapter();
            }
        };

        // The refresh callback is left empty, so a pull gets no data from this fragment.
        utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {

            }

            @Override
            public void onLoadMore(int page) {
                // Closing load-more immediately ends the footer's loading state without adding
                // rows.
                utils.closeMore();
            }
        }).showMore(10);
        utils.call();
    }

    /**
     * Empty, so no lazy load happens when the fragment first becomes visible.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void setListener() {

    }
}
