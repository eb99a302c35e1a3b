/*
 * Shows a sales dashboard for the current doctor. bindViews finds the views, wires the two
 * see-more links and the ranking list, and stores a query range from the first day of this month
 * to today. handleData then starts four separate requests: ranking, monthly totals, gender
 * percentages and the service pie chart. Each request sends the current doctor's doctorType, shows
 * the loading HUD and closes it in every callback. Replies write straight into the views; a null
 * or empty list leaves them as they were, and an error code or network failure shows a toast.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.raldenex.base.activity.base.BaseFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.SalesRankingActivity;
import io.nurse.account.xapp.activity.SalesStatisticsActivity;
import io.nurse.account.xapp.adapter.DataBoardViewHolder;
import io.nurse.account.xapp.bean.SalesRankingBean;
import io.nurse.account.xapp.bean.SalesStatisticsBean;
import io.nurse.account.xapp.bean.TotalPieChartBean;
import io.nurse.account.xapp.bean.TotalThreeBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.CompletedViewUtils;
import io.nurse.account.xapp.util.PieChartManager;

import java.util.List;

/**
 * 销售统计界面
 */
public class SalesStatisticsFragment extends BaseFragment {



    /**
     * Ring that shows the male percentage from getTotalThree.
     */
    private CompletedViewUtils mTasksView;

    /**
     * Ring that shows the female percentage from getTotalThree.
     */
    private CompletedViewUtils mTasksView2;
    /**
     * Filled by showOrderPieChart through a PieChartManager.
     */
    private PieChart mPieChart;
    private TextView tvSeeMore;    //查看详情按钮
    private TextView rankingSeeMore;    //查看详情按钮

    //销售排行
    private RecyclerView rvSalesRanking;
    /**
     * Holds the ranking rows. Each row is drawn by a DataBoardViewHolder, and the rows are filled
     * by getDataBoard.
     */
    private SimpleRcAdapter mDataBoardAdapter;
    /**
     * 本月销售量
     */
    private TextView tvMonthSale;
    /**
     * 今日销售量
     */
    private TextView tvTodaySalesVolume;
    /**
     * 本月销售额
     */
    private TextView tvSalesAmount;

    /**
     * 查询的起止日期：本月第一天到今天
     */
    private String currentTime;
    /**
     * Start date sent to getSalesStatistics; currentTime, in yyyy-MM-dd form, is the end date.
     */
    private String firstdayofThisMonth;

    /**
     * Takes no arguments, so the fragment depends on no Bundle.
     */
    public static SalesStatisticsFragment getInstance() {
        SalesStatisticsFragment activity = new SalesStatisticsFragment();
        return activity;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_sales_statistics;
    }

