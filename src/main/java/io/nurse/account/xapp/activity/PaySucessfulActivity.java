/*
 * Shows the payment result screen. The back arrow closes it, and the finish button routes to the
 * main screen.
 */
package io.nurse.account.xapp.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

public class PaySucessfulActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView btn_finish;

    @Override
    public Object getContentView() {
        return R.layout.activity_pay_sucessful;
    }




    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.pay_result_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_finish=findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the "/app/main" route through ARouter. This screen is not finished here,
                // so it stays on the back stack unless the route's launch setup clears it.
                ARouter.getInstance().build("/app/main").navigation();
            }
        });
    }


}
