/*
 * RecyclerView adapter that shows patients from a caller-owned list in item_archives_manage rows.
 * Each row shows name and sex, an optional age and package price, an avatar and a label tag. The
 * list is held by reference, so the caller's later changes show once the adapter is notified.
 * Clicks report the bound adapter position to the listener set through setOnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.patientArchives.PatientListBean;

import java.util.List;

public class PatientManageAdapter extends RecyclerView.Adapter<PatientManageAdapter.HolderViewManage> {

    private Context mContext;
    /**
     * May be null, and getItemCount then reports zero rows.
     */
    private List<PatientListBean> mList;

    public PatientManageAdapter(Context context, List<PatientListBean> beans) {

        mContext = context;
        mList = beans;

    }


    @Override
    public HolderViewManage onCreateViewHolder(ViewGroup parent, int viewType) {


        // The parent is passed so the XML layout params apply, and attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_archives_manage, parent, false);
        HolderViewManage holderViewManage = new HolderViewManage(view);
        return holderViewManage;
    }

    @Override
    public void onBindViewHolder(final HolderViewManage holder, final int position) {

        // Only name and sex go into this line. Age has its own view, which is hidden when the age
        // is null.
        holder.content.setText(mList.get(position).getPatientName() + "       " + mList.get(position).getPatientSex() + "       ");
        if (mList.get(position).getPatientAge()!=null){
            holder.age.setVisibility(View.VISIBLE);
            holder.age.setText(mList.get(position).getPatientAge() + "岁");
        }else {
            holder.age.setVisibility(View.GONE);
        }
        if (mList.get(position).getServicePackPrice()!=null){
            holder.money.setVisibility(View.VISIBLE);
            // Example: 120.50 shows as "120.5元" and 100.00 as "100元". stripTrailingZeros alone can
            // give 1E+2, and toPlainString writes it back as 100.
            holder.money.setText(mList.get(position).getServicePackPrice().stripTrailingZeros().toPlainString() + "元");
        }else {
            holder.money.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mList.get(position).getHeadImgUrl())) {
            // default_avatar is both the loader's argument and the value set for an empty URL, so
            // a recycled row drops the old photo when the new patient has none.
            ImageCache.display(mList.get(position).getHeadImgUrl(), holder.riv_avatar, R.drawable.default_avatar);
        } else {
            holder.riv_avatar.setImageResource(R.drawable.default_avatar);
        }


        // Same label mapping as the crowd list: focus_on, secondary and normal. Other non-empty
        // labels hide the tag, and an empty one hides it too.
        if (!TextUtils.isEmpty(mList.get(position).getPatientLabel())) {
            holder.tag.setVisibility(View.VISIBLE);
            if (mList.get(position).getPatientLabel().equals("focus_on")) {
                holder.tag.setText("重点人群");
                holder.tag.setTextColor(mContext.getResources().getColor(R.color.color_FF2222));
                holder.tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_e02020));
            } else if (mList.get(position).getPatientLabel().equals("secondary")) {
                holder.tag.setText("次重点人群");
                holder.tag.setTextColor(mContext.getResources().getColor(R.color.color_F7B500));
                holder.tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_secondary_focus));
            } else if (mList.get(position).getPatientLabel().equals("normal")) {
                holder.tag.setText("一般人群");
                holder.tag.setTextColor(mContext.getResources().getColor(R.color.color_1ED175));
                holder.tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_commonly));
            } else {
                holder.tag.setVisibility(View.GONE);
            }
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        // The click reports the position captured at bind time. It matches the list only until
        // items shift without this row being bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    /**
     * Looks up the row's five views once per inflated row, so each bind skips findViewById.
     */
    public class HolderViewManage extends RecyclerView.ViewHolder {
        private TextView content;
        private TextView money;
        private TextView age;
        private RoundedImageView riv_avatar;
        private TextView tag;

        public HolderViewManage(View itemView) {
            super(itemView);

            tag = itemView.findViewById(R.id.tv_tag);
            content = itemView.findViewById(R.id.tv_content);
            money = itemView.findViewById(R.id.tv_money);
            age = itemView.findViewById(R.id.tv_age);
            riv_avatar = itemView.findViewById(R.id.riv_avatar);

        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);

    }

    /**
     * Null by default, and row clicks then do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

}
