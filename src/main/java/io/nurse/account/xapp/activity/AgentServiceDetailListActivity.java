/*
 * Shows a service package list that the caller passes in as the "listdetail" Parcelable extra,
 * along with a "userId" extra given to each row. No request is made: getDoctorServiceList hands
 * the held list to the paging helper and closes load-more, so a refresh shows the same items again
 * and there is never a second page.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.AgentServiceDetailListItemViewHolder;
import io.nurse.account.xapp.bean.UserServicePackList;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

public class AgentServiceDetailListActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private long memberId;
    private long userId;
    private static final String TAG = "AgentServiceDetailListActivity";
    public SuperRecyclerView serviceListView;
    private XRecyclerViewUtils utils;
    /**
     * Filled only from the intent; it is never changed, so every refresh shows the same items.
     */
    private List<UserServicePackList> listdetail;
    private WrapperRcAdapter mAdapter;
    private long teamId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;

    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.service_package_detail));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        serviceListView.setLayoutManager(layoutManager);
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // userId is read when each holder is created, so holders built after handleData
                // receive the value from the intent.
                return new AgentServiceDetailListItemViewHolder(userId);
            }
        };
        serviceListView.addItemDecoration(new ColorListItemDecoration(mContext,
                RecyclerView.VERTICAL, 1.0f, 10));
        serviceListView.setAdapter(mAdapter);
        utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int pageInitValue) {
                getDoctorServiceList();
            }

            @Override
            public void onLoadMore(int pageAdd) {
                // All items arrive at once through the intent, so load-more is closed at once
                // rather than asking for another page.
                utils.closeMore();
            }
        }).showMore(10);
        utils.call();
        mAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        // The starter puts the items as a Parcelable list.
        listdetail = getIntent().getParcelableArrayListExtra("listdetail");
        // Defaults to 0 when the caller passes no userId.
        userId = getIntent().getLongExtra("userId", 0L);
        getDoctorServiceList();
    }

    private void getDoctorServiceList() {
        // When the extra is missing the list stays empty, but load-more is still closed so the
        // helper does not wait for more data.
        if (listdetail != null) {
            utils.onSuccess(listdetail);
            mAdapter.notifyDataSetChanged();
        }
        utils.closeMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
