/*
 * Shows a doctor list under two filter bars, and each bar opens its own drop-down popup. bindViews
 * wires the title, the filter bars and the doctor RecyclerView. handleData then fills the list and
 * builds both popups, so onClick relies on handleData having run first. Only one popup is open at
 * a time: opening one dismisses the other and turns that bar back to grey with the closed arrow,
 * while the tapped bar turns blue with the open arrow. The department popup sets its bar's label
 * from a two-pane list, and the title popup sets its label from a four-column grid.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.SelectDoctorHolder;
import io.nurse.account.xapp.adapter.newdoctor.SelectDoctorScreenAdapter;
import io.nurse.account.xapp.adapter.newdoctor.SelectLeftAdapter;
import io.nurse.account.xapp.adapter.newdoctor.SelectRightAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectDoctorActivity extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private WrapperRcAdapter mSelectDoctorAdapter;
    private SuperRecyclerView mSuperRecyclerView;
    /**
     * Department popup built by getPopup in handleData; it is null until then, and onClick calls
     * isShowing and showAsDropDown on it.
     */
    private PopupWindow window;
    private AppCompatEditText edtSearch;
    private LinearLayout llPositionalTitleScreen;
    private TextView tvPositionalTitle;
    private LinearLayout llDepartmentScreen;
    private TextView tvDepartment;
    /**
     * Title-filter popup built by getPositionalPopup in handleData; like window, onClick needs it
     * to exist.
     */
    private PopupWindow positionalWindow;
    /**
     * View inside the department popup's layout. onClick makes it visible whenever the popup
     * opens, and picking a right-hand item hides it again.
     */
    private FrameLayout frame;
    /**
     * View inside the title popup's layout. onClick makes it visible on open, and the confirm
     * button hides it again.
     */
    private FrameLayout frame_layout;


    @Override
    public Object getContentView() {
        return R.layout.activity_select_doctor;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("选择医生");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        edtSearch = (AppCompatEditText) findViewById(R.id.et_search);
        llPositionalTitleScreen = (LinearLayout) findViewById(R.id.ll_positional_title_screen);
        llPositionalTitleScreen.setOnClickListener(this);
        llDepartmentScreen = (LinearLayout) findViewById(R.id.ll_department_screen);
        llDepartmentScreen.setOnClickListener(this);
        tvPositionalTitle = (TextView) findViewById(R.id.tv_positional_title);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.superRy);
        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0, 10));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(layoutManager);

        // Every view type gets a SelectDoctorHolder, so all rows share one holder kind.
        mSelectDoctorAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new SelectDoctorHolder();
            }
        };
        mSuperRecyclerView.setAdapter(mSelectDoctorAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置字体颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Adds five default-constructed ClientOrdersBean rows. notifyDataSetChanged runs after
        // each add, so the list refreshes five times.
        for (int i = 0; i < 5; i++) {
            ClientOrdersBean bean = new ClientOrdersBean();
            mSelectDoctorAdapter.add(bean);
            mSelectDoctorAdapter.notifyDataSetChanged();
        }
        // Both popups are created once here and reused on every bar tap; onClick only shows and
        // dismisses them.
        getPopup();
        getPositionalPopup();
    }

    @Override
    public void onClick(View view) {
        // Title bar tapped: if the department popup is open, its bar is reset to grey with the
        // closed arrow and the popup is dismissed first, so the two never overlap.
        if (view.getId() == R.id.ll_positional_title_screen) {
            if (window.isShowing()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_department_screen);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDepartment.setCompoundDrawablePadding(10);
                tvDepartment.setCompoundDrawables(null, null, drawable, null);
                tvDepartment.setTextColor(getResources().getColor(R.color.text_color_333));
                window.dismiss();
            }
            // Anchored under llDepartmentScreen with no offset and centred horizontally, which is
            // the same anchor the department popup uses.
            positionalWindow.showAsDropDown(llDepartmentScreen, 0, 0, Gravity.CENTER_HORIZONTAL);
            // Re-shown on every open because the confirm button hides it.
            frame_layout.setVisibility(View.VISIBLE);
            // Marks the title bar as active with the open arrow and the blue text colour until the
            // popup closes.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_open_department);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPositionalTitle.setCompoundDrawablePadding(10);
            tvPositionalTitle.setCompoundDrawables(null, null, drawable, null);
            tvPositionalTitle.setTextColor(getResources().getColor(R.color.blue_1cc8c9));

        } else if (view.getId() == R.id.ll_department_screen) {
            // Mirror of the branch above: closes the title popup and restores its bar before
            // opening the department popup.
            if (positionalWindow.isShowing()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_department_screen);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPositionalTitle.setCompoundDrawablePadding(10);
                tvPositionalTitle.setCompoundDrawables(null, null, drawable, null);
                tvPositionalTitle.setTextColor(getResources().getColor(R.color.text_color_333));
                positionalWindow.dismiss();
            }
            window.showAsDropDown(llDepartmentScreen, 0, 0, Gravity.CENTER_HORIZONTAL);
            // Re-shown on every open because picking a right-hand item sets it to GONE.
            frame.setVisibility(View.VISIBLE);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_open_department);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDepartment.setCompoundDrawablePadding(10);
            tvDepartment.setCompoundDrawables(null, null, drawable, null);
            tvDepartment.setTextColor(getResources().getColor(R.color.blue_1cc8c9));
        }
    }

    private void getPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_department_list, null);
        // Full screen width; the height follows the inflated content.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with outside-touchable and focusable, lets a tap
        // outside or the back key close the popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击外面可以取消显示
        window.setOutsideTouchable(true);
        //设置获取焦点
        window.setFocusable(true);
        window.setTouchable(true);
        // Runs on every close, whether from an outside tap, from onClick or from an item pick, and
        // returns the department bar to grey with the closed arrow.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvDepartment.setTextColor(getResources().getColor(R.color.text_color_333));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_department_screen);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDepartment.setCompoundDrawablePadding(10);
                tvDepartment.setCompoundDrawables(null, null, drawable, null);
            }
        });
        RecyclerView rvLeftList = view.findViewById(R.id.rv_left_list);
        RecyclerView rvRightList = view.findViewById(R.id.rv_right_list);
        frame = (FrameLayout) view.findViewById(R.id.frame);
        rvLeftList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvRightList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        List<String> list = new ArrayList<>();
        SelectLeftAdapter selectLeftAdapter = new SelectLeftAdapter(this, list);
        list.add("全部");
        list.add("机构名称1");
        list.add("机构名称2");
        list.add("机构名称12");
        list.add("机构名称机构名称");
        rvLeftList.setAdapter(selectLeftAdapter);
        selectLeftAdapter.notifyDataSetChanged();
        List<String> mRightList = new ArrayList<>();
        SelectRightAdapter selectRightAdapter = new SelectRightAdapter(this, mRightList);
        mRightList.add("全部");
        mRightList.add("科室名称2");
        mRightList.add("科室名称3");
        mRightList.add("科室名称4");
        mRightList.add("科室名称5");
        rvRightList.setAdapter(selectRightAdapter);
        selectRightAdapter.notifyDataSetChanged();
        // A left-hand tap only moves the highlight and leaves the right-hand list unchanged.
        // Tapping the row that is already highlighted does nothing, which avoids a needless
        // refresh.
        selectLeftAdapter.setOnItemClickListener(new SelectLeftAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (position != selectLeftAdapter.getCurrentPosition()) {
                    selectLeftAdapter.setCurrentPosition(position);
                    selectLeftAdapter.notifyDataSetChanged();
                }
            }
        });
        // A right-hand tap writes the picked entry into the department label first. For example,
        // position 2 puts mRightList.get(2), the third entry, into tvDepartment. It then moves the
        // highlight, hides frame, restores the grey styling and closes the popup.
        selectRightAdapter.setOnItemClickListener(new SelectLeftAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                tvDepartment.setText(mRightList.get(position));
                if (position != selectRightAdapter.getCurrentPosition()) {
                    selectRightAdapter.setCurrentPosition(position);
                    selectRightAdapter.notifyDataSetChanged();
                }
                frame.setVisibility(View.GONE);
                tvDepartment.setTextColor(getResources().getColor(R.color.text_color_333));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_department_screen);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDepartment.setCompoundDrawablePadding(10);
                tvDepartment.setCompoundDrawables(null, null, drawable, null);
                // Dismissing also fires the dismiss listener, which applies the same grey styling
                // again.
                window.dismiss();
            }
        });

    }

    private void getPositionalPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_positional, null);
        // Set up the same way as the department popup: full width, wrap height, transparent
        // background, and closes on an outside tap.
        positionalWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        positionalWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击外面可以取消显示
        positionalWindow.setOutsideTouchable(true);
        //设置获取焦点
        positionalWindow.setFocusable(true);
        positionalWindow.setTouchable(true);
        // Restores the title bar's grey text and closed arrow on any close, including outside
        // taps.
        positionalWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPositionalTitle.setTextColor(getResources().getColor(R.color.text_color_333));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_department_screen);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPositionalTitle.setCompoundDrawablePadding(10);
                tvPositionalTitle.setCompoundDrawables(null, null, drawable, null);
            }
        });
        TextView tvDetermineOrder = (TextView) view.findViewById(R.id.tv_determine_order);
        TextView tvCancelOrder = (TextView) view.findViewById(R.id.tv_cancel_order);
        frame_layout = (FrameLayout) view.findViewById(R.id.frame_layout);
        RecyclerView rvPositionalType = view.findViewById(R.id.rv_positional_type);
        rvPositionalType.setBackgroundColor(getResources().getColor(R.color.white));
        // Four columns per row, so the six titles below fill one row of four and one row of two.
        rvPositionalType.setLayoutManager(new GridLayoutManager(this, 4));
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("主任医师");
        list.add("副主任医师");
        list.add("主治医师");
        list.add("医师");
        list.add("护士");
        SelectDoctorScreenAdapter screenAdapter = new SelectDoctorScreenAdapter(this, list);
        rvPositionalType.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener(new SelectDoctorScreenAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A tap only moves the grid highlight. The label changes only when confirm is
                // pressed, and tapping the cell that is already highlighted is ignored.
                if (position != screenAdapter.getCurrentPosition()) {
                    screenAdapter.setCurrentPosition(position);
                    screenAdapter.notifyDataSetChanged();
                }
            }
        });
        //确认
        tvDetermineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the popup, hides frame_layout and copies the highlighted entry
                // into the title label. For example, highlight position 3 shows list.get(3), the
                // fourth title.
                positionalWindow.dismiss();
                frame_layout.setVisibility(View.GONE);
                tvPositionalTitle.setText(list.get(screenAdapter.getCurrentPosition()));
                tvPositionalTitle.setTextColor(getResources().getColor(R.color.text_color_333));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_department_screen);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPositionalTitle.setCompoundDrawablePadding(10);
                tvPositionalTitle.setCompoundDrawables(null, null, drawable, null);
            }
        });
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel moves the highlight back to position 0, the first entry. The popup stays
                // open and the label keeps its last confirmed value.
                screenAdapter.setCurrentPosition(0);
                screenAdapter.notifyDataSetChanged();
            }
        });

    }
}
