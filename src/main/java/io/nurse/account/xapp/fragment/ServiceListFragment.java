/*
 * Lists service items and how many times each was given over a date range, for the current doctor.
 * bindViews sets the header texts and makes the default range run from thirty days back to today.
 * It also hooks a SuperRecyclerView to XRecyclerViewUtils, so a refresh calls getDataBoard.
 * getDataBoard swaps the whole list for the server's reply. Load-more only closes the footer, so
 * the list is one result and is never paged. Tapping the date row shows a TimeSlotDialog and calls
 * getTimeSlot, whose listener stores a new range, updates the label and reloads.
 */
package io.nurse.account.xapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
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
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ServiceListViewHolder;
import io.nurse.account.xapp.bean.ServiceTotalTwoBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.List;

/**
 * 服务清单
 */

public class ServiceListFragment extends XFragment {

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter mDataAdapter;
    /**
     * beginTime and finishTime are sent in yyyy-MM-dd form; the visible label uses yyyy.MM.dd
     * instead.
     */
    private String beginTime;
    private String finishTime;
    private TextView time;
    private TextView titleName;
    private XRecyclerViewUtils utils;
    private TextView name;
    private TextView num;
    /**
     * The date-range row; a tap on it opens the range dialog.
     */
    private LinearLayout llTime;

    public static ServiceListFragment getInstance() {
        ServiceListFragment activity = new ServiceListFragment();
        return activity;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode( getActivity() );
        llTime = mRootView.findViewById( R.id.ll_time );
        titleName = mRootView.findViewById( R.id.tv_title_name );
        name = mRootView.findViewById( R.id.tv_name );
        num = mRootView.findViewById( R.id.tv_num );
        time = mRootView.findViewById( R.id.tv_time );
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById( R.id.superRy );
        titleName.setText( "服务项目" );
        name.setText( "服务名称" );
        num.setText( "服务次数" );
        // An offset of -30 gives the day thirty days before today. The label below builds the same
        // range again in dot form, so the request and the label always show the same days.
        beginTime = TimeDateUtils.getOldDate( -30, "yyyy-MM-dd" );
        finishTime = TimeDateUtils.getCurrentTime( "yyyy-MM-dd" );
        time.setText( TimeDateUtils.getOldDate( -30, "yyyy.MM.dd" ) +
                "-" + TimeDateUtils.getCurrentTime( "yyyy.MM.dd" ) );
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager( mContext, LinearLayoutManager.VERTICAL, false );
        superRecyclerView.setLayoutManager( linearLayoutManager );
        superRecyclerView.addItemDecoration( new ColorListItemDecoration(
                mContext
                , LinearLayoutManager.VERTICAL, 0f, 10 ) );
        mDataAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new ServiceListViewHolder();
            }
        };
        // The page index passed to onRefresh is ignored. onLoadMore closes the footer at once
        // because getDataBoard already returns the whole range in one reply.
        utils = new XRecyclerViewUtils( superRecyclerView, mDataAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int i) {
                getDataBoard();
            }

            @Override
            public void onLoadMore(int i) {
                utils.closeMore();
            }
        } ).showMore( 10 );
        utils.call();

        llTime.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeSlotDialog.newInstance().show( getChildFragmentManager(), "timeSlotDialog" );
                getTimeSlot();
            }
        } );
    }

    /**
     * Puts a submit listener on an instance from TimeSlotDialog.newInstance(). On submit, the raw
     * yyyy-MM-dd ends are kept for the request, turned into yyyy.MM.dd for the label, and the list
     * is reloaded.
     */
    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener( new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String start, String end) {
                beginTime = start;
                finishTime = end;
                 // formatDate takes the input pattern, then the output pattern, then the value.
                 String timeStart = TimeDateUtils.formatDate( "yyyy-MM-dd", "yyyy.MM.dd", start );
                String timeEnd = TimeDateUtils.formatDate( "yyyy-MM-dd", "yyyy.MM.dd", end );
                time.setText( timeStart + "-" + timeEnd );
                getDataBoard();
            }
        } );
    }

    /**
     * Adds nothing to the base class; loading is started from bindViews through utils.
     */
    @Override
    public void handleData() {
        super.handleData();
    }

    private void getDataBoard() {
        ProgressDialogUtils.showHUD( mContext, "加载中" );
        XHttp.postNormal( ServiceAPI.class )
                .getServiceTotalTwoPack( beginTime, finishTime
                        , UserManager.getDoctor().doctorType )
                .enqueue( new XCallback<List<ServiceTotalTwoBean>>() {
                    @Override
                    public void onSuccess(List<ServiceTotalTwoBean> ts) {
                        ProgressDialogUtils.closeHUD();
                        // Clearing first means a new range replaces the old rows instead of adding
                        // to them. A null or empty reply leaves the list empty.
                        mDataAdapter.clear();
                        if (ts != null && ts.size() > 0) {
                            mDataAdapter.addAll( ts );

                        }
                        mDataAdapter.notifyDataSetChanged();
                        // Ends the load-more state, since this list has only one page.
                        utils.closeMore();

                    }

                    // On an error code or a failure, the toast shows the message and the rows
                    // already in the list stay as they were.
                    @Override
                    public void onErrCode(String errCode, String msg, List<ServiceTotalTwoBean> ts) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show( msg );
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show( error );
                    }
                } );
    }

}
