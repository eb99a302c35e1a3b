/*
 * Shows a grid of image URLs, with each cell loaded by Glide using a centre crop and a grey
 * placeholder while it loads. The adapter holds the caller's list by reference, so that list's
 * size drives getItemCount and the owner must notify after changing it. A tap on a cell passes
 * that cell's bound position to the listener registered through setOnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.nurse.account.R;

import java.util.List;

public class DoctorGridImageAdapter extends RecyclerView.Adapter<DoctorGridImageAdapter.HolderView>{
    private List<String> imglist;
    private Context context;

    /**
     * Optional; while it is null, taps on cells are ignored.
     */
    private OnItemClickListener listener;

    public DoctorGridImageAdapter(List<String> imglist, Context context) {
        this.imglist = imglist;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_filter_image, parent, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holder, int position) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk, so scrolling back to a cell does not download the image again.
        Glide.with(holder.itemView.getContext())
                .load(imglist.get(position))
                .centerCrop()
                .placeholder(R.color.gray_f6f6f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imglist.size();
    }

    public class HolderView extends RecyclerView.ViewHolder {

        private ImageView img;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
