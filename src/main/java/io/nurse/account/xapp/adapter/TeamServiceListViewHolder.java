/*
 * Shows one service package in a list and handles two actions on it. In bindViews, the
 * constructor's type and state decide whether the row offers a send button (type 1 with state 2)
 * or a sales count (any type other than 1). Tapping the row opens a package screen chosen by the
 * system id. The send button builds a ChatService message from the package and the current user
 * and doctor, posts it on the default EventBus and then notifies the optional item listener.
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
import com.raldenex.user.ChatService;
import com.raldenex.user.UserManager;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.DoctorDrugsServiceActivity;
import io.nurse.account.xapp.activity.MechanismListActivity;
import io.nurse.account.xapp.bean.TeamServiceBean;

import org.greenrobot.eventbus.EventBus;

public class TeamServiceListViewHolder implements IBaseViewHolder<TeamServiceBean> {

    private Context mContext;
    private View mView;

    private int mType;
    private int mState;
    private TextView tvName, tvSend, tvBuyNum, tvFit, tvPeriod, tvPrice;
    private ImageView ivCover;
    private OnItemClickListener onItemClickListener;
    private int mSystemId;

    TeamServiceBean userServicePackDto;

    /**
     * systemId chooses where a row tap goes. state and type choose which controls are visible, and
     * type is also forwarded to the screen that opens.
     */
    public TeamServiceListViewHolder(int systemId, int state, int type) {
        this.mType = type;
        this.mState = state;
        this.mSystemId = systemId;
    }

    @Override
    public Object getContentView() {
        return R.layout.item_chat_service;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        mView = view;
        tvName = view.findViewById(R.id.tv_name);
        tvSend = view.findViewById(R.id.tv_send);
        tvBuyNum = view.findViewById(R.id.tv_buy_num);
        tvFit = view.findViewById(R.id.tv_fit);
        tvPeriod = view.findViewById(R.id.tv_peroid);
        tvPrice = view.findViewById(R.id.tv_price);
        ivCover = view.findViewById(R.id.iv_cover);
        // For type 1 the sales count is always hidden and the send button shows only in state 2;
        // for example, type 1 with state 3 shows neither.
        if (mType == 1) {
            if (mState == 2) {
                tvSend.setVisibility(View.VISIBLE);
            } else {
                tvSend.setVisibility(View.GONE);
            }
            tvBuyNum.setVisibility(View.GONE);
        } else {
            tvSend.setVisibility(View.GONE);
            tvBuyNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleData(final TeamServiceBean bean, final int position) {
        if (bean == null) {
            return;
        }
        userServicePackDto = bean;
        // The price is joined after the currency sign exactly as the bean returns it, so its
        // number format comes from the bean.
        tvPrice.setText("¥" + bean.getPrice());
        tvName.setText(bean.getName());
        // Without a picture URL the cover is not loaded and the default package image is shown.
        if (!TextUtils.isEmpty(bean.getAlbumPics()))
            ImageCache.display(bean.getAlbumPics(), ivCover, R.drawable.bg_package_default);
        else
            ivCover.setImageResource(R.drawable.bg_package_default);

        // INVISIBLE rather than GONE keeps the space of the fit label in the layout when it is
        // empty.
        if (TextUtils.isEmpty(bean.getSuitableForTheCroud()))
            tvFit.setVisibility(View.INVISIBLE);
        else
            tvFit.setVisibility(View.VISIBLE);
        tvFit.setText(bean.getSuitableForTheCroud());
        // A null sales count is shown as 0 through the same buy_num format string.
        if (bean.getSale() != null) {
            tvBuyNum.setText(mContext.getResources().getString(R.string.buy_num, bean.getSale()));
        } else tvBuyNum.setText(mContext.getResources().getString(R.string.buy_num, 0));
        mView.setOnClickListener(v -> {
            // System id 6 sends the bean's servicePackId to the mechanism list; every other id
            // sends the bean's own id, under the same servicePackId key, to the drugs service
            // screen.
            if (mSystemId == 6) {
                Intent intent = new Intent(mContext, MechanismListActivity.class);
                intent.putExtra("servicePackId", bean.getServicePackId());
                intent.putExtra("type", mType);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, DoctorDrugsServiceActivity.class);
                intent.putExtra("servicePackId", bean.getId());
                intent.putExtra("type", mType);
                mContext.startActivity(intent);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatService service = new ChatService();
                service.setName(bean.getName());
                // The path appends the user sign, the doctor type and the team id, joined by @, to
                // the package's skip URL as a userSign parameter introduced with &.
                service.setPath(bean.getSkipUrl() + "&userSign=" + UserManager.getUser().userSign + "@" + UserManager.getDoctor().doctorType + "@" + UserManager.getDoctor().getTeamId());
                service.setImage(bean.getAlbumPics());
                service.setServicePackPrice(String.valueOf("¥" + bean.getPrice()));
                service.setPackageId(bean.getId());
                service.setType("vaccine");
                // The message is posted before the item listener runs, so the event is already on
                // the bus when the listener reacts.
                EventBus.getDefault().post(service);
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick();
                }
            }
        });
    }


    /**
     * Callback with no arguments, fired after the send button has posted its message.
     */
    public interface OnItemClickListener {
        void itemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
