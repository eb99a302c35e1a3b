/*
 * Shows the current doctor's care team as a paged patient list, with head counts for three patient
 * labels, a search box and pull-to-refresh. getLabelCount fills the three count tiles and
 * getPatientList fills the list; both post through XHttp and, in every callback, close the
 * progress HUD and end the refresh and load-more animations. The list paging rests on two shared
 * fields: pageIndex, and mList, which the adapter also reads. Refresh, search edits, clearing the
 * search and an EditHealthEvent all reset to page 1 and reload. A reply that arrives after the
 * page or the query has changed is dropped.
 */
package io.nurse.account.xapp.activity.patientArchives;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PatientManageAdapter;
import io.nurse.account.xapp.bean.patientArchives.EditHealthEvent;
import io.nurse.account.xapp.bean.patientArchives.PatientLabelCountBean;
import io.nurse.account.xapp.bean.patientArchives.PatientListBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Patient management screen. The base activity takes the layout from getContentView, then calls
 * bindViews to wire the views and handleData for the first load.
 */
public class PatientManageActivity extends XCompatActivity {

    private ImageView leftRes;
    private TextView addPatient;
    private AppCompatEditText etSearch;
    private CardView commonly;
    private TextView tvCommonly;
    private CardView secondaryFocus;
    private TextView tvSecondaryFocus;
    private CardView heavySpot;
    private TextView tvHeavySpot;
    private RecyclerView rvListManage;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<PatientListBean> mList;
    private SmartRefreshLayout srlList;
    private PatientManageAdapter patientManageAdapter;
    /**
     * One-based page number. Load-more increments it before asking, and refresh, search and events
     * reset it to 1. The list callbacks step it back when a later page comes back empty or fails.
     */
    private int pageIndex = 1;
    private String searchString;

