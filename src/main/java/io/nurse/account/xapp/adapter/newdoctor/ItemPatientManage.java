/*
 * RecyclerView adapter for the patient-management list: it inflates item_patient_manage rows, and
 * tapping any row opens PatientManageDetailsActivity. The row count is fixed and does not depend
 * on the string list given to the constructor.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.PatientManageDetailsActivity;

import java.util.List;

public class ItemPatientManage extends RecyclerView.Adapter<ItemPatientManage.PatientManageHolder> {
    private Context mContext;
    private List<String> mList;

    /**
     * The context is used both to inflate rows and to start the details screen.
     */
    public ItemPatientManage(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public PatientManageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_patient_manage, parent, false);
        return new PatientManageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PatientManageHolder holder, int position) {
        // The click handler passes no position or item data, so every row leads to the same
        // details screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intent(mContext, PatientManageDetailsActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Three rows are reported no matter how long the list is, so a null or empty list does not
        // affect the count.
        return 3;
    }

    public class PatientManageHolder extends RecyclerView.ViewHolder {
        private RoundedImageView riv_image;
        private TextView tv_patient_name;
        private TextView tv_age;
        private ImageView iv_gender;

        public PatientManageHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
