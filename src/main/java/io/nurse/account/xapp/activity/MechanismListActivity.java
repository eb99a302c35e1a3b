/*
 * Shows a searchable list of ServicePackResponseBean rows for the service pack id passed in the
 * intent. XRecyclerViewUtils drives the list: its refresh callback runs initData, and its
 * load-more callback ends loading right away, so all rows come from a single request. Typing in
 * the search box triggers a refresh, and tapping the clear icon empties the box and reloads the
 * list. A ChatService event on the EventBus closes the screen.
 */
package io.nurse.account.xapp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.ChatService;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.AgentMechanismItemViewHolder;
import io.nurse.account.xapp.bean.ServicePackResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 获取机构列表
 */
public class MechanismListActivity extends XCompatActivity {
    public SuperRecyclerView mMechanismListView;

    /**
     * Both fields are read from the intent in handleData and passed to every row holder.
     */
    private long servicePackId;//服务包id
    private int type;//服务包类型

    private LayoutTitle mLayoutTitle;
    private EditText edtSearch;
    private WrapperRcAdapter mAdapter;
    private XRecyclerViewUtils utils;
    /**
     * Searches longer than this many characters are refused by the text watcher.
     */
    private int maxLength = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_mechanism_list;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.mechanism));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edtSearch = findViewById(R.id.et_search);

        mMechanismListView = findViewById(R.id.superRy);
        mMechanismListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mMechanismListView.setLayoutManager(linearLayoutManager);
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // Each row holder gets the current servicePackId and type values.
                return new AgentMechanismItemViewHolder(servicePackId,type);
            }
        };
        mMechanismListView.addItemDecoration(new ColorListItemDecoration(mContext, RecyclerView.VERTICAL, 1f, 10));
        mMechanismListView.setAdapter(mAdapter);

        // onRefresh ignores the page number and reloads the whole list; onLoadMore calls
        // closeMore, so no later page is ever requested.
        utils = new XRecyclerViewUtils(mMechanismListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                initData();
            }

            @Override
            public void onLoadMore(int page) {
                utils.closeMore();
            }
        }).showMore(10);
        utils.call();

        //ed_search的文字监听事件
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString();
                // hasInput(true) checks the raw length, so spaces alone also show the clear icon,
                // with the search icon at 35px on the left and the clear icon at 45px on the
                // right.
                if (hasInput(true)) {
                    Drawable drawable = getResources().getDrawable(R.drawable.base_ic_clear_edit);

                    drawable.setBounds(0, 0, 45, 45);
                    Drawable drawablesearch = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawablesearch.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(drawablesearch, null, drawable, null); //设置右侧图标为可以清除状态图片
                }
                // Clearing the text with setText("") runs this watcher again with an empty
                // keyword, and that second pass triggers the refresh instead of this one.
                if (keyword.length() > maxLength) {
                    edtSearch.setText("");
                    ToastUtils.showToast(mContext, "支持搜索的最大长度为" + maxLength);
                    return;
                }
                // Every character change causes a refresh, so typing a word sends one request per
                // keystroke.
                utils.onRefresh();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of getCompoundDrawables is the right-hand drawable; with no clear icon
                // the touch is passed on.
                Drawable drawableRight = edtSearch.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                // Only the finger-lift event is checked, so a press followed by a drag does not
                // clear the box.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A tap counts as hitting the clear icon when it lands within the icon's drawn
                // width of the right padding edge. For example, width 600, paddingRight 20 and
                // icon width 45 give x > 535.
                if (event.getX() > edtSearch.getWidth() - edtSearch.getPaddingRight() - drawableRight.getBounds().width()) {
                    // setText("") also fires the text watcher for this change, and initData below
                    // then reloads the list directly.
                    edtSearch.setText("");
                    Drawable drawablesearch = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawablesearch.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(drawablesearch, null, null, null); //移除右侧清除图标
                    KeyBoardUtils.closeKeybord(edtSearch, mContext);
                    initData();
                }
                // Returning false lets the EditText handle the touch as usual, for example moving
                // the cursor or showing the keyboard.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Any non-null ChatService event closes the list, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatService event) {
        if (event != null) {
            finish();
        }

    }

    @Override
    public void handleData() {
        super.handleData();
        // Defaults to 0 and 0 when the extras are missing; the id is sent as a string in every
        // list request.
        servicePackId = getIntent().getLongExtra("servicePackId", 0);
        type = getIntent().getIntExtra("type", 0);
        initData();
    }

    private void initData() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Sends the pack id and the current search text, which is "" when the box is empty.
        XHttp.postJson(ServiceAPI.class)
                .getServicePacks(String.valueOf(servicePackId),
                        edtSearch.getText().toString())
                .enqueue(new XCallback<List<ServicePackResponseBean>>() {
                    @Override
                    public void onSuccess(List<ServicePackResponseBean> result) {
                        ProgressDialogUtils.closeHUD();
                        // The list helper fills the rows; a search restarts it at page 1.
                        utils.onSuccess(result);
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<ServicePackResponseBean> response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        // Marks the refresh as failed so the list helper can stop its loading
                        // state.
                        utils.onFail();
                    }

                    @Override
                    public void onFailure(String throwable) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(throwable);
                        utils.onFail();
                    }
                });
    }


    /**
     * With true only the raw length counts; with false the text is trimmed first, so "  " counts
     * as input for true but not for false.
     */
    private boolean hasInput(boolean isNoBlank) {
        // 判断空字符串
        if (isNoBlank) {
            return edtSearch.getText().toString().length() <= 0 ? false : true;
        } else {
            return edtSearch.getText().toString().trim().length() <= 0 ? false : true;
        }
    }
}
