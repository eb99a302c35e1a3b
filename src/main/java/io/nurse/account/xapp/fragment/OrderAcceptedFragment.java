/*
 * Shows a paged list of orders for one state taken from the "state" argument, loading ten per page
 * through XRecyclerViewUtils. bindViews sets up the list and a search box that starts hidden, with
 * a clear icon, a length limit and search-key handling. handleData then builds the adapter and
 * starts the first load, and since it uses superRecyclerView it relies on bindViews having run
 * first. getOrderList requests one page and hands its records to utils, while a
 * DoctorDoorListRefreshEvent or the search key reloads through utils.call().
 */
package io.nurse.account.xapp.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.OrderAcceptedViewHolder;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.OrderObject;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAcceptedFragment extends XFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = OrderAcceptedFragment.class.getSimpleName();

    private SuperRecyclerView superRecyclerView;
    private EditText edtSearch;
    /**
     * Text longer than this is wiped rather than cut short.
     */
    private int maxLength = 20;
    public String state;
    private XRecyclerViewUtils utils;
    private WrapperRcAdapter adapter;

    /**
     * The bundle must carry a "state" string, because bindViews calls getArguments() without a
     * null check.
     */
    public static OrderAcceptedFragment newInstance(Bundle bundle) {
        OrderAcceptedFragment fragment = new OrderAcceptedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void bindViews() {
        state = getArguments().getString("state");
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        edtSearch = mRootView.findViewById(R.id.et_search);
        edtSearch.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0.5f, 10));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String charSequence = s.toString();
                // hasInput(true) checks the untrimmed length, so even a single space shows the
                // clear icon. Bounds are set by hand because setCompoundDrawables draws with the
                // drawable's own bounds.
                if (hasInput(true)) {
                    Drawable drawable = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    drawable.setBounds(0, 0, 45, 45);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable1.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(drawable1, null, drawable, null);
                }
                // Typing past 20 characters empties the box and shows a toast. setText re-enters
                // this watcher with empty text, which passes both checks without doing anything.
                if (charSequence.length() > maxLength) {
                    edtSearch.setText("");
                    ToastUtils.showToast(mContext, "支持搜索的最大长度为" + maxLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //触摸清除监听
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable; null means the clear icon is not showing, so
                // the touch is left alone.
                Drawable drawableRight = edtSearch.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The touch counts as being on the clear icon when x lies right of width minus
                // right padding minus icon width; e.g. width 600, padding 20 and an icon 45 wide
                // give x > 535.
                if (event.getX() > edtSearch.getWidth() - edtSearch
                        .getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    edtSearch.setText("");
                    Drawable drawable1 = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable1.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(drawable1, null, null, null);
                }
                // Returning false lets the EditText still handle the touch for focus and the
                // cursor.
                return false;
            }
        });
        edtSearch.setOnEditorActionListener(this);
    }

    /**
     * true checks the raw length and false checks the trimmed length; only true is used here.
     */
    private boolean hasInput(boolean needTrim) {
        if (needTrim) {
            return edtSearch.getText().toString().length() > 0;
        } else {
            return edtSearch.getText().toString().trim().length() > 0;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleData() {
        super.handleData();
        adapter = new SimpleRcAdapter() {

            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new OrderAcceptedViewHolder();
            }

        };
        // Refresh always requests page 1, while load-more passes on the page number that utils
        // supplies.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getOrderList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getOrderList(page);
            }
        });
        // showMore(10) matches the page size of 10 that getOrderList requests.
        utils.showMore(10).call();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoctorDoorListRefreshEvent event) {
        if (null != event) {
            //刷新
            utils.call();
        }
    }

    private void getOrderList(int page) {
        String egSearch = edtSearch.getText().toString();
        // Holds only this request's records before they are handed to utils.onSuccess.
        final List list = new ArrayList();
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(
                ServiceAPI.class)
                .DoorOrderList(state, page, 10)
                .enqueue(new XCallback<OrderObject>() {
                    @Override
                    public void onSuccess(OrderObject result) {
                        Log.d(TAG, "onSuccess: findListByNurse" + result);
                        ProgressDialogUtils.closeHUD();
                        // If the result or its records are null, the HUD closes but utils gets
                        // neither onSuccess nor onFail.
                        if (null != result) {
                            if (null != result.getRecords()) {
                                list.addAll(result.getRecords());
                                utils.onSuccess(list);
                            }
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, OrderObject obj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        utils.onFail();
                    }

                    @Override
                    public void onFailure(String err) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(err);
                        utils.onFail();
                    }
                });
    }

    //键盘响应事件
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Returning true consumes the search action; any other action falls back to default
            // handling.
            case EditorInfo.IME_ACTION_SEARCH:// 搜索键
                utils.call();
                return true;
            default:
                return false;
        }
    }
}
