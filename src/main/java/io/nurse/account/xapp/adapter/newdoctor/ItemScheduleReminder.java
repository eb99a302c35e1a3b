/*
 * RecyclerView adapter for schedule reminders, with one item_reminder_content row per string in
 * the given list. Each row's holder looks up its day, time and outpatient re-examination text
 * views, and tapping a row opens ScheduleReminderDetails.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ScheduleReminderDetails;

import java.util.List;

public class ItemScheduleReminder extends RecyclerView.Adapter<ItemScheduleReminder.ScheduleReminderHolderView> {
    private Context mContext;
    private List<String> mReminderList;
    private OnItemClickListener onItemClickListener;

    /**
     * The list must not be null, because getItemCount reads its size without a check.
     */
    public ItemScheduleReminder(Context Context, List<String> list) {
        this.mContext = Context;
        this.mReminderList = list;
    }

    @NonNull
    @Override
    public ScheduleReminderHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context against the parent without being
        // attached, which leaves attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reminder_content, parent, false);

        return new ScheduleReminderHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleReminderHolderView holder, int position) {
        // Each bind sets a fresh handler that carries no position, so every row opens the details
        // screen in the same way.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intent(mContext, ScheduleReminderDetails.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so adding or removing strings changes how many rows
        // appear once the adapter is notified.
        return mReminderList.size();
    }

    public class ScheduleReminderHolderView extends RecyclerView.ViewHolder {
        private TextView day;
        private TextView time;
        private TextView outpatientReexamination;

        public ScheduleReminderHolderView(@NonNull View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tv_day);
            time = itemView.findViewById(R.id.tv_time);
            outpatientReexamination = itemView.findViewById(R.id.tv_outpatient_reexamination);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
