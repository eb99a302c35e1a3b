/*
 * Shows return orders and turns a reviewer's approve or refuse choice into an EventBus event.
 * onBindViewHolder fills each row from a ReturnOrder and uses the type given at construction to
 * pick the timestamp label, showing the refuse and approve buttons only when type is 3. Refuse
 * opens a bottom sheet built by setDialog where a reason must be picked; approve opens a
 * TipDialogFragment confirmation. Both paths post an EVReturnOrder with the order id: refuse sends
 * 0 with the reason text, approve sends 1 with an empty string. Row taps go to OnItemClickListener
 * by position.
 */
package io.nurse.account.xapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldenex.utils.ToastUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.EVReturnOrder;
import io.nurse.account.xapp.bean.ReturnOrder;
import io.nurse.account.xapp.util.TipDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnOrderAuditAdapter extends RecyclerView.Adapter<ReturnOrderAuditAdapter.HolderView> implements View.OnClickListener {
    /**
     * Held by reference, not copied, so the caller must call a notify method after changing it;
     * getItemCount reads its size directly.
     */
    private List<ReturnOrder> list;
    //上下文（context）
    private Context context;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener listener;
    /**
     * Selects the row variant: 1 changes the timestamp label and 3 shows the refuse and approve
     * buttons. Any other value gets the default label and no buttons.
     */
    private int type;

    public ReturnOrderAuditAdapter(List<ReturnOrder> list, Context context,int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.model_return_order_audit, parent, false);

        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(final HolderView holder, final int position) {
        final ReturnOrder returnOrder = list.get(position);
        holder.orderSn.setText("订单号："+returnOrder.getOrderSn());
        holder.servicePackName.setText(returnOrder.getServicePackName());
        holder.price.setText(String.valueOf(returnOrder.getPrice()));
        holder.price2.setText("退单金额："+String.valueOf(returnOrder.getPrice()));
        holder.name.setText("用户姓名："+returnOrder.getMedicineManName());
        holder.orderTime.setText("下单时间："+returnOrder.getOrderTime());
        // Type 1 labels updateTime as the return time; every other type labels the same value as
        // the application time.
        if (type == 1) {
            holder.updatetime.setText("退单时间："+returnOrder.getUpdateTime());
        }else {
            holder.updatetime.setText("申请时间："+returnOrder.getUpdateTime());
        }
        // Both branches set visibility because holders are recycled, so a row bound earlier with
        // buttons shown must have them hidden again.
        if (type == 3) {
            holder.refuse.setVisibility(View.VISIBLE);
            holder.passthrough.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.refuse.setVisibility(View.GONE);
            holder.passthrough.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }

        holder.refundReason.setText("退单理由："+returnOrder.getRefundReason());
        // Loads the service pack image center-cropped, with a gray color placeholder while loading
        // and disk caching of both the source and the transformed image.
        RequestBuilder<?> requestBuilder = Glide.with(holder.itemView.getContext())
                .load(returnOrder.getServicePackImg())
                .centerCrop();
        requestBuilder.placeholder(R.color.gray_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img);

        // Reports the position captured when this row was bound, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

        holder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialog(returnOrder);

            }
        });

        holder.passthrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("content", "请确认是否同意退单");
                final TipDialogFragment tipDialogFragment = new TipDialogFragment();
                tipDialogFragment.setArguments(bundle);
                // The cast means the approve path needs context to be an AppCompatActivity; any
                // other Context throws ClassCastException here.
                tipDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "tipDialog");
                // show() only commits the fragment transaction, so the dialog's views are not
                // built yet. The confirm listener is attached once the dialog fragment has started.
                tipDialogFragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // The observer stays attached, so it runs on every ON_START and a restart
                        // just sets the same listener again. If confirm is null, the dialog gets
                        // no listener from here.
                        if (event != Lifecycle.Event.ON_START || tipDialogFragment.confirm == null) {
                            return;
                        }
                        tipDialogFragment.confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Approve posts flag 1 with an empty reason, then closes the
                                // dialog.
                                EventBus.getDefault().post(new EVReturnOrder(String.valueOf(returnOrder.getOrderId()),1,""));
                                tipDialogFragment.dismiss();
                            }
                        });
                    }
                });


            }
        });
    }

    /**
     * Builds a new bottom sheet on each refuse tap, bound to the given order. The choice is kept
     * only in which of the three check images is visible.
     */
    private void setDialog(final ReturnOrder returnOrder) {
        final Dialog mCameraDialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null);

        RelativeLayout r1 = (RelativeLayout) root.findViewById(R.id.r1);
        RelativeLayout r2 = (RelativeLayout) root.findViewById(R.id.r2);
        RelativeLayout r3 = (RelativeLayout) root.findViewById(R.id.r3);

        final ImageView img1 = (ImageView) root.findViewById(R.id.img1);
        final ImageView img2 = (ImageView) root.findViewById(R.id.img2);
        final ImageView img3 = (ImageView) root.findViewById(R.id.img3);

        TextView cancel = (TextView) root.findViewById(R.id.cancel);
        TextView confim = (TextView) root.findViewById(R.id.confim);


        // The three rows act as a single choice: tapping one shows its check image and hides the
        // other two.
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
            }
        });

        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
            }
        });
        r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "";
                if (img1.getVisibility() == View.INVISIBLE && img2.getVisibility() == View.INVISIBLE && img3.getVisibility() == View.INVISIBLE) {
                    ToastUtils.show("请选择一项");
                    return;
                } else if (img1.getVisibility() == View.VISIBLE) {
                    content = "服务已完成";
                } else if (img2.getVisibility() == View.VISIBLE) {
                    content = "用户个人原因";
                } else if (img3.getVisibility() == View.VISIBLE) {
                    content = "其他原因";
                }
                // Refuse posts flag 0 with the chosen reason, then closes the sheet.
                EventBus.getDefault().post(new EVReturnOrder(String.valueOf(returnOrder.getOrderId()),0,content));
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Pins the sheet to the bottom edge at zero offset and makes it as wide as the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // Measuring with zero specs (unspecified mode) gives the layout's natural height, which
        // becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Looks up each row view once, when the row is inflated, so binding only sets values.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        private TextView orderSn;
        private TextView servicePackName;
        private ImageView img;
        private TextView price;
        private TextView price2;
        private TextView name;
        private TextView orderTime;
        private TextView updatetime;
        private TextView refundReason;
        private Button refuse;
        private Button passthrough;
        private View line;

        public HolderView(View itemView) {
            super(itemView);
            orderSn = (TextView) itemView.findViewById(R.id.orderSn);
            servicePackName = (TextView) itemView.findViewById(R.id.servicePackName);
            img = (ImageView) itemView.findViewById(R.id.img);
            price = (TextView) itemView.findViewById(R.id.price);
            price2 = (TextView) itemView.findViewById(R.id.price2);
            name = (TextView) itemView.findViewById(R.id.name);
            orderTime = (TextView) itemView.findViewById(R.id.orderTime);
            updatetime = (TextView) itemView.findViewById(R.id.updatetime);
            refundReason = (TextView) itemView.findViewById(R.id.refundReason);
            refuse = (Button) itemView.findViewById(R.id.refuse);
            passthrough = (Button) itemView.findViewById(R.id.passthrough);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Receives the bound position of a tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);

    }
}
