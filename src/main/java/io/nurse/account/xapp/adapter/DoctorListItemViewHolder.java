/*
 * Fills one row of a list of doctor teams with the team image, name, leader, number signed and
 * introduction. bindViews caches the child views once per inflated row, and handleData fills them
 * for each item. The introduction is first set as plain text. Just before the next draw, it is
 * handed to ExpandTextViewUtils.expandText, so that call runs after the text view has been laid
 * out.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageShow;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.DoctorTeamBean;
import io.nurse.account.xapp.util.ExpandTextViewUtils;

public class DoctorListItemViewHolder implements IBaseViewHolder<DoctorTeamBean> {
    public ImageView ivCover;
    private TextView tvTitle;
    private TextView tvTeamLeader;
    private TextView tvSignedCount;
    private TextView tvInfo;
    private Context context;
    /**
     * Holds the introduction of the most recently bound item; each handleData call overwrites it.
     */
    private String intro;

    public DoctorListItemViewHolder() {
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_doctor_team;
    }

    @Override
    public void bindViews(View rootView) {
        context = context != null ? context : rootView.getContext();
        ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvTeamLeader = (TextView) rootView.findViewById(R.id.tv_team_leader);
        tvSignedCount = (TextView) rootView.findViewById(R.id.tv_signed_count);
        tvInfo = (TextView) rootView.findViewById(R.id.tv_info);
    }

    @Override
    public void handleData(DoctorTeamBean order, int position) {
        if (order == null) {
            return;
        }

        // When the item has no image URL, no load is started and the cover is left as it is.
        if (!TextUtils.isEmpty(order.getTeamImgUrl())) {
            ImageShow.displayHead(order.getTeamImgUrl(), ivCover);
        }

        intro = order.getIntro();

        tvTitle.setText(TextUtils.isEmpty(order.getTeamName()) ? "" : order.getTeamName());
        tvTeamLeader.setText(TextUtils.isEmpty(order.getLeaderDoctorName())?"":"" + order.getLeaderDoctorName());
        // Prefixing "" makes the count a string, so setText does not treat it as a resource id.
        tvSignedCount.setText("" + order.getSignNum());
        tvInfo.setText(order.getIntro());
        // The listener removes itself on its first call, so each bind triggers expandText at most
        // once.
        tvInfo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                ExpandTextViewUtils.expandText(tvInfo, order.getIntro());
                // Returning false cancels the current drawing pass, so the next frame shows the
                // text after expandText has changed it.
                return false;
            }
        });
    }
}
