/*
 * A plain RecyclerView adapter that lists today's sign-in entries, one row per SignTodayBean
 * showing its time and address. The list is kept by reference and counts as empty when it is null.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.SignTodayBean;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.HolderView> {
    private Context mContext;

    private List<SignTodayBean> mList;

    public SignInAdapter(Context mContext, List<SignTodayBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the row take its layout
        // parameters from the RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_in, parent, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holder, int position) {
        holder.signTime.setText(mList.get(position).getTime());
        holder.signAddress.setText(mList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built before the data arrives, and
        // onBindViewHolder is then never reached.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding only sets text.
     */
    public class HolderView extends RecyclerView.ViewHolder {
        private TextView signTime;
        private TextView signAddress;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            signTime = itemView.findViewById(R.id.tv_sign_time);
            signAddress = itemView.findViewById(R.id.tv_sign_address);
        }
    }
}
