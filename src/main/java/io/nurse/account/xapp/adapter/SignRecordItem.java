/*
 * Lists the sign-in entries of an attendance record, binding each SignInVODTO's time and address
 * into an inflated item_sign_record row. It keeps the caller's list as given and treats a null
 * list as empty.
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
import io.nurse.account.xapp.bean.visit.AttendanceRecordBean;

import java.util.List;

public class SignRecordItem extends RecyclerView.Adapter<SignRecordItem.HolderSign> {
    private Context mContext;

    private List<AttendanceRecordBean.SignInVODTO> mList;

    public SignRecordItem(Context mContext, List<AttendanceRecordBean.SignInVODTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public HolderSign onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so that the row's layout parameters are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_record, parent, false);
        return new HolderSign(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderSign holder, int position) {
        holder.time.setText(mList.get(position).getTime());
        holder.address.setText(mList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {

        // Returns zero for a null list, which keeps onBindViewHolder from being reached with no
        // list to read.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the looked-up time and address views so that each bind skips findViewById.
     */
    public class HolderSign extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView address;

        public HolderSign(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            address = itemView.findViewById(R.id.tv_address);
        }
    }
}
