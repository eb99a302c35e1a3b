/*
 * Lists the people signed up for one activity, using the id read from the intent.
 * XRecyclerViewUtils drives paging and reports refresh and load-more through a callback. That
 * callback sets mPage and calls getPersonnel, which fetches 10 rows for that page. getPersonnel
 * passes the rows back through utils.onSuccess, or reports errors through utils.onFail. If the
 * intent has no "data" bundle, the utility is never created and nothing is requested.
 */
package com.valderex.circle.xapp.activity.platform;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.PersonnelAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.platform.PersonnelBean;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonnelActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    /**
     * Unset until the paging callback writes it: refresh sets 1, and load-more copies the page
     * number that the utility passes in.
     */
    private int mPage;
    /**
     * Read once in handleData from the "id" entry of the intent's "data" bundle and sent with
     * every request.
     */
    private int mPersonnelId;
    private XRecyclerViewUtils utils;
    @Override
    public Object getContentView() {
        return R.layout.activity_personnel;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("活动报名人员");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        superRecyclerView = findViewById(R.id.superRy);
        LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        superRecyclerView.setLayoutManager(llm);
        // Every row gets its own new PersonnelAdapter holder, unlike a list that shares one holder
        // across rows.
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PersonnelAdapter();
            }
        };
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
        if(getIntent().getBundleExtra("data")!=null) {
            mPersonnelId = getIntent().getBundleExtra("data").getInt("id");
            utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
                @Override
                public void onRefresh(int page) {
                    // The page number passed in is ignored on refresh; the request always restarts
                    // at page 1.
                    mPage = 1;
                    getPersonnel();
                }
                @Override
                public void onLoadMore(int page) {
                    mPage = page;
                    getPersonnel();
                }
            }).showMore(10);
            // call is made only after the callback is in place, since getPersonnel reads utils
            // when a response arrives.
            utils.call();

        }
    }
    private void getPersonnel(){
        // A fresh list for each request, so each response hands the utility only that page's rows.
        final List<PersonnelBean> mPersonnelList = new ArrayList<>();
        ProgressDialogUtils.show(PersonnelActivity.this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getPersonnel(mPage,10,mPersonnelId)
                .enqueue(new XCallback<List<PersonnelBean>>() {
                    @Override
                    public void onSuccess(List<PersonnelBean> result) {
                        ProgressDialogUtils.closeHUD();
                        if (result!=null&&result.size()>0){
                            mPersonnelList.addAll(result);
    }
                        // Runs even for a null or empty answer and then passes an empty list, so
                        // the utility is told about every successful response.
                        utils.onSuccess(mPersonnelList);
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<PersonnelBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        // Server error codes and transport failures are handled the same way: a
                        // toast with the message, then onFail, with mPage left as the callback
                        // last set it.
                        utils.onFail();
                    }
                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        utils.onFail();
                    }
                });
    }
}
