/*
 * Shows a searchable, pageable list of follow-up plans. Rows are fetched ten at a time through
 * ServiceAPI.getFlupList and appended to flupBeanList, which MyAdapter displays. Pull-to-refresh,
 * typing in the search box, tapping the clear icon and any FollowCollectionEven each reset page to
 * 1, empty the list and fetch page 1 again, while load-more advances page and fetches the next
 * one. A response is dropped if the search text has changed since it was sent, and a failed
 * load-more steps page back. When the flage argument is "my", a header row also shows how many
 * plans are in progress, fetched by a separate request.
 */
package io.nurse.account.xapp.fragment.newfragment.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XFragment;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.DetailsFollowPlanActivity;
import io.nurse.account.xapp.activity.newdoctor.FollowEditActivity;
import io.nurse.account.xapp.activity.newdoctor.OngoingFollowActivity;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.fragment.newfragment.activity.NewFlupManageActivity;
import io.nurse.account.xapp.fragment.newfragment.entity.FlupBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随访列表fragment
 * my 我的
 */
public class FlupFragment extends XFragment {
    /**
     * 1-based page of the main list; reset to 1 whenever the list is cleared, advanced only by
     * load-more and stepped back when that load-more fails.
     */
    private int page=1;
    /**
     * Sent as the first argument of getFlupList. "my" shows the in-progress counter row and makes
     * row taps open the editor. bindViews reads it from the arguments, which must hold it, since
     * equals is called on it there.
     */
    public String flage="";//my 我的
    private ListView listview;
    private MyAdapter adapter;
    /**
     * Backing rows, shared by reference with MyAdapter, so every clear or addAll here must be
     * followed by notifyDataSetChanged before the list view next lays out.
     */
    private List<FlupBean> flupBeanList;
    private LinearLayout llFollowNumber;//进行中随访计划
    private AppCompatEditText etSearch;
    /**
     * Current search-box text, sent with every list request. It stays null until the first edit,
     * and TextUtils.equals treats two nulls as equal, so responses to early requests are kept.
     */
    private String searchString;
    private SmartRefreshLayout srl_list;
    private TextView tvFollowNumber;
    //收藏状态修改通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowCollectionEven event) {
        // Any non-null event reloads page 1 from scratch, and none of the event's fields are read.
        if (event!=null) {
            page = 1;
            flupBeanList.clear();
            adapter.notifyDataSetChanged();
            getFlupList(1);
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_flup;
    }

