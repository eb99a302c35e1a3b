/*
 * Shows stored search history as tappable tags, up to ten of them, and starts a search from typed
 * text or a tapped tag. onResume reloads mSearchList from SearchHostoryService and copies up to
 * its first ten entries into tagList, which the TagFlowLayout adapter displays. getSearch opens
 * SearchResultActivity with the field's text under "searchText". For non-blank text it also saves
 * the entry, puts it at the front of mSearchList and rebuilds the tags. The delete icon empties
 * the store and both lists.
 */
package com.valderex.circle.xapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.greendao.SearchHostoryService;
import com.raldenex.greendao.bean.SearchHistoryBean;
import com.raldenex.utils.IntentUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功 能：历史记录
 */

public class HistoricalRecordsActivity extends XCompatActivity implements View.OnClickListener {

    private AppCompatEditText etSearch;
    private TextView tvSearch;
    private TagFlowLayout tflSearch;
    private ImageView leftRes;
    private TagAdapter tagAdapter;
    private RecyclerView rvTag;
    private ImageView ivDelete;

    /**
     * Tags on screen: at most the first ten entries of mSearchList, rebuilt from it each time.
     */
    private List<String> tagList;
    /**
     * In-memory copy of the stored history; new searches are inserted at index 0.
     */
    private List<String> mSearchList;

    @Override
    public Object getContentView() {
        return R.layout.activity_historical_records;
    }

    @Override
    public void bindViews() {
        tflSearch = findViewById(R.id.tfl_search);
        etSearch = findViewById(R.id.et_historical_search);
        tvSearch = findViewById(R.id.tv_historical_search);
        tvSearch.setOnClickListener(this);
        leftRes = findViewById(R.id.left_res);
        leftRes.setOnClickListener(this);
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(this);

        mSearchList = new ArrayList<>();

        tagList = new ArrayList<>();
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(HistoricalRecordsActivity.this).inflate(R.layout.item_tag,
                        tflSearch, false);
                tv.setText(s);
                return tv;
            }
        };
        tflSearch.setAdapter(tagAdapter);
        tflSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Tapping a tag puts its text in the field and searches at once, which saves that
                // text to history again.
                etSearch.setText(tagList.get(position));

                getSearch();

                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on every resume so the tags match storage after returning from the result
        // screen.
        tagList.clear();
        mSearchList.clear();
        mSearchList.addAll(SearchHostoryService.querySearchString(this));

        // Example: 12 stored entries give tags for indices 0 to 9, while 4 entries are copied
        // whole.
        if (mSearchList.size() > 10) {
            for (int i = 0; i < 10; i++) {
                tagList.add(mSearchList.get(i));
            }
        } else {
            tagList.addAll(mSearchList);
        }


        tagAdapter.notifyDataChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            if (tagList != null) {
                // Removes every stored entry and clears the in-memory mSearchList too.
                SearchHostoryService.deleteAll(this);
                mSearchList.clear();
                tagList.clear();
                tagAdapter.notifyDataChanged();
            }
        } else if (v.getId() == R.id.tv_historical_search) {
            getSearch();
        } else if (v.getId() == R.id.left_res) {
            finish();
        }
    }

    private void getSearch() {
        // Navigates even when the field is blank; only the saving below depends on the text.
        Bundle bundle = new Bundle();
        bundle.putString("searchText", etSearch.getText().toString());
        IntentUtil.intent(HistoricalRecordsActivity.this, SearchResultActivity.class, bundle);


        // Blankness is judged on the trimmed text, but the untrimmed text is what gets stored and
        // shown.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            SearchHistoryBean mSearchHistoryBean = new SearchHistoryBean();
            mSearchHistoryBean.setSearchString(etSearch.getText().toString());
            mSearchHistoryBean.setTimeMill(System.currentTimeMillis());
            SearchHostoryService.savaData(HistoricalRecordsActivity.this, mSearchHistoryBean);

            // There is no check for an equal entry, so repeating a search puts it in the in-memory
            // list more than once until the next reload.
            mSearchList.add(0, etSearch.getText().toString());

            tagList.clear();
            if (mSearchList.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    tagList.add(mSearchList.get(i));
                }
            } else {
                tagList.addAll(mSearchList);
            }

            tagAdapter.notifyDataChanged();
        }
    }

}
