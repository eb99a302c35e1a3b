/*
 * Shows a searchable, paged list of follow-up plans (FlupBean) loaded through getFlupList, with
 * pull-to-refresh, load-more and a clear icon in the search box. Every full reload (refresh, a
 * search keystroke, clearing the search, a FollowCollectionEven) follows the same steps: it resets
 * page to 1, empties the list the adapter shares, and requests page 1. Load-more only raises page
 * and appends. requestSeq links each reply to the latest page-1 request, so replies to older
 * requests are dropped. Tapping a row opens ChatFormulateActivity with the plan id plus chatName
 * and chatId taken from the arguments.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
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
import io.nurse.account.xapp.activity.newdoctor.ChatFormulateActivity;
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
 * Description: 随诊计划收集夹
 */

public class FollowUpFragment extends XFragment {
    /**
     * The adapter holds this same list instance, so the fragment changes the rows by clearing or
     * appending here and then calling notifyDataSetChanged.
     */
    private List<FlupBean> flupBeanList;
    private MyAdapter adapter;
    private TextView tvFollowNumber;
    private AppCompatEditText etSearch;
    private ListView listview;
    private String chatName;
    private String chatId;
    private SmartRefreshLayout srl_list;
    private LinearLayout llFollowNumber;
    /**
     * Last page requested. Every full reload sets it to 1, load-more raises it, and the error
     * handlers step it back when that page fails.
     */
    private int page = 1;
    /**
     * Raised once per page-1 request. A reply is applied only if this still equals the value
     * captured when that request was sent.
     */
    private int requestSeq;
    /**
     * Search text sent with every request. It is null until the user first types and an empty
     * string after the search is cleared.
     */
    private String searchString;
    /**
     * Sent unchanged as the first argument of getFlupList. bindViews reads it from the arguments,
     * and the value "my" also picks the search hint there.
     */
    public String flage = "";