    @Override
    public void bindViews() {
        mTasksView = mRootView.findViewById(R.id.tasks_view);
        mTasksView2 = mRootView.findViewById(R.id.tasks_view2);
        mPieChart = mRootView.findViewById(R.id.pie_chart);
        tvMonthSale = mRootView.findViewById( R.id.tv_month_sale );
        tvTodaySalesVolume = mRootView.findViewById( R.id.tv_today_sales_volume );
        tvSalesAmount = mRootView.findViewById( R.id.tv_sales_amount );
        rvSalesRanking = mRootView.findViewById( R.id.rv_sales_ranking_list );
        tvSeeMore   = mRootView.findViewById( R.id.tv_see_more );
        // Both see-more links go to the same onClick, which tells them apart by view id.
        tvSeeMore.setOnClickListener( this::onClick );

        rankingSeeMore = mRootView.findViewById( R.id.ranking_see_more );
        rankingSeeMore.setOnClickListener( this::onClick );
        // Vertical and not reversed, so the first ranking row from the server is drawn at the top.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager( mContext, RecyclerView.VERTICAL, false );
        mDataBoardAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new DataBoardViewHolder( );
            }
        };
        rvSalesRanking.setAdapter( mDataBoardAdapter );
        rvSalesRanking.setLayoutManager( linearLayoutManager );
        // Both dates are computed only here, so every later query reuses the values fixed when the
        // views were bound.
        firstdayofThisMonth = TimeDateUtils.getFirstdayofThisMonth();
        currentTime = TimeDateUtils.getCurrentTime( "yyyy-MM-dd" );
    }

    /**
     * The four requests start one after another without waiting for each other. Replies can arrive
     * in any order, and each callback only touches its own views.
     */
    @Override
    public void handleData() {
        super.handleData();
        getDataBoard();
        getTotalOne();
        getTotalThree();
        getPieChart();
    }


    /**
     * 销售统计，当前月份的第一天到当前时刻的销售量和销售额
     */
    private void getTotalOne() {
        ProgressDialogUtils.showHUD( mContext, "加载中" );
        XHttp.postNormal( ServiceAPI.class )
                .getSalesStatistics( firstdayofThisMonth, currentTime
                        , UserManager.getDoctor().doctorType )
                .enqueue( new XCallback<List<SalesStatisticsBean>>() {
                    @Override
                    public void onSuccess(List<SalesStatisticsBean> ts) {
                        ProgressDialogUtils.closeHUD();
                        if (ts != null && ts.size() > 0) {
                            // Appending "" turns each value into a String, so the CharSequence
                            // overload of setText is used. An int passed directly would be read as
                            // a resource id. Only the first element of the reply is shown.
                            tvMonthSale.setText(ts.get(0).getMonthTotal() + "");
                            tvTodaySalesVolume.setText(ts.get(0).getTodayCount() + "");
                            tvSalesAmount.setText(ts.get(0).getMonthAmount()+"");
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String msg, List<SalesStatisticsBean> ts) {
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

    /**
     * 销售排行
     */
    private void getDataBoard() {
        ProgressDialogUtils.showHUD( mContext, "加载中" );
        // Both dates are sent as empty strings rather than the month range used by getTotalOne.
        XHttp.postNormal( ServiceAPI.class )
                .getSalesRanking( "", ""
                        , UserManager.getDoctor().doctorType )
                .enqueue( new XCallback<List<SalesRankingBean>>() {
                    @Override
                    public void onSuccess(List<SalesRankingBean> ts) {
                        ProgressDialogUtils.closeHUD();
                        if (ts != null && ts.size() > 0) {
                            // Appends the reply to the rows already held, and notifyDataSetChanged
                            // redraws the list. A null or empty reply leaves the list unchanged.
                            mDataBoardAdapter.addAll( ts );
                            mDataBoardAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onErrCode(String errCode, String msg, List<SalesRankingBean> ts) {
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

    //首页自我业绩 百分比
    private void getTotalThree() {
        ProgressDialogUtils.showHUD( mContext, "加载中" );
        XHttp.postNormal( ServiceAPI.class )
                .getTotalThree( UserManager.getDoctor().doctorType )
                .enqueue( new XCallback<List<TotalThreeBean>>() {
                    @Override
                    public void onSuccess(List<TotalThreeBean> ts) {
                        ProgressDialogUtils.closeHUD();
                        if (ts != null && ts.size() > 0) {
                            // Only the first element is read. The female share goes to the second
                            // ring and the male share to the first, each with its own caption.
                            mTasksView2.setProgress( ts.get( 0 ).getFemalePercent(), "女性占比" );
                            mTasksView.setProgress( ts.get( 0 ).getMalePercent(), "男性占比" );
                        }

                    }

                    @Override
                    public void onErrCode(String errCode, String msg, List<TotalThreeBean> ts) {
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

    /**
     * 首页服务占比
     */
    private void getPieChart() {
        ProgressDialogUtils.showHUD( mContext, "加载中" );
        XHttp.postNormal( ServiceAPI.class )
                .getTotalPieChart( UserManager.getDoctor().doctorType )
                .enqueue( new XCallback<List<TotalPieChartBean>>() {
                    @Override
                    public void onSuccess(List<TotalPieChartBean> ts) {
                        ProgressDialogUtils.closeHUD();
                        if (ts != null && ts.size() > 0) {
                            // Passes the whole list on; showOrderPieChart checks again for empty
                            // input, so it can also be called directly.
                            showOrderPieChart( ts );

                        }

                    }

                    @Override
                    public void onErrCode(String errCode, String msg, List<TotalPieChartBean> ts) {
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


    /**
     * Returns early on null or empty data. Otherwise a new PieChartManager is built on each call,
     * bound to mPieChart, and given the full list.
     */
    private void showOrderPieChart(List<TotalPieChartBean>  datas ) {
        if (datas==null||datas.size()<=0){
            return;
        }
        PieChartManager mPieChartManager = new PieChartManager(getContext(), mPieChart );
        mPieChartManager.setHomePieChart( datas );
    }


    /**
     * tv_see_more opens SalesStatisticsActivity and ranking_see_more opens SalesRankingActivity,
     * both without extras. Any other view id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_see_more) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SalesStatisticsActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ranking_see_more) {
            Intent intent = new Intent();
            intent.setClass(getContext(), SalesRankingActivity.class);
            startActivity(intent);
        }

    }
}
