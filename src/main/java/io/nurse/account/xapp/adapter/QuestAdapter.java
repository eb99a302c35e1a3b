/*
 * Shows a list of QuestListBean entries in RecyclerView rows inflated from item_propaganda, with
 * the survey name in one TextView and the department names in another. The list given to the
 * constructor is held by reference, so binding and getItemCount read it as it currently stands.
 * Row taps go through one listener field that is read at click time, so setOnItemClickListener can
 * be called before or after rows are bound.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.fragment.newfragment.entity.QuestListBean;

import java.util.List;

public class QuestAdapter extends RecyclerView.Adapter<QuestAdapter.HolderQuest> {
    private Context mContext;
    private QuestAdapter.OnItemClickListener onItemClickListener;
    private List<QuestListBean> mList;

    public QuestAdapter(Context context, List<QuestListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public HolderQuest onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_propaganda, viewGroup, false);
        return new HolderQuest(view);
    }

    @Override
    public void onBindViewHolder(HolderQuest holderQuest, final int position) {
        // Empty or null survey names become an empty string, so every bind overwrites the text a
        // recycled row showed before.
        holderQuest.name.setText(TextUtils.isEmpty(mList.get(position).getSurveyName()) ? "" : mList.get(position).getSurveyName());
        // The department label is hidden rather than left blank when there are no department
        // names. It is made visible again otherwise because a recycled holder may have been
        // hidden.
        if (TextUtils.isEmpty(mList.get(position).getDepartmentNames())) {
            holderQuest.type.setVisibility(View.GONE);
        } else {
            holderQuest.type.setVisibility(View.VISIBLE);
        }
        holderQuest.type.setText(TextUtils.isEmpty(mList.get(position).getDepartmentNames()) ? "" : mList.get(position).getDepartmentNames());

        // The handler captures the position given at bind time and passes it to the listener. A
        // tap with no listener set does nothing.
        holderQuest.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class HolderQuest extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView name;
        private View line_view;

        public HolderQuest(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
            line_view = itemView.findViewById(R.id.line_view);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(QuestAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
