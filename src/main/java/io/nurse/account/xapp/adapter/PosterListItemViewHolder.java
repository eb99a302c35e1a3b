/*
 * Binds one poster row from a RecordsDTO, showing its cover and name, and opens
 * AgentPosterShareActivity when the poster area is tapped. bindViews must run before handleData;
 * handleData then fills the views and builds the share intent from the record plus the type string
 * given to the constructor.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AgentPosterShareActivity;
import io.nurse.account.xapp.bean.RecordsDTO;

public class PosterListItemViewHolder implements IBaseViewHolder<RecordsDTO>, View.OnClickListener {

    public ImageView iv_cover;
    private TextView tv_name;
    private LinearLayout ll_poster;

    public RecordsDTO poster;
    /**
     * Taken from the first bound view and kept afterwards; it is used to start the share activity.
     */
    private Context context;

    /**
     * Passed through unchanged as the "code" extra of the share intent.
     */
    private String mType;

    public PosterListItemViewHolder(String type) {
        this.mType = type;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_poster_list;
    }

    @Override
    public void bindViews(View view) {
        this.context = this.context == null ? view.getContext() : this.context;
        iv_cover = view.findViewById(R.id.iv_cover);
        tv_name = view.findViewById(R.id.tv_name);
        ll_poster = view.findViewById(R.id.ll_poster);
        // The row's own listener is this class, whose onClick does nothing; opening the share
        // screen is wired on ll_poster in handleData.
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(final RecordsDTO record, int position) {
        if (record == null) {
            return;
        }
        // The cover is loaded only for a non-empty url; otherwise iv_cover shows the default
        // image.
        if (!TextUtils.isEmpty(record.url)){
            ImageCache.display(record.url, iv_cover, R.drawable.icon_order_default);
        } else {
            iv_cover.setImageResource(R.drawable.icon_order_default);
        }
        tv_name.setText(record.name);
        // Public field holding the last record bound to this holder.
        poster = record;
        ll_poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is captured on each bind, so the intent always carries the extras of
                // the poster this row currently shows.
                Intent intent = new Intent(context, AgentPosterShareActivity.class);
                intent.putExtra("title", record.name);
                intent.putExtra("url", record.url);
                intent.putExtra("appId", record.appId);
                intent.putExtra("code", mType);
                intent.putExtra("wxShareUrl", record.wxShareUrl);
                intent.putExtra("posterId", record.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
