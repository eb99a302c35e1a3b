/*
 * Shows the combined search results for one query in six sections, each filled from one list in
 * the server response and showing at most five items, plus a "more" link when the list is longer.
 * bindViews reads the starting query from the launch intent, builds one wrapper adapter per
 * section and wires the search button, the keyboard action and a text watcher; handleData then
 * runs the first search. getSearch posts the query and either shows the empty view or passes the
 * response to getData, which refills the per-section lists and adapters. Item clicks read those
 * same lists by position and call the config or exam endpoints before opening a web or detail
 * screen.
 */
package com.valderex.circle.xapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ExpertLectureAdapter;
import com.valderex.circle.xapp.adapter.HotspotTrackAdapter;
import com.valderex.circle.xapp.adapter.LearningAdapter;
import com.valderex.circle.xapp.adapter.OnlineAdapter;
import com.valderex.circle.xapp.adapter.PopularActivitiesAdapter;
import com.valderex.circle.xapp.adapter.QualityCoursesAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.AcademicExchangeBean;
import com.valderex.circle.xapp.bean.ActivitiesBean;
import com.valderex.circle.xapp.bean.CombinationSearchBean;
import com.valderex.circle.xapp.bean.DetailsBean;
import com.valderex.circle.xapp.bean.ExaminationBean;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.valderex.circle.xapp.bean.HotspotTrackingBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.greendao.SearchHostoryService;
import com.raldenex.greendao.bean.SearchHistoryBean;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ClearEditText;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Search result screen; it also serves as the click listener for the six "more" links, which
 * onClick tells apart by view id.
 */
public class SearchResultActivity extends XCompatActivity implements View.OnClickListener {

    private ImageView leftRes;
    private ClearEditText editText;
    private TextView tvSearch;
    /**
     * The query that getSearch sends: set from the intent in bindViews, from the field on a button
     * press or keyboard action, and reset to "" when the field is emptied.
     */
    private String searchString;
    private LinearLayout llResult;
    private ConstraintLayout empty;
    private TextView hotspot;
    private TextView hotspotMore;
    private TextView quality;
    private TextView qualityMore;
    private TextView online;
    private TextView onlineMore;
    private TextView activities;
    private TextView activitiesMore;
    private TextView lecture;
    private TextView lectureMore;
    private TextView exchange;
    private TextView exchangeMore;

    /**
     * Divider views shown and hidden along with a section title in getData: line1 with quality,
     * line2 with online, line5 with activities, line3 with lecture and line4 with exchange; the
     * hotspot section has no divider.
     */
    private TextView line1;
    private TextView line2;
    private TextView line3;
    private TextView line4;
    private TextView line5;

