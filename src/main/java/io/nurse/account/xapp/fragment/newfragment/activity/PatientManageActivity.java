/*
 * Patient management screen with a title and a back button, whose ViewPager shows a single
 * PaientFragment supplied through MyFragmentPagerAdapter; the status bar is set to light mode on
 * every resume.
 */
package io.nurse.account.xapp.fragment.newfragment.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.fragment.PaientFragment;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatientManageActivity extends XCompatActivity {

    private ViewPager viewPager;
    private LayoutTitle mLayoutTitle;
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public Object getContentView() {
        return R.layout.activity_patient_manage;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("患者管理");
        viewPager = findViewById(R.id.viewPager);
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Exactly one page is added, so the pager has nothing to swipe to; other pages would need
        // to go into fragmentList before the adapter is built.
        fragmentList.add(new PaientFragment());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);


   }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
}
