/*
 * Shows a three-column grid of posters, ten per page, for a category code passed in the fragment
 * arguments. bindViews reads the code and passes it into each PosterListItemViewHolder. It also
 * sets up XRecyclerViewUtils, whose refresh loads page 1 and whose load-more loads the page index
 * it is given, and it logs an analytics event chosen by the code. The first load comes from
 * handleData calling srt_utils.call(), so it depends on bindViews having built srt_utils. Each
 * response's records go to srt_utils, which manages adding pages.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.GridSpacingItemDecoration;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.DisplayUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PosterListItemViewHolder;
import io.nurse.account.xapp.bean.PosterResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class PosterListFragment extends XFragment {
    private static final String TAG = GraphicListFragment.class.getSimpleName();

    /**
     * The bundle needs a non-null "code" string, because bindViews calls equals on it without a
     * null check.
     */
    public static PosterListFragment getInstance(Bundle bundle) {
        PosterListFragment instance = new PosterListFragment();
        instance.setArguments(bundle);
        return instance;
    }


    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter srt_adapter;
    private XRecyclerViewUtils srt_utils;
    private String code;

    @Override
    public Object getContentView() {
        return R.layout.fragment_graphic;
    }

    @Override
    public void bindViews() {

        code = getArguments().getString("code");
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);


        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        superRecyclerView.setLayoutManager(manager);
        // The 12dp gap is converted to pixels, and passing true also adds spacing at the outer
        // edges of the three columns.
        superRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(12), true));
        srt_adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PosterListItemViewHolder(code);
            }
        };


        srt_utils = new XRecyclerViewUtils(superRecyclerView, srt_adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int pageIndex) {
                listByMedicalStoreId(1);
            }

            @Override
            public void onLoadMore(int pageIndex) {
                listByMedicalStoreId(pageIndex);


            }
        });
        // The page size of 10 matches the size sent in every PosterList request.
        srt_utils.showMore(10);

        // A code of "2" logs the Channel_poster event, and every other code logs Gain_poster.
        if (code.equals("2")) {
            MobclickAgent.onEvent(getContext(), "Channel_poster");
        } else {
            MobclickAgent.onEvent(getContext(), "Gain_poster");
        }


    }

    @Override
    public void handleData() {
        super.handleData();
        // The first load starts here rather than in bindViews, by triggering the refresh callback,
        // which asks for page 1.
        srt_utils.call();
    }

    private void listByMedicalStoreId(int pageIndex) {
        // Each request gets a fresh list that holds only that page's records, and srt_utils
        // decides whether they start the list or extend it.
        List listData = new ArrayList<>();
        Long medicalStoreId = 0L;
        if (UserManager.getOrganization() != null) {
            medicalStoreId = UserManager.getOrganization().id;
        }


        ProgressDialogUtils.showHUD(mContext, "请求中...");
        XHttp.postNormal(ServiceAPI.class).PosterList(pageIndex, 10, code).enqueue(new XCallback<PosterResponseBean>() {
            @Override
            public void onSuccess(PosterResponseBean data) {
                Log.d("PosterResponseBean", "onSuccess: PosterList" + data);
                ProgressDialogUtils.closeHUD();
                // Only a response with non-null records reaches srt_utils.
                if (data != null) {
                    if (data.records != null) {
                        listData.addAll(data.records);
                        srt_utils.onSuccess(listData);
                    }
                }

            }

            @Override
            public void onErrCode(String code, String msg, PosterResponseBean data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                srt_utils.onFail();
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                srt_utils.onFail();
            }
        });

    }
}
