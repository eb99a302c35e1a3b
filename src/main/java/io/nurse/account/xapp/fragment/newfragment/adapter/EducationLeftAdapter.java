/*
 * RecyclerView adapter for a single-selection list of names: each row shows the name of the bean
 * at its position. The row whose index equals currentPosition gets the selected style, and every
 * other row gets the plain style. The selection is only a stored index. Clicks are reported to the
 * listener by position, and a new selection is set through setCurrentPosition, after which rows
 * keep their old style until they are bound again.
 */
package io.nurse.account.xapp.fragment.newfragment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.EducationMaterialsBean;

import java.util.List;

public class EducationLeftAdapter extends RecyclerView.Adapter<EducationLeftAdapter.HolderLeftView> {
    private Context mContext;
    private List<EducationMaterialsBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the selected row. It starts at 0, so the first row is selected before any call to
     * setCurrentPosition, and an index outside the list selects no row.
     */
    private int currentPosition;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public class HolderLeftView extends RecyclerView.ViewHolder {
        private TextView tvLeft;
        private View line;
        /**
         * Text size from the layout in pixels, read when the holder is created and before any bind
         * changes it. The unselected branch restores it, so a recycled row that was selected does
         * not keep 15sp.
         */
        private float defaultTextSize;

        public HolderLeftView(View view) {
            super(view);
            tvLeft = view.findViewById(R.id.tv_left);
            line = view.findViewById(R.id.view_line);
            defaultTextSize = tvLeft.getTextSize();
        }
    }

    public EducationLeftAdapter(Context context, List<EducationMaterialsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public HolderLeftView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_education_left, parent, false);
        return new HolderLeftView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderLeftView holder, int position) {
        holder.tvLeft.setText(TextUtils.isEmpty(mList.get(position).getName()) ? "" : mList.get(position).getName());
        // Selected row: accent text on white, bold, 15sp, with the indicator line visible. Other
        // rows switch back to dark text on grey, normal weight and the layout's text size, and
        // hide the line.
        if (position == currentPosition) {
            holder.tvLeft.setTextColor(mContext.getResources().getColor(R.color.color_1CC8C9));
            holder.tvLeft.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.tvLeft.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            holder.tvLeft.setBackgroundColor(mContext.getResources().getColor(R.color.select_F0F1F2));
            holder.tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // getTextSize returns pixels, hence COMPLEX_UNIT_PX here rather than SP.
            holder.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
            holder.line.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // A null list counts as empty, so no row is bound and mList is not read.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index and makes no notify call, so the new selection shows once rows are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