    @Override
    public void bindViews() {
        listview = (ListView) mRootView.findViewById(R.id.listview);
        llFollowNumber = (LinearLayout) mRootView.findViewById(R.id.ll_follow_number);
        tvFollowNumber = (TextView) mRootView.findViewById(R.id.tv_follow_number);
        srl_list=mRootView.findViewById(R.id.srl_list);
        etSearch=mRootView.findViewById(R.id.et_search);
        flage = getArguments().getString("flage");
        if(flage.equals("my")){
            llFollowNumber.setVisibility(View.VISIBLE);
            // The in-progress count is fetched up front only in "my" mode, but a pull-to-refresh
            // fetches it again in either mode.
            getFollowUpList(1);
            etSearch.setHint("在收藏夹中搜索资料");
        }else{
            llFollowNumber.setVisibility(View.GONE);
            etSearch.setHint("在收藏夹中搜索资料");
        }

        // The list and adapter must exist before any request returns, because handleData and every
        // listener below append to or clear this list.
        flupBeanList = new ArrayList<FlupBean>();
        adapter = new MyAdapter(flupBeanList);
        listview.setAdapter(adapter);
        //初始化刷新框架
        srl_list.setRefreshHeader(new ClassicsHeader(getContext()));
        srl_list.setRefreshFooter(new ClassicsFooter(getContext()));
        srl_list.setEnableRefresh(true);
        srl_list.setEnableLoadMore(true);
        // Load-more may fire even when the rows do not fill the screen, for example after a first
        // page of only 3 rows.
        srl_list.setEnableLoadMoreWhenContentNotFull(true);
        srl_list.setReboundDuration(400);
        srl_list.setHeaderTriggerRate(1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //进入详情
                startActivity(new Intent(getContext(), NewFlupManageActivity.class));
            }
        });
        llFollowNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intent(getContext(), OngoingFollowActivity.class);
            }
        });
        srl_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page and list are reset before the request, so page 1 lands in an empty list. A
                // late failure from an older load-more then sees pageNo != page and leaves page
                // alone.
                page = 1;
                flupBeanList.clear();
                adapter.notifyDataSetChanged();
                getFlupList(1);
                getFollowUpList(1);
            }
        });
        srl_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before the request. If the request fails, the callbacks step
                // page back, so the next load-more asks for the same page again.
                page++;
                getFlupList(page);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke stores the text and reloads page 1 with it, showing the HUD each
                // time. Responses still in flight for the older text are then discarded by the
                // term check in getFlupList.
                searchString=charSequence.toString();
                // With true, hasInput checks the untrimmed length, so a lone space counts as
                // input. On empty text the icons are left unchanged here, and the clear branch of
                // the touch listener resets them.
                if (hasInput(true)) {
                    //显示清空和搜索图标
                    Drawable drawableRight = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    // setCompoundDrawables uses these bounds as given, so the clear icon is drawn
                    // 45 by 45 pixels and the search icon 35 by 35.
                    drawableRight.setBounds(0, 0, 45, 45);
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableLeft.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(drawableLeft, null, drawableRight, null);
                }
                KeyBoardUtils.openKeybord(etSearch,mContext);
                flupBeanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getFlupList(1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the clear
                // icon set in onTextChanged.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                //如果点击小于右边按钮宽度，不再处理
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Clearing the text fires onTextChanged, which resets page and reloads page 1
                    // with an empty term. The lines after it only swap the icons back to the
                    // search icon alone.
                    etSearch.setText("");
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableLeft.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(drawableLeft, null, null, null);
                    page = 1;
                }
                // Returning false even after a hit lets the EditText go on handling the touch
                // itself.
                return false;
            }
        });
    }
    @Override
    public void handleData() {
        super.handleData();
        // The first load asks for page 1 directly, matching page's starting value of 1.
        getFlupList(1);
    }
    //获取随访计划
    private void getFlupList(int pageNo){
        ProgressDialogUtils.showHUD(getContext(),"加载中");
        // Captures the term sent with this request. A request sent for "ab" that returns after the
        // box reads "abc" is therefore discarded in onSuccess.
        final String term = searchString;
        XHttp.postNormal(ServiceAPI.class)
                .getFlupList(flage,searchString,pageNo,10).enqueue(new XCallback<List<FlupBean>>() {
            @Override
            public void onSuccess(@Nullable List<FlupBean> result) {
                ProgressDialogUtils.closeHUD();
                // A null or stale result adds nothing, but the refresh and load-more animations
                // below are still ended.
                if (result!=null && TextUtils.equals(term, searchString)) {
                    flupBeanList.addAll(result);
                    adapter.notifyDataSetChanged();
                }
                // Both animations are ended because this one method serves refresh, search and
                // load-more alike.
                if (srl_list!=null){
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }
            @Override
            public void onErrCode(@NonNull String code, @NonNull String msg, List<FlupBean> result) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // Only the load-more that advanced page is rolled back. If page 3 fails while page
                // is still 3, page returns to 2. Page-1 requests, and requests overtaken by a
                // reset, leave page unchanged.
                if (pageNo==page && pageNo>1){
                    page--;
                }
                if (srl_list!=null){
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }
            @Override
            public void onFailure(@NonNull String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                if (pageNo==page && pageNo>1){
                    page--;
                }
                if (srl_list!=null){
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }
        });
    }

    //获取随访计划进行中的随访数量
    private void getFollowUpList(int pageNo){
        // Asks for the "progress" list with no search text as a single page of up to 100 rows and
        // shows only its size, so the displayed count never exceeds 100.
        XHttp.postNormal(ServiceAPI.class)
                .getFlupList("progress","",pageNo,100).enqueue(new XCallback<List<FlupBean>>() {
            @Override
            public void onSuccess(@Nullable List<FlupBean> result) {
                if (result!=null) {
                    tvFollowNumber.setText("查看进行中的随访计划("+result.size()+")");
                }
            }
            @Override
            public void onErrCode(@NonNull String code, @NonNull String msg, List<FlupBean> result) {
                // Errors only raise a toast, and the counter keeps its previous text.
                ToastUtils.show(msg);
            }
            @Override
            public void onFailure(@NonNull String msg) {
                ToastUtils.show(msg);
            }
        });
    }
    /**
     * Holds the same list object as flupBeanList rather than a copy, so it always shows that
     * list's current contents.
     */
    class MyAdapter extends BaseAdapter {
        private List<FlupBean> list;
        public MyAdapter(List<FlupBean> list1) {
            list = list1;
        }
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object getItem(int i) {
            return list.get(i);
        }
        @Override
        public long getItemId(int i) {
            // Positions serve as ids, so a given plan's id changes when rows before it are added
            // or removed.
            return i;
        }
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final int position = i;
            // A fresh row is inflated on every call, and the passed convertView is not reused.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.model_flup, null);
            FlupBean flupBean=list.get(position);
            TextView planName = (TextView) convertView
                    .findViewById(R.id.planName);
            TextView sourceName = (TextView) convertView
                    .findViewById(R.id.sourceName);

            planName.setText(flupBean.getPlanName());
            sourceName.setText("来源："+flupBean.getSourceName());

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches pass the tapped row's planId under the key "planId"; only the
                    // target screen depends on flage.
                    if(flage.equals("my")){
                        //去编辑
                        Bundle bundle=new Bundle();
                        bundle.putInt("planId",list.get(position).getPlanId());
                        IntentUtil.intent(getContext(), FollowEditActivity.class,bundle);
                    }else{
                        //查看详情
                        Bundle bundle=new Bundle();
                        bundle.putInt("planId",list.get(position).getPlanId());
                        IntentUtil.intent(getContext(), DetailsFollowPlanActivity.class,bundle);
                    }
                }
            });
            return convertView;
        }
    }
    /**
     * Returns whether the search box holds text. With true the raw length is checked, with false
     * the text is trimmed first, so "  " gives true for true and false for false.
     */
    private boolean hasInput(boolean ifTrim) {
        if (ifTrim) {
            if (etSearch.getText().toString().length() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (etSearch.getText().toString().trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 是否注册eventbus
     *
     * @return true则为注册
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
