/*
 * Renders one sales-ranking row with a person's name, their total, and a rank marker chosen from
 * the list position. The position passed to handleData is the only source of the rank, so the data
 * must arrive sorted. The row registers itself as its click listener, but onClick does nothing.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.SalesRankingBean;

public class DataBoardViewHolder implements IBaseViewHolder<SalesRankingBean> ,View.OnClickListener{
    private Context context;
    public ImageView ivRanking;

    private TextView tvRanking;
    private TextView tvRankingName;
    private TextView tvRankingNum;

    @Override
    public Object getContentView() {
        return R.layout.list_data_board;
    }

    @Override
    public void bindViews(View contentView) {
        // Keeps the first context it obtained; handleData uses it to resolve the colour resources.
        context = context == null ? contentView.getContext() : context;
        ivRanking =  contentView.findViewById(R.id.iv_ranking);
        tvRanking =  contentView.findViewById(R.id.tv_ranking);
        tvRankingName =  contentView.findViewById(R.id.tv_ranking_name);
        tvRankingNum =  contentView.findViewById(R.id.tv_ranking_num);
        contentView.setOnClickListener(this);
    }

    @Override
    public void handleData(SalesRankingBean item, int position) {
        // Positions 0 to 2 get medal images and their own name colours. Positions from 3 on show a
        // numeric rank instead.
        if (position == 0 ) {
            // Every branch sets both visibilities because rows are recycled; a row that showed a
            // medal must hide it when it shows a numeric rank, and the reverse.
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_first);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_FF3500));
        }else if(position ==1){
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_second);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_FF7E00));
        }else if(position ==2){
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_third);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_F6A623));
        }else if(position >= 3){
            tvRanking.setVisibility(View.VISIBLE);
            ivRanking.setVisibility(View.GONE);
            // Positions are zero-based, so position 3 displays "4".
            tvRanking.setText(""+(position + 1));
            tvRankingName.setTextColor(context.getResources().getColor(R.color.text_color_333));
        }

        tvRankingName.setText(item.getName());
        // The total is turned into text first, because setText with an int would be read as a
        // string resource id.
        tvRankingNum.setText(""+item.getTotal());


    }

    @Override
    public void onClick(View v) {

    }



}