    /**
     * Any FollowCollectionEven forces a full reload. The list is emptied and shown empty at once,
     * then page 1 is fetched, which makes any reply still in flight stale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowCollectionEven event) {
        if (event != null) {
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

        listview = mRootView.findViewById(R.id.listview);
        llFollowNumber = mRootView.findViewById(R.id.ll_follow_number);
        tvFollowNumber = mRootView.findViewById(R.id.tv_follow_number);
        srl_list = mRootView.findViewById(R.id.srl_list);
        etSearch = mRootView.findViewById(R.id.et_search);
        llFollowNumber.setVisibility(View.GONE);
        flage = getArguments().getString("flage");

        if (flage.equals("my")) {
            etSearch.setHint("在收藏夹中搜索资料");
        } else {
            etSearch.setHint("搜索全部随访计划");

        }
        flupBeanList = new ArrayList<>();
        adapter = new MyAdapter(flupBeanList);
        listview.setAdapter(adapter);

        srl_list.setRefreshHeader(new ClassicsHeader(getContext()));
        srl_list.setRefreshFooter(new ClassicsFooter(getContext()));
        srl_list.setEnableRefresh(true);
        srl_list.setEnableLoadMore(true);
        // Load-more stays available even when the rows do not fill the screen, so a short first
        // page can still be extended by pulling up.
        srl_list.setEnableLoadMoreWhenContentNotFull(true);
        srl_list.setReboundDuration(400);
        srl_list.setHeaderTriggerRate(1);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                flupBeanList.clear();
                adapter.notifyDataSetChanged();
                getFlupList(1);
            }
        });
        srl_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is raised before the request so the error handlers can compare the
                // failed page against it.
                page++;
                getFlupList(page);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so each change starts again from page 1. Replies for
                // earlier text are discarded through requestSeq.
                searchString = s.toString();
                if (hasInput(true)) {
                    // setCompoundDrawables draws each drawable at its own bounds, so these are set
                    // by hand: 45 px for the clear icon on the right, 35 px for the search icon on
                    // the left.
                    Drawable drawable = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    drawable.setBounds(0, 0, 45, 45);
                    Drawable drawable_left = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable_left.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(drawable_left, null, drawable, null);
                }
                KeyBoardUtils.openKeybord(etSearch, mContext);
                page = 1;
                flupBeanList.clear();
                adapter.notifyDataSetChanged();
                getFlupList(1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable, which is the clear icon. When there is no
                // clear icon the touch is left alone.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test for the clear icon, on ACTION_UP only. For example, with a width of
                // 600, right padding of 20 and an intrinsic icon width of 48, only x above 532
                // counts.
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    // Clearing the text fires onTextChanged, which reloads page 1 with an empty
                    // search string. The clear icon is then removed, leaving only the search icon.
                    etSearch.setText("");
                    Drawable drawable_left = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable_left.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(drawable_left, null, null, null);
                    page = 1;
                }
                // Returning false lets the field still handle the touch itself, such as placing
                // the cursor.
                return false;
            }
        });
    }

    @Override
    public void handleData() {
        super.handleData();
        // chatName and chatId are kept only to be passed on when a row is tapped.
        if (getArguments() != null) {
            chatName = getArguments().getString("chatName");
            chatId = getArguments().getString("chatId");
        }
        getFlupList(1);
    }

    /**
     * Fetches one page of 10 rows and appends it, so callers must clear the list before asking for
     * page 1. Rows that arrive after a newer page-1 request was sent are dropped. All three
     * outcomes close the HUD and end both refresh and load-more, so no spinner stays open.
     */
    private void getFlupList(int page) {

        // Only a fresh start raises the sequence, so a load-more request carries the current value
        // and is dropped if a new search began in the meantime. For example, typing "a" sends seq
        // 1 and "ab" sends seq 2. If the reply for "a" comes back last, it still finds requestSeq
        // at 2 and is ignored.
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        // The parameter page shadows the field, so the handlers below use
        // FollowUpFragment.this.page to reach the field.
        XHttp.postNormal(ServiceAPI.class).getFlupList(flage, searchString, page, 10).enqueue(new XCallback<List<FlupBean>>() {
            @Override
            public void onSuccess(List<FlupBean> body) {
                ProgressDialogUtils.closeHUD();
                if (body != null && seq == requestSeq) {
                    flupBeanList.addAll(body);
                    adapter.notifyDataSetChanged();
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<FlupBean> body) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // Steps the field back only when the failed page is still the latest one
                // requested, so the next load-more asks for it again. For example, if page 3 fails
                // the field drops to 2, and the next pull-up asks for 3 again. Page 1 is never
                // lowered.
                if (page == FollowUpFragment.this.page && page > 1) {
                    FollowUpFragment.this.page--;
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // Same rollback as for an error code, so a network failure on a later page can
                // also be retried.
                if (page == FollowUpFragment.this.page && page > 1) {
                    FollowUpFragment.this.page--;
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }

            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Reads the fragment's list directly, so every change the fragment makes shows up once
     * notifyDataSetChanged is called.
     */
    class MyAdapter extends BaseAdapter {
        private List<FlupBean> list;

        public MyAdapter(List<FlupBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row also
            // gets a fresh click listener.
            View viewColver = LayoutInflater.from(getContext()).inflate(R.layout.model_flup, null);

            FlupBean flupBean = list.get(position);
            TextView planName = viewColver.findViewById(R.id.planName);
            TextView sourceName = viewColver.findViewById(R.id.sourceName);

            planName.setText(flupBean.getPlanName());
            sourceName.setText("来源：" + flupBean.getSourceName());

            // Tapping a row opens ChatFormulateActivity with the plan's id and the chatName and
            // chatId read in handleData. Those two are null if the fragment had no arguments.
            viewColver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bd = new Bundle();
                    bd.putInt("planId", list.get(position).getPlanId());
                    bd.putString("chatName", chatName);
                    bd.putString("chatId", chatId);
                    IntentUtil.intent(getContext(), ChatFormulateActivity.class, bd);

                }
            });
            return viewColver;
        }
    }

    /**
     * 判断是否有输入
     */
    private boolean hasInput(boolean trim) {
        if (trim) {
            return etSearch.getText().toString().length() > 0;
        }
        return etSearch.getText().toString().trim().length() > 0;
    }
}
