/*
 * Builds a bottom-anchored filter dialog for the visit plan list, where the user picks one of six
 * fixed report types and a time, then confirms or cancels. The "type" and "time" arguments
 * preselect a grid entry and the shown time each time the view is created. The personnel list is
 * fetched from the network into two matching lists for the option picker. The time and personnel
 * pickers come from a shared TimePickerDialog instance whose listener this class sets after
 * opening it. Confirm and cancel both hand the type, time and personnel id to the single
 * registered listener, then dismiss.
 */
package io.nurse.account.xapp.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.VisitScreenAdapter;
import io.nurse.account.xapp.bean.visit.ReporterTeamBean;
import io.nurse.account.xapp.bean.visit.ScreenBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访计划-筛选
 */

public class VisitScreenDialog extends DialogFragment {

    /**
     * One static instance is shared by every caller until it is destroyed, so its arguments and
     * listener carry over while it lives; the picked type and time start from the arguments each
     * time.
     */
    private static VisitScreenDialog fragment;
    /**
     * Kept so that initView can look up child views without being passed the root.
     */
    private View view;
    private RecyclerView recyclerView;
    private ImageView close;
    private LinearLayout time;
    private LinearLayout personnel;
    private TextView screenDetermine;
    private TextView screenCancel;
    private TextView tvTime;
    private TextView tvPersonnel;
    private String mTime;
    private String mPersonnelId;
    private String mType;
    private int mTypePosition;
    private int currentItem;

    /**
     * The adapter holds this same list instance, so checking entries here and calling
     * notifyDataSetChanged updates the grid.
     */
    private List<ScreenBean> mListType;
    private List<ReporterTeamBean> mPersonnelList;
    private List<String> result;
    private VisitScreenAdapter visitScreenAdapter;
    private OnItemClickListener mDetermineClickListener;

    /**
     * These hold the arguments as given, while mType and mTime hold what the user currently has
     * picked.
     */
    private String mSubmittedType;
    private String mSubmittedTime;

