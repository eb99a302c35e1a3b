/*
 * Shows health record items as cards, each with its name, a face icon, and a background and text
 * colour that mark the item as normal or flagged. The flag rule is inverted for the item named
 * "未接种": there a default value of 1 is flagged, while for every other item a default value of 0 is
 * flagged. Each holder remembers the card's original background so that unflagged rows can restore
 * it after reuse.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.patientArchives.PatientDetailBean;

import java.util.List;

public class HealthRecordsAdapter extends RecyclerView.Adapter<HealthRecordsAdapter.HealthHolderView> {
    private Context mContext;
    private List<PatientDetailBean.MemberInfoFormItemListDTO> mHealthList;

    public HealthRecordsAdapter(Context context, List<PatientDetailBean.MemberInfoFormItemListDTO> beanList) {
        mContext = context;
        mHealthList = beanList;
    }

    @Override
    public HealthHolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_records, viewGroup, false);
        return new HealthHolderView(view);
    }

    @Override
    public void onBindViewHolder(HealthHolderView holderView, int position) {
        holderView.name.setText(mHealthList.get(position).getItemName());
        // The check is an exact string match on the item name.
        if (mHealthList.get(position).getItemName().equals("未接种")) {
            // A value of 1 on this item gives the vaccinated icon with a red background and red
            // text. Any other value gives the not-vaccinated icon with the default look.
            if (mHealthList.get(position).getDefaultValue() == 1) {
                holderView.smilingFace.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_vaccinated));
                holderView.cv_health.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_heanlth));
                holderView.name.setTextColor(mContext.getResources().getColor(R.color.color_FF2222));
            } else {
                holderView.smilingFace.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_not_vaccinated));
                holderView.cv_health.setBackground(holderView.defaultBackground);
                holderView.name.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        } else {
            // For other items, 0 gives the crying face with red styling, and any other value gives
            // the smiling face with the default styling.
            if (mHealthList.get(position).getDefaultValue() == 0) {
                holderView.smilingFace.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_crying_face));
                holderView.cv_health.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_heanlth));
                holderView.name.setTextColor(mContext.getResources().getColor(R.color.color_FF2222));
            } else {
                holderView.smilingFace.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_smiling_face));
                holderView.cv_health.setBackground(holderView.defaultBackground);
                holderView.name.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mHealthList == null ? 0 : mHealthList.size();
    }

    public class HealthHolderView extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView smilingFace;
        private CardView cv_health;
        /**
         * Captured when the holder is created, before any bind, so it is the layout's own
         * background. Restoring it undoes a red background left over from an earlier row.
         */
        private Drawable defaultBackground;

        public HealthHolderView(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            smilingFace = view.findViewById(R.id.iv_smiling_face);
            cv_health = view.findViewById(R.id.cv_health);
            defaultBackground = cv_health.getBackground();
        }
    }
}
