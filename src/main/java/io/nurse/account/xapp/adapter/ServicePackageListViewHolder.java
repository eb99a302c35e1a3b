/*
 * Binds a service package card showing price, name, cover image, target group and sales count. A
 * tap opens MechanismListActivity for that package. The type passed to the constructor is fixed
 * for the holder: type 1 hides the sales count, and the type is forwarded to the activity.
 * bindViews must run before handleData, which relies on the stored root view and context.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.MechanismListActivity;
import io.nurse.account.xapp.bean.UserServicePackDto;

public class ServicePackageListViewHolder implements IBaseViewHolder<UserServicePackDto> {

    private Context mContext;
    private TextView tvName, tvSend, tvBuyNum, tvFit, tvPeriod, tvPrice;
    private ImageView ivCover;
    private View mView;
    UserServicePackDto userServicePackDto;
    private int mType;
    private int mState;

    /**
     * The state argument is stored but not read by the methods shown here.
     */
    public ServicePackageListViewHolder(int state, int type) {
        mType = type;
        mState = state;
    }

    @Override
    public Object getContentView() {
        return R.layout.item_chat_service;
    }

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        mView = root;
        tvName = root.findViewById(R.id.tv_name);
        tvSend = root.findViewById(R.id.tv_send);
        tvBuyNum = root.findViewById(R.id.tv_buy_num);
        tvFit = root.findViewById(R.id.tv_fit);
        tvPeriod = root.findViewById(R.id.tv_peroid);
        tvPrice = root.findViewById(R.id.tv_price);
        ivCover = root.findViewById(R.id.iv_cover);
        // The send button is hidden for every card this holder binds.
        tvSend.setVisibility(View.GONE);
        if (mType == 1) {
            tvBuyNum.setVisibility(View.GONE);
        } else {
            tvBuyNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleData(UserServicePackDto object, int position) {
        if (object == null) {
            return;
        }
        // The listener reads this field rather than a captured item, so a tap uses the id of the
        // package bound most recently.
        userServicePackDto = object;
        // The price is prefixed with the yuan sign, so 39.9 shows as "¥39.9".
        tvPrice.setText("¥" + String.valueOf(object.price));
        tvName.setText(object.servicePackName);
        // A non-empty image path is passed to ImageCache.display with the default drawable. An
        // empty or null path sets the default drawable directly.
        if (!TextUtils.isEmpty(object.img)) {
            ImageCache.display(object.img, ivCover, R.drawable.bg_package_default);
        } else {
            ivCover.setImageResource(R.drawable.bg_package_default);
        }
        // The target-group label is hidden when empty, but its text is set in both cases.
        if (TextUtils.isEmpty(object.suitableForTheCroud)) {
            tvFit.setVisibility(View.GONE);
        } else {
            tvFit.setVisibility(View.VISIBLE);
        }
        tvFit.setText(object.suitableForTheCroud);
        // The sales count is formatted into the R.string.buy_num resource.
        tvBuyNum.setText(mContext.getResources().getString(R.string.buy_num, object.saleCount));
        mView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MechanismListActivity.class);
            intent.putExtra("servicePackId", userServicePackDto.id);
            intent.putExtra("type", mType);
            mContext.startActivity(intent);
        });

    }
}
