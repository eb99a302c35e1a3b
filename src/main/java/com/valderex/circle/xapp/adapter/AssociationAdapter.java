/*
 * Lists association entries. Each row shows a cover loaded by Glide, the title, a start~end date
 * range and a status label whose background depends on activityStatus. Row taps pass the bound
 * position to OnItemClickListener.getItem, and a null list counts as empty.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.AssociationBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 历史协会
 */
public class AssociationAdapter extends RecyclerView.Adapter<AssociationAdapter.HolderAssociation> {

    private Context mContext;
    private List<AssociationBean> mAssociationList;

    private OnItemClickListener onItemClickListener;

    /**
     * The listener is read when a row is tapped, so setting it after binding still takes effect.
     * With none set, taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AssociationAdapter(Context context, List<AssociationBean> mAssociationList) {
        this.mContext = context;
        this.mAssociationList = mAssociationList;
    }

    @Override
    public HolderAssociation onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_association, parent, false);
        return new HolderAssociation(view);
    }

    @Override
    public void onBindViewHolder(HolderAssociation holder, int position) {
        // Placeholder and error share the default education drawable, so a row shows it while the
        // cover loads or if loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_education)
                .error(R.drawable.ic_default_education);
        Glide.with(mContext).load(mAssociationList.get(position).getImgUrl()).apply(requestOptions).into(holder.roundedImageView);
        holder.content.setText(TextUtils.isEmpty(mAssociationList.get(position).getTitle()) ? "" : mAssociationList.get(position).getTitle());
        // Dates are joined with a tilde and no null check.
        holder.time.setText(mAssociationList.get(position).getExpiryStartDate() + "~"
                + mAssociationList.get(position).getExpiryEndDate());
        // A null description becomes an empty string. Otherwise the "" prefix turns the value into
        // a String whatever its declared type.
        holder.associationState.setText(mAssociationList.get(position).getActivityStatusDesc() == null ? "" : "" + mAssociationList.get(position).getActivityStatusDesc());

        // Status 2 and status 3 each have their own badge, and every other value falls back to the
        // not-started badge. Example: status 3 shows the end badge, and status 5 shows the
        // not-started one.
        if (mAssociationList.get(position).getActivityStatus() == 2) {
            holder.associationState.setBackground(mContext.getResources().getDrawable(R.drawable.ic_have_association));
        } else if (mAssociationList.get(position).getActivityStatus() == 3) {
            holder.associationState.setBackground(mContext.getResources().getDrawable(R.drawable.ic_end_association));
        } else {
            holder.associationState.setBackground(mContext.getResources().getDrawable(R.drawable.ic_nostarted_association));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.getItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mAssociationList == null ? 0 : mAssociationList.size();
    }

    public class HolderAssociation extends RecyclerView.ViewHolder {

        private RoundedImageView roundedImageView;
        private TextView content;
        private TextView time;
        private TextView associationState;

        public HolderAssociation(View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.riv_association);
            content = itemView.findViewById(R.id.tv_association_name);
            time = itemView.findViewById(R.id.tv_time);
            associationState = itemView.findViewById(R.id.tv_association_state);
        }
    }

    public interface OnItemClickListener{
        void getItem(int position);
    }
}
