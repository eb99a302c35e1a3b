/*
 * Shows a sales dashboard built from four independent server requests, each filtered by the
 * current doctor's doctorType. handleData starts all of them together, and each callback updates
 * only its own widgets: the monthly figures, the ranking list, the two gender percentage views and
 * the pie chart. Every request shows the loading HUD and closes it in all three of its callbacks.
 * Errors only raise a toast, leaving that section unchanged. Two "see more" links share onClick,
 * which picks the target screen by view id.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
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
 * 数据看板
 */
public class DataBoardActivity extends XCompatActivity {

    private static final String TAG = DataBoardActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private PieChart mPieChart;
    private CompletedViewUtils mTasksView, mTasksView2;
    private TextView tvMonthSale, tvTodaySalesVolume, tvSalesAmount;
    private RecyclerView rvSalesRanking;
    private SimpleRcAdapter mDataBoardAdapter;
    private TextView rankingSeeMore, tvSeeMore;

    /**
     * Set in bindViews and read by getTotalOne as the date range, from the first day of this month
     * to today as "yyyy-MM-dd". They must therefore be assigned before that request is built.
     */
    private String firstdayofThisMonth;
    private String currentTime;

    @Override
    public Object getContentView() {
        return R.layout.activity_data_board;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("数据看板");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTasksView = (CompletedViewUtils) findViewById(R.id.tasks_view);
        mTasksView2 = (CompletedViewUtils) findViewById(R.id.tasks_view2);
        mPieChart = (PieChart) findViewById(R.id.pie_chart);
        tvMonthSale = (TextView) findViewById(R.id.tv_month_sale);
        tvTodaySalesVolume = (TextView) findViewById(R.id.tv_today_sales_volume);
        tvSalesAmount = (TextView) findViewById(R.id.tv_sales_amount);
        rvSalesRanking = (RecyclerView) findViewById(R.id.rv_sales_ranking_list);
        tvSeeMore = (TextView) findViewById(R.id.tv_see_more);
        // Both links are routed through the same onClick method, which tells them apart by view
        // id.
        tvSeeMore.setOnClickListener(this::onClick);
        rankingSeeMore = (TextView) findViewById(R.id.ranking_see_more);
        rankingSeeMore.setOnClickListener(this::onClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Every ranking row, whatever its view type, is built with a DataBoardViewHolder.
        mDataBoardAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new DataBoardViewHolder();
            }
        };
        rvSalesRanking.setAdapter(mDataBoardAdapter);
        rvSalesRanking.setLayoutManager(layoutManager);

