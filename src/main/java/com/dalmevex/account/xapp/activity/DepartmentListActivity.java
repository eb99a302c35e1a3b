/*
 * Shows the departments of one organization as a tappable list and passes the chosen one back
 * through EventBus. bindViews builds the title bar, the list and its adapter. handleData then
 * reads the organization id from the launching intent and asks the personal presenter for that
 * organization's departments. Loaded entries go both into departmentList and into the adapter. A
 * tap reads the same position from departmentList, posts its name and id as a
 * ChooseDepartmentEvent, and closes the screen.
 */
package com.dalmevex.account.xapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.DepartmentTextViewHolder;
import com.dalmevex.account.xapp.bean.DepartmentBean;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import com.dalmevex.account.xapp.presenter.PresenterManager;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.socialize.utils.ContextUtil;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DepartmentListActivity extends XCompatActivity {

    private static final String TAG = "DepartmentListActivity";
    /**
     * 标题
     */
    private LayoutTitle mLayoutTitle;
    public SuperRecyclerView departmentListView;
    public XRecyclerViewUtils srt_utils;

    /**
     * Backing list read by the click listener; its positions must match the adapter's rows,
     * because a tap at position i reads entry i here.
     */
    List<DepartmentBean> departmentList = new ArrayList<>();
    private WrapperRcAdapter mDepartmentAdapter;
    private IPersonalPresenter mPersonalPresenter;
    public long organizationId;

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
        mLayoutTitle.setCenter_txt("所在科室");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

            departmentListView = findViewById(R.id.superRy);
            departmentListView.setBackgroundColor(getResources().getColor(R.color.white));
            departmentListView.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext()));
            // Anonymous adapter whose rows all use DepartmentTextViewHolder, whatever view type
            // the index i names.
            mDepartmentAdapter = new SimpleRcAdapter() {
                @Override
                public IBaseViewHolder bridge_createViewHolder(int i) {
                    return new DepartmentTextViewHolder();
                }
            };

            //设置分割线
            departmentListView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));

            //设置adapter
            departmentListView.setAdapter(mDepartmentAdapter);
            mDepartmentAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    ChooseDepartmentEvent chooseDepartmentEvent = new ChooseDepartmentEvent();
                    // Index i comes from the adapter; it lines up with departmentList because
                    // onSuccess fills both from the same entries in the same order.
                    DepartmentBean departmentBean = departmentList.get(i);
                    chooseDepartmentEvent.name = departmentBean.name;
                    chooseDepartmentEvent.id = departmentBean.id;
                    //post the message
                    EventBus.getDefault().post(chooseDepartmentEvent);

                    // Finishing right after posting returns the user to the screen that opened
                    // this list.
                    finish();
                }
            });

    }



    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume rather than once in bindViews, so the status bar setting is
        // reapplied each time the screen comes back to the foreground.
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void handleData() {
        super.handleData();
        // Falls back to 0 when the intent carries no organizationId extra, and that 0 is still
        // sent to the presenter.
        organizationId = getIntent().getLongExtra("organizationId", 0);
        mPersonalPresenter = PresenterManager.getInstance().getPersonalPresenter();
        // onLoading opens the progress HUD; onError and onSuccess each close it, so it does not
        // stay on screen after either outcome.
        mPersonalPresenter.getDepartmentList(organizationId, new IBaseCallback<List<DepartmentBean>>() {
            @Override
            public void onError(String s) {
                ToastUtils.show(s);
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onLoading() {
                ProgressDialogUtils.showHUD(DepartmentListActivity.this, "加载中");
            }

            @Override
            public void onSuccess(List<DepartmentBean> d) {
                ProgressDialogUtils.closeHUD();
                // A null result adds nothing, yet the adapter is still told to refresh.
                if (d != null) {
                    departmentList.addAll(d);
                    mDepartmentAdapter.addAll(departmentList);
                }

                mDepartmentAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 点击后的事件
     */
    public class ChooseDepartmentEvent {
        public  String name;
        public  long id;

    }

}
