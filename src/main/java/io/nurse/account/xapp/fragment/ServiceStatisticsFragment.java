/*
 * Shows a service-statistics dashboard with three monthly counts in text views, a pie chart, and a
 * ranking list. loadData starts three independent requests through ServiceAPI, each keyed by the
 * logged-in doctor's doctorType. Each request shows the progress HUD before it starts and closes
 * it in whichever callback arrives: success, error code or failure. getTotalOne reads the date
 * range that initView stores in fields, so it depends on initView having run first. The two "more"
 * links only navigate to detail activities and load nothing here.
 */
package io.nurse.account.xapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.dataBoard.ServiceRankingActivity;
import io.nurse.account.xapp.activity.dataBoard.ServiceStatisticsActivity;
import io.nurse.account.xapp.adapter.DoctorDataBoardViewHolder;
import io.nurse.account.xapp.bean.ServiceTotalBean;
import io.nurse.account.xapp.bean.ServiceTotalTwoBean;
import io.nurse.account.xapp.bean.TotalPieChartBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.PieChartManager;

import java.util.List;

public class ServiceStatisticsFragment extends LazyFragment implements View.OnClickListener {
    private PieChart mPieChart;
    private TextView tvMonthSale, tvTodaySalesVolume, tvSalesAmount,tvSeeMore,rankingSeeMore;
    private SimpleRcAdapter mDataAdapter;
    private RecyclerView rvSalesRanking;
    /**
     * Bounds of the date range sent by getTotalOne; currentTime uses the pattern yyyy-MM-dd, and
     * the first-day value comes from TimeDateUtils.
     */
    private String currentTime, firstdayofThisMonth;

    public static ServiceStatisticsFragment getInstance() {
        return new ServiceStatisticsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_statistics;
    }

    @Override
    protected void initView(View view) {
        mPieChart = view.findViewById(R.id.pie_chart);
        tvMonthSale = view.findViewById(R.id.tv_service_month);
        tvTodaySalesVolume = view.findViewById(R.id.tv_month_complete);
        tvSalesAmount = view.findViewById(R.id.tv_served_month);
        rvSalesRanking = view.findViewById(R.id.rv_sales_ranking_list);
        tvSeeMore = view.findViewById(R.id.tv_more);
        tvSeeMore.setOnClickListener(this);
        rankingSeeMore = view.findViewById(R.id.ranking_more);
        rankingSeeMore.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Every view type gets a DoctorDataBoardViewHolder, so all ranking rows share one holder
        // class.
        mDataAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new DoctorDataBoardViewHolder();
            }
        };
        rvSalesRanking.setLayoutManager(manager);
        rvSalesRanking.setAdapter(mDataAdapter);
        // Computed once per view creation, so a view kept alive past the end of a month keeps the
        // old range until initView runs again.
        firstdayofThisMonth = TimeDateUtils.getFirstdayofThisMonth();
        currentTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The three calls are not chained, and each call shows and closes the HUD on its own.
        getTotalOne();
        getPieChart();
        getDataBoard();
    }

    private void getTotalOne() {
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        // Sends the range from the first day of this month to today; getDoctor() must return a
        // doctor, because doctorType is read from it without a check.
        XHttp.postNormal(ServiceAPI.class).getServiceTotalOne(firstdayofThisMonth, currentTime,UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<ServiceTotalBean>>() {
                    @Override
                    public void onSuccess(List<ServiceTotalBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // Only the first element is used; a null or empty list leaves all three
                        // text views as they were.
                        if (data != null && data.size() > 0) {
                            // Concatenating with "" turns the getter's value into a String for
                            // setText.
                            tvMonthSale.setText(data.get(0).getAllServiceVisits() + "");
                            tvTodaySalesVolume.setText(data.get(0).getFinishCount() + "");
                            tvSalesAmount.setText(data.get(0).getPendingServiceCount() + "");
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<ServiceTotalBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 服务量排行榜
     */
    private void getDataBoard() {
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        // The two range arguments are empty strings, whereas getTotalOne sends this month's range.
        XHttp.postNormal(ServiceAPI.class).getServiceTotalTwo("", "",UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<ServiceTotalTwoBean>>() {
                    @Override
                    public void onSuccess(List<ServiceTotalTwoBean> data) {
                        ProgressDialogUtils.closeHUD();
                        if (data != null && data.size() > 0) {
                            // addAll appends to whatever the adapter already holds;
                            // notifyDataSetChanged then redraws the whole list.
                            mDataAdapter.addAll(data);
                            mDataAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<ServiceTotalTwoBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void getPieChart() {
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        // The pie data needs only the doctor type, with no date range.
        XHttp.postNormal(ServiceAPI.class).getServiceTotalFour(UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<TotalPieChartBean>>() {
                    @Override
                    public void onSuccess(List<TotalPieChartBean> data) {
                        ProgressDialogUtils.closeHUD();
                        if (data != null && data.size() > 0) {
                            showOrderPieChart(data);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<TotalPieChartBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void showOrderPieChart(List<TotalPieChartBean> data) {
        if (data == null || data.size() < 0) return;
        // A new PieChartManager wraps the same PieChart view on every call, and setServicePieChart
        // receives the whole list to draw.
        PieChartManager mPieChartManager = new PieChartManager(getContext(), mPieChart);
        mPieChartManager.setServicePieChart(data);
    }

    @Override
    public void onClick(View v) {
        // Both links start an activity through IntentUtil with getActivity() as the context;
        // clicks from any other id do nothing.
        if(v.getId()==R.id.tv_more){
            IntentUtil.intent(getActivity(), ServiceStatisticsActivity.class);
        }else if(v.getId() == R.id.ranking_more){
            IntentUtil.intent(getActivity(), ServiceRankingActivity.class);
        }
    }
}
