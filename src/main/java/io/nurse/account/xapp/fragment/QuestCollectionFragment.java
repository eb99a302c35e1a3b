/*
 * Lists surveys with pull-to-refresh, load-more in pages of 10, and a search box, filtered by a
 * collection state taken from the arguments. The adapter and every callback share questListBeans.
 * Each reload path resets page to 1 and clears that list before getDataList, which appends what
 * the server returns. searchGeneration tags each request so that, after the search text changes,
 * responses for older text are dropped. An item tap either passes the survey back to the calling
 * activity with result code 300 or opens QuestWebActivity with URLs that carry the patient id and
 * session tokens.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XFragment;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.QuestWebActivity;
import io.nurse.account.xapp.adapter.QuestAdapter;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.fragment.newfragment.activity.NewFlupManageActivity;
import io.nurse.account.xapp.fragment.newfragment.entity.QuestListBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestCollectionFragment extends XFragment {


    /**
     * Filter sent with every request, set from state in handleData before the first load.
     */
    private String collectIs;
    private TextView questionScreen;
    private RecyclerView rvQuestionList;
    private QuestAdapter adapter;
    private List<QuestListBean> questListBeans;
    /**
     * Current 1-based page. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page;
    private AppCompatEditText etSearch;
    /**
     * Taken from the arguments: 0 and 1 select a collectIs value, and any other number leaves
     * collectIs unchanged.
     */
    private int state;
    private SmartRefreshLayout srl_quest;
    /**
     * Latest raw text of the search box. It stays null until the user first types, so early
     * requests send null.
     */
    private String searchString;
    /**
     * The value "7" makes an item tap return the survey to the caller. It must be non-null,
     * because itemClick calls equals on it.
     */
    private String typeJump;
    private int differenceType;
    private String chatId;
    /**
     * Increased on every search text change so that getDataList callbacks can tell whether their
     * query is still current.
     */
    private int searchGeneration;

    public static QuestCollectionFragment getInstance(Bundle bundle) {
        QuestCollectionFragment instance = new QuestCollectionFragment();
        instance.setArguments(bundle);
        return instance;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowCollectionEven followCollectionEven) {
        if (followCollectionEven != null) {
            page = 1;
            questListBeans.clear();
            adapter.notifyDataSetChanged();
            getDataList();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_quest_collection;
    }

    @Override
    public void bindViews() {
        // Without arguments, state and differenceType stay 0 and typeJump and chatId stay null.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            typeJump = getArguments().getString("typeJump");
            differenceType = getArguments().getInt("differenceType");
            chatId = getArguments().getString("chatId");
        }
        etSearch = mRootView.findViewById(R.id.et_search);
        questionScreen = mRootView.findViewById(R.id.tv_question_screen);
        srl_quest = mRootView.findViewById(R.id.srl_quest);
        rvQuestionList = mRootView.findViewById(R.id.rv_question_list);

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvQuestionList.setLayoutManager(manager);
        rvQuestionList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0.5f, 10));
        questListBeans = new ArrayList<>();
        adapter = new QuestAdapter(getContext(), questListBeans);
        rvQuestionList.setAdapter(adapter);

        srl_quest.setRefreshHeader(new ClassicsHeader(getContext()));//传入SmartRefreshLayout下拉刷新头布局
        srl_quest.setRefreshFooter(new ClassicsFooter(getContext()));//传入SmartRefreshLayout上拉加载头布局
        srl_quest.setEnableRefresh(true);//设置可以下拉刷新
        srl_quest.setEnableLoadMore(true);//设置可以上拉加载更多
        srl_quest.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时也可以上拉加载
        srl_quest.setReboundDuration(400);//回弹动画时长（毫秒）
        srl_quest.setHeaderTriggerRate(1f);//下拉触发刷新的高度比例
        srl_quest.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old rows are cleared first so the fresh page 1 is not added after stale
                // data.
                questListBeans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDataList();
            }
        });

        //上拉加载
        srl_quest.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, and the error handlers in
                // getDataList lower it back on failure.
                page++;
                getDataList();
            }
        });

        adapter.setOnItemClickListener(new QuestAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // When typeJump is "7", the survey's jumpUrl and name go back to the caller with
                // result code 300 and the host activity closes. Any other value opens the detail
                // page instead.
                if (typeJump.equals("7")){
                    Intent intent = new Intent(getContext(), NewFlupManageActivity.class);
                    intent.putExtra("path", questListBeans.get(position).getJumpUrl());
                    intent.putExtra("name", questListBeans.get(position).getSurveyName());
                    getActivity().setResult(300, intent);
                    getActivity().finish();

                }else{
                    Intent intent = new Intent(getContext(), QuestWebActivity.class);
                    intent.putExtra("name", questListBeans.get(position).getSurveyName());
                    intent.putExtra("title", "问卷详情");
                    // Both URLs add patientId, the access and refresh tokens, and the current time
                    // in milliseconds as random_words, so each opening builds a different URL. The
                    // added parts start with &, which joins them to a query already in the stored
                    // URL.
                    intent.putExtra("h5", questListBeans.get(position).getJumpUrl() + "&patientId=" + chatId + "&access_token=" + UserManager.getToken().access_token + "&refresh_token=" + UserManager.getToken().refresh_token+ "&random_words=" + System.currentTimeMillis());
                    intent.putExtra("jumpPatientUrl",questListBeans.get(position).getJumpPatientUrl()+  "&patientId=" + chatId + "&access_token=" + UserManager.getToken().access_token + "&refresh_token=" + UserManager.getToken().refresh_token+ "&random_words=" + System.currentTimeMillis());
                    intent.putExtra("surveyId",questListBeans.get(position).getSurveyId());
                    intent.putExtra("differenceType",differenceType);
                    startActivity(intent);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, deletions included, starts a new search from page 1 with the
                // raw text.
                searchString = s.toString();

                // With any text present, the search icon is shown on the left and a clear icon on
                // the right, sized in pixels at 35 and 45.
                if (hasInput(true)) {
                    Drawable drawable = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    drawable.setBounds(0, 0, 45, 45);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable1.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(drawable1, null, drawable, null);

                }

                // Once the box is empty, the keyboard is hidden.
                if (!hasInput(true)) {
                    KeyBoardUtils.closeKeybord(etSearch, mContext);
                }
                page = 1;
                // The generation is raised before the list is cleared, so a response for the
                // previous text that arrives later is ignored.
                searchGeneration++;
                questListBeans.clear();
                adapter.notifyDataSetChanged();
                getDataList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. With no clear icon
                // shown, the touch is not handled here.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                if (drawable == null) return false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The touch counts as a hit on the clear icon when it ends past width minus
                    // right padding minus the icon width. For example, with a width of 600,
                    // padding of 20 and an icon 48 wide, any x above 532 counts.
                    if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        // Clearing the text goes through the text watcher above, which raises the
                        // generation, empties the list and reloads page 1 with no search text.
                        etSearch.setText("");
                        Drawable drawable1 = getResources().getDrawable(R.drawable.base_icon_search_flock);
                        drawable1.setBounds(0, 0, 35, 35);
                        etSearch.setCompoundDrawables(drawable1, null, null, null);
                        page = 1;


                    }
                }
                // Returning false lets the EditText still handle the touch normally, for example
                // moving the cursor and taking focus.
                return false;
            }
        });
    }

    @Override
    public void handleData() {
        super.handleData();
        // State 0 sends collectIs "1" and state 1 sends an empty string. Any other state leaves
        // collectIs as it was, which is null on the first load.
        if (state == 0) {
            collectIs = "1";
        } else if (state == 1) {
            collectIs = "";
        }
        page = 1;

        getDataList();
    }


    /**
     * With checkMode true the raw length is tested, so spaces count as input; with false the text
     * is trimmed first. Only the true form is used in this class.
     */
    private boolean hasInput(boolean checkMode) {
        if (checkMode) {
            if (etSearch.getText().toString().length() <= 0) {
                return false;
            }
        } else {
            if (etSearch.getText().toString().trim().length() <= 0) {
                return false;
            }
        }
        return true;
    }


    private void getDataList() {
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        // The generation is captured when the request is sent, so onSuccess can compare it with
        // the current value once the response arrives.
        final int generation = searchGeneration;
        XHttp.postNormal(ServiceAPI.class).getQuestList(17,
                collectIs,
                null,
                searchString,
                3,
                page,
                10
        ).enqueue(new XCallback<List<QuestListBean>>() {


            @Override
            public void onSuccess(List<QuestListBean> data) {
                ProgressDialogUtils.closeHUD();
                // Data is appended only if no search text change happened in the meantime.
                // Refresh, load-more and the bus event do not raise the generation, so their
                // responses are always kept.
                if (data != null && generation == searchGeneration) {
                    questListBeans.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                // Both indicators are ended because the same callback serves pull-to-refresh,
                // load-more and search-triggered loads.
                if (srl_quest != null) {
                    srl_quest.finishRefresh();//结束下拉刷新
                    srl_quest.finishLoadMore();//结束上拉加载
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<QuestListBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // Lowering the page lets the next load-more ask for the failed page again. For
                // example, if page 3 fails, page goes back to 2 and the next pull requests 3.
                if (page > 1) {
                    page--;
                }
                if (srl_quest != null) {
                    srl_quest.finishRefresh();//结束下拉刷新
                    srl_quest.finishLoadMore();//结束上拉加载
                }

            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                if (page > 1) {
                    page--;
                }
                if (srl_quest != null) {
                    srl_quest.finishRefresh();//结束下拉刷新
                    srl_quest.finishLoadMore();//结束上拉加载
                }
            }
        });
    }
}
