/*
 * Binds one service item of an order as a numbered row showing title, details and a completion
 * label, with a nested action list. The OrderBean given to the constructor is shared by every row
 * this holder binds. It is read at tap time for the pack status, patient mobile and pack order id.
 * Tapping the finish label or the whole row opens the same AWebActivity page, unless the pack
 * status is 2, in which case a toast is shown instead. bindViews must run before handleData,
 * because handleData uses the views and the nested adapter it creates.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.net.base.XConfig;
import com.raldenex.photo.utils.BaseUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ToastUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.MutiacBean;
import io.nurse.account.xapp.bean.OrderBean;
import io.nurse.account.xapp.bean.OrderServiceItem;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

public class ServiceContentListViewHolder implements IBaseViewHolder<OrderServiceItem>, View.OnClickListener  {
    private TextView tvTitle, tvContent, tvRight;
    private TextView tvIndex;
    private ImageView ivIndex, ivArrow;
    private RecyclerView ryAction;
    private MutiacAdapter mutiacAdapter;
    private List<MutiacBean> actionList;
    private Context mContext;
    private RelativeLayout rnlTop, rnlMiddle,mRootView;
    private TextView tvFinish;
    /**
     * Read only inside click listeners, so a tap sees the order's field values at that moment, not
     * their values at bind time.
     */
    private OrderBean mCurrentOrder;

    public ServiceContentListViewHolder(OrderBean order) {
        mCurrentOrder = order;
    }

    @Override
    public Object getContentView() {
        return R.layout.item_view_service_content_first;
    }

    @Override
    public void bindViews(View root) {
        mContext = root.getContext();
        tvRight = root.findViewById(R.id.view_text_right);
        tvContent = root.findViewById(R.id.tv_content);
        tvTitle = root.findViewById(R.id.tv_title);
        ivIndex = root.findViewById(R.id.iv_img_left);
        tvIndex = root.findViewById(R.id.tv_index);
        ryAction = root.findViewById(R.id.ry_action);
        // The nested list gets its layout manager, a divider decoration and its own adapter once
        // per inflated root, not on each bind.
        ryAction.setLayoutManager(new LinearLayoutManager(mContext));
        ryAction.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1, 10));
        mutiacAdapter = new MutiacAdapter();
        ryAction.setAdapter(mutiacAdapter);
        rnlTop = root.findViewById(R.id.rnl_top);
        rnlMiddle = root.findViewById(R.id.rnl_middle);
        tvFinish = root.findViewById(R.id.tv_finish);
        mRootView = (RelativeLayout)root;
        // The right-hand label is hidden here even though handleData still sets its text and
        // colour.
        tvRight.setVisibility(View.GONE);

    }

    public interface OnItemClickListener {
        void onFinish(int position, long itemId, int type);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void handleData(OrderServiceItem object, int position) {
        if (object == null) {
            return;
        }
        tvTitle.setText(object.title);
        tvContent.setText(object.details);
        // A status of 0 gives the not-completed text, and any other value gives the completed
        // text.
        if(object.status == 0){
            tvFinish.setText("未完成");
        }else {
            tvFinish.setText("已完成");
        }
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 blocks navigation: a toast asks the user to start the service first,
                // and no page opens.
                if(mCurrentOrder.userServicePackStatus == 2){
                    ToastUtils.show("请先点击开始服务");
                    return;
                }

                Intent intent = new Intent(mContext,AWebActivity.class);
                // The page URL is the base URL plus the paper path, with the patient mobile, item
                // id, item type, current access token and pack order id as query parameters. The
                // item id, pack order id and service serial are also sent as separate extras.
                intent.putExtra("h5",XConfig.getBaseURL()+"/mix-gender-h5/paper?patientMobile="+mCurrentOrder.patientMobile+"&itemId="+object.itemId+"&itemType="+object.itemType+"&access_token="+ UserManager.getToken().access_token+"&packOrderId="+mCurrentOrder.userServicePackOrderId);
                intent.putExtra("itemId",object.itemId);
                intent.putExtra("servicePackOrderId",mCurrentOrder.userServicePackOrderId);
                intent.putExtra("serviceSn",object.serviceSn);
                mContext.startActivity(intent);


            }
        });
        // Only statuses 0 and 1 update the hidden right label; any other value leaves the text and
        // colour from a previous bind.
        if (object.status == 0) {
            tvRight.setText("未完成");
            tvRight.setTextColor(mContext.getResources().getColor(R.color.color_yellow));
        } else if (object.status == 1){
            tvRight.setText("已完成");
            tvRight.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }
        // Positions 0 to 9 map to numbered icons (position 3 gets icon_four). Position 10 and
        // above clear the background, so a recycled view drops its old icon.
        switch (position) {
            case 0:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_one));
                break;
            case 1:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_two));
                break;
            case 2:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_three));
                break;
            case 3:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_four));
                break;
            case 4:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_five));
                break;
            case 5:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_six));
                break;
            case 6:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_seven));
                break;
            case 7:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_eight));
                break;
            case 8:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_nine));
                break;
            case 9:
                ivIndex.setBackground(mContext.getResources().getDrawable(R.drawable.icon_ten));
                break;
            default:
                ivIndex.setBackground(null);
                break;
        }

        mutiacAdapter.set(actionList);
        mutiacAdapter.notifyDataSetChanged();
        // The row number is position + 1, passed through BaseUtils.switchNumber and formatted into
        // R.string.index; position 0 yields the value for 1.
        tvIndex.setText(mContext.getString(R.string.index, BaseUtils.switchNumber(position + 1)));

        // The whole row opens the same page as the finish label, behind the same status-2 check.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCurrentOrder.userServicePackStatus == 2){
                    ToastUtils.show("请先点击开始服务");
                    return;
                }

                Intent intent = new Intent(mContext,AWebActivity.class);
                intent.putExtra("h5",XConfig.getBaseURL()+"/mix-gender-h5/paper?patientMobile="+mCurrentOrder.patientMobile+"&itemId="+object.itemId+"&itemType="+object.itemType+"&access_token="+UserManager.getToken().access_token+"&packOrderId="+mCurrentOrder.userServicePackOrderId);
                intent.putExtra("itemId",object.itemId);
                intent.putExtra("servicePackOrderId",mCurrentOrder.userServicePackOrderId);
                intent.putExtra("serviceSn",object.serviceSn);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
