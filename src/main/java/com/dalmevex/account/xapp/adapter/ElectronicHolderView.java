/*
 * Shows one image slot per CameraData. Entries without an http URL show the signature placeholder;
 * entries with one load the remote image and show a close button. Taps on the image and on the
 * close button report the position through OnItemClickListener, and setEdit(false) hides the close
 * button on later binds.
 */
package com.dalmevex.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalmevex.account.R;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.imageloader.ImageShow;
import com.raldenex.widget.nine.CameraData;

import java.util.List;

public class ElectronicHolderView implements IBaseViewHolder<CameraData>,View.OnClickListener {
    private ImageView imgShow, img_close,img_video_tag;
    /**
     * Held by reference from the constructor, so lastIsCamera sees the caller's current list.
     */
    private List<CameraData> cameraData;
    public ElectronicHolderView(List<CameraData> cameraData) {
        this.cameraData = cameraData;
    }

    @Override
    public Object getContentView() {
        return R.layout.item_electronic;
    }
    public boolean isEdit = true;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public void bindViews(View view) {
        imgShow = view.findViewById(R.id.img_show);
        img_close = view.findViewById(R.id.img_close);
        img_video_tag = view.findViewById(R.id.img_video_tag);
        // This listener and the hidden state are only defaults; handleData replaces the listener
        // and sets the visibility on every bind.
        img_close.setOnClickListener(this);
        img_close.setVisibility(View.GONE);
    }

    public boolean lastIsCamera() {
        // An empty list returns false; otherwise only the last entry's type is checked against 1.
        if (cameraData.size() == 0) {
            return false;
        }
        return cameraData.get(cameraData.size() - 1).getType() == 1;
    }

    @Override
    public void handleData(CameraData item, int position) {
        // An empty URL or one not starting with http, such as a local path, gives the placeholder;
        // a URL beginning with https also passes this check.
        if (TextUtils.isEmpty(item.getUrl())||!item.getUrl().startsWith("http")) {
            ImageShow.display(R.drawable.ic_electronic_signature, imgShow);
            img_close.setVisibility(View.GONE);
        } else {
            ImageCache.display(item.getUrl(), imgShow);
            img_close.setVisibility(View.VISIBLE);
        }

        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClose(position);
                }
            }
        });
        // Runs after the URL branch, so read-only mode overrides the close button shown for a
        // loaded image.
        if (!isEdit) {
            img_close.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void itemClose(int position);
    }
}