        firstdayofThisMonth = TimeDateUtils.getFirstdayofThisMonth();
        currentTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        // Records the Umeng analytics event "workbench_dataBoard" each time this screen's views
        // are bound.
        MobclickAgent.onEvent(this, "workbench_dataBoard");

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The four calls do not depend on each other, and their replies may arrive in any order.
        // Each callback writes to different views, so no reply overwrites another's result.
        getDataBoard();
        getTotalOne();
        getTotalThree();
        getPieChart();
    }

    /**
     * 本月销售额度
     */
    private void getTotalOne() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Sends the month-to-date range plus the signed-in doctor's doctorType;
        // UserManager.getDoctor() must return a doctor here.
        XHttp.postNormal(ServiceAPI.class).getSalesStatistics(firstdayofThisMonth, currentTime, UserManager.getDoctor().doctorType).enqueue(new XCallback<List<SalesStatisticsBean>>() {
            @Override
            public void onSuccess(List<SalesStatisticsBean> salesStatisticsBeans) {
                Log.d(TAG, "onSuccess: getSalesStatistics" + salesStatisticsBeans);
                ProgressDialogUtils.closeHUD();
                if (salesStatisticsBeans != null && salesStatisticsBeans.size() > 0) {

                    // Only the first element of the reply is read. Concatenating with "" turns
                    // each value into a String before it reaches setText. A null or empty reply
                    // leaves the three figures as they were.
                    tvMonthSale.setText(salesStatisticsBeans.get(0).getMonthTotal() + "");
                    tvTodaySalesVolume.setText(salesStatisticsBeans.get(0).getTodayCount() + "");
                    tvSalesAmount.setText(salesStatisticsBeans.get(0).getMonthAmount() + "");
                }
            }

            @Override
            public void onErrCode(String statusCode, String errMsg, List<SalesStatisticsBean> salesStatisticsBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * 销售排行
     */
    private void getDataBoard() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Unlike getTotalOne, both date arguments here are passed as empty strings, with only
        // doctorType set.
        XHttp.postNormal(ServiceAPI.class).getSalesRanking("", "", UserManager.getDoctor().doctorType).enqueue(new XCallback<List<SalesRankingBean>>() {
            @Override
            public void onSuccess(List<SalesRankingBean> salesRankingBeans) {
                Log.d(TAG, "onSuccess: getSalesRanking" + salesRankingBeans);
                ProgressDialogUtils.closeHUD();
                if (salesRankingBeans != null && salesRankingBeans.size() > 0) {
                    // addAll appends the rows; a null or empty reply leaves the list untouched.
                    mDataBoardAdapter.addAll(salesRankingBeans);
                    mDataBoardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String statusCode, String errMsg, List<SalesRankingBean> salesRankingBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * 性别占比
     */
    private void getTotalThree() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getTotalThree(UserManager.getDoctor().doctorType).enqueue(new XCallback<List<TotalThreeBean>>() {
            @Override
            public void onSuccess(List<TotalThreeBean> totalThreeBeans) {
                Log.d(TAG, "onSuccess: getSalesRanking" + totalThreeBeans);
                ProgressDialogUtils.closeHUD();
                if (totalThreeBeans != null && totalThreeBeans.size() > 0) {
                    // Both percentages come from the first element. The female share goes to
                    // mTasksView2 and the male share to mTasksView, each with its own caption.
                    mTasksView2.setProgress(totalThreeBeans.get(0).getFemalePercent(), "女性占比");
                    mTasksView.setProgress(totalThreeBeans.get(0).getMalePercent(), "男性占比");
                }
            }

            @Override
            public void onErrCode(String statusCode, String errMsg, List<TotalThreeBean> totalThreeBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * 销售分类图
     */
    private void getPieChart() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getTotalPieChart(UserManager.getDoctor().doctorType).enqueue(new XCallback<List<TotalPieChartBean>>() {
            @Override
            public void onSuccess(List<TotalPieChartBean> totalPieChartBeans) {
                Log.d(TAG, "onSuccess: getTotalPieChart" + totalPieChartBeans);
                ProgressDialogUtils.closeHUD();
                if (totalPieChartBeans != null && totalPieChartBeans.size() > 0) {
                    // Drawing is handed to showOrderPieChart only for a non-empty reply.
                    showOrderPieChart(totalPieChartBeans);
                }
            }

            @Override
            public void onErrCode(String statusCode, String errMsg, List<TotalPieChartBean> totalPieChartBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Repeats the empty check so the method can be called on its own. It then builds a new
     * PieChartManager around the existing chart view, which draws the given slices.
     */
    private void showOrderPieChart(List<TotalPieChartBean> totalPieChartBeans) {
        if (totalPieChartBeans == null || totalPieChartBeans.size() <= 0) return;
        new PieChartManager(this, mPieChart).setHomePieChart(totalPieChartBeans);

    }

    /**
     * Any view id other than the two links is ignored. tv_see_more opens the sales statistics
     * screen, and ranking_see_more opens the full sales ranking.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_see_more) {
            Intent intent = new Intent();
            intent.setClass(this, SalesStatisticsActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ranking_see_more) {
            Intent intent = new Intent();
            intent.setClass(this, SalesRankingActivity.class);
            startActivity(intent);
        }
    }
}
