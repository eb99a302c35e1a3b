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
import io.nurse.account.xapp.adapter.ServiceItemListViewHolder;
import io.nurse.account.xapp.bean.ServiceItem;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists service items. The title's right action sets isTurnOff on every item in list and refreshes
 * the rows.
 */
public class ServiceItemActivity extends XCompatActivity {
    private static final String TAG = ServiceItemActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    List<ServiceItem> list = new ArrayList<>();
    private SuperRecyclerView superRecyclerView;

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
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.service_count_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRight_txt(getResources().getString(R.string.turn_on)).setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows show this change only if the adapter holds these same ServiceItem
                // objects.
                for (ServiceItem item : list) {
                    item.isTurnOff = true;
                }
                adapter.notifyDataSetChanged();
            }
        });
        superRecyclerView = findViewById(R.id.superRy);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        superRecyclerView.setLayoutManager(manager);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new ServiceItemListViewHolder();
            }
        };
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));
        superRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Two default ServiceItem objects make up the whole list. This screen loads no other data.
        list.add(new ServiceItem());
        list.add(new ServiceItem());
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
