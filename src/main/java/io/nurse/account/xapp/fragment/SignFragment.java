/*
 * Lists sign records for the logged-in nurse, filtered by the state field and the search box text,
 * and pages them through XRecyclerViewUtils. bindViews sets up the list, the search field's clear
 * icon and the length limit. handleData builds the adapter and the paging helper and starts the
 * first load. Refresh and load-more both go through getSignList, which hands the records or a
 * failure back to the helper. The keyboard's search action and any SignCheckRefreshListEvent from
 * EventBus both call utils.call() again.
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
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.SignCheckListViewHolder;
import io.nurse.account.xapp.bean.SignCheckRefreshListEvent;
import io.nurse.account.xapp.bean.SignListResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignFragment extends XFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    private final static  String TAG = "SignFragment";
    /**
     * Public and read at two points: when each SignCheckListViewHolder is created and when each
     * request is sent. A change therefore reaches only holders and requests made after it.
     */
    public int state = 0;
    private SuperRecyclerView superRecyclerView;
    private XRecyclerViewUtils utils;
    private EditText edtSearch;
    /**
     * Input longer than this is wiped, not cut: typing a 21st character empties the box and shows
     * a toast.
     */
    private int maxLength = 20;    //最大字数限制
    private WrapperRcAdapter adapter;


    public static SignFragment newInstance(){
        return new SignFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = mRootView.findViewById(R.id.superRy);
        edtSearch = mRootView.findViewById(R.id.et_search);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(manager);
        ColorListItemDecoration textDecoration = new ColorListItemDecoration(mContext, 1, 0.5f, 10);
        superRecyclerView.addItemDecoration(textDecoration);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = s.toString();
                // hasInput(true) tests the untrimmed text, so typing only spaces still brings up
                // the clear icon.
                if (hasInput(true)) {
                    //有文本
                    Drawable drawClose = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    //设置大小
                    drawClose.setBounds(0, 0, 45, 45);

                    Drawable drawSearch = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawSearch.setBounds(0, 0, 35, 35);
                    // setCompoundDrawables uses the bounds set above, which is why both icons get
                    // setBounds first; the clear icon goes in the right slot, which the touch
                    // listener reads back.
                    edtSearch.setCompoundDrawables(drawSearch, null, drawClose, null);
                }
                if (inputStr.length() > maxLength) {
                    // setText("") calls onTextChanged again with empty text, which passes the
                    // length check, so the reset does not repeat.
                    edtSearch.setText("");
                    ToastUtils.showToast(mContext, "支持搜索的最大长度为" + maxLength);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right drawable; it stays null until text has been typed and again
                // after a clear, so touches then fall straight through.
                Drawable drawableRight = edtSearch.getCompoundDrawables()[2];
                if (drawableRight == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A tap counts as hitting the icon when x is past width minus right padding minus
                // the icon's intrinsic width; for example, with width 600, padding 20 and icon
                // width 48, any x above 532 clears.
                if (event.getX() > edtSearch.getWidth() - edtSearch.getPaddingRight() - drawableRight.getIntrinsicWidth()) { // 点击图标范围
                    edtSearch.setText("");
                    //设置大小
                    Drawable drawSearch = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawSearch.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(drawSearch, null, null, null);
                }
                // Always returns false, so the EditText still handles the touch itself, for focus
                // and cursor placement.
                return false;
            }
        });
        edtSearch.setOnEditorActionListener(this);
    }

    /**
     * With hasTrim false the text is trimmed before the length test; with true the raw text is
     * tested.
     */
    private boolean hasInput(boolean hasTrim) {
        return !hasTrim ? edtSearch.getText().toString().trim().length() > 0 :
                edtSearch.getText().toString().length() > 0;
    }

    @Override
    public void handleData() {
        super.handleData();
        // The current value of state is passed into each new holder.
        SimpleRcAdapter simpleRcAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new SignCheckListViewHolder(state);
            }
        };
        adapter = simpleRcAdapter;
        // onRefresh ignores the helper's page and always asks for page 1, while onLoadMore passes
        // the page through; the 10 given to showMore equals the limit sent in getSignList.
        utils = new XRecyclerViewUtils(superRecyclerView, simpleRcAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getSignList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getSignList(page);
            }
        }).showMore(10);
        // First load of the list.
        utils.call();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onMessageEvent(SignCheckRefreshListEvent event) {
        // Any non-null event triggers a reload; the event's contents are not read.
        if(event!=null){
            utils.call();
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void getSignList(int page){
        // The keyword is read untrimmed at request time, so refresh and load-more both use
        // whatever the box holds at that moment.
        String keyword = edtSearch.getText().toString();
        List list = new ArrayList<>();
        HashMap<String,Object> param = new HashMap<>();
        Doctor doctor = UserManager.getDoctor();
        // Falls back to 0 when no doctor is logged in, and the request is still sent.
        long doctorId = 0;
        if (doctor != null) {
            doctorId = doctor.id;
        }
        // This map serves only the log line below; the request passes the same values as separate
        // arguments.
        param.put("doctorId",doctorId);
        param.put("status",state);
        param.put("keyName",keyword);
        param.put("page",page);
        param.put("limit",10);

        Log.i(TAG , "getSignList: param"+ GsonUtils.toString(param));

        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).findListByNurse(doctorId , keyword ,state , page , 10).enqueue(new XCallback<SignListResponseBean>() {
            @Override
            public void onSuccess(SignListResponseBean data) {
                Log.d(TAG, "onSuccess: findListByNurse" +data);
                ProgressDialogUtils.closeHUD();
                // When data or its records are null, neither utils.onSuccess nor utils.onFail is
                // called.
                if(data!=null){
                    if(data.records!=null){
                        // list is a new local for each request, so the helper receives only this
                        // page's records.
                        list.addAll(data.records);
                        utils.onSuccess(list);
                    }
                }

            }

            @Override
            public void onErrCode(String errCode, String errMsg, SignListResponseBean data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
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

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            utils.call();
            //返回true表示此事件已经完全处理完毕不需要其他操作
            return true;
        }
        return false;
    }
}
