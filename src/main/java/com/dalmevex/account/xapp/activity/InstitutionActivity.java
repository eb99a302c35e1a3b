/*
 * Lets the user choose an institution from a list that can go one level deep. handleData reads
 * organizationType and cityCode from the Intent and loads first-level institutions filtered by the
 * search text. The field type records the level: at 1 a tap loads the item's children and either
 * switches to them or, if there are none, posts the tapped item; at 2 a tap posts the item.
 * Keyboard search, the search button and pull-to-refresh rerun the current level's request, and
 * every choice is posted as a ChooseInstitutionEvent before the screen finishes.
 */
package com.dalmevex.account.xapp.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.InstitutionAdapter;
import com.dalmevex.account.xapp.bean.InstitutionBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

import org.greenrobot.eventbus.EventBus;

public class InstitutionActivity extends XCompatActivity {
    private AppCompatEditText                   etSearch;
    private TextView                            tv_search;
    private RecyclerView                        rvInstitutionList;
    private List<InstitutionBean>               mList;
    private LayoutTitle                         mLayoutTitle;
    private InstitutionAdapter                  institutionAdapter;
    /**
     * 机构类型，由 Intent 传入
     */
    private String                              organizationType;
    private String                              cityCode;
    private SmartRefreshLayout                  srlList;
    private ConstraintLayout constraintLayout_empty;
    /**
     * 1 while first-level rows are shown, 2 once a child list has loaded; nothing in this class
     * sets it back to 1 after it becomes 2, so later searches and refreshes stay on the child
     * list.
     */
    private int type = 1;
    /**
     * Id of the first-level item whose children are shown; it is set on a level-1 tap before the
     * child request, so it is filled whenever type is 2 and search or refresh reads it.
     */
    private Long id_2;

