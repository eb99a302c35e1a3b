/*
 * Shows a paged, searchable list of service records, filtered by a state taken from the fragment
 * arguments. bindViews reads state, lets the keyboard search action start a refresh, and sets up
 * the list. handleData builds the adapter and XRecyclerViewUtils, which load pages through
 * getGraphicList with the trimmed search text. A row's action either opens VerificationActivity or
 * submits completion through submitDone; tapping the row itself opens its detail screen. A
 * successful submit posts DoctorDoorListRefreshEvent on EventBus. This fragment also receives that
 * event, sets label, reloads page one and reattaches the adapter.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.ServiceRecordDetailActivity;
import io.nurse.account.xapp.activity.VerificationActivity;
import io.nurse.account.xapp.adapter.ServiceRecordListViewHolder;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.DoctorServiceRecordBean;
import io.nurse.account.xapp.bean.DoctorServiceResponseBean;
import io.nurse.account.xapp.callback.doneOnclickListener;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceRecordListFragment extends XFragment {

    /**
     * Tag for the log lines in getGraphicList and onMessageEvent.
     */
    private static final String TAG = ServiceRecordListFragment.class.getSimpleName();

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    /**
     * Filter read from the "state" argument. A value of 0 is sent as an empty string; any other
     * value is sent as its decimal text.
     */
    private int state;
    /**
     * The adapter returns this one holder for every view type, and the done listener is attached
     * to it.
     */
    private ServiceRecordListViewHolder iBaseViewHolder;
    private AppCompatEditText et_search;
    /**
     * Set to 1 by onMessageEvent so that the next successful load reattaches the adapter. It is
     * set back to 0 after every successful reply.
     */
    private int label = 0;



    /**
     * The caller's Bundle should carry an int under "state". Bundle.getInt returns 0 when the key
     * is missing, which means no state filter.
     */
    public static ServiceRecordListFragment getInstance(Bundle bundle) {
        ServiceRecordListFragment activity = new ServiceRecordListFragment();
        activity.setArguments(bundle);
        return activity;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_service_record;
    }

    @Override
    public void bindViews() {
        state = getArguments().getInt("state");
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView =  (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        et_search =  (AppCompatEditText) mRootView.findViewById(R.id.et_search);
        et_search.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action starts a refresh. Returning false lets the editor
                // still do its default handling of the key.
                if (i==EditorInfo.IME_ACTION_SEARCH){
                    utils.onRefresh();
                }
                return false;
            }
        } );
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(
                mContext
                , LinearLayoutManager.VERTICAL, 2f, 10));
    }

    @Override
    public void handleData() {
        super.handleData();


        // The holder gets state so that rows can be drawn for the list's filter.
        iBaseViewHolder = new ServiceRecordListViewHolder(state);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return iBaseViewHolder;
            }
        };
         // Refresh asks for page 1 and load-more for page i. Both send the search text. The 10 here
         // matches the page size sent in getGraphicList.
         utils = new XRecyclerViewUtils(
                superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int i) {
                getGraphicList(1,et_search.getText().toString().trim());
            }

            @Override
            public void onLoadMore(int i) {
                getGraphicList(i,et_search.getText().toString().trim());
            }
        }).showMore(10);
        utils.call();
        //回调
        iBaseViewHolder.setOnclickListener(new doneOnclickListener() {
            @Override
            public void onClick(Object o , int position) {

                // The clicked item must be a DoctorServiceRecordBean. A systemId of "24" opens
                // VerificationActivity with the serviceSn; any other value submits completion at
                // once.
                DoctorServiceRecordBean bean=(DoctorServiceRecordBean)o;
                String systemId=bean.getSystemId();
                if (systemId.equals("24")){
                    Bundle bundle = new Bundle();
                    bundle.putString("serviceSn",bean.getServiceSn());
                    IntentUtil.intent(getContext(),VerificationActivity.class,bundle);
                }else {
                    submitDone(bean.getServiceSn());
                }

            }
        });

        adapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View  v, int position) {
                // Opens the detail screen. The row's queryStatus goes in as "state" and its
                // servicePackOrderId as "orderId"; position indexes the adapter's items.
                Intent intent =new Intent(getActivity(), ServiceRecordDetailActivity.class);
                intent.putExtra("state",((DoctorServiceRecordBean)adapter.getItem(position)).getQueryStatus());
                intent.putExtra("orderId",((DoctorServiceRecordBean)adapter.getItem(position)).getServicePackOrderId());
                 mContext.startActivity(intent);
            }
        });



    }

    /**
     * Sends the state filter, two empty strings, pageNum, a page size of 10 and the search text.
     * For example, state 3 with page 2 sends "3" and 2, while state 0 sends "" for the filter. A
     * successful reply's records are copied into a new list and handed to utils.onSuccess.
     */
    private void getGraphicList(int pageNum, String query) {
        List list = new ArrayList();
        new HashMap<>();
        UserManager.getDoctor();
        ProgressDialogUtils.showHUD(mContext,"加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getServiceRecordList(state!=0?state+"":"", "", ""
                        , pageNum, 10, query).enqueue(new XCallback<DoctorServiceResponseBean>() {
            @Override
            public void onSuccess(DoctorServiceResponseBean doctorServiceResponseBean) {
                Log.d(TAG, "onSuccess: findListByNurse"+doctorServiceResponseBean);
                ProgressDialogUtils.closeHUD();
                if (doctorServiceResponseBean != null &&doctorServiceResponseBean.getDatas().size()>=0 ) {
                    list.addAll(doctorServiceResponseBean.getDatas());
                    utils.onSuccess(list);
                    // After a refresh started by the event, the adapter is set on the list again
                    // and redrawn.
                    if (label==1){
                        superRecyclerView.setAdapter( adapter );
                        adapter.notifyDataSetChanged();

                    }
                }
                // Reset on every successful callback, even when the reply body is null.
                label=0;

            }

            //服务端返回错误码
            @Override
            public void onErrCode(String errCode, String msg, DoctorServiceResponseBean baseResponse) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // Reports the failure to the list helper so it can end its refresh or load-more
                // state.
                utils.onFail();
            }

            //网络链接失败
            @Override
            public void onFailure(String error) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
                utils.onFail();
            }
        });
    }

    //eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoctorDoorListRefreshEvent event) {

        // Runs on the main thread, as ThreadMode.MAIN requests. This is needed because it touches
        // views through utils.
        if (event != null) {

            Log.e( TAG, "刷新数据了" );
            label = 1;
            utils.onRefresh();
        }
    }

    /**
     * Returns true so the base fragment's EventBus switch is on; onMessageEvent depends on it.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Sends an empty first argument together with the serviceSn. The reply content is not read:
     * success only posts the refresh event, and errors show a toast.
     */
    private void submitDone(String serviceSn) {
        XHttp.postNormal( ServiceAPI.class )
                .getVerificationSubmit( "",serviceSn )
        .enqueue( new XCallback<XResponse>(){

            @Override
            public void onSuccess(XResponse response) {
                // Other subscribed lists refresh too. This fragment also receives the event, sets
                // label, and loads page 1.
                EventBus.getDefault().post(new DoctorDoorListRefreshEvent());
             }
            @Override
            public void onErrCode(String errCode, String msg, XResponse response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
            @Override
            public void onFailure(String error) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
            }

        } );

    }
}
