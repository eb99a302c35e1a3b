/*
 * Renders one sign record in a sign-check list and opens its detail screen on tap. The state
 * passed to the constructor, not the bean, decides the status label and badge colour, so every row
 * bound by one holder instance shows the same state. handleData stores the bean in a field that
 * the row click later reads for the sign id, so a click needs handleData to have run with a
 * non-null bean.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.SignDetailActivity;
import io.nurse.account.xapp.bean.SignBean;

public class SignCheckListViewHolder implements IBaseViewHolder<SignBean>, View.OnClickListener {

    private Context mContext;
    private int mState;// 1 待审核 2已通过 3驳回
    private TextView tvName, tvState, tvUserInfo, tvSignTeam, tvSignPeriod;
    public SignBean signBean;

    /**
     * A state outside 1 to 3 leaves the status text and background as the layout defines them.
     */
    public SignCheckListViewHolder(int state) {
        this.mState = state;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_sign_check;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        tvName = view.findViewById(R.id.tv_name);
        tvState = view.findViewById(R.id.tv_state);
        tvUserInfo = view.findViewById(R.id.tv_user_info);
        tvSignTeam = view.findViewById(R.id.tv_sign_team);
        tvSignPeriod = view.findViewById(R.id.tv_sign_period);
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(final SignBean signBean, final int position) {
        if (signBean == null) {
            return;
        }
        this.signBean = signBean;

        if (mState == 1) {
            tvState.setText("待审核");
            tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_radius5));
        } else if (mState == 2) {
            tvState.setText("已通过");
            tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_radius5));
        } else if (mState == 3) {
            tvState.setText("已驳回");
            tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_radius5));
        }
        tvSignPeriod.setText(signBean.signCycle);
        tvSignTeam.setText(signBean.teamName);
        tvName.setText(signBean.organizationName);
        // A null or empty member name is shown as an empty string.
        tvUserInfo.setText(TextUtils.isEmpty(signBean.memberName) ? "" : signBean.memberName);
    }

    @Override
    public void onClick(View v) {
        // The detail screen receives the holder's state and the bound record's id under the keys
        // state and signId.
        Intent intent = new Intent(mContext, SignDetailActivity.class);
        intent.putExtra("state", mState);
        intent.putExtra("signId", signBean.id);
        mContext.startActivity(intent);
    }
}
