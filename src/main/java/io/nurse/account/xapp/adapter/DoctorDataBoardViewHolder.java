/*
 * Binds one row of a service ranking list. The list framework inflates the layout that
 * getContentView returns, passes its root to bindViews to cache the child views, and then calls
 * handleData for each item with its position. Rows at positions 0, 1 and 2 show a medal image and
 * their own name colour. Later rows show their rank as a number in the default text colour. Clicks
 * on the row reach onClick, which does nothing.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServiceTotalTwoBean;

public class DoctorDataBoardViewHolder implements IBaseViewHolder<ServiceTotalTwoBean>, View.OnClickListener {
    public ImageView ivRanking;
    private TextView tvRanking;
    private TextView tvRankingName;
    private TextView tvRankingNum;
    private Context context;

    public DoctorDataBoardViewHolder() {
    }

    @Override
    public Object getContentView() {
        return R.layout.list_data_board;
    }

    @Override
    public void bindViews(View rootView) {
        // Keeps a context that was already set; otherwise takes it from the inflated row, because
        // handleData needs a context to resolve colours.
        context = context != null ? context : rootView.getContext();
        ivRanking = (ImageView) rootView.findViewById(R.id.iv_ranking);
        tvRanking = (TextView) rootView.findViewById(R.id.tv_ranking);
        tvRankingName = (TextView) rootView.findViewById(R.id.tv_ranking_name);
        tvRankingNum = (TextView) rootView.findViewById(R.id.tv_ranking_num);

        rootView.setOnClickListener(this);
    }

    @Override
    public void handleData(ServiceTotalTwoBean bean, int position) {
        // Each of the four branches sets both visibilities, so a recycled row that last showed a
        // medal hides it again when it now shows a number.
        if (position == 0) {
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_first);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_FF3500));
        }else if (position == 1) {
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_second);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_FF7E00));
        }else if (position == 2) {
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_third);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_F6A623));
        }else {
            tvRanking.setVisibility(View.VISIBLE);
            ivRanking.setVisibility(View.GONE);
            // The position is zero-based, so the fifth row (position 4) shows "5".
            tvRanking.setText(position + 1 + "");
            tvRankingName.setTextColor(context.getResources().getColor(R.color.text_color_333));
        }

        tvRankingName.setText(bean.getServiceName());
        // Appending "" turns the count into text; passing a bare int to setText would be read as a
        // string resource id.
        tvRankingNum.setText(bean.getFinishCount() + "");
    }

    @Override
    public void onClick(View v) {

    }
}