    @Override
    public Object getContentView() {
        return R.layout.activity_patient_administration;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void bindViews() {
        leftRes = findViewById(R.id.left_res);
        addPatient = findViewById(R.id.tv_add_patient);
        etSearch = findViewById(R.id.et_search_order);
        commonly = findViewById(R.id.cv_commonly);
        tvCommonly = findViewById(R.id.tv_commonly);
        secondaryFocus = findViewById(R.id.cv_secondary_focus);
        tvSecondaryFocus = findViewById(R.id.tv_secondary_focus);
        heavySpot = findViewById(R.id.cv_heavy_spot);
        tvHeavySpot = findViewById(R.id.tv_heavy_spot);
        rvListManage = findViewById(R.id.rv_list_manage);
        srlList = findViewById(R.id.srl_list);
        // Created before the adapter, because the adapter is built on this exact list.
        mList = new ArrayList<>();
        rvListManage.setBackgroundColor(getResources().getColor(R.color.white));
        rvListManage.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F,
                10));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        rvListManage.setLayoutManager(manager);
        patientManageAdapter = new PatientManageAdapter(this, mList);
        rvListManage.setAdapter(patientManageAdapter);

        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);//是否启用下拉刷新功能
        srlList.setEnableLoadMore(true);//是否启用上拉加载功能
        // Lets load-more fire even when the first page is shorter than the screen, so paging does
        // not depend on how many rows fit.
        srlList.setEnableLoadMoreWhenContentNotFull(true);
        srlList.setReboundDuration(400);//设置回弹动画时长
        srlList.setHeaderTriggerRate(1f);//触发刷新距离 与 HeaderHeight 的比率1.0
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPatientList();
            }
        });

        leftRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intent(PatientManageActivity.this, EditHealthActivity.class);
            }
        });

        // Each tile opens the crowd screen with a label key. These keys are the same label names
        // that getLabelCount matches when it fills the tile counts.
        heavySpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("label", "focus_on");
                bundle.putString("title", "重点人群");
                IntentUtil.intent(PatientManageActivity.this, PatientCrowdActivity.class, bundle);
            }
        });
        secondaryFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("label", "secondary");
                bundle.putString("title", "次重点人群");
                IntentUtil.intent(PatientManageActivity.this, PatientCrowdActivity.class, bundle);
            }
        });
        commonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("label", "normal");
                bundle.putString("title", "一般人群");
                IntentUtil.intent(PatientManageActivity.this, PatientCrowdActivity.class, bundle);
            }
        });

        // The position indexes mList, which is the adapter's own list, so the ids come from the
        // row that was tapped.
        patientManageAdapter.setOnItemClickListener(new PatientManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putLong("patientId", mList.get(position).getPatientId());
                bundle.putLong("manageId", mList.get(position).getManageId());
                IntentUtil.intent(PatientManageActivity.this, HealthRecordsActivity.class, bundle);
            }
        });

        // A pull-down goes back to page 1 and reloads the counts as well as the list, so the tiles
        // stay in step with the list.
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getLabelCount();
                getPatientList();
            }
        });
        // The page is advanced before the request. If that page comes back empty or fails, the
        // callbacks undo the step so the next pull asks for the same page again.
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getPatientList();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text restarts paging from page 1 with an emptied list and
                // sends a new request. Fast typing can leave several requests in flight; only the
                // reply matching the current text is kept.
                searchString = s.toString();
                if (IntentUtil.hasInput(true, etSearch)) {
                    // setCompoundDrawables draws with whatever bounds the drawable already has, so
                    // the bounds are set first: 45 px for the clear icon on the right and 35 px
                    // for the search icon on the left.
                    Drawable left2 = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    left2.setBounds(0, 0, 45, 45);
                    Drawable left1 = getResources().getDrawable(R.drawable.ic_archives_search);
                    left1.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(left1, null, left2, null);
                }
                KeyBoardUtils.openKeybord(etSearch, mContext);
                pageIndex = 1;
                mList.clear();
                patientManageAdapter.notifyDataSetChanged();
                getPatientList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of the compound drawables is the right-hand one, which is the clear icon
                // placed by onTextChanged.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A hit counts only when it lands in the strip the right icon takes up. For
                // example, with a width of 600, right padding of 20 and an icon 45 wide, only x
                // above 535 clears the box.
                if (motionEvent.getX() > etSearch.getWidth()
                        - etSearch.getPaddingRight()
                        - drawable.getBounds().width()) {
                    // Emptying the text also fires onTextChanged. Afterwards only the left icon is
                    // set, so later touches stop at the null check until text is entered again.
                    etSearch.setText("");
                    Drawable left = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    left.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(left, null, null, null);
                    pageIndex = 1;
                    mList.clear();
                    patientManageAdapter.notifyDataSetChanged();
                    getPatientList();
                }
                // Always returns false so the edit text still gets the touch for focus and cursor
                // placement.
                return false;
            }
        });
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so views can be touched directly. It reloads the counts and page 1
     * of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditHealthEvent event) {
        if (event != null) {
            pageIndex = 1;
            getLabelCount();
            getPatientList();
        }
    }

    /**
     * Starts the first load of both the tile counts and page 1 of the list.
     */
    @Override
    public void handleData() {
        super.handleData();
        getLabelCount();
        getPatientList();
    }

    /**
     * 获取病患数
     */
    private void getLabelCount() {
        // Counts are asked for by the doctor's team id. Each entry is matched on its label name,
        // and any name other than normal or focus_on is written to the secondary tile. For
        // example, entries normal 12, focus_on 3 and secondary 5 show as 12人, 3人 and 5人.
        XHttp.postNormal(ServiceAPI.class).getFindPatientLabelCount(String.valueOf(UserManager.getDoctor().teamId))
                .enqueue(new XCallback<List<PatientLabelCountBean>>() {
                    @Override
                    public void onSuccess(List<PatientLabelCountBean> resultBean) {
                        ProgressDialogUtils.closeHUD();
                        if (resultBean != null && resultBean.size() > 0) {
                            for (int i = 0; i < resultBean.size(); i++) {
                                if (resultBean.get(i).getLabelName().equals("normal")) {
                                    tvCommonly.setText(resultBean.get(i).getNum() + "人");
                                } else if (resultBean.get(i).getLabelName().equals("focus_on")) {
                                    tvHeavySpot.setText(resultBean.get(i).getNum() + "人");
                                } else {
                                    tvSecondaryFocus.setText(resultBean.get(i).getNum() + "人");
                                }
                            }
                        }
                        // This request finishes the refresh and load-more animations too. When
                        // both requests run, whichever reply comes first ends the animation.
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<PatientLabelCountBean> resultBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }
                });

    }

    /**
     * 获取我的病例列表
     */
    private void getPatientList() {
        // The page and the query are captured when the request is sent, so the callbacks can tell
        // whether the reply still matches the screen. If "a" is typed and then "ab", the reply for
        // "a" arrives while the text is "ab" and is ignored.
        final int page = pageIndex;
        final String query = etSearch.getText().toString();
        // Asks for pages of 10 rows for the doctor's team, filtered by the current search text.
        XHttp.postNormal(ServiceAPI.class)
                .getPatientList(pageIndex, 10, "", String.valueOf(UserManager.getDoctor().teamId),etSearch.getText().toString())
                .enqueue(new XCallback<List<PatientListBean>>() {
                    @Override
                    public void onSuccess(List<PatientListBean> resultBean) {
                        ProgressDialogUtils.closeHUD();
                        // A reply for a page or query that is no longer current is dropped. A
                        // first page replaces the shown list even when empty; an empty later page
                        // adds nothing and steps the page number back.
                        if (page == pageIndex && query.equals(etSearch.getText().toString())) {
                            // later pages are appended to what is already shown
                            if (page == 1) {
                                mList.clear();
                            }
                            if (resultBean != null && resultBean.size() > 0) {
                                mList.addAll(resultBean);
                            } else if (page > 1) {
                                // An empty later page means there is nothing more, so the number
                                // goes back to the last page that had rows.
                                pageIndex--;
                            }
                            patientManageAdapter.notifyDataSetChanged();
                        }
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<PatientListBean> resultBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        // The step back happens only if no reset came in meanwhile. If page 3
                        // fails after a refresh has already set the page to 1, page stays at 1
                        // instead of dropping to 0.
                        if (page == pageIndex && page > 1) {
                            pageIndex--;
                        }
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        // Same rule as for an error code. A network failure on a later page undoes
                        // the load-more increment so that page can be asked for again.
                        if (page == pageIndex && page > 1) {
                            pageIndex--;
                        }
                        ToastUtils.show(msg);
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }
                });

    }
}
