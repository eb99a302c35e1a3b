/*
 * Sets up a vertical list on a white background. initView gives the SuperRecyclerView a linear
 * layout manager, a ColorListItemDecoration and a SimpleRcAdapter whose rows use
 * ConsultRecordsAdapter holders. It then hands the view and adapter to XRecyclerViewUtils with a
 * callback and calls call(). loadData and setListener do nothing, and no rows are given to the
 * adapter in this class.
 */
package io.nurse.account.xapp.fragment.newfragment.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.ConsultRecordsAdapter;
import io.nurse.account.xapp.fragment.LazyFragment;
import io.nurse.account.xapp.util.ColorListItemDecoration;

/**
 * 就诊记录
 */
public class ConsultRecordsFragment extends LazyFragment {

    private SuperRecyclerView serviceListView;

    private SimpleRcAdapter mAdapter;
    private XRecyclerViewUtils utils;

    /**
     * Returns a new instance with no arguments bundle.
     */
    public static ConsultRecordsFragment getInstance() {
        return new ConsultRecordsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_records;
    }

    @Override
    protected void initView(View rootView) {

        serviceListView = rootView.findViewById(R.id.superRy);
        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(layoutmanager);
        ColorListItemDecoration colorListItemDecoration = new ColorListItemDecoration(
                this.getActivity(), 1, 0.5f, 10);
        serviceListView.addItemDecoration(colorListItemDecoration);

        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // Creates a new holder object for each created view, so each row keeps its own
                // view references.
                return new ConsultRecordsAdapter();
            }
        };

        utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {

            @Override
            public void onRefresh(int page) {
            }

            @Override
            public void onLoadMore(int page) {
                // A load more only closes the more state again through closeMore and requests no
                // page.
                utils.closeMore();
            }
        }).showMore(10);
        utils.call();


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListener() {

    }
}
