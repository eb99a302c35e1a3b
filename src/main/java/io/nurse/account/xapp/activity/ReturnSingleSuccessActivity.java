/*
 * Shows the return-success screen. The back arrow just closes it. The back-home button closes it
 * with RESULT_FIRST_USER, so the caller can tell a deliberate return home from a plain back.
 */
package io.nurse.account.xapp.activity;

import android.view.View;
import android.widget.Button;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

public class ReturnSingleSuccessActivity extends XCompatActivity{
    private Button back_home;
    private LayoutTitle mLayoutTitle;


    @Override
    public Object getContentView() {
        return R.layout.activity_return_success;
    }

    @Override
    public void bindViews() {
        back_home=findViewById(R.id.back_home);

        mLayoutTitle =new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("退单成功");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The back arrow finishes without setResult, so the caller gets RESULT_CANCELED.
        back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回主页
                setResult(RESULT_FIRST_USER);
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

}