    @Override
    public void bindViews() {
        leftRes = (ImageView) findViewById(R.id.left_res);
        editText = (ClearEditText) findViewById(R.id.et_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        // The back arrow just finishes the activity; it does not write any search history.
        leftRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchResultActivity.this.finish();
            }
        });
        llResult = (LinearLayout) findViewById(R.id.ll_result);
        hotspot = (TextView) findViewById(R.id.tv_hotspot);
        hotspotMore = (TextView) findViewById(R.id.tv_hotspot_more);
        hotspotMore.setOnClickListener(this);
        line1 = (TextView) findViewById(R.id.tv_line1);
        rvHotspotList = (RecyclerView) findViewById(R.id.rv_hotspot_list);
        quality = (TextView) findViewById(R.id.tv_quality);
        qualityMore = (TextView) findViewById(R.id.tv_quality_more);
        qualityMore.setOnClickListener(this);
        line2 = (TextView) findViewById(R.id.tv_line2);
        rvQualityList = (RecyclerView) findViewById(R.id.rv_quality_list);
        online = (TextView) findViewById(R.id.tv_online);
        onlineMore = (TextView) findViewById(R.id.tv_online_more);
        onlineMore.setOnClickListener(this);
        line3 = (TextView) findViewById(R.id.tv_line3);
        rvOnlineList = (RecyclerView) findViewById(R.id.rv_online_list);
        activities = (TextView) findViewById(R.id.tv_activities);
        line5 = (TextView) findViewById(R.id.tv_line5);
        activitiesMore = (TextView) findViewById(R.id.tv_activities_more);
        activitiesMore.setOnClickListener(this);
        line4 = (TextView) findViewById(R.id.tv_line4);
        rvActivitiesList = (RecyclerView) findViewById(R.id.rv_activities_list);
        lecture = (TextView) findViewById(R.id.tv_lecture);
        lectureMore = (TextView) findViewById(R.id.tv_lecture_more);
        lectureMore.setOnClickListener(this);
        rvLectureList = (RecyclerView) findViewById(R.id.rv_lecture_list);
        exchange = (TextView) findViewById(R.id.tv_exchange);
        exchangeMore = (TextView) findViewById(R.id.tv_exchange_more);
        exchangeMore.setOnClickListener(this);
        rvExchangeList = (RecyclerView) findViewById(R.id.rv_exchange_list);
        empty = (ConstraintLayout) findViewById(R.id.constraintLayout_empty);
        // The launching screen must put a "data" bundle in the intent, since getString is called
        // on it directly; "searchText" inside it may be missing.
        Bundle bundle1 = getIntent().getBundleExtra("data");
        String searchText = bundle1.getString("searchText");
        // The text is set before the TextWatcher below is added, so filling the field here does
        // not trigger the watcher's empty-field search.
        editText.setText(TextUtils.isEmpty(searchText) ? "" : searchText);
        // Takes the raw extra, so it can be null when the key is missing; handleData then sends
        // that value in the first request.
        searchString = searchText;
        mHotspotList = new ArrayList<>();
        rvHotspotList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvHotspotList.setLayoutManager(layoutManager);
        hotspotTrackAdapter = new HotspotTrackAdapter();
        // Each section uses a SimpleRcAdapter whose holder factory returns the same typed adapter
        // object for every viewType, so the click listeners set on that object at the end of this
        // method handle every row. The wrapper is only attached to its RecyclerView inside
        // getData, so a section has no adapter until a response that contains it arrives.
        mHotspotAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return hotspotTrackAdapter;
            }
        };
        // The hotspot, quality, lecture and exchange lists use 0.5f for this argument, while the
        // online and activities lists below use 0f.
        rvHotspotList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
        mQualityList = new ArrayList<>();
        rvQualityList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvQualityList.setLayoutManager(layoutManager1);
        qualityCoursesAdapter = new QualityCoursesAdapter();
        mQualityAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return qualityCoursesAdapter;
            }
        };
        rvQualityList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
        mOnlineList = new ArrayList<>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvOnlineList.setLayoutManager(layoutManager2);
        // The online and activities holder adapters are locals, not fields, and are reached only
        // through the anonymous classes that capture them.
        OnlineAdapter onlineAdapter = new OnlineAdapter();
        mOnlineAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return onlineAdapter;
            }
        };
        rvOnlineList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0f, 10));
        mActivitiesList = new ArrayList<>();
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvActivitiesList.setLayoutManager(layoutManager3);
        PopularActivitiesAdapter popularActivitiesAdapter = new PopularActivitiesAdapter();
        mActivitiesAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return popularActivitiesAdapter;
            }
        };
        rvActivitiesList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0f, 10));
        mLectureList = new ArrayList<>();
        rvLectureList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvLectureList.setLayoutManager(layoutManager4);
        expertLectureAdapter = new ExpertLectureAdapter();
        mLectureAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return expertLectureAdapter;
            }
        };
        rvLectureList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
        mExchangeList = new ArrayList<>();
        rvExchangeList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvExchangeList.setLayoutManager(layoutManager5);
        learningAdapter = new LearningAdapter();
        mExchangeAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return learningAdapter;
            }
        };
        rvExchangeList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard path below, the button searches even when the field is
                // blank, and it writes a history entry only when the trimmed text is not empty;
                // for "  " the search runs with "  " but nothing is saved.
                searchString = editText.getText().toString();
                getSearch();
                if (!TextUtils.isEmpty(searchString.trim())) {
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                    searchHistoryBean.setSearchString(searchString);
                    searchHistoryBean.setTimeMill(System.currentTimeMillis());
                    // The entry keeps the untrimmed text and the current time in milliseconds.
                    SearchHostoryService.savaData(SearchResultActivity.this, searchHistoryBean);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled; any other action returns false so the default
                // handling of the field still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the empty check, so it also closes when the
                    // toast is shown.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    searchString = editText.getText().toString();
                    // Removing spaces and then trimming rejects input made only of spaces or other
                    // whitespace, for example "  " becomes "" and shows the prompt instead of
                    // searching. This path saves no search history.
                    if(searchString.replace(" ", "").trim().equals("")) {
                        ToastUtils.show("请输入搜索内容！");
                        return false;
                    }
                    getSearch();
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit but acts only when the field becomes empty, for example after
                // deleting the last character or using the clear control, and then reloads results
                // for the empty query "".
                if (editText.getText().toString().equals("")) {
                    searchString = "";
                    getSearch();
                }
            }
        });
        hotspotTrackAdapter.setOnItemClickListener(new HotspotTrackAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

            }
        });
        qualityCoursesAdapter.setOnItemClickListener(new QualityCoursesAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

            }
        });
        onlineAdapter.setOnItemClickListener(new OnlineAdapter.OnItemClickListener() {
            @Override
            public void itemClickDetails(int position) {
                // Opens the detail page through getUrl using the curriculum id, name and image of
                // the tapped row; position indexes mOnlineList, which holds the same items in the
                // same order as the adapter.
                getUrl(mOnlineList.get(position).getCurriculumId(), mOnlineList.get(position).getCurriculumName(), mOnlineList.get(position).getImg());
            }

            @Override
            public void itemClick(int position) {
                // An exam is started only when answerStatus is 0 or 2 and surveyStatus is 1; for
                // example, answerStatus 1 or surveyStatus 0 makes the tap do nothing.
                if (mOnlineList.get(position).getAnswerStatus() == 0 || mOnlineList.get(position).getAnswerStatus() == 2) {
                    if (mOnlineList.get(position).getSurveyStatus() == 1) {
                        getExamination(mOnlineList.get(position).getSurveyId(), mOnlineList.get(position).getSurveyName());
                    }
                }
            }

            @Override
            public void itemClickResult(int position) {
                Bundle bundle = new Bundle();
                // Only the survey id is passed on; the results screen gets nothing else about the
                // row.
                bundle.putInt("surveyId",mOnlineList.get(position).getSurveyId());
                IntentUtil.intent(SearchResultActivity.this, ExaminationResultsActivity.class, bundle);
            }
        });
        popularActivitiesAdapter.setOnItemClickListener(new PopularActivitiesAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The activity status is carried through to the SignInActivity bundle once the
                // detail URL comes back.
                getConfigVo(mActivitiesList.get(position).getId(), mActivitiesList.get(position).getActivityStatus());
            }
        });
        expertLectureAdapter.setOnItemClickListener(new ExpertLectureAdapter.OnItemClickListener() {
            @Override
            public void getItem(int position) {

            }
        });
        learningAdapter.setOnItemClickListener(new LearningAdapter.OnItemClickListener() {
            @Override
            public void getItem(int position) {

            }
        });
    }

    /**
     * With isLeft true, any character counts, spaces included; with false, the text is trimmed
     * first, so "  " gives true and false respectively.
     */
    private boolean hasInput(boolean isLeft) {
        if (isLeft) {
            return editText.getText().toString().length() > 0;
        } else {
            return editText.getText().toString().trim().length() > 0;
        }
    }

    /**
     * Each section keeps a RecyclerView, a wrapper adapter and a list holding exactly the rows on
     * screen (at most five), so click positions can index the list directly.
     */
    private RecyclerView rvHotspotList;
    private WrapperRcAdapter mHotspotAdapter;
    private List<HotspotTrackingBean> mHotspotList;
    private HotspotTrackAdapter hotspotTrackAdapter;

    private RecyclerView rvQualityList;
    private WrapperRcAdapter mQualityAdapter;
    /**
     * The quality and lecture sections both hold ExpertLectureBean rows, filled from different
     * response lists.
     */
    private List<ExpertLectureBean> mQualityList;
    private QualityCoursesAdapter qualityCoursesAdapter;

    private RecyclerView rvOnlineList;
    private WrapperRcAdapter mOnlineAdapter;
    private List<ExaminationBean> mOnlineList;

    private RecyclerView rvActivitiesList;
    private WrapperRcAdapter mActivitiesAdapter;
    private List<ActivitiesBean> mActivitiesList;


    private RecyclerView rvLectureList;
    private WrapperRcAdapter mLectureAdapter;
    private List<ExpertLectureBean> mLectureList;
    private ExpertLectureAdapter expertLectureAdapter;

    private RecyclerView rvExchangeList;
    private WrapperRcAdapter mExchangeAdapter;
    private List<AcademicExchangeBean> mExchangeList;
    private LearningAdapter learningAdapter;

    @Override
    public Object getContentView() {
        return R.layout.activity_search_result;
    }

    /**
     * Runs the first search with the query that bindViews read from the intent, so it depends on
     * bindViews having already set searchString and created the lists and adapters.
     */
    @Override
    public void handleData() {
        super.handleData();
        getSearch();
    }

    /**
     * Each of the three callbacks closes the loading dialog shown here. Errors and failures only
     * show a toast, so results from an earlier search stay on screen unchanged.
     */
    private void getSearch() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getCombinationSearch(searchString, 6)
                .enqueue(new XCallback<CombinationSearchBean>() {
                    @Override
                    public void onSuccess(CombinationSearchBean bean) {
                        ProgressDialogUtils.closeHUD();
                        if (bean != null) {
                            // Results are shown when at least one of the six response lists is
                            // non-null and non-empty; getData then hides each empty section one by
                            // one. If all six are null or empty, or the bean itself is null, only
                            // the empty view is shown.
                            if ((bean.getMessageContents() != null && bean.getMessageContents().size() != 0) || (bean.getCurriculumWebPageVos() != null && bean.getCurriculumWebPageVos().size() != 0) || (bean.getSurveySimpleDtos() != null && bean.getSurveySimpleDtos().size() != 0) ||
                                    (bean.getActivities() != null && bean.getActivities().size() != 0) || (bean.getProfessorCurriculums() != null && bean.getProfessorCurriculums().size() != 0) || (bean.getMessageContentHomePageVos() != null && bean.getMessageContentHomePageVos().size() != 0)) {
                                llResult.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                getData(bean);
                            } else {
                                llResult.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llResult.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, CombinationSearchBean response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }


    /**
     * Applies the same steps to all six sections: an empty or null list hides the title, the
     * "more" link, any divider and the RecyclerView; otherwise the shared list and wrapper are
     * cleared and refilled. Clearing first keeps a second search from adding to the rows of the
     * first. Example: 8 results show the first 5 and the "more" link, 3 results show all 3 and
     * hide the link.
     */
    private void getData(CombinationSearchBean bean) {
        List<HotspotTrackingBean> messageContentsList = bean.getMessageContents();
        if (messageContentsList != null && messageContentsList.size() > 0 ) {
            hotspot.setVisibility(View.VISIBLE);
            rvHotspotList.setVisibility(View.VISIBLE);
            mHotspotList.clear();
            mHotspotAdapter.clear();
            // More than five rows means only indexes 0 to 4 are copied, and the "more" link
            // appears; exactly five shows all five without the link.
            if (messageContentsList.size() > 5) {
                hotspotMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < 5; i++) {
                    mHotspotList.add(messageContentsList.get(i));
                }
                mHotspotAdapter.addAll(mHotspotList);
                // The adapter is set again on every search, which is also the first time it is
                // attached after bindViews.
                rvHotspotList.setAdapter(mHotspotAdapter);
                mHotspotAdapter.notifyDataSetChanged();
            }else{
                hotspotMore.setVisibility(View.GONE);
                mHotspotList.clear();
                mHotspotAdapter.clear();
                mHotspotList.addAll(messageContentsList);
                mHotspotAdapter.addAll(mHotspotList);
                rvHotspotList.setAdapter(mHotspotAdapter);
                mHotspotAdapter.notifyDataSetChanged();
            }
        } else {
            hotspot.setVisibility(View.GONE);
            hotspotMore.setVisibility(View.GONE);
            rvHotspotList.setVisibility(View.GONE);
        }
        List<ExpertLectureBean> curriculumWebPageVos = bean.getCurriculumWebPageVos();
        if (curriculumWebPageVos != null && curriculumWebPageVos.size() > 0 ) {
            quality.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            rvQualityList.setVisibility(View.VISIBLE);
            // Unlike the hotspot section, this and the later sections clear their list and adapter
            // inside each branch rather than before the size check.
            if (curriculumWebPageVos.size() > 5) {
                qualityMore.setVisibility(View.VISIBLE);
                mQualityList.clear();
                mQualityAdapter.clear();
                for (int i = 0; i < 5; i++) {
                    mQualityList.add(curriculumWebPageVos.get(i));
                }
                mQualityAdapter.addAll(mQualityList);
                rvQualityList.setAdapter(mQualityAdapter);
                mQualityAdapter.notifyDataSetChanged();
            }else{
                qualityMore.setVisibility(View.GONE);
                mQualityList.clear();
                mQualityAdapter.clear();
                mQualityList.addAll(curriculumWebPageVos);
                // The adapter is filled from the response list rather than from mQualityList, but
                // both hold the same rows here, so click positions still line up.
                mQualityAdapter.addAll(curriculumWebPageVos);
                rvQualityList.setAdapter(mQualityAdapter);
                mQualityAdapter.notifyDataSetChanged();
            }
        } else {
            quality.setVisibility(View.GONE);
            qualityMore.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            rvQualityList.setVisibility(View.GONE);
        }
        List<ExaminationBean> surveySimpleDtos = bean.getSurveySimpleDtos();
        if (surveySimpleDtos != null && surveySimpleDtos.size() > 0) {
            online.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            rvOnlineList.setVisibility(View.VISIBLE);
            mOnlineList.clear();
            mOnlineAdapter.clear();
            if (surveySimpleDtos.size() > 5) {
                onlineMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < 5; i++) {
                    mOnlineList.add(surveySimpleDtos.get(i));
                }
                mOnlineAdapter.addAll(mOnlineList);
                rvOnlineList.setAdapter(mOnlineAdapter);
                mOnlineAdapter.notifyDataSetChanged();
            }else{
                onlineMore.setVisibility(View.GONE);
                mOnlineList.clear();
                mOnlineAdapter.clear();
                mOnlineList.addAll(surveySimpleDtos);
                // mOnlineList must match the adapter row for row, because the online click
                // handlers read surveys and curricula from it by position.
                mOnlineAdapter.addAll(surveySimpleDtos);
                rvOnlineList.setAdapter(mOnlineAdapter);
                mOnlineAdapter.notifyDataSetChanged();
            }
        } else {
            online.setVisibility(View.GONE);
            onlineMore.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            rvOnlineList.setVisibility(View.GONE);
        }
        List<ActivitiesBean> activitiesBeanList = bean.getActivities();
        if (activitiesBeanList != null && activitiesBeanList.size() > 0) {
            activities.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
            rvActivitiesList.setVisibility(View.VISIBLE);
            if(activitiesBeanList.size() > 5) {
                activitiesMore.setVisibility(View.VISIBLE);
                mActivitiesList.clear();
                mActivitiesAdapter.clear();
                for (int i = 0; i < 5; i++) {
                    mActivitiesList.add(activitiesBeanList.get(i));
                }
                mActivitiesAdapter.addAll(mActivitiesList);
                rvActivitiesList.setAdapter(mActivitiesAdapter);
                mActivitiesAdapter.notifyDataSetChanged();
            }else{
                activitiesMore.setVisibility(View.GONE);
                mActivitiesList.clear();
                mActivitiesAdapter.clear();
                mActivitiesList.addAll(activitiesBeanList);
                // The activities click handler reads ids and statuses from mActivitiesList by
                // position, so this list and the adapter get the same rows.
                mActivitiesAdapter.addAll(mActivitiesList);
                rvActivitiesList.setAdapter(mActivitiesAdapter);
                mActivitiesAdapter.notifyDataSetChanged();
            }
        }else{
            activities.setVisibility(View.GONE);
            activitiesMore.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
            rvActivitiesList.setVisibility(View.GONE);
        }
        List<ExpertLectureBean> liveBeanList = bean.getProfessorCurriculums();
        if (liveBeanList != null && liveBeanList.size() > 0 ) {
            lecture.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            rvLectureList.setVisibility(View.VISIBLE);
            if (liveBeanList.size() > 5) {
                lectureMore.setVisibility(View.VISIBLE);
                mLectureList.clear();
                mLectureAdapter.clear();
                for (int i = 0; i < 5; i++) {
                    mLectureList.add(liveBeanList.get(i));
                }
                mLectureAdapter.addAll(mLectureList);
                rvLectureList.setAdapter(mLectureAdapter);
                mLectureAdapter.notifyDataSetChanged();
            }else{
                lectureMore.setVisibility(View.GONE);
                mLectureList.clear();
                mLectureAdapter.clear();
                mLectureList.addAll(liveBeanList);
                mLectureAdapter.addAll(liveBeanList);
                rvLectureList.setAdapter(mLectureAdapter);
                mLectureAdapter.notifyDataSetChanged();
            }
        } else {
            lecture.setVisibility(View.GONE);
            lectureMore.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            rvLectureList.setVisibility(View.GONE);
        }
        List<AcademicExchangeBean> learningList = bean.getMessageContentHomePageVos();
        if (learningList != null && learningList.size() > 0) {
            exchange.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            rvExchangeList.setVisibility(View.VISIBLE);
            if (learningList.size() > 5) {
                exchangeMore.setVisibility(View.VISIBLE);
                mExchangeList.clear();
                mExchangeAdapter.clear();
                for (int i = 0; i < 5; i++) {
                    mExchangeList.add(learningList.get(i));
                }
                mExchangeAdapter.addAll(mExchangeList);
                rvExchangeList.setAdapter(mExchangeAdapter);
                mExchangeAdapter.notifyDataSetChanged();
            }else{
                exchangeMore.setVisibility(View.GONE);
                mExchangeList.clear();
                mExchangeAdapter.clear();
                mExchangeList.addAll(learningList);
                mExchangeAdapter.addAll(mExchangeList);
                rvExchangeList.setAdapter(mExchangeAdapter);
                mExchangeAdapter.notifyDataSetChanged();
            }
        } else {
            exchange.setVisibility(View.GONE);
            exchangeMore.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            rvExchangeList.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to start the exam and ignores the response body; on success it opens
     * CircleWebActivity at a page built from the base URL, the survey id and the current user's
     * refresh and access tokens.
     */
    private void getExamination(int surveyId, String title) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getStartExam(surveyId)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse userBean) {
                        ProgressDialogUtils.closeHUD();
                        Intent intent = new Intent(SearchResultActivity.this, CircleWebActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("h5", XConfig.getBaseURL() + "/h5-app/app/subject?surveyId=" + surveyId +
                                "&&refresh_token=" + UserManager.getToken().refresh_token + "&access_token=" + UserManager.getToken().access_token);
                        startActivity(intent);
                    }

                    @Override
                    public void onErrCode(String code, String message, XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Builds a JSON body with the key "jump_exam_detail_url", the curriculum id wrapped in a
     * one-item params list and the same id as refId, and posts it to the config endpoint. The
     * response value is the base URL of the detail page.
     */
    private void getUrl(String params, String title, String cover) {
        Map<String, Object> sendRequest = new HashMap<>();
        List<String> dataList = new ArrayList<>();
        dataList.add(params);
        ProgressDialogUtils.showHUD(mContext, "加载中");
        sendRequest.put("key", "jump_exam_detail_url");
        sendRequest.put("params", dataList);
        sendRequest.put("refId", params);
        XHttp.postNormal(ServiceAPI.class)
                .getConfigVo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(sendRequest)))
                .enqueue(new XCallback<DetailsBean>() {
                    @Override
                    public void onSuccess(DetailsBean bean) {
                        ProgressDialogUtils.closeHUD();
                        // A null bean only closes the loading dialog; no screen is opened and no
                        // message is shown.
                        if (bean == null) {
                            return;
                        }
                        Intent intent = new Intent(SearchResultActivity.this, OnlineDetailsWebActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("img", cover);
                        // The title is added with "&", so the returned value must already contain
                        // a query part; Uri.encode escapes the title, for example "A B" becomes
                        // "A%20B", giving "...&title=A%20B".
                        intent.putExtra("h5", bean.getValue() + "&title=" + Uri.encode(title));
                        intent.putExtra("shareImg", bean.getShareImg());
                        startActivity(intent);
                    }

                    @Override
                    public void onErrCode(String code, String message, DetailsBean response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Same config endpoint as getUrl but with the key "jump_activityDetail_url" and no refId; the
     * activity id goes in params as a one-item integer list.
     */
    private void getConfigVo(int activityId, int activityStatus) {
        Map<String, Object> sendRequest = new HashMap<>();
        List<Integer> dataList = new ArrayList<>();
        dataList.add(activityId);
        ProgressDialogUtils.showHUD(mContext, "加载中");
        sendRequest.put("key", "jump_activityDetail_url");
        sendRequest.put("params", dataList);
        XHttp.postNormal(ServiceAPI.class)
                .getConfigVo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(sendRequest)))
                .enqueue(new XCallback<DetailsBean>() {
                    @Override
                    public void onSuccess(DetailsBean bean) {
                        ProgressDialogUtils.closeHUD();
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "活动详情");
                            bundle.putInt("activityStatus", activityStatus);
                            // The id is passed as a String while activityStatus stays an int, and
                            // the title is a fixed label rather than the activity name.
                            bundle.putString("id", String.valueOf(activityId));
                            bundle.putString("h5", bean.getValue());
                            IntentUtil.intent(SearchResultActivity.this, SignInActivity.class, bundle);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, DetailsBean response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Each "more" link opens the full list screen for its section without any extras, so those
     * screens get neither the query nor the results shown here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_hotspot_more) {
            IntentUtil.intent(this, HotspotTrackingActivity.class);
        }else if (view.getId() == R.id.tv_quality_more) {
            IntentUtil.intent(this, QualityCoursesActivity.class);
        } else if (view.getId() == R.id.tv_online_more) {
            IntentUtil.intent(this, OnlineActivity.class);
        } else if (view.getId() == R.id.tv_activities_more) {
            IntentUtil.intent(this, PopularActivitiesActivity.class);
        } else if (view.getId() == R.id.tv_lecture_more) {
            IntentUtil.intent(this, ExpertLectureActivity.class);
        } else if (view.getId() == R.id.tv_exchange_more) {
            IntentUtil.intent(this, AcademicExchangeActivity.class);
        }
    }
}
