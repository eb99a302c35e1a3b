/*
 * Binds a list of MessageBean rows to checkboxes and keeps each bean's checked flag in step with
 * its box. On every bind the bean is also given its current position. The checked state lives in
 * the beans, not the views, so a recycled holder shows the right tick for whichever bean it is
 * bound to.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.photo.widget.RectImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.MessageBean;

import java.util.List;

public class RelieveDoctorHolder extends RecyclerView.Adapter<RelieveDoctorHolder.RelieveHolderView> {
    private Context mContext;
    public List<MessageBean> mList;
    public Boolean ischek = false;
    public RelieveDoctorHolder(Context context, List<MessageBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RelieveHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_relive_doctor,parent,false);
        return new RelieveHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelieveHolderView holder, final int position) {
        final MessageBean bean = mList.get(position);
        // Writes the index into the bean on each bind, so the value reflects the position at the
        // last bind.
        mList.get(position).setPostion(position);
        // Removed before setChecked so the listener from this holder's previous binding does not
        // fire and write the new state into the old row's bean.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(bean.getIscheck());
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the position captured at bind time, so if rows shift without a rebind, the
                // tick goes to whichever bean now sits at that index.
                mList.get(position).setIscheck(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class RelieveHolderView extends RecyclerView.ViewHolder{
        private RectImageView imageView;
        private CheckBox checkbox;
        private LinearLayout check;
        private TextView name,post,address;
        public RelieveHolderView(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            checkbox = itemView.findViewById(R.id.checkbox);
            check = itemView.findViewById(R.id.check);
            name = itemView.findViewById(R.id.tv_name);
            post = itemView.findViewById(R.id.tv_post);
            address = itemView.findViewById(R.id.tv_address);
        }
    }
}
