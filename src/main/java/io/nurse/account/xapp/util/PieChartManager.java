/*
 * Draws pie and ring charts on one PieChart view supplied at construction. The two simple methods
 * build a data set from parallel label and value lists with caller-supplied colors. The home and
 * service methods first run a shared base style, then override part of it, then turn each bean
 * into an entry labelled with its name and percent. They pick colors by cycling a fixed palette
 * and hand off to showRingPieChart. The center-text and description setters change the same chart
 * afterwards, and every public method ends with invalidate so the view redraws.
 */
package io.nurse.account.xapp.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.TotalPieChartBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PieChartManager {
    /**
     * Used only to turn the palette color resource ids into ARGB ints through
     * getResources().getColor.
     */
    private Context mContext;
    PieChart pieChart;

    /**
     * Home-chart palette of six colors, reused in order: entry i takes index i % 6, so a seventh
     * entry (i = 6) repeats the first color.
     */
    private Integer[] pieColors = new Integer[]{R.color.color_58B1FF, R.color.color_FACE00,
            R.color.color_F4B2FF, R.color.color_70E17B, R.color.color_52DAF2,
            R.color.color_FF8E79};
    /**
     * Service-chart palette of five colors, cycled the same way, so entry i = 5 wraps back to
     * index 0.
     */
    private Integer[] pieServiceColor = new Integer[]{R.color.color_F7B500, R.color.color_74BF24,
            R.color.color_00B386, R.color.color_0091FF, R.color.color_6236FF};

    /**
     * No styling happens here; each set method applies its own style, so a chart only gets the
     * configured look once one of them runs.
     */
    public PieChartManager(Context mContext, PieChart pieChart) {
        this.pieChart = pieChart;
        this.mContext = mContext;
    }

    /**
     * Base style for the home chart: a hole of radius 70, percent values, and a vertical legend
     * centered on the right, outside the pie. setHomePieChart overrides the rotation and
     * transparent-circle settings after this call, so those later values are the ones that show.
     */
    private void initChart() {
        pieChart.setHoleRadius(70f);  //半径     *
        pieChart.setTransparentCircleRadius(30f); // 半透明圈
        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字      *
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90); // 初始旋转角度
        pieChart.setRotationEnabled(true); // 可以手动旋转
        pieChart.setUsePercentValues(true);  //显示成百分比
        Legend l = pieChart.getLegend();    //设置比例图
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setFormToTextSpace(8f);
        l.setDrawInside(false);
        l.setEnabled(true);//比例图显示     *
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setYOffset(10f);

        //数据显示动画效果
        pieChart.animateXY(1000, 1000);
    }

    //样式2 主体业务详情
    private void initServiceChart() {
        // A hole radius of 0 leaves no visible hole even though hole drawing stays enabled, so the
        // service chart renders as a solid pie.
        pieChart.setHoleRadius(0f);  //半径     *
        pieChart.setTransparentCircleRadius(30f); // 半透明圈
        pieChart.setDrawCenterText(false);  //饼状图中间可以添加文字      *
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90); // 初始旋转角度
        pieChart.setRotationEnabled(true); // 可以手动旋转
        pieChart.setUsePercentValues(true);  //显示成百分比
        Legend l = pieChart.getLegend();    //设置比例图
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // Circle legend markers with a tighter form-to-text gap than the home legend.
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormToTextSpace(3f);
        l.setDrawInside(false);
        l.setEnabled(true);//比例图显示     *
        l.setXEntrySpace(5f);
        l.setYEntrySpace(5f);
        l.setYOffset(10f);

        //数据显示动画效果
        pieChart.animateXY(1000, 1000);
    }

    /**
     * @param parties 表示传进来的值  例如 ： 60,160,200,140
     * @description 通过PieChart显示饼图
     */
    public void setPieChart(List<String> xValues, List<Float> parties, List<Integer> colors) {
        // Values and labels are paired by index. xValues needs at least parties.size() items, or
        // get(i) throws IndexOutOfBoundsException; extra labels are ignored.
        List<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < parties.size(); i++) {
            pieEntries.add(new PieEntry(parties.get(i), xValues.get(i)));
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextSize(12f);
        // Colors are applied to slices in order; the chart library reuses the list if it is
        // shorter than the entry count.
        pieDataSet.setColors(colors);
        pieDataSet.setValueTextColor(Color.WHITE);

        PieData mPieData = new PieData(pieDataSet);

        pieChart.setData(mPieData);

        // This method sets no percent mode itself. With 60,160,200,140 the slices read as raw
        // values unless an earlier setup enabled percent values, in which case they read as shares
        // of 560, about 10.7%, 28.6%, 35.7% and 25%.
        pieChart.invalidate();
    }

    /**
     * @param parties 表示传进来的值  例如 ： 60,160,200,140
     * @description 通过PieChart显示实心饼图
     */
    public void setSolidPieChart(List<String> xValues, List<Float> parties,
                                 List<Integer> colors) {
        // Clears the hole and the translucent ring before loading data, so a chart previously
        // styled as a ring is redrawn as a filled pie.
        pieChart.setHoleRadius(0f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setDrawCenterText(false);

        List<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < parties.size(); i++) {
            pieEntries.add(new PieEntry(parties.get(i), xValues.get(i)));
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setColors(colors);
        pieDataSet.setValueTextColor(Color.WHITE);
        PieData mPieData = new PieData(pieDataSet);
        pieChart.setData(mPieData);

        pieChart.invalidate();
    }

    //首页数据看板
    public void setHomePieChart(List<TotalPieChartBean> pieBeanList) {
        // initChart must run first. The lines after it overwrite some of its settings, and
        // reversing the order would bring back rotation at 90 degrees with manual rotation on.
        initChart();
        pieChart.setHoleRadius(70);  // 半径
        pieChart.setExtraOffsets(0, 0, 0, 0);

        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleRadius(0f); // 半透明圈

        pieChart.setCenterTextSize(14f);
        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(true);  //显示成百分比
        pieChart.getDescription().setEnabled(false);  //中心区域是否显示描述,默认是true,显示在右下角.不给描述

        // Slice labels are hidden, so the name-and-percent label built below appears only in the
        // legend.
        pieChart.setDrawEntryLabels(false);  // 不显示百分比和名称
        pieChart.setDragDecelerationFrictionCoef(0.75f);

        List<PieEntry> yAxisValues = new ArrayList<>();//Y轴的数据集合

        List<Integer> colors = new ArrayList<>();//饼图颜色
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < pieBeanList.size(); i++) {
            // An empty percent becomes value 0 with the label "name    0%". A non-numeric percent
            // makes Float.parseFloat throw NumberFormatException and aborts the whole chart.
            if (TextUtils.isEmpty(pieBeanList.get(i).getPercent())) {
                yAxisValues.add(new PieEntry(Float.parseFloat(TextUtils.isEmpty(pieBeanList.get(i).getPercent()) ? "0" : pieBeanList.get(i).getPercent()), pieBeanList.get(i).getName() + "    0%", pieBeanList.get(i)));

            } else {
                // A percent of "25.5" gives value 25.5 and the legend label "name    25.5%". The
                // bean is kept as entry data so a selection handler can read it back.
                yAxisValues.add(new PieEntry(Float.parseFloat(TextUtils.isEmpty(pieBeanList.get(i).getPercent()) ? "0" : pieBeanList.get(i).getPercent()), pieBeanList.get(i).getName() + "    " + pieBeanList.get(i).getPercent() + "%", pieBeanList.get(i)));
            }
            // Colors are assigned per index whether or not the percent is empty, so colors stay
            // aligned with legend rows.
            int colorType = i % (pieColors.length);
            colors.add(mContext.getResources().getColor(pieColors[colorType]));
        }

        // 用于设置饼状图中间的描述
        pieChart.setCenterText("");

        showRingPieChart(yAxisValues, colors);
    }

    //主体业务
    public void setServicePieChart(List<TotalPieChartBean> pieBeanList) {
        // Uses the service base style and the five-color palette. Apart from that and the zero
        // hole radius, the steps match setHomePieChart.
        initServiceChart();
        pieChart.setHoleRadius(0);  // 半径
        pieChart.setExtraOffsets(0, 0, 0, 0);

        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleRadius(0f); // 半透明圈

        pieChart.setCenterTextSize(14f);
        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(true);  //显示成百分比
        pieChart.getDescription().setEnabled(false);  //中心区域是否显示描述,默认是true,显示在右下角.不给描述

        pieChart.setDrawEntryLabels(false);  // 不显示百分比和名称
        pieChart.setDragDecelerationFrictionCoef(0.75f);

        List<PieEntry> yAxisValues = new ArrayList<>();//Y轴的数据集合

        List<Integer> colors = new ArrayList<>();//饼图颜色
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < pieBeanList.size(); i++) {
            // Same empty-percent handling as the home chart: value 0 with label "name    0%", and
            // a NumberFormatException on non-numeric text.
            if (TextUtils.isEmpty(pieBeanList.get(i).getPercent())) {
                yAxisValues.add(new PieEntry(Float.parseFloat(TextUtils.isEmpty(pieBeanList.get(i).getPercent()) ? "0" : pieBeanList.get(i).getPercent()), pieBeanList.get(i).getName() + "    0%", pieBeanList.get(i)));

            } else {
                yAxisValues.add(new PieEntry(Float.parseFloat(TextUtils.isEmpty(pieBeanList.get(i).getPercent()) ? "0" : pieBeanList.get(i).getPercent()), pieBeanList.get(i).getName() + "    " + pieBeanList.get(i).getPercent() + "%", pieBeanList.get(i)));
            }
            // With five colors, a sixth service entry (i = 5) reuses the first color.
            int colorType = i % (pieServiceColor.length);
            colors.add(mContext.getResources().getColor(pieServiceColor[colorType]));
        }

        // 用于设置饼状图中间的描述
        pieChart.setCenterText("");

        showRingPieChart(yAxisValues, colors);
    }

    /*
     *  样式2 圆环饼图
     */
    public void showRingPieChart(List<PieEntry> yAxisValues, List<Integer> colors) {
        // A selected slice is pushed 8 units further out than the others.
        float selectionShift = 8F; //选中态多出的长度
        PieDataSet pieDataSet = new PieDataSet(yAxisValues, "");

        pieDataSet.setColors(colors);
        // Values are not drawn, so the text size, text color and formatter set below only take
        // effect if value drawing is turned on later.
        pieDataSet.setDrawValues(false);
        pieDataSet.setValueTextSize(12f);//显示在饼状图上的字体大小
        pieDataSet.setValueTextColor(mContext.getResources().getColor(R.color.text_color_333));//显示在饼状图上文字的颜色
        // A slice space of 0 makes adjacent slices touch with no gap.
        pieDataSet.setSliceSpace(0f);//设置个饼状图之间的距离

        pieDataSet.setSelectionShift(selectionShift);  //选中态多出的长度

        /*
         * Data
         */
        PieData pieData = new PieData(pieDataSet);


        // The formatter receives the chart itself as well as the data it formats.
        pieData.setValueFormatter(new DateBoardPercentFormatter(pieChart));
        pieChart.setData(pieData);
        pieChart.invalidate();  //刷新
    }

    /**
     * Sets the center text size to 12, overriding the 14 set by the home and service setups. Call
     * it after those methods, because they reset the center text to an empty string.
     */
    public void setCenterDescription(String msg, int textColor) {
        pieChart.setCenterText(msg);
        pieChart.setCenterTextColor(textColor);
        pieChart.setCenterTextSize(12);
        pieChart.invalidate();
    }

    /**
     * @param text 描述文字
     * @description 设置图表描述
     */
    public void setDescription(String text) {
        // Replaces the Description object the home and service setups disabled, so this text shows
        // unless it is disabled again.
        Description description = new Description();
        description.setText(text);
        pieChart.setDescription(description);
        pieChart.invalidate();
    }

}
