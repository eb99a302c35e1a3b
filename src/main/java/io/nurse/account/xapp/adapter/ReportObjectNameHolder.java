/*
 * Lists the doctors of one group as rows, each with the full name, a two-character short label and
 * a CheckBox set from the DoctorsDTO's checked flag. The list is held by reference and is the same
 * instance the owning row refills, so its contents can change between notifications. Row taps pass
 * the position and the row's CheckBox to the listener. This class never changes the check state or
 * the bean's flag on a tap; that is left to the listener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.GroundDoctorBean;

import java.util.List;

public class ReportObjectNameHolder extends RecyclerView.Adapter<ReportObjectNameHolder.HolderViewName> {
    private Context context;
    private List<GroundDoctorBean.DoctorsDTO> mList;
    private ReportObjectNameHolder.OnItemClickListener onItemClickListener;

    public ReportObjectNameHolder(Context context, List<GroundDoctorBean.DoctorsDTO> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public HolderViewName onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_object_name, viewGroup, false);
        return new HolderViewName(view);
    }

    @Override
    public void onBindViewHolder(final HolderViewName holderViewName, final int position) {
        // A null or empty name shows as an empty string in the full-name view.
        holderViewName.name.setText(TextUtils.isEmpty(mList.get(position).getDoctorName()) ? "" : mList.get(position).getDoctorName());

        // Short label: the last two characters of the name
        holderViewName.tvName.setText("");
        // The label was cleared just above, so a row whose name falls through every branch below
        // does not keep a recycled row's label.
        if (mList.get(position).getDoctorName() != null) {
            // Length 3 drops the first character and length 2 shows the whole name, so both give
            // two characters. For "ABCDE" the longer branch takes substring(3), giving "DE". Null
            // names and names shorter than two characters leave tvName empty.
            if (mList.get(position).getDoctorName().length() == 3) {
                holderViewName.tvName.setText(TextUtils.isEmpty(mList.get(position).getDoctorName().substring(1)) ? "" : mList.get(position).getDoctorName().substring(1));
            } else if (mList.get(position).getDoctorName().length() == 2) {
                holderViewName.tvName.setText(TextUtils.isEmpty(mList.get(position).getDoctorName()) ? "" : mList.get(position).getDoctorName());
            } else if (mList.get(position).getDoctorName().length() > 3) {
                int nameLength = mList.get(position).getDoctorName().length();
                // Only the last two characters are kept, so nameLength - 2 is the start index. A
                // four-character name "ABCD" starts at index 2 and gives "CD".
                holderViewName.tvName.setText(mList.get(position).getDoctorName().substring(nameLength - 2));
            }
        }

        // The CheckBox is set from the bean's flag on every bind, so a recycled row shows this
        // doctor's state. Writing the flag back leaves its value as it was.
        if (mList.get(position).isChecked()) {
            holderViewName.check.setChecked(true);
            mList.get(position).setChecked(true);
        } else {
            holderViewName.check.setChecked(false);
            mList.get(position).setChecked(false);
        }
        // The handler captures the bind-time position and this holder's CheckBox. With no listener
        // set, a tap does nothing.
        holderViewName.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, holderViewName.check);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position, CheckBox check);
    }

    public void setOnItemClickListener(ReportObjectNameHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class HolderViewName extends RecyclerView.ViewHolder {
        private CheckBox check;
        private TextView tvName;
        private TextView name;
        private LinearLayout llCheck;

        public HolderViewName(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.is_check);
            tvName = itemView.findViewById(R.id.tv_name);
            name = itemView.findViewById(R.id.name);
            llCheck = itemView.findViewById(R.id.ll_check);
        }
    }
}
