/*
 * Shows education materials as two linked lists: categories on the left and, on the right, the
 * materials of the selected category, which can be narrowed by a search term. handleData starts
 * getLeft, whose success selects position 0, stores that category's id in id_2 and then calls
 * getEducationMaterialsList. Every later reload reuses id_2 and searchString, whether it comes
 * from a category tap, a submitted search, a cleared search field or a collection event.
 * mRightList and rvEducationAdapter are cleared and refilled together because item taps read
 * mRightList by adapter position. A tapped item when typeJump is 7, or any result code 300 from
 * the collection screen, is handed back to the caller with result code 300.
 */
package io.nurse.account.xapp.fragment.newfragment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.ClearEditText;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.EducationMaterialsBean;
import io.nurse.account.xapp.bean.newdoctor.EducationMaterialsListBean;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.fragment.newfragment.adapter.EducationAdapter;
import io.nurse.account.xapp.fragment.newfragment.adapter.EducationLeftAdapter;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EducationMaterialsActivity extends XCompatActivity {

    /**
     * Read from the launching intent (default 0). The value 7 makes an item tap return the item to
     * the caller instead of opening it, and the value is also forwarded to the collection screen.
     */
    private int typeJump;

    private LayoutTitle mLayoutTitle;

    private RecyclerView rvLeftList;

    private List<EducationMaterialsBean> mLeftList;

    private EducationLeftAdapter leftAdapter;

    /**
     * Id of the selected left category, sent with every material request. It is set by getLeft and
     * by tapping a different category.
     */
    private String id_2;

    private RecyclerView rvEducation;

    private WrapperRcAdapter rvEducationAdapter;

    /**
     * Backs the right list. Item clicks read the tapped entry from it by position, so it must hold
     * the same items in the same order as rvEducationAdapter.
     */
    private List<EducationMaterialsListBean> mRightList;

    private ImageView collect;

    private TabLayout tab_title;

    private ClearEditText search;

    /**
     * Search term sent with each material request. It stays null until the user submits or clears
     * a search, and it becomes an empty string once the field is emptied.
     */
    private String searchString;

    private ConstraintLayout constraintLayout_empty;

    private LinearLayout llList;

    /**
     * Read from the launching intent (default 0) and only passed on to the collection and detail
     * screens.
     */
    private int differenceType;

    @Override
    public Object getContentView() {
        return R.layout.activity_education_materials;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("宣教资料");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        constraintLayout_empty = findViewById(R.id.constraintLayout_empty);
        llList = findViewById(R.id.ll_list);
        collect = findViewById(R.id.iv_propaganda_collect);
        rvLeftList = findViewById(R.id.rv_left_list);
        mLeftList = new ArrayList<>();
        rvEducation = findViewById(R.id.rv_education);
        mRightList = new ArrayList<>();
        tab_title = findViewById(R.id.tab_title);
        search = findViewById(R.id.et_search);
        typeJump = getIntent().getIntExtra("typeJump", 0);
        differenceType = getIntent().getIntExtra("differenceType", 0);

        rvLeftList.addItemDecoration(new ColorListItemDecoration(mContext, DividerItemDecoration.VERTICAL, 0, 10));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvLeftList.setLayoutManager(manager);

        rvEducation.setBackgroundColor(getResources().getColor(R.color.white));
        rvEducation.addItemDecoration(new ColorListItemDecoration(mContext, DividerItemDecoration.VERTICAL, 0, 10));
        rvEducation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        tab_title.addTab(tab_title.newTab().setText("全部"));
        tab_title.addTab(tab_title.newTab().setText("妇幼"));
        tab_title.addTab(tab_title.newTab().setText("儿保"));
        tab_title.addTab(tab_title.newTab().setText("孕期"));
        tab_title.addTab(tab_title.newTab().setText("老年"));

        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeJump", typeJump);
                bundle.putInt("differenceType", differenceType);
                // Uses request code 300. onActivityResult reacts to result code 300 from that
                // screen by forwarding it.
                startActivityForResult(new Intent(EducationMaterialsActivity.this, PropagandaCollectActivity.class).putExtra("data", bundle), 300);
            }
        });

        tab_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("=====", tab.getPosition() + "");
                Log.d("=====00000", tab.getText() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        leftAdapter = new EducationLeftAdapter(EducationMaterialsActivity.this, mLeftList);
        rvLeftList.setAdapter(leftAdapter);
        EducationAdapter educationAdapter = new EducationAdapter();
        // The same EducationAdapter instance is returned for every view type, so the click
        // listener set on it below covers every row.
        rvEducationAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return educationAdapter;
            }
        };

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Other actions return false,
                // so the system's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    searchString = search.getText().toString();
                    // Spaces are stripped before the blank check, so input such as three spaces
                    // gets a toast and no request. Returning false then leaves the action to the
                    // system.
                    if (searchString.replace(" ", "").trim().equals("")) {
                        com.raldenex.utils.ToastUtils.show("请输入搜索内容！");
                        return false;
                    } else {
                        // Empties the visible list at once; the request's success callback refills
                        // it.
                        mRightList.clear();
                        rvEducationAdapter.clear();
                        rvEducationAdapter.notifyDataSetChanged();
                        getEducationMaterialsList();
                    }
                    return true;
                }
                return false;
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires only when the field becomes completely empty. It resets searchString
                // and reloads the current category unfiltered. The list is emptied at once and
                // refilled by the request's success callback.
                if (search.getText().toString().equals("")) {
                    searchString = "";
                    mRightList.clear();
                    rvEducationAdapter.clear();
                    rvEducationAdapter.notifyDataSetChanged();
                    getEducationMaterialsList();
                }
            }
        });

        leftAdapter.setOnItemClickListener(position -> {
            // Tapping the category that is already selected keeps id_2 and skips the highlight
            // refresh, but still reloads the list below.
            if (position != leftAdapter.getCurrentPosition()) {
                leftAdapter.setCurrentPosition(position);
                leftAdapter.notifyDataSetChanged();
                id_2 = mLeftList.get(position).getId();
            }

            mRightList.clear();
            rvEducationAdapter.clear();
            rvEducationAdapter.notifyDataSetChanged();
            getEducationMaterialsList();
        });

        educationAdapter.setOnItemClickListener(new EducationAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // With typeJump 7 the intent only carries the item's jump URL and name back to the
                // caller as result 300 before this screen closes. Otherwise the item opens in
                // WebViewPropagandaActivity with its id, collect flag, name and differenceType.
                if (typeJump == 7) {
                    Intent intent = new Intent(EducationMaterialsActivity.this, NewFlupManageActivity.class);
                    intent.putExtra("path", mRightList.get(position).getJumpUrl());
                    intent.putExtra("name", mRightList.get(position).getName());
                    setResult(300, intent);
                    finish();
                } else {
                    Intent intent = new Intent(EducationMaterialsActivity.this, WebViewPropagandaActivity.class);
                    intent.putExtra("path", mRightList.get(position).getJumpUrl());
                    intent.putExtra("refId", mRightList.get(position).getId());
                    intent.putExtra("isCollect", mRightList.get(position).getIsCollect());
                    intent.putExtra("name", mRightList.get(position).getName());
                    intent.putExtra("differenceType", differenceType);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowCollectionEven even) {
        if (even != null) {
            getEducationMaterialsList();
        }
    }

    @Override
    public void handleData() {
        super.handleData();
        getLeft();
    }

    private void getLeft() {
        // Each of the three callback branches below closes this progress HUD.
        ProgressDialogUtils.showHUD(mContext, "请求中...");
        XHttp.postNormal(ServiceAPI.class)
                .getEducationMaterials(6, 22)
                .enqueue(new XCallback<List<EducationMaterialsBean>>() {
                    @Override
                    public void onSuccess(List<EducationMaterialsBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // A null or empty category list hides the list area and shows the empty
                        // layout, and no material request is made.
                        if (data != null && data.size() > 0) {
                            constraintLayout_empty.setVisibility(View.GONE);
                            llList.setVisibility(View.VISIBLE);
                            mLeftList.clear();
                            mLeftList.addAll(data);
                            leftAdapter.notifyDataSetChanged();
                            // Selection is forced to the first category. For example, with
                            // categories [A, B], id_2 becomes A's id before the material request
                            // is sent.
                            leftAdapter.setCurrentPosition(0);
                            id_2 = mLeftList.get(leftAdapter.getCurrentPosition()).getId();
                            getEducationMaterialsList();
                        } else {
                            constraintLayout_empty.setVisibility(View.VISIBLE);
                            llList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, List<EducationMaterialsBean> data) {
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

    private void getEducationMaterialsList() {
        ProgressDialogUtils.showHUD(mContext, "请求中...");
        XHttp.postNormal(ServiceAPI.class)
                .getEducationMaterialsList(6, 22, id_2, searchString)
                .enqueue(new XCallback<List<EducationMaterialsListBean>>() {
                    @Override
                    public void onSuccess(List<EducationMaterialsListBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // A null body leaves the current rows untouched, while a non-null one,
                        // even an empty list, replaces them.
                        if (data != null) {
                            mRightList.clear();
                            rvEducationAdapter.clear();
                            mRightList.addAll(data);
                            rvEducationAdapter.addAll(mRightList);
                            // The adapter is set again on every success. This also covers the
                            // first load, because bindViews never attaches it to rvEducation.
                            rvEducation.setAdapter(rvEducationAdapter);
                            rvEducationAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, List<EducationMaterialsListBean> data) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick made in the collection goes back to this page's caller.
        if (resultCode == 300) {
            // The collection screen's data intent is passed on unchanged, so the caller receives
            // the extras that screen put in it.
            setResult(300, data);
            finish();
        }
    }
}
