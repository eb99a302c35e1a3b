/*
 * Shows the departments of one organization for the user to pick from, and posts the chosen one
 * back to whoever listens on the default EventBus. handleData reads organizationId from the Intent
 * and loads the list once. The keyboard's search key, the search button and pull-to-refresh each
 * call getAgentDepartment again, which sends whatever text etSearch holds at that moment. The
 * adapter shares agentDepartmentBeans, so each response replaces that list in place. A tap on a
 * row wraps its id and name in a ChooseAgentDepartmentEvent, posts it and closes the screen.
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
import com.dalmevex.account.xapp.adapter.AgentDepartmentAdapter;
import com.dalmevex.account.xapp.bean.AgentDepartmentBean;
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

public class AgentDepartmentActivity extends XCompatActivity {


    private RecyclerView rvInstitutionList;//部门列表
    private AppCompatEditText etSearch;//等搜索的文本输入框
    private TextView tv_search;
    private SmartRefreshLayout srlList;//刷新布局
    private LayoutTitle mLayoutTitle;
    private AgentDepartmentAdapter departmentAdapter;//部门适配器
    private List<AgentDepartmentBean> agentDepartmentBeans;//部门列表集合
    /**
     * Stays null until handleData runs, and stays null if the Intent carries no "organizationId"
     * extra; it is sent unchanged with every request.
     */
    private String organizationId;
    private ConstraintLayout constraintLayout_empty;

    @Override
    public Object getContentView() {
        return R.layout.activity_institution;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("部门");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvInstitutionList = (RecyclerView) findViewById(R.id.rv_institution_list);
        etSearch = (AppCompatEditText) findViewById(R.id.et_institution_search);
        etSearch.setHint("搜索部门");
        srlList = (SmartRefreshLayout) findViewById(R.id.srl_list);
        tv_search=  (TextView) findViewById(R.id.tv_search);
        constraintLayout_empty=  (ConstraintLayout) findViewById(R.id.constraintLayout_empty);
        // The adapter gets this same list instance below, and getAgentDepartment only clears and
        // refills it, so it must not be reassigned or the adapter would keep showing the old list.
        agentDepartmentBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvInstitutionList.setLayoutManager(layoutManager);
        rvInstitutionList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));
        //部门适配器
        departmentAdapter = new AgentDepartmentAdapter(this, agentDepartmentBeans);
        rvInstitutionList.setAdapter(departmentAdapter);
        //部门item点击回调
        departmentAdapter.setOnItemClickListener(new AgentDepartmentAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                ChooseAgentDepartmentEvent chooseAgentDepartmentEvent = new ChooseAgentDepartmentEvent();
                // With no rows loaded, the event built above is dropped and nothing is posted, so
                // the screen stays open.
                if (agentDepartmentBeans.size() == 0) {
                    return;
                }
                AgentDepartmentBean agentDepartmentBean = agentDepartmentBeans.get(pos);
                chooseAgentDepartmentEvent.name = agentDepartmentBean.getName();
                chooseAgentDepartmentEvent.id = agentDepartmentBean.getId();
                // The name and id are copied from the row at pos in the shared list, which holds
                // the latest response.
                EventBus.getDefault().post(chooseAgentDepartmentEvent);//发送选中的部门
                finish();//销毁

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {       /*TextView.OnEditorActionListener监听键盘是否搜索*/

            /**
             * 键盘的回调
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:     //搜索键

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // Trimmed text is written back into the field, so "  Cardiology " becomes
                        // "Cardiology" and the cursor is then placed at 10, its end.
                        String search = v.getText().toString().trim();
                        etSearch.setText(search);

                        // Blank input shows a toast and returns false, so the action is reported
                        // as not handled and no request is sent.
                        if (search.replace(" ","").trim().equals("")){
                            ToastUtils.show("请输入部门名字！");
                            return false;
                        }

                        // The request reads etSearch itself, which now holds the trimmed text set
                        // just above.
                        getAgentDepartment();

                        etSearch.setSelection(search.length());//将光标移至文字末尾

                        // Returning true marks the search action as consumed; every other action
                        // id falls through to false.
                        return true;
                }
                return false;
            }
        }); /*--------------------------编辑框输入回车键搜索----------------------------*/
        // Unlike the keyboard path, there is no blank check here, so an empty field sends an empty
        // search string.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            getAgentDepartment();
            KeyBoardUtils.closeKeybord(etSearch, AgentDepartmentActivity.this);
            }
        });
        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more stays off because the request has no paging value and each response replaces
        // the whole list.
        srlList.setEnableLoadMore(false);//是否启用上拉加载功能
        srlList.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时候是否可以上拉加载更多
        srlList.setReboundDuration(400);//回弹动画时长（毫秒）
        srlList.setHeaderTriggerRate(1f);//触发刷新距离与 HeaderHeight 的比率
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The field is cleared first because getAgentDepartment reads etSearch when it is
                // called, so a pull-to-refresh always asks for the unfiltered list.
                etSearch.setText("");
                getAgentDepartment();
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
        super.handleData();
        //组织机构
        if (getIntent() != null)
             organizationId=getIntent().getStringExtra("organizationId");
        // organizationId must be read before this first load because the request includes it.
        getAgentDepartment();
    }


    /**
     * Sends the current search text and organizationId. A non-empty result replaces the list in
     * place. A null or empty result only switches to the empty view, so the old rows stay in the
     * list while hidden. Every outcome ends the pull-to-refresh animation.
     */
    private void getAgentDepartment() {
        // The search text is read when the call is made, not when the response arrives, so later
        // edits do not change a request already in flight.
        XHttp.postJson(AccountAPI.class)
                .getAgentDepartment(etSearch.getText().toString(),organizationId)
                .enqueue(new XCallback<List<AgentDepartmentBean>>() {
                    @Override
                    public void onSuccess(List<AgentDepartmentBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // A null and an empty list are handled the same way: the list is hidden
                        // behind the empty view.
                        if (data != null && data.size() > 0){
                            rvInstitutionList.setVisibility(View.VISIBLE);
                            constraintLayout_empty.setVisibility(View.GONE);
                            agentDepartmentBeans.clear();
                            agentDepartmentBeans.addAll(data);
                            departmentAdapter.notifyDataSetChanged();
                        }else {
                            rvInstitutionList.setVisibility(View.GONE);
                            constraintLayout_empty.setVisibility(View.VISIBLE);
                        }
                        // All three callbacks end the refresh animation, whether or not a pull
                        // started the request.
                        if (srlList != null){
                            srlList.finishRefresh();
                        }

                    }


                    @Override
                    public void onErrCode(String code, String msg, List<AgentDepartmentBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        if (srlList != null){
                            srlList.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                        if (srlList != null){
                            srlList.finishRefresh();
                        }
                    }
                });

    }


    /**
     * Carries the chosen department's id and name, the only data posted from this screen; the row
     * tap fills both fields before it posts.
     */
    public class ChooseAgentDepartmentEvent {
        public String  id;
        public String name;
    }
}