    @Override
    public Object getContentView() {
        return R.layout.activity_institution;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("机构");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvInstitutionList = findViewById(R.id.rv_institution_list);
        etSearch = findViewById(R.id.et_institution_search);
        srlList = findViewById(R.id.srl_list);
        tv_search = findViewById(R.id.tv_search);
        constraintLayout_empty = findViewById(R.id.constraintLayout_empty);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvInstitutionList.setLayoutManager(linearLayoutManager);
        rvInstitutionList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1f, 10));
        //设置适配器
        institutionAdapter = new InstitutionAdapter(this, mList);
        rvInstitutionList.setAdapter(institutionAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Both requests read etSearch at call time, so the trimmed text is written
                    // back before either one runs.
                    String content = v.getText().toString().trim();
                    etSearch.setText(content);
                    // Text that is empty once spaces are removed shows a toast and returns false,
                    // leaving the key event unconsumed and sending no request.
                    if (content.replace(" ", "").trim().equals("")) {
                        ToastUtils.show("请输入机构名字！");
                        return false;
                    }
                    if (type == 2){
                        getSecondaryInstitution(id_2,0);
                    }else {
                        getInstitution();
                    }
                    // After setText the cursor is put back at the end of the trimmed text.
                    etSearch.setSelection(content.length());
                    return true;
                }
                return false;
            }
        });

        institutionAdapter.setOnItemClickListener(new InstitutionAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Clearing the text first means the level-1 child request is sent with an empty
                // search filter.
                etSearch.setText("");
                if (type == 2){
                    ChooseInstitutionEvent chooseHospitalEvent = new ChooseInstitutionEvent();
                    // Guards an empty list; otherwise position indexes mList, the list the adapter
                    // was built on.
                    if (mList.size() == 0) return;
                    InstitutionBean institutionBean = mList.get(position);
                    chooseHospitalEvent.name = institutionBean.getOrganizationName();
                    chooseHospitalEvent.id = institutionBean.getId();
                    EventBus.getDefault().post(chooseHospitalEvent);
                    finish();
                }else {
                    id_2 = mList.get(position).getId();
                    // The position is passed along so that, if the item has no children, the same
                    // row can be posted as the choice.
                    getSecondaryInstitution(mList.get(position).getId(),position);
                }
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2){
                    getSecondaryInstitution(id_2,0);
                }else {
                    getInstitution();
                }
                // The keyboard is closed after the request is queued; its response arrives later
                // through the callback.
                KeyBoardUtils.closeKeybord(etSearch, InstitutionActivity.this);
            }
        });

        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);
        // Only pull-down refresh is enabled; each level is loaded by a single request with no
        // paging.
        srlList.setEnableLoadMore(false);
        srlList.setEnableLoadMoreWhenContentNotFull(false);
        srlList.setReboundDuration(400);
        srlList.setHeaderTriggerRate(1.0f);//头部下拉高度占比 打开刷新的时需要达到的高度占整体高度的百分比
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh drops any search filter before reloading the current level.
                etSearch.setText("");
                if (type == 2){
                    getSecondaryInstitution(id_2,0);
                }else {
                    getInstitution();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //沉浸状态栏
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Missing extras stay null and are passed to the requests as they are.
        if (getIntent() != null) {
            organizationType = getIntent().getStringExtra("organizationType");
            cityCode = getIntent().getStringExtra("cityCode");
        }
        // The first load uses the first-level request, since type starts at 1.
        getInstitution();
    }

    private void getInstitution() {
        XHttp.postJson(AccountAPI.class).getInstitution(etSearch.getText().toString(), organizationType, cityCode).enqueue(new XCallback<List<InstitutionBean>>() {
            @Override
            public void onSuccess(List<InstitutionBean> data) {
                ProgressDialogUtils.closeHUD();
                // A null body keeps the current rows, while a list, even an empty one, replaces
                // them; error and failure callbacks report the refresh as failed with
                // finishRefresh(false).
                if (data != null) {
                    mList.clear();
                    mList.addAll(data);
                    institutionAdapter.notifyDataSetChanged();
                }
                if (srlList != null) {
                    srlList.finishRefresh();
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<InstitutionBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                if (srlList != null) {
                    srlList.finishRefresh(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                if (srlList != null) {
                    srlList.finishRefresh(false);
                }
            }
        });
    }

    private void getSecondaryInstitution(Long parentId,int position) {
        // parentId is sent in its String.valueOf form together with the current search text,
        // organization type and city code.
        XHttp.postJson(AccountAPI.class).getSecondaryInstitution(etSearch.getText().toString(), organizationType,cityCode,String.valueOf(parentId)).enqueue(new XCallback<List<InstitutionBean>>() {
            @Override
            public void onSuccess(List<InstitutionBean> data) {
                ProgressDialogUtils.closeHUD();
                // A non-empty child list switches to level 2 and replaces the rows; at level 2 the
                // same branch shows the child list for a new search or refresh.
                if (data != null && data.size() > 0) {
                    type = 2;
                    mList.clear();
                    mList.addAll(data);
                    rvInstitutionList.setAdapter(institutionAdapter);
                    institutionAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    // A first-level item with no children: mList is not replaced, so
                    // mList.get(position) is still the tapped item and it is posted as the choice.
                    // A level-2 search with no rows keeps the list as it is.
                    type = 1;
                    ChooseInstitutionEvent chooseHospitalEvent = new ChooseInstitutionEvent();
                    if (mList.size() == 0) return;
                    InstitutionBean institutionBean = mList.get(position);
                    chooseHospitalEvent.name = institutionBean.getOrganizationName();
                    chooseHospitalEvent.id = institutionBean.getId();
                    EventBus.getDefault().post(chooseHospitalEvent);
                    finish();
                }
                // The refresh is finished on the success paths, except when the early return for
                // an empty mList skips it.
                if (srlList != null) {
                    srlList.finishRefresh();
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<InstitutionBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                if (srlList != null) {
                    srlList.finishRefresh(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                if (srlList != null) {
                    srlList.finishRefresh(false);
                }
            }
        });
    }

    /**
     * Posted on EventBus with the chosen institution's id and organizationName; the activity
     * finishes right after posting.
     */
    public class ChooseInstitutionEvent{
        public long id;             //选中item的ID
        public String name; //选中item的名称
    }
}
