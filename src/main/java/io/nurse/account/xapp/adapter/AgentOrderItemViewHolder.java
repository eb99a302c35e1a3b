/*
 * A RecyclerView adapter for a list of order records. It inflates item_agent_order for each row
 * and fills in the buyer name, status, product image and name, organization, creation time, order
 * number and amount. Status codes 9 and 10 get the refund label in a dark color. Every other code
 * gets the paid label in the colors the layout defined, captured when the holder is created. The
 * list is kept by reference, so callers that change it must notify the adapter themselves. A
 * listener can be stored through setOnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.OrderRecordsBean;

import java.util.List;

public class AgentOrderItemViewHolder extends RecyclerView.Adapter<AgentOrderItemViewHolder.HolderAgentOrderItem> {
    private Context mContext;
    private List<OrderRecordsBean.RecordsDTO> orderList;
    private OnItemClickListener onItemClickListener;

    /**
     * Stores the list as given, without copying it. A null list gives zero rows.
     */
    public AgentOrderItemViewHolder(Context mContext, List<OrderRecordsBean.RecordsDTO> orderList) {
        this.mContext = mContext;
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public HolderAgentOrderItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_order, parent, false);
        return new HolderAgentOrderItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderAgentOrderItem holder, int position) {
        // With a null list, getItemCount returns 0, so the RecyclerView asks for no rows. This
        // guard also keeps a direct call from reading the list.
        if (orderList == null) {
            return;
        }
        holder.tvName.setText(TextUtils.isEmpty(orderList.get(position).getMedicineManName()) ? "" : orderList.get(position).getMedicineManName());
        // Codes 9 and 10 are the only ones shown with the refund label. For example, code 9 shows
        // "退款" in dark text, while code 3 shows "已支付".
        if (orderList.get(position).getStatusCode() == 9 || orderList.get(position).getStatusCode() == 10) {
            holder.orderState.setText("退款");
            holder.orderState.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        } else {
            holder.orderState.setText("已支付");
            // Holders are recycled, so the default colors must be restored here. Without this, a
            // row reused after a refund row would keep the dark color.
            holder.orderState.setTextColor(holder.defaultStateColors);
        }
        // ic_default is used as the placeholder and as the image when the URL is empty, so a
        // reused holder never keeps another order's picture.
        if (!TextUtils.isEmpty(orderList.get(position).getProductImg())) {
            ImageCache.display(orderList.get(position).getProductImg(), holder.iv_cover, R.drawable.ic_default);
        } else {
            holder.iv_cover.setImageResource(R.drawable.ic_default);
        }
        holder.title.setText(TextUtils.isEmpty(orderList.get(position).getProductName()) ? "" : orderList.get(position).getProductName());
        holder.content.setText(TextUtils.isEmpty(orderList.get(position).getOrganizationName()) ? "" : orderList.get(position).getOrganizationName());
        // The creation time is appended exactly as the bean returns it, with no formatting.
        holder.time.setText("订单时间:" + orderList.get(position).getCreateTime());
        holder.orderName.setText("订单号：" + orderList.get(position).getOrderSn());
        holder.price.setText("\u00A5" + orderList.get(position).getPayAmount());
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list is what prevents onBindViewHolder from ever indexing it.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * Holds the row's views, looked up once at creation so binding only sets values.
     */
    public class HolderAgentOrderItem extends RecyclerView.ViewHolder {
        private Context context;
        private TextView tvName;
        private TextView orderState;
        private ColorStateList defaultStateColors;
        private RoundedImageView iv_cover;
        private TextView title;
        private TextView content;
        private TextView time;
        private TextView orderName;
        private TextView price;

        public HolderAgentOrderItem(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_order_name);
            orderState = itemView.findViewById(R.id.tv_order_state);
            // Reads the status text colors before any bind changes them. onBindViewHolder uses
            // them to reset non-refund rows.
            defaultStateColors = orderState.getTextColors();
            iv_cover = itemView.findViewById(R.id.riv_order_avatar);
            title = itemView.findViewById(R.id.tv_order_title);
            content = itemView.findViewById(R.id.tv_order_content);
            time = itemView.findViewById(R.id.tv_order_time);
            orderName = itemView.findViewById(R.id.tv_order);
            orderName = itemView.findViewById(R.id.tv_order);
            price = itemView.findViewById(R.id.tv_price);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void getItem(int pos);
    }

}
