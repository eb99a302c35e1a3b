/*
 * Shows a paged list of submitted visit records for the current doctor's team, narrowed by type
 * and time values that arrive in a ScreenEven event. XRecyclerViewUtils drives paging, and its
 * refresh and load-more callbacks both call getSubmittedList, which returns results or failures to
 * the helper. The filter values live in fields and are read when each request is built. A tap on
 * this fragment's tv_screen is forwarded as a click on the parent fragment's own tv_screen view.
 */
package io.nurse.account.xapp.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.raldenex.user.UserManager;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.SubmittedAdapter;
import io.nurse.account.xapp.bean.ScreenEven;
import io.nurse.account.xapp.bean.visit.SubmittedListBean;
import io.nurse.account.xapp.custom.VisitScreenDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmittedFragment extends XFragment {

    private SuperRecyclerView mSuperRecyclerView;
    private TextView screen;
    private WrapperRcAdapter mSubmittedAdapter;
    private XRecyclerViewUtils utils;
    /**
     * type and time start as empty strings and stay that way until a ScreenEven arrives; both are
     * sent with every request.
     */
    private String type = "", time = "",id_2 = "";
    /**
     * Set to 1 by a filter event and back to 0 by each helper callback and by handleData.
     */
    private int sign = 0;

    public static SubmittedFragment getInstance() {
        return new SubmittedFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onMessageEvent(ScreenEven event) {
        if (event != null) {
            time = event.getTime();
            if (!TextUtils.isEmpty(event.getType())) {
                // The type "全部" (all) clears the type filter, as do a null or empty type; time is
                // copied as given, even when it is null.
                if (!event.getType().equals("全部")) {
                    type = event.getType();
                } else {
                    type = "";
                }
            } else {
                type = "";
            }
            sign = 1;
            // Reloads through the helper so the list reflects the new type and time.
            utils.onRefresh();
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_received;
    }

    @Override
    public void bindViews() {
        mSuperRecyclerView = mRootView.findViewById(R.id.superRy);
        screen = mRootView.findViewById(R.id.tv_screen);
        ColorListItemDecoration textDecoration = new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0, 10);
        mSuperRecyclerView.addItemDecoration(textDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(manager);
        final SubmittedAdapter submittedAdapter = new SubmittedAdapter();
        SimpleRcAdapter adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return submittedAdapter;
            }
        };
        mSubmittedAdapter = adapter;
        // onRefresh always requests page 1 and onLoadMore uses the helper's page; both reset sign
        // first.
        utils = new XRecyclerViewUtils(mSuperRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                sign = 0;
                getSubmittedList(1);
            }

            @Override
            public void onLoadMore(int page) {
                sign = 0;
                getSubmittedList(page);
            }
        }).showMore(10);
        // The first load starts here in bindViews, before handleData runs.
        utils.call();
        // getParentFragment() and its view must exist when the tap happens, because the click is
        // forwarded without a null check.
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host's filter button shows VisitScreenDialog with the last filter and its listener.
                getParentFragment().getView().findViewById(R.id.tv_screen).performClick();
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public void handleData() {
        super.handleData();
        sign = 0;

    }

    private void getSubmittedList(int page) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The leading 6 and "apply" are the same for every request, and the page size of 10
        // matches showMore(10); teamId is read from getDoctor() without a null check.
        XHttp.postNormal(ServiceAPI.class).getVisit(6, "apply", type, page, 10, String.valueOf(id_2), time, UserManager.getDoctor().teamId).enqueue(new XCallback<List<SubmittedListBean>>() {
            @Override
            public void onSuccess(List<SubmittedListBean> data) {
                ProgressDialogUtils.closeHUD();
                // utils owns the rows; called even for a null or empty result, so the helper can end
                // its refresh or load-more state.
                utils.onSuccess(data);
            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<SubmittedListBean> data) {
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
}
