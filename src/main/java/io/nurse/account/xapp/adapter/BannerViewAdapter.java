/*
 * Supplies banner pages in which each page holds a list of common applications laid out in a
 * four-column grid. bindData builds a fresh grid layout and tool adapter for the page on every
 * bind. It forwards an item click to the listener set on this adapter as the page position plus
 * the item's id.
 */
package io.nurse.account.xapp.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.CommonApplicationsBean;

import java.util.List;

public class BannerViewAdapter extends BaseBannerAdapter<List<CommonApplicationsBean>>{

    private OnItemClickListener mListener;


    @Override
    protected void bindData(BaseViewHolder<List<CommonApplicationsBean>> holder, List<CommonApplicationsBean> list, int position, int pageSize) {
        RecyclerView recyclerView = holder.findViewById(R.id.rv_list);
        // Four columns, so a page of eight items fills two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(holder.itemView.getContext(),4, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        DoctorCommonToolsAdapter adapter = new DoctorCommonToolsAdapter(holder.itemView.getContext(),list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DoctorCommonToolsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int id) {
                // Clicks are dropped when no listener is set; the field is read at click time, so
                // the listener may be set after pages are bound.
                if(mListener != null){
                    mListener.onClick(position,id);
                }
            }
        });

    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_banner_view;
    }
    public interface OnItemClickListener{
        void onClick(int page,int id);

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
