/*
 * Builds a bottom filter panel with three choices: a report type from six fixed names in a
 * three-column grid, a time from the time picker, and a person from the doctor's team, fetched
 * from the server each time the view is created. Arguments "type", "time" and "name" preselect the
 * starting values. Confirm hands the current type, time, personnel id and shown personnel label to
 * the listener. Cancel clears them to empty strings and hands those on; both then close the
 * dialog.
 */
package io.nurse.account.xapp.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class VisitReceivedScreenDialog extends DialogFragment {

    private View view;
    private RecyclerView recyclerView;
    private ImageView close;
    private List<ScreenBean> mListType;
    private VisitScreenAdapter visitScreenAdapter;
    private OnItemClickListener mDetermineClickListener;
    private int currentItem;
    private TextView tvTime, tvPersonnel;
    private LinearLayout time, personnel;
    /**
     * The mReceived values come from the arguments; mType, mTime and mPersonnelId hold the current
     * picks that go to the listener.
     */
    private String mType, mTime, mPersonnelId, mReceivedType, mReceivedTime, mReceivedName;
    private int mTypePosition;
    private List<ReporterTeamBean> mPersonnelList;
    private static VisitReceivedScreenDialog fragment;
    private List<String> result;
    private TextView screenDetermine;
    private TextView screenCancel;

    /**
     * One shared instance. The picked personnel id stays on it between shows, type and time start
     * from the arguments each time the view is created, and a later setOnClickListener replaces
     * the earlier listener.
     */
    public static VisitReceivedScreenDialog newInstance() {
        if (fragment == null) {
            fragment = new VisitReceivedScreenDialog();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

    /**
     * Arguments are read first because initData matches mReceivedType and the labels below show
     * the received time and name. The lists are rebuilt here, so each view creation starts with
     * empty type and personnel lists.
     */
    public void initView() {
        if (getArguments() != null) {
            mReceivedType = getArguments().getString("type");
            mReceivedTime = getArguments().getString("time");
            mReceivedName = getArguments().getString("name");
        }
        // Type starts unset and is restored by initData only when the received name matches; time
        // starts from the argument.
        mType = null;
        mTime = mReceivedTime;
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_type);
        close = (ImageView) view.findViewById(R.id.iv_close);
        time = (LinearLayout) view.findViewById(R.id.ll_time);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvPersonnel = (TextView) view.findViewById(R.id.tv_personnel);
        personnel = (LinearLayout) view.findViewById(R.id.ll_personnel);
        screenDetermine = (TextView) view.findViewById(R.id.tv_screen_determine);
        screenCancel = (TextView) view.findViewById(R.id.tv_screen_cancel);

        mListType = new ArrayList<>();
        mPersonnelList = new ArrayList<>();
        result = new ArrayList<>();
        visitScreenAdapter = new VisitScreenAdapter(getContext(), mListType);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ColorListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0f, 10));
        recyclerView.setAdapter(visitScreenAdapter);
        initData();
        // Empty or missing arguments leave the labels as the layout defines them.
        if (!TextUtils.isEmpty(mReceivedTime)) {
            tvTime.setText(mReceivedTime);
        }
        if (!TextUtils.isEmpty(mReceivedName)) {
            tvPersonnel.setText(mReceivedName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        attributes.width = dm.widthPixels;
        // Example: a screen 2000 pixels tall gives 1000 + 622 = 1622 pixels of height.
        attributes.height = (dm.heightPixels / 2) + 622;
        window.setAttributes(attributes);
    }

    /**
     * Exact name matching picks the checked entry: a received "日程" checks index 3 and sets mType
     * and mTypePosition to it. A name that matches none leaves every entry unchecked and mType
     * null. The personnel fetch starts only after the type list is built.
     */
    private void initData() {
        ScreenBean type0 = new ScreenBean();
        type0.setName("全部");
        ScreenBean type1 = new ScreenBean();
        type1.setName("月报");
        ScreenBean type2 = new ScreenBean();
        type2.setName("拜访记录");
        ScreenBean type3 = new ScreenBean();
        type3.setName("日程");
        ScreenBean type4 = new ScreenBean();
        type4.setName("拜访计划");
        ScreenBean type5 = new ScreenBean();
        type5.setName("日报");
        mListType.add(type0);
        mListType.add(type1);
        mListType.add(type2);
        mListType.add(type3);
        mListType.add(type4);
        mListType.add(type5);
        if (!TextUtils.isEmpty(mReceivedType)) {
            for (int i = 0; i < mListType.size(); i++) {
                if (mReceivedType.equals(mListType.get(i).getName())) {
                    mListType.get(i).setChecked(true);
                    mType = mReceivedType;
                    mTypePosition = i;
                } else {
                    mListType.get(i).setChecked(false);
                }
            }
            visitScreenAdapter.notifyDataSetChanged();
        }
        getGroundDoctor();
    }

    private void setListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VisitReceivedScreenDialog.this.dismiss();
            }
        });
        // Tapping a type only records it; nothing is sent until confirm.
        visitScreenAdapter.setOnItemClickListener(new VisitScreenAdapter.OnItemClickListener() {
            @Override
            public void onItem(String name, int typePosition) {
                mType = name;
                mTypePosition = typePosition;
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each open re-registers the callbacks through getTimePicker, so results land in
                // this dialog's fields.
                TimePickerDialog.getInstance(getActivity()).initTimePicker();
                getTimePicker();
            }
        });
        personnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets the names and beans filled by getGroundDoctor; until that request succeeds
                // both lists are empty.
                TimePickerDialog.getInstance(getActivity()).iniPositionOptionPicker(result, mPersonnelList);
                getTimePicker();
            }
        });
        screenCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the hints are reset, and the picks become empty strings rather than null
                // before they are passed on with an empty name.
                tvTime.setHint("请选择");
                tvPersonnel.setHint("请选择");
                mType = "";
                mPersonnelId = "";
                mTime = "";
                visitScreenAdapter.setCurrentPosition(-1);
                visitScreenAdapter.notifyDataSetChanged();
                if (mDetermineClickListener != null) {
                    mDetermineClickListener.onItem(mType, mTime, mPersonnelId, "");
                }
                dismiss();
            }
        });
        screenDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetermineClickListener != null) {
                    // The personnel id is null while nothing has been picked or cancelled on this
                    // shared instance. The name is whatever the label shows, either from the
                    // argument or from a pick.
                    mDetermineClickListener.onItem(mType, mTime, mPersonnelId, tvPersonnel.getText().toString());
                }
                dismiss();
            }
        });
    }

    private void getTimePicker() {
        TimePickerDialog.getInstance(getActivity()).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String time) {
                mTime = time;
                tvTime.setText(time);
            }

            @Override
            public void onPositionOptions(String content, Integer personnelId) {
                // String.valueOf turns a null Integer into the text "null".
                mPersonnelId = String.valueOf(personnelId);
                tvPersonnel.setText(content);
            }
        });
    }

    private void getGroundDoctor() {
        // The request uses the logged-in doctor's team id. Every callback closes the progress
        // overlay; errors and failures only show their message and leave the lists as they were.
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        XHttp.postNormal(ServiceAPI.class).getReporter(UserManager.getDoctor().teamId, null).enqueue(new XCallback<List<ReporterTeamBean>>() {
            @Override
            public void onSuccess(List<ReporterTeamBean> data) {
                ProgressDialogUtils.closeHUD();
                // Null or empty data leaves both lists empty, so the personnel picker has no
                // options. Only entries with a name go into both lists, so the picker's index
                // points at the same person in each.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getDoctorName() != null) {
                            mPersonnelList.add(data.get(i));
                            result.add(data.get(i).getDoctorName());
                        }
                    }
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<ReporterTeamBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    public void setOnClickListener(OnItemClickListener listener) {
        mDetermineClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItem(String type, String time, String personnelId, String name);
    }
}
