/*
 * RecyclerView adapter for a set of common tools, each shown as a name and an icon. The icon is
 * loaded from the item's icon value through ImageCache, with icon_ask passed along. A tap on a row
 * reports its position to an optional listener set with setOnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.CommonApplicationsBean;

import java.util.List;

public class DoctorCommonToolsAdapter extends RecyclerView.Adapter<DoctorCommonToolsAdapter.HolderViewCommonTools> {
    private Context mContext;
    private List<CommonApplicationsBean> commonToolsBeanList;

    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * The adapter keeps the given list itself, and a null list is allowed, as getItemCount shows.
     */
    public DoctorCommonToolsAdapter(Context context, List<CommonApplicationsBean> commonToolsBeanList) {
        this.mContext = context;
        this.commonToolsBeanList = commonToolsBeanList;
    }

    @Override
    public HolderViewCommonTools onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View convertView = mInflater.inflate(R.layout.item_common_tools, viewGroup, false);
        HolderViewCommonTools holder = new HolderViewCommonTools(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(HolderViewCommonTools holder, final int position) {

        holder.textView.setText(commonToolsBeanList.get(position).getName());

        // An empty icon skips loading and shows the default image.
        if (!TextUtils.isEmpty(commonToolsBeanList.get(position).getIcon())) {
            ImageCache.display(commonToolsBeanList.get(position).getIcon(), holder.imageView, R.drawable.icon_ask);
        } else {
            holder.imageView.setImageResource(R.drawable.icon_ask);
        }

        // The listener receives the position captured at bind time and must map it back to the
        // list itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be created before any data arrives.
        return commonToolsBeanList== null ? 0: commonToolsBeanList.size();
    }

    public class HolderViewCommonTools extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;

        public HolderViewCommonTools(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }

    }
}