    /**
     * Only the first call creates the dialog. Later calls return that same instance until it is
     * destroyed.
     */
    public static VisitScreenDialog newInstance() {
        if (fragment == null) {
            fragment = new VisitScreenDialog();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before the dialog's content is set, because Android
        // rejects window features requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_visit_screen, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    public void initView() {
        if (getArguments() != null) {
            mSubmittedType = getArguments().getString("type");
            mSubmittedTime = getArguments().getString("time");
        }
        // The type is reset on each view creation and is set again only when initData finds an
        // exact name match, so an argument type that matches no entry leaves it null.
        mType = null;
        // The time starts from the argument, so pressing confirm without opening the picker passes
        // the submitted time back unchanged.
        mTime = mSubmittedTime;
        recyclerView = view.findViewById(R.id.rv_type);
        close = view.findViewById(R.id.iv_close);
        time = view.findViewById(R.id.ll_time);
        tvTime = view.findViewById(R.id.tv_time);
        tvPersonnel = view.findViewById(R.id.tv_personnel);
        personnel = view.findViewById(R.id.ll_personnel);
        // The personnel row is hidden, so mPersonnelId changes only through the cancel button or
        // the picker callback.
        personnel.setVisibility(View.GONE);
        screenDetermine = view.findViewById(R.id.tv_screen_determine);
        screenCancel = view.findViewById(R.id.tv_screen_cancel);
        mListType = new ArrayList<>();
        mPersonnelList = new ArrayList<>();
        result = new ArrayList<>();


        // The list is still empty here, and initData fills it later in this same call.
        visitScreenAdapter = new VisitScreenAdapter(getContext(), mListType);
        // Three columns, so the six type entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ColorListItemDecoration(getActivity(), 1, 0, 10));
        recyclerView.setAdapter(visitScreenAdapter);
        initData();

        // Only a non-empty argument time replaces the layout's own text.
        if (!TextUtils.isEmpty(mSubmittedTime)) {
            tvTime.setText(mSubmittedTime);
        }

    }

    /**
     * The static reference is cleared only when it points at this instance, so destroying another
     * instance never drops the live one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * The size is set in onStart, once the dialog window exists. Height is half the screen plus
     * 622 px, so a 1920 px tall screen gets 960 + 622 = 1582 px, and the width is the full screen
     * width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //窗口背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        //显示在底部
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = getResources().getDisplayMetrics().heightPixels / 2 + 622;
        window.setAttributes(params);
    }

    /**
     * The six types are built in display order, and their indices 0 to 5 are the positions
     * reported to the adapter. A submitted type such as "日程" matches index 3, which is checked
     * while the others are cleared.
     */
    private void initData() {
        ScreenBean screenBean0 = new ScreenBean();
        screenBean0.setName("全部");
        ScreenBean screenBean1 = new ScreenBean();
        screenBean1.setName("月报");
        ScreenBean screenBean2 = new ScreenBean();
        screenBean2.setName("拜访记录");
        ScreenBean screenBean3 = new ScreenBean();
        screenBean3.setName("日程");
        ScreenBean screenBean4 = new ScreenBean();
        screenBean4.setName("拜访计划");

        ScreenBean screenBean5 = new ScreenBean();
        screenBean5.setName("日报");
        mListType.add(screenBean0);
        mListType.add(screenBean1);
        mListType.add(screenBean2);
        mListType.add(screenBean3);
        mListType.add(screenBean4);
        mListType.add(screenBean5);

        if (!TextUtils.isEmpty(mSubmittedType)) {
            for (int i = 0; i < mListType.size(); i++) {
                if (mSubmittedType.equals(mListType.get(i).getName())) {
                    mListType.get(i).setChecked(true);
                    mType = mSubmittedType;
                    mTypePosition = i;
                } else {
                    mListType.get(i).setChecked(false);
                }
            }
            // The grid is redrawn only when a type was submitted, because otherwise no entry's
            // checked state was changed.
            visitScreenAdapter.notifyDataSetChanged();
        }

        // The personnel request runs on every view creation, and its results are appended to the
        // freshly created lists.
        getGroundDoctor();

    }

    private void setListener() {

        //  关闭按钮
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //  接收adapter传过来 选中的类型
        visitScreenAdapter.setOnItemClickListener(new VisitScreenAdapter.OnItemClickListener() {
            @Override
            public void onItem(String type, int position) {
                // This is set when a type is tapped. A type preselected from the arguments fills
                // mType in initData.
                mType = type;
                mTypePosition = position;
            }
        });

        //  选择时间
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is opened first and then given this dialog's listener, so the
                // listener must be set again on every click.
                TimePickerDialog.getInstance(getActivity()).initTimePicker();
                getTimePicker();
            }
        });

        //  选择人员
        personnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog.getInstance(getActivity()).iniPositionOptionPicker(result, mPersonnelList);
                getTimePicker();
            }
        });

        //  取消按钮
        screenCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel stores empty strings rather than null, reports them to the listener so
                // the caller drops its filter, and deselects the grid by setting position -1.
                tvTime.setHint("请选择");
                tvPersonnel.setHint("请选择");
                mType = "";
                mPersonnelId = "";
                mTime = "";
                visitScreenAdapter.setCurrentPosition(-1);
                visitScreenAdapter.notifyDataSetChanged();
                if (mDetermineClickListener != null) {
                    mDetermineClickListener.onItem(mType, mTime, mPersonnelId, currentItem);
                }
                dismiss();
            }
        });

        //  确定按钮
        screenDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetermineClickListener != null) {
                    // Values the user never picked are still null here. A time shown from the
                    // arguments also sets mTime.
                    mDetermineClickListener.onItem(mType, mTime, mPersonnelId, currentItem);
                }
                dismiss();
            }
        });
    }

    /**
     * One listener serves both pickers. A picked time is stored and shown, and a picked person has
     * its id stored as text, for example 57 becomes "57" and a null id becomes "null".
     */
    private void getTimePicker() {
        TimePickerDialog.getInstance(getActivity()).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String time) {
                mTime = time;
                tvTime.setText(mTime);
            }

            @Override
            public void onPositionOptions(String position, Integer id) {
                mPersonnelId = String.valueOf(id);
                tvPersonnel.setText(position);
            }
        });
    }

    //  查询地推人员
    private void getGroundDoctor() {
        // The progress HUD is closed in each of the three callbacks, so every outcome of the
        // request removes it.
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getReporter(UserManager.getDoctor().teamId, null)
                .enqueue(new XCallback<List<ReporterTeamBean>>() {
            @Override
            public void onSuccess(List<ReporterTeamBean> data) {
                ProgressDialogUtils.closeHUD();
                // A null or empty response leaves both lists empty, so the picker has no names to
                // show.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // Entries with a null doctor name go into neither list, so the picker's
                        // index points at the same person in both.
                        if (data.get(i).getDoctorName() != null) {
                            mPersonnelList.add(data.get(i));
                            result.add(data.get(i).getDoctorName());
                        }
                    }
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<ReporterTeamBean> data) {
                // On either kind of error the user sees the message and the personnel lists stay
                // empty.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String error) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
            }
        });

    }

    //  点击确定接收的值
    public interface OnItemClickListener {
        /**
         * Receives the picked type name, time text, personnel id text and an int position. Each
         * text value is null when it was never picked and empty after cancel.
         */
        void onItem(String type, String time, String personnelId, int position);
    }

    /**
     * Only one listener is held and a new call replaces it. Because the instance is shared, the
     * last caller to set it receives the results.
     */
    public void setOnClickListener(OnItemClickListener clickListener) {
        mDetermineClickListener = clickListener;
    }

}
