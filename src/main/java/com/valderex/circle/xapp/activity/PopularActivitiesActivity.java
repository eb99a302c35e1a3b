/*
 * Shows popular activities in a paged, pull-to-refresh list and opens a detail screen for the
 * tapped one. handleData hands the list to XRecyclerViewUtils, whose refresh and load-more
 * callbacks call getPopularActivities; each answer is appended to activitiesBeanList and passed to
 * the helper, so tap positions index that list. A row tap sends the activity id to the config
 * service for a detail page address and starts SignInActivity with it and the activity's status. A
 * horizontal state strip above the list tracks a selected position and scrolls when an edge item
 * is picked.
 */
package com.valderex.circle.xapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ActivitiesStateAdapter;
import com.valderex.circle.xapp.adapter.PopularActivitiesAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.ActivitiesBean;
import com.valderex.circle.xapp.bean.DetailsBean;
import com.valderex.circle.xapp.bean.PopularBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 热门活动
 */
public class PopularActivitiesActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;

    private RecyclerView rvState;
    private SuperRecyclerView superRecyclerList;
    /**
     * topAdapter keeps the selected state index that the tab click compares against.
     */
    private ActivitiesStateAdapter topAdapter;
    private WrapperRcAdapter mAdapter;
    private XRecyclerViewUtils utils;

    private LinearLayoutManager layoutManagerTop;

    private List<String> mStateList;
    /**
     * Mirrors the rows given to the list helper in the same order, so a row position indexes the
     * matching record here.
     */
    private List<ActivitiesBean> activitiesBeanList;

    /**
     * Recreated on each detail request and sent as the params array.
     */
    private List<Integer> mIdList;

    @Override
    public Object getContentView() {
        return R.layout.activity_popular_activities;
    }

    @Override
    public void bindViews() {

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.popular_activities));
        //设置左面按钮图标和点击事件
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvState = (RecyclerView) findViewById(R.id.rv_state);
        superRecyclerList = (SuperRecyclerView) findViewById(R.id.superRy);
        mStateList = new ArrayList<>();
        // The cast holds because the line above creates an ArrayList.
        topAdapter = new ActivitiesStateAdapter(this, (ArrayList<String>) mStateList);
        activitiesBeanList = new ArrayList<>();

        layoutManagerTop = new LinearLayoutManager(this);
        layoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvState.setLayoutManager(layoutManagerTop);
        rvState.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.0f, 10));

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerList.setLayoutManager(manager);

        PopularActivitiesAdapter popularActivitiesAdapter = new PopularActivitiesAdapter();

        // Every view holder the list asks for is the single popularActivitiesAdapter instance,
        // which is also where row taps are reported from.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return popularActivitiesAdapter;
            }
        };
        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.0f, 10));
        topAdapter.setOnItemClickListener(new ActivitiesStateAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Tapping the already selected state does nothing; a new one updates the
                // selection, rebinds all state items and may scroll the strip via getTop.
                if (position != topAdapter.getCurrentPosition()){
                    topAdapter.setCurrentPosition(position);
                    topAdapter.notifyDataSetChanged();
                    getTop(position);
                }
            }
        });
        popularActivitiesAdapter.setOnItemClickListener(new PopularActivitiesAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                // The position is used as an index into activitiesBeanList, which relies on that
                // list matching the displayed rows.
                getConfigVo(activitiesBeanList.get(position).getId(), activitiesBeanList.get(position).getActivityStatus());

            }
        });
        // Records a named Umeng analytics event each time the views are bound.
        MobclickAgent.onEvent(PopularActivitiesActivity.this, "academicCircles_popularActivities");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Light status bar mode is reapplied on every resume, not only at creation.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The helper drives both refresh and load-more; each request reports back to it through
        // utils.onSuccess or utils.onFail.
        utils = new XRecyclerViewUtils(superRecyclerList, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int pager) {
                // Page 1 clears the old records when its answer arrives, so refreshed rows are not
                // added after the old ones.
                getPopularActivities(1);
            }

            @Override
            public void onLoadMore(int pager) {
                getPopularActivities(pager);
            }
        }).showMore(10);
        utils.call();
    }

    /**
     * 热门活动列表
     */
    private void getPopularActivities(int pager) {
        // Requests the given page with a page size of 10, the same count passed to showMore; the
        // last two arguments are fixed for every call.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getActivity(pager, 10, 6,  "10,11")
                .enqueue(new XCallback<PopularBean>() {
                    @Override
                    public void onSuccess(PopularBean bean) {
                        ProgressDialogUtils.closeHUD();

                        // Later pages append, e.g. pages 1 and 2 returning ten records each leave
                        // twenty in the list.
                        if (pager == 1) {
                            activitiesBeanList.clear();
                        }
                        if (bean != null) {
                            activitiesBeanList.addAll(bean.getRecords());
                        }
                        // The same records go to the helper as were appended above, keeping row
                        // positions and list indices aligned; a null bean counts as an empty page.
                        utils.onSuccess(bean != null ? bean.getRecords() : new ArrayList<ActivitiesBean>());
                    }

                    @Override
                    public void onErrCode(String code, String message, PopularBean bean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                        // Failures leave activitiesBeanList untouched and report to the helper
                        // through onFail.
                        utils.onFail();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        utils.onFail();
                    }
                });
    }

    /**
     * 获取h5
     */
    private void getConfigVo(int id, int state) {

        // Asks the config service for the detail page address; for id 42 the body is
        // {"key":"jump_activityDetail_url","params":[42]}. state is not sent and is only passed on
        // to SignInActivity.
        Map<String, Object> mBody = new HashMap<>();

        mIdList = new ArrayList<>();
        mIdList.add(id);
        ProgressDialogUtils.showHUD(mContext, "加载中");
        mBody.put("key", "jump_activityDetail_url");// request key
        mBody.put("params", mIdList);// request params
        XHttp.postNormal(ServiceAPI.class)
                .getConfigVo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(mBody)))
                .enqueue(new XCallback<DetailsBean>() {
                    @Override
                    public void onSuccess(DetailsBean bean) {
                        // 请求成功
                        ProgressDialogUtils.closeHUD();
                        // A null bean closes the dialog and opens nothing, without a message.
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "活动详情");
                            bundle.putInt("activityStatus", state);
                            // The id goes on as a string and the returned value as the h5 extra,
                            // with a fixed detail title.
                            bundle.putString("id", String.valueOf(id));
                            bundle.putString("h5", bean.getValue());
                            IntentUtil.intent(PopularActivitiesActivity.this, SignInActivity.class, bundle);

                        }

                    }

                    @Override
                    public void onErrCode(String s, String message, DetailsBean initBean) {
                        // 请求成功, 但是服务器内部错误
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // 请求失败, 网络失败. data 错误
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 移动至指定位置
     *
     * @param position 当前位置
     */
    private void getTop(int position) {
        //获取第一个可见view的位置
        int firstItemPosition = layoutManagerTop.findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int lastItemPosition = layoutManagerTop.findLastVisibleItemPosition();
        // Picking the first visible state or the one after it scrolls left by three times
        // profile_height40; the last visible or the one before it scrolls right; any other leaves
        // the strip still. E.g. with items 3 to 8 visible, tapping 4 scrolls left and tapping 7
        // scrolls right.
        if (position == firstItemPosition||position==firstItemPosition+1) {
            // The cast applies before multiplying, so a dimension of 40.5px gives 40, then 120px.
            int scollX =(int) getResources().getDimension(R.dimen.profile_height40)*3;
            rvState.smoothScrollBy(-scollX, 0);
        } else if (position == lastItemPosition||position==lastItemPosition-1) {
            int scollX = (int) getResources().getDimension(R.dimen.profile_height40)*3;
            rvState.smoothScrollBy(scollX, 0);

        }


    }
}
