/*
 * Shows an exam answer sheet grouped by question type. Each outer row holds a type title and a
 * five-column grid of answer cells. Each bind builds a fresh cell adapter for the row, fills it
 * with that type's sheet and attaches it. Cell taps travel from the ReportChoiceAdapter cell
 * through the holder's mCellListener to this adapter's OnItemClickListener as a pair of row
 * position and cell position.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.ExaminationReportBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;

import java.util.List;

/**
 * 选择题
 */
public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceHolderView> {

    private Context mContext;
    private List<ExaminationReportBean.AnswerSheetDTO> mList;
    private ReportChoiceAdapter reportChoiceAdapter;

    public ChoiceAdapter(Context mContext, List<ExaminationReportBean.AnswerSheetDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ChoiceHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_choice, parent, false);
        return new ChoiceHolderView(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceHolderView holder, final int position) {
        holder.singleChoice.setText(mList.get(position).getQuestionTypeDesc());
        // A new cell adapter per bind means a recycled holder never shows cells from its previous
        // row.
        holder.mAdapter = holder.newCellAdapter();
        holder.mAdapter.addAll(mList.get(position).getSheet());
        holder.rvSingleChoice.setAdapter(holder.mAdapter);
        holder.mAdapter.notifyDataSetChanged();
        // Cells read mCellListener only when tapped, so assigning it after the adapter is attached
        // still re-targets a recycled holder's cells to this row. Example: cell 3 tapped in row 2
        // reports itemClick(2, 3).
        holder.mCellListener = new ReportChoiceAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int singleItemPosition) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, singleItemPosition);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public class ChoiceHolderView extends RecyclerView.ViewHolder {

        private TextView singleChoice;
        private RecyclerView rvSingleChoice;
        private WrapperRcAdapter mAdapter;
        /**
         * Forwarding target for cell taps. It is null until the first bind, so cell taps before
         * that are dropped.
         */
        private ReportChoiceAdapter.OnItemClickListener mCellListener;

        public ChoiceHolderView(View itemView) {
            super(itemView);
            singleChoice = itemView.findViewById(R.id.tv_single_choice);
            rvSingleChoice = itemView.findViewById(R.id.rv_single_choice);

            reportChoiceAdapter = new ReportChoiceAdapter();
            // Five cells per grid line. The decoration is added once per holder, so rebinding a
            // recycled holder does not stack decorations.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            rvSingleChoice.setLayoutManager(gridLayoutManager);
            rvSingleChoice.addItemDecoration(new ColorListItemDecoration(mContext, RecyclerView.VERTICAL,
                    0f, 10));

            // SimpleRcAdapter builds each cell through bridge_createViewHolder, which here returns
            // a new ReportChoiceAdapter for each cell.
            mAdapter = newCellAdapter();
        }

        /**
         * Each cell's listener forwards to whatever mCellListener holds at tap time, not to a
         * fixed target.
         */
        private WrapperRcAdapter newCellAdapter() {
            return new SimpleRcAdapter() {
                @Override
                public IBaseViewHolder bridge_createViewHolder(int viewType) {
                    ReportChoiceAdapter cell = new ReportChoiceAdapter();
                    cell.setOnItemClickListener(new ReportChoiceAdapter.OnItemClickListener() {
                        @Override
                        public void itemClick(int singleItemPosition) {
                            if (mCellListener != null) {
                                mCellListener.itemClick(singleItemPosition);
                            }
                        }
                    });
                    return cell;
                }
            };
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the outer row, and singleItemPosition is the cell within that row's grid.
     */
    public interface OnItemClickListener {
        void itemClick(int position, int singleItemPosition);
    }
}
