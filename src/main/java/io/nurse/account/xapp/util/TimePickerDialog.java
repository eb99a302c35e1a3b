/*
 * Builds and shows bottom-anchored picker dialogs on top of the pickerview library and reports
 * each choice through two callback interfaces. getInstance keeps one shared instance and swaps in
 * the latest Activity, so every picker is built against whichever Activity called last. The
 * single-date pickers share one path: the custom layout's confirm button calls returnData, the
 * library then fires onTimeSelect, and that handler formats the date, hands it to
 * TimeClickListener and dismisses. The range picker instead keeps its start and end text views in
 * step with the wheels and passes both strings to SignTimeClickListener, while the option picker
 * returns the chosen row's name and id.
 */
package io.nurse.account.xapp.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.ReporterTeamBean;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerDialog {
    /**
     * Static, so it outlives any one picker; getInstance overwrites it on every call and all
     * builders below read it.
     */
    private static Activity ctx;
    private TimePickerView timePickerView;
    /**
     * Rebuilt on each showTimeMonthPicker call; the confirm and cancel handlers read this field,
     * so they act on the most recently built month picker.
     */
    private TimePickerView timeMonthPickerBuilder;
    private TimePickerBuilder timePickerBuilder;
    /**
     * Built by getSelectTimeToday; its button and text-view handlers reach it through this field.
     */
    private TimePickerView mTimePickerView;
    /**
     * Last formatted result from one of the single-date pickers, in whichever pattern that picker
     * uses.
     */
    private String dayTime;
    /**
     * Start and end views of the range picker; only one is checked at a time, and the checked one
     * receives wheel changes.
     */
    private CheckedTextView ctvStartTime;
    private CheckedTextView ctvEndTime;
    private String formatTimeYMD;
    private String formatTimeYM;
    /**
     * Start and end dates last scrolled to in the range picker; nothing shown clears them, so
     * reopening a tab restores the previous choice on this shared instance.
     */
    private Date dayOne;
    private Date dayTwo;
    /**
     * Day wheel of the range picker; its visibility gates updates to the start field.
     */
    private WheelView wvDay;
    private OptionsPickerView pvPositionOptions;

    /**
     * Lazily created and never reset, so listeners and range state carry over between calls.
     */
    private static TimePickerDialog mTimePickerDialog;
    private TimeClickListener mTimeClickListener;
    private SignTimeClickListener mSignClickListener;

    /**
     * Call on the main thread before any show method, since ctx must hold a live Activity when a
     * builder is created.
     */
    public static TimePickerDialog getInstance(Activity activity) {
        ctx = activity;
        if (null == mTimePickerDialog) {
            mTimePickerDialog = new TimePickerDialog();
        }
        return mTimePickerDialog;
    }
    /**
     * Shows a year-and-month picker whose range runs from a fixed start set in code up to the
     * current moment.
     */
    public void showTimeMonthPicker() {

        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 0, 1);
        Dialog mTimeMonthDialog;
        timeMonthPickerBuilder = new TimePickerBuilder(ctx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are shown, so the result is a string such as "2021-03" style
                // yyyy-MM.
                dayTime = TimeDateUtils.format(date, "yyyy-MM");

                if (null != mTimeClickListener){
                    mTimeClickListener.onTimeDialogClick(dayTime);
                }

                // Dismisses after the callback, so a listener that opens another picker does so
                // while this one is still on screen.
                timeMonthPickerBuilder.dismiss();
            }

        })
                .setRangDate(startDate, selectedDate)

                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLayoutRes(R.layout.dialog_screen_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        WheelView wvYear = (WheelView) v.findViewById(R.id.year);
                        WheelView wvMonth = (WheelView) v.findViewById(R.id.month);
                        WheelView wvDay = (WheelView) v.findViewById(R.id.day);

                        Button btnSure = (Button) v.findViewById(R.id.bt_sure);
                        Button btnCancel = (Button) v.findViewById(R.id.bt_cancel);
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the library read the wheels and call the
                                // onTimeSelect handler above; without it confirm would close
                                // nothing.
                                timeMonthPickerBuilder.returnData();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timeMonthPickerBuilder.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                }).setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                //是否显示为对话框样式
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Styling below only runs when the library created a dialog; without one the picker still
        // shows, unstyled.
        mTimeMonthDialog = timeMonthPickerBuilder.getDialog();
        if (mTimeMonthDialog != null) {

            // Full-width container pinned to the bottom with zero side margins, so the sheet spans
            // the screen edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timeMonthPickerBuilder.getDialogContainerLayout().setLayoutParams(params);

            Window mTimeMonthDialogWindow = mTimeMonthDialog.getWindow();
            if (mTimeMonthDialogWindow != null) {
                mTimeMonthDialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                mTimeMonthDialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A 0.3 dim leaves the screen behind partly visible.
                mTimeMonthDialogWindow.setDimAmount(0.3f);
            }
        }
        timeMonthPickerBuilder.show();
    }

    //日期选择器dialog
    public void initTimePicker() {

        final Calendar selectedDate = Calendar.getInstance();

        Dialog mDialog;
        //选择日期
        timePickerView = new TimePickerBuilder(ctx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Passed to the listener as yyyy-MM-dd.
                dayTime = TimeDateUtils.format(date, "yyyy-MM-dd");

                if (null != mTimeClickListener){
                    mTimeClickListener.onTimeDialogClick(dayTime);
                }
                timePickerView.dismiss();

            }
        })
                .setRangDate(null, null)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.dialog_screen_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        WheelView wvYear = (WheelView) v.findViewById(R.id.year);
                        WheelView wvMonth = (WheelView) v.findViewById(R.id.month);
                        WheelView wvDay = (WheelView) v.findViewById(R.id.day);

                        Button btnSure = (Button) v.findViewById(R.id.bt_sure);
                        Button btnCancel = (Button) v.findViewById(R.id.bt_cancel);
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fires the onTimeSelect handler above with the wheels' current
                                // date.
                                timePickerView.returnData();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                }).setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                //是否显示为对话框样式
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window mDialogWindow = mDialog.getWindow();
            if (mDialogWindow != null) {
                mDialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                mDialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                mDialogWindow.setDimAmount(0.3f);
            }
        }
        timePickerView.show();
    }


    //日期时间选择器dialog
    public void inTimePicker() {

        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();

        Dialog mDialog;
        //选择日期
        timePickerView = new TimePickerBuilder(ctx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Passed to the listener as yyyy-MM-dd HH:mm; seconds are not shown, so they are
                // not in the string.
                dayTime = TimeDateUtils.format(date, "yyyy-MM-dd HH:mm");

                if (null != mTimeClickListener){
                    mTimeClickListener.onTimeDialogClick(dayTime);
                }
                timePickerView.dismiss();

            }
        })
                .setRangDate(startDate, null)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLayoutRes(R.layout.dialog_screen_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        WheelView wvYear = (WheelView) v.findViewById(R.id.year);
                        WheelView wvMonth = (WheelView) v.findViewById(R.id.month);
                        WheelView wvDay = (WheelView) v.findViewById(R.id.day);

                        Button btnSure = (Button) v.findViewById(R.id.bt_sure);
                        Button btnCancel = (Button) v.findViewById(R.id.bt_cancel);
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fires onTimeSelect, which formats, notifies and dismisses.
                                timePickerView.returnData();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                }).setOutSideCancelable(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                //是否显示为对话框样式
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window mDialogWindow = mDialog.getWindow();
            if (mDialogWindow != null) {
                mDialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                mDialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                mDialogWindow.setDimAmount(0.3f);
            }
        }
        timePickerView.show();
    }


    @SuppressLint("WrongConstant")
    public void getSelectTimeToday(Integer beforeThreeDays, Integer afterThreeDays) {
        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 3, 23);
        Dialog mDialog;

        //选择日期
        timePickerBuilder = new TimePickerBuilder(ctx, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the confirmed date into the checked field; the start branch also needs
                // the day wheel visible, and if neither view is checked nothing is written.
                if (ctvStartTime.isChecked() && (wvDay.getVisibility() == View.VISIBLE)) {
                    formatTimeYMD = TimeDateUtils.format(date, "yyyy-MM-dd");
                    ctvStartTime.setText(formatTimeYMD);
                } else if (ctvEndTime.isChecked()) {
                    formatTimeYMD = TimeDateUtils.format(date, "yyyy-MM-dd");
                    ctvEndTime.setText(formatTimeYMD);
                }
            }
        });
        // Opens on today's date, the same value both text views start with.
        mTimePickerView = timePickerBuilder
                .setDate(selectedDate) // 设置初始化的时间

                .setType(new boolean[]{true, true, true, false, false, false})

                //自定义布局
                .setLayoutRes(R.layout.layout_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Stored in the field so the time handlers can read its visibility.
                        wvDay = (WheelView) v.findViewById(R.id.day);
                        Button btnSure = (Button) v.findViewById(R.id.common_bt_sure);
                        Button btnCancel = (Button) v.findViewById(R.id.common_bt_cancel);
                        TextView commonTvTo = (TextView) v.findViewById(R.id.common_tv_to);
                        ctvStartTime = (CheckedTextView) v.findViewById(R.id.common_tv_start_time);
                        ctvEndTime = (CheckedTextView) v.findViewById(R.id.common_tv_end_time);

                        // Both fields show today until the user scrolls, so an immediate confirm
                        // sends today as start and end.
                        ctvStartTime.setText(TimeDateUtils.getNow("yyyy-MM-dd"));
                        ctvEndTime.setText(TimeDateUtils.getNow("yyyy-MM-dd"));
                        ctvStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Moves the wheels to the last start date, or to now if none has
                                // been scrolled yet, so the wheel and the text agree before
                                // editing begins.
                                Calendar calendar = Calendar.getInstance();

                                if (dayOne != null) {
                                    calendar.setTime(dayOne);
                                }
                                mTimePickerView.setDate(calendar);
                                // Checked state decides which field the listeners write; selected
                                // state drives the view's look.
                                ctvStartTime.setChecked(true);
                                ctvEndTime.setChecked(false);
                                ctvStartTime.setSelected(true);
                                ctvEndTime.setSelected(false);

                            }
                        });
                        ctvEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Calendar calendar = Calendar.getInstance();
                                if (dayTwo != null) {
                                    calendar.setTime(dayTwo);
                                    // Restores the last end date, or resets the text to today when
                                    // no end date was scrolled.
                                    ctvEndTime.setText(TimeDateUtils.format(dayTwo, "yyyy-MM-dd"));
                                } else {
                                    ctvEndTime.setText(TimeDateUtils.getNow("yyyy-MM-dd"));
                                }
                                mTimePickerView.setDate(calendar);
                                // Makes the day wheel visible, which the start branches also
                                // require.
                                wvDay.setVisibility(View.VISIBLE);
                                ctvStartTime.setChecked(false);
                                ctvEndTime.setChecked(true);
                                ctvStartTime.setSelected(false);
                                ctvEndTime.setSelected(true);
                            }
                        });
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pushes the wheels' current date into the checked field through
                                // onTimeSelect before the texts are read below.
                                mTimePickerView.returnData();
                                // Both strings parse to midnight timestamps, so equal days pass
                                // and a start one day after the end fails; the dialog then stays
                                // open.
                                long startTs = TimeUtil.getStringToDate(ctvStartTime.getText().toString(),"yyyy-MM-dd");
                                long endTs = TimeUtil.getStringToDate(ctvEndTime.getText().toString(),"yyyy-MM-dd");
                                if (startTs>endTs){
                                    ToastUtils.show("开始时间不能大于结束时间");
                                    return;
                                }
                                // The callback fires and the dialog closes only when a sign
                                // listener is set and both texts are non-empty; otherwise a toast
                                // asks for the times and the dialog stays open.
                                if (mSignClickListener != null
                                        && !ctvStartTime.getText().toString().equals("")
                                        && !ctvEndTime.getText().toString().equals("")) {
                                    mSignClickListener.SetSignClickListener(ctvStartTime.getText().toString(), ctvEndTime.getText().toString());
                                    mTimePickerView.dismiss();
                                    return;
                                }
                                ToastUtils.show("请输入开始或结束时间");

                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });


                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Updates the field live as the wheels move and keeps the raw date in
                        // dayOne or dayTwo for the tab-switch handlers above.
                        if (ctvStartTime.isChecked() && (wvDay.getVisibility() == View.VISIBLE)) {
                            dayOne = date;
                            formatTimeYMD = TimeDateUtils.format(date, "yyyy-MM-dd");
                            ctvStartTime.setText(formatTimeYMD);
                            Log.i("onTimeSelectChanged", "dayOne" + String.valueOf(dayOne));
                        } else if (ctvEndTime.isChecked()) {
                            dayTwo = date;
                            formatTimeYMD = TimeDateUtils.format(date, "yyyy-MM-dd");
                            ctvEndTime.setText(formatTimeYMD);
                            Log.i("onTimeSelectChanged", "daytwo" + String.valueOf(dayTwo));
                        }
                    }
                }).setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                //是否显示为对话框样式
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window mDialogWindow = mDialog.getWindow();
            if (mDialogWindow != null) {
                mDialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                mDialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                mDialogWindow.setDimAmount(0.3f);
            }
        }
        mTimePickerView.show();
    }


    /**
     * Shows a single-column option picker; returns at once when the list is null or empty.
     */
    public void iniPositionOptionPicker(List<String> mPositionOptionList, List<ReporterTeamBean> mList) {

        if (mPositionOptionList == null || mPositionOptionList.size() == 0) {
            return;
        }
        pvPositionOptions = new OptionsPickerBuilder(ctx, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row index in mPositionOptionList and is used to index mList, so
                // both lists must be in the same order and mList at least as long.
                String position = mList.get(options1).getDoctorName();
                Integer mId = mList.get(options1).getUserId();
                Log.d("1111", position);
                if (mTimeClickListener != null) {
                    mTimeClickListener.onPositionOptions(position, mId);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The view with id tv_finish serves as the confirm button.
                TextView goneTv = v.findViewById(R.id.tv_finish);
                TextView finishTv = v.findViewById(R.id.tv_add);
                TextView cancleTv = v.findViewById(R.id.tv_cancel);
                goneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the current row before the picker
                        // closes.
                        pvPositionOptions.returnData();
                        pvPositionOptions.dismiss();
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvPositionOptions.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(false).build();
        //底部弹出样式
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvPositionOptions.getDialogContainerLayout().setLayoutParams(params);
        Dialog mDialog = pvPositionOptions.getDialog();
        // The window is pinned to the bottom and stretched full width.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The list is set after build and before show, so the single wheel holds these strings
        // when the picker opens.
        pvPositionOptions.setPicker(mPositionOptionList);
        pvPositionOptions.show();
    }

    //选择时间或选项的回调
    public interface TimeClickListener {

        /**
         * Receives yyyy-MM from the month picker, yyyy-MM-dd from initTimePicker, or yyyy-MM-dd
         * HH:mm from inTimePicker.
         */
        void onTimeDialogClick(String time);

        /**
         * Receives the doctor name and user id of the chosen row.
         */
        void onPositionOptions(String option, Integer userId);
    }

    //选择起止时间的回调
    public interface SignTimeClickListener {

        /**
         * Receives two yyyy-MM-dd strings with the start no later than the end.
         */
        void SetSignClickListener(String startTime, String endTime);
    }

    /**
     * Stored on the shared instance, so it stays in effect for every later picker until replaced.
     */
    public void setTimeClickListener(TimeClickListener listener){
        this.mTimeClickListener = listener;
    }

    public void setSignClickListener(SignTimeClickListener listener) {
        this.mSignClickListener = listener;
    }
}
