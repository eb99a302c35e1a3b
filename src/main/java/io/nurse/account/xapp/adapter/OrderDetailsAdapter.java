/*
 * Lists the services of an order in a RecyclerView. Each row shows the service image loaded with
 * Glide, a times value, and the remaining and total counts of uses. The list given to the
 * constructor is held by reference and read directly by getItemCount and each bind.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.OrderDetail;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyHolder> {
    private Context context;
    private List<OrderDetail> list;

    public OrderDetailsAdapter(Context context, List<OrderDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.model_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        OrderDetail bean = list.get(position);
        // Glide's request is tied to the adapter's context rather than to the row view.
        Glide.with(context).load(bean.getServiceImg()).into(holder.img);
        holder.count.setText(bean.getLimitTimes());
        // With serviceLimitNumber 3 and serviceTotalNumber 10, the row reads "剩余3次" (3 left) and
        // "共10次" (10 in all).
        holder.unused.setText("剩余" + bean.getServiceLimitNumber() + "次");
        holder.inall.setText("共" + bean.getServiceTotalNumber() + "次");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView count, unused, inall;

        public MyHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            count = view.findViewById(R.id.count);
            unused = view.findViewById(R.id.unused);
            inall = view.findViewById(R.id.inall);
        }
    }
}
