/*
 * Shows a paged, searchable list of expert lectures in a pull-to-refresh list and logs an
 * analytics event once the views are bound. bindViews wires up the search field, the refresh
 * header and footer, and the adapter. The first load comes from handleData; after that, typing,
 * tapping the clear icon, pulling to refresh and loading more each set pageIndex and call
 * getExpertLecture. That method posts the page request, and its callbacks either replace or append
 * to mExpertLectureList, which the adapter shares, and switch between the list and an empty-state
 * view. requestSeq numbers each request so that only the latest response changes the screen.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ExpertAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpertLectureActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private EditText etSearch;
    private RecyclerView superRecyclerList;
    private SmartRefreshLayout srlList;
    private RecyclerView rvTopList;
    private ConstraintLayout constraintLayout_empty;

    private ExpertAdapter expertAdapter;
    /**
     * Backing list handed to ExpertAdapter; it is cleared and refilled in place and followed by
     * notifyDataSetChanged, so the adapter always sees the same instance.
     */
    private List<ExpertLectureBean> mExpertLectureList;

    /**
     * Page number sent with each request, starting at 1. Search changes and refresh reset it to 1,
     * load more raises it, and a failed later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Current search text, null until the field first changes; it is sent unmodified, so
     * surrounding spaces are part of the query.
     */
    private String searchString;
    /**
     * Incremented for every request; callbacks compare their captured number with it and drop
     * responses from superseded requests.
     */
    private int requestSeq;

    @Override
    public Object getContentView() {
        // Reuses the hotspot tracking layout; its top list is hidden in bindViews.
        return R.layout.activity_hotspot_tracking;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.expert_lecture));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                KeyBoardUtils.closeKeybord(etSearch, mContext);
            }
        });

        etSearch = findViewById(R.id.et_search);
        superRecyclerList = findViewById(R.id.superRy);
        srlList = findViewById(R.id.srl_list);
        rvTopList = findViewById(R.id.rv_top_list);
        rvTopList.setVisibility(View.GONE);
        constraintLayout_empty = findViewById(R.id.constraintLayout_empty);

        superRecyclerList.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        superRecyclerList.setLayoutManager(layoutManager);
        mExpertLectureList = new ArrayList<>();
        expertAdapter = new ExpertAdapter(this, mExpertLectureList);
        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
        superRecyclerList.setAdapter(expertAdapter);

        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);
        srlList.setEnableLoadMore(true);
        // Lets the footer trigger loading more even when fewer rows than a screenful are shown;
        // onSuccess turns both switches off for an empty result and back on otherwise.
        srlList.setEnableLoadMoreWhenContentNotFull(true);

        srlList.setReboundDuration(400);
        srlList.setHeaderTriggerRate(1.0f);


        // Item taps here only hide the keyboard.
        expertAdapter.setOnItemClickListener(new ExpertAdapter.OnItemClickListener() {
            @Override
            public void getItem(int position) {
                KeyBoardUtils.closeKeybord(etSearch, mContext);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchString = s.toString();

                // hasInput(true) counts untrimmed text, so spaces alone still show the clear icon.
                // Emptying the field by typing removes the icon again.
                if (hasInput(true)) {
                    Drawable drawable_delete = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    drawable_delete.setBounds(0, 0, 45, 45); // 必須設定圖片大小，否則不會顯示
                    Drawable drawable_shape = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable_shape.setBounds(0, 0, 35, 35); // 必須設定圖片大小，否則不會顯示
                    etSearch.setCompoundDrawables(drawable_shape, null, drawable_delete, null);
                } else {
                    Drawable drawable_shape = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable_shape.setBounds(0, 0, 35, 35); // 必須設定圖片大小，否則不會顯示
                    etSearch.setCompoundDrawables(drawable_shape, null, null, null);
                }

                // Each keystroke restarts from page 1, emptying the list at once and sending a new
                // request. Typing three characters fires three requests, and through requestSeq
                // only the third one's response is shown.
                KeyBoardUtils.openKeybord(etSearch, mContext);
                pageIndex = 1;
                mExpertLectureList.clear();
                expertAdapter.notifyDataSetChanged();
                getExpertLecture();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the right-hand clear icon empties the search and reloads
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawableRight = etSearch.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Counts as a tap on the clear icon when the finger lifts inside the rightmost
                // strip as wide as the icon's intrinsic width, inside the padding. Example: width
                // 1000, right padding 20, intrinsic width 48 gives taps with x above 932.
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight()
                        - drawableRight.getIntrinsicWidth()) {
                    // setText("") also fires onTextChanged, which resets the page and sends its
                    // own request; the request sent below gets the higher sequence number, so its
                    // response is the one applied.
                    etSearch.setText("");
                    Drawable drawable = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable.setBounds(0, 0, 35, 35); // 必須設定圖片大小，否則不會顯示
                    etSearch.setCompoundDrawables(drawable, null, null, null);
                    pageIndex = 1;
                    mExpertLectureList.clear();
                    expertAdapter.notifyDataSetChanged();
                    getExpertLecture();
                }
                // Returning false leaves the event to the EditText, so focus and cursor placement
                // still happen.
                return false;
            }
        });

        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is not cleared here; onSuccess clears it because the layout is
                // refreshing rather than Loading, so the old rows stay until the new ones arrive.
                pageIndex = 1;
                getExpertLecture();
            }
        });

        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before requesting; onErrCode and onFailure step it back if that page
                // fails.
                pageIndex++;
                getExpertLecture();
            }
        });

        MobclickAgent.onEvent(this, "academicCircles_expertLectures");
    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();

        // First load, with pageIndex 1 and searchString still null.
        getExpertLecture();
    }

    /**
     * 专家讲座
     */
    private void getExpertLecture() {
        List<ExpertLectureBean> mList = new ArrayList<>();
        // seq marks this request, and page records which page it asked for, since pageIndex may
        // change before the callback runs.
        final int seq = ++requestSeq;
        final int page = pageIndex;
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Sends the current pageIndex and searchString together with fixed remaining arguments.
        XHttp.postNormal(ServiceAPI.class)
                .getPageByCatalogId(pageIndex, 10, null, 6,   searchString, 3, 0)
                .enqueue(new XCallback<List<ExpertLectureBean>>() {
                    @Override
                    public void onSuccess(List<ExpertLectureBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // The HUD is closed before the stale check, so a superseded request still
                        // dismisses the loading indicator.
                        if (seq != requestSeq) {
                            return;
                        }

                        // Only a load-more leaves the layout in Loading; in every other case the
                        // previous rows are discarded so the response replaces them. Example:
                        // loading more with 10 rows shown and 10 returned gives 20 rows, while a
                        // refresh returning 10 gives 10.
                        if (srlList.getState() != RefreshState.Loading) {
                            mExpertLectureList.clear();
                        }
                        // A null body, or an empty first page, shows the empty view and turns off
                        // load more. An empty later page takes the else branch, which keeps the
                        // current rows and adds none.
                        if (data == null || (pageIndex == 1 && data.size() == 0)) {
                            constraintLayout_empty.setVisibility(View.VISIBLE);
                            srlList.setVisibility(View.GONE);
                            srlList.setEnableLoadMore(false);
                            srlList.setEnableLoadMoreWhenContentNotFull(false);
                        } else {
                            srlList.setVisibility(View.VISIBLE);
                            constraintLayout_empty.setVisibility(View.GONE);

                            srlList.setEnableLoadMore(true);
                            srlList.setEnableLoadMoreWhenContentNotFull(true);
                            mExpertLectureList.addAll(data);
                            expertAdapter.notifyDataSetChanged();
                        }

                        // Ends whichever refresh or load-more animation is running, whichever
                        // branch ran above.
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }


                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ExpertLectureBean> data) {
                        ProgressDialogUtils.closeHUD();
                        if (seq != requestSeq) {
                            return;
                        }
                        // Undoes the increment from onLoadMore so the next load more asks for the
                        // same page again; a failed page 3 leaves pageIndex at 2. Page 1 is left
                        // unchanged.
                        if (page > 1) {
                            pageIndex--;
                        }
                        ToastUtils.show(msg);
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        if (seq != requestSeq) {
                            return;
                        }
                        if (page > 1) {
                            pageIndex--;
                        }
                        ToastUtils.show(errMsg);
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Passing true measures the raw length, while false ignores leading and trailing whitespace.
     * For "  ", hasInput(true) is true and hasInput(false) is false.
     */
    private boolean hasInput(boolean untrimmed) {
        if (untrimmed) {
            return etSearch.getText().toString().length() <= 0 ? false : true;
        } else {
            return etSearch.getText().toString().trim().length() <= 0 ? false : true;
        }
    }
}
