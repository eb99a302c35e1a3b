/*
 * Lists the doctor's patient groups vertically, below a title bar with back navigation, and
 * separates the rows with a divider decoration. The adapter is fed a list built locally in
 * bindViews. The status bar is switched to light mode every time the screen resumes.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.PatientManagementAdapter;
import io.nurse.account.xapp.bean.newdoctor.PatientManageBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的患者
 */
public class PatientManagementActivity extends XCompatActivity {
    /**
     * 头部导航栏
     */
    private LayoutTitle mLayoutTitle;

    private RecyclerView rvClassifyTitle;

    private List<PatientManageBean> mList;

    @Override
    public Object getContentView() {
        return R.layout.activity_patient_management;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的患者");
        // The back icon only finishes this activity, which returns to whatever screen started it.
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatientManagementActivity.this.finish();
            }
        });

        rvClassifyTitle = findViewById(R.id.rv_classify_title);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvClassifyTitle.setLayoutManager(manager);

        //设置分割线
        ColorListItemDecoration mColorListItemDecoration = new ColorListItemDecoration(PatientManagementActivity.this, 1, 0.5f, 10);
        rvClassifyTitle.addItemDecoration(mColorListItemDecoration);

        mList = new ArrayList<>();
        // Fills the list with three entries that all carry the same fixed label, and no other bean
        // field is set.
        for (int i = 0; i < 3; i++) {
            PatientManageBean bean = new PatientManageBean();
            bean.setName("妇产科(3)");
            mList.add(bean);
        }

        // The adapter receives the list after it is filled, so no change notification is needed.
        PatientManagementAdapter adapter = new PatientManagementAdapter(this, mList);
        rvClassifyTitle.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than once in bindViews, so the light status bar is restored
        // whenever the screen comes back to the front.
        StatusBarUtil.setLightMode(this);
    }
}
