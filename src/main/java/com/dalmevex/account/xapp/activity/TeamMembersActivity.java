/*
 * Lists the members of one team, alphabetised by the pinyin of each doctor name, with a search box
 * and a letter index. handleData reads the team id from the launching intent and calls
 * getAgentTeamData. That method's success callback passes the server list to getTeamData, which
 * sets each bean's pinyin and first letter, sorts a copy into teamMemberBeans, and builds the
 * adapter, the index letters and the refresh helper. Search filters the held list without a new
 * request, while clearing the box or refreshing fetches it again. Each row offers two actions:
 * opening the member's exhibition route, or opening TeamMemberCustomerActivity with the member's
 * userSign.
 */
package com.dalmevex.account.xapp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.TeamMembersAdapter;
import com.dalmevex.account.xapp.bean.TeamMemberBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.util.Cn2Spell;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.widget.SideBar;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamMembersActivity extends XCompatActivity {
    private static final String TAG = TeamMembersActivity.class.getSimpleName();
    private SideBar sideBar;
    /**
     * Read once in handleData; a missing id extra becomes 0, and a request is still sent with it.
     */
    private Integer teamId;


    /**
     * 支持搜索的最大长度
     */
    private int maxLength = 20;
    private EditText edtSearch;
    /**
     * 自定义title
     */
    private LayoutTitle mLayoutTitle;
    /**
     * 团队成员数据源
     */
    private List<TeamMemberBean> teamMemberBeans = new ArrayList<>();
    /**
     * Null until the first successful load and replaced on each load; the search box and side bar
     * do nothing before then.
     */
    private WrapperRcAdapter paientAdapter;
    private SuperRecyclerView mSuperRecyclerView;
    /**
     * Stays null until the first successful load, so the error callbacks check it before reporting
     * failure.
     */
    private XRecyclerViewUtils utils;


    @Override
    public Object getContentView() {
        return R.layout.activity_team_members;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("团队成员");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.super_recycler_view);
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1f, 10));
        edtSearch = findViewById(R.id.et_search);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        sideBar.setOnTriggerYHJSideBarListener(new SideBar.OnTriggerYHJSideBarListener() {
            @Override
            public void onTrigger(String firstChar) {
                // Ignoring case lets a lowercase index letter match the upper-case first letters
                // set in getTeamData.
                if (firstChar == null || paientAdapter == null) {
                    return;
                }
                // Positions come from the list the adapter is showing now, full or filtered.
                for (int i = 0; i < paientAdapter.getItemCount(); i++) {
                    if (firstChar.equalsIgnoreCase(((TeamMemberBean) paientAdapter.getItem(i)).getFirstLetter())) {
                        mSuperRecyclerView.getRecyclerView().scrollToPosition(i);
                        break;
                    }
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String txt = s.toString();
                // Any text, even only spaces, swaps in the clear icon; both drawables need
                // explicit bounds because setCompoundDrawables draws them at their bounds.
                if (hasInput(true)) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    nav_up.setBounds(0, 0, 45, 45);
                    Drawable nav_up1 = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    nav_up1.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(nav_up1, null, nav_up, null);
                }
                // Over maxLength characters the box is emptied; that setText fires this listener
                // again with an empty string, which shows the full list before this call returns.
                if (txt.length() > maxLength) {
                    edtSearch.setText("");
                    ToastUtils.showToast(mContext, "支持搜索的最大长度为" + maxLength);
                    KeyBoardUtils.closeKeybord(edtSearch, mContext);
                    return;
                }
                search(txt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清空操作
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = edtSearch.getCompoundDrawables()[2];

                // Without a right-hand drawable the clear icon is hidden, so the touch passes
                // through to the EditText.
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;

                // A tap counts as hitting the clear icon only when it lands inside the right
                // padding plus the icon's drawn width. With width 600, right padding 20 and
                // icon width 45, any x above 535 clears.
                if (event.getX() > edtSearch.getWidth()
                        - edtSearch.getPaddingRight()
                        - drawable.getBounds().width()) {
                    // Emptying the box fires onTextChanged, which restores the full held list
                    // until the refetch below replaces it.
                    edtSearch.setText("");
                    Drawable nav_up = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    nav_up.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(nav_up, null, null, null);
                    getAgentTeamData();

                }
                // False in every case, so the EditText still handles the touch for focus and
                // cursor placement.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the light status bar is set again whenever this screen returns
        // to the front.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        teamId = getIntent().getIntExtra("id", 0);
        getAgentTeamData();


    }

    /**
     * Keeps a member when the lower-cased pinyin of the query is a substring of the lower-cased
     * pinyin of doctorName, so a name with pinyin liming matches a query whose pinyin is MING. An
     * empty query shows the full list again. The index letters are rebuilt from the list shown,
     * using getLetterGroupByChinese. The result is true only when the full list has items,
     * whatever matched.
     */
    private boolean search(String name) {
        if (paientAdapter == null) {
            return false;
        }
        List<TeamMemberBean> memberBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(name) && teamMemberBeans != null) {
            for (TeamMemberBean item : teamMemberBeans
            ) {
                if (item != null && item instanceof TeamMemberBean) {
                    String chinese = item.doctorName;
                    String pinyin = Cn2Spell.getPinYin(name);
                    pinyin = pinyin.toLowerCase();
                    chinese = Cn2Spell.getPinYin(chinese).toLowerCase();
                    if (chinese.contains(pinyin)) {
                        memberBeans.add(item);
                    }
                }
            }
            paientAdapter.set(memberBeans);
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getLetterGroupByChinese(memberBeans));
        } else {
            paientAdapter.set(teamMemberBeans);
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getLetterGroupByChinese(teamMemberBeans));
        }

        paientAdapter.notifyDataSetChanged();
        return teamMemberBeans.size() == 0 ? false : true;

    }

    /**
     * 是否有输入字符
     *
     * @param noEmpty 为 true 时不去掉首尾空格
     */
    private boolean hasInput(boolean noEmpty) {
        if (noEmpty) {
            // Only called with true here, so leading and trailing spaces are kept and counted.
            return edtSearch.getText().toString().length() > 0;
        } else {
            return edtSearch.getText().toString().trim().length() > 0;
        }
    }


    /**
     * 获取团队成员列表
     */
    private void getAgentTeamData() {
        // Each callback closes the HUD; on success it closes here before getTeamData runs, and
        // getTeamData closes it once more when the list is non-null.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(AccountAPI.class)
                .getTeamMember(
                        teamId, "", 0
                )
                .enqueue(new XCallback<List<TeamMemberBean>>() {
                    @Override
                    public void onSuccess(List<TeamMemberBean> data) {
                        Log.d(TAG, "onSuccess: getMyCertification" + data);
                        ProgressDialogUtils.closeHUD();
                        getTeamData(data);

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<TeamMemberBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        // On a failed first load there is no helper yet, so only the toast shows.
                        if (utils != null) utils.onFail();

                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        if (utils != null) utils.onFail();

                    }
                });
    }

    /**
     * Null data leaves the current list, adapter and index letters as they were.
     */
    private void getTeamData(List<TeamMemberBean> teamMemberBeanList) {
        if (teamMemberBeanList != null) {
            for (TeamMemberBean item : teamMemberBeanList
            ) {
                // Beans with no name keep their earlier pinyin and first letter but are still
                // added by the loop below.
                if (item == null || TextUtils.isEmpty(item.doctorName)) {
                    continue;
                }
                String pinyin = Cn2Spell.getPinYin(item.doctorName);
                item.pinyin = pinyin;
                if (pinyin != null && pinyin.length() > 0) {
                    // The first pinyin letter is upper-cased, so liming gives L; anything that is
                    // not then a single A to Z letter becomes #.
                    pinyin = pinyin.substring(0, 1).toUpperCase();
                }
                if (!pinyin.matches("[A-Z]")) {
                    pinyin = "#";
                }
                item.firstLetter = pinyin;
            }
            // A fresh list holds only the non-null beans, so sorting and filtering never touch the
            // list the callback received.
            teamMemberBeans = new ArrayList<>();
            for (TeamMemberBean item : teamMemberBeanList
            ) {
                if (item != null) {
                    teamMemberBeans.add(item);
                }
            }
            // Relies on TeamMemberBean defining its own compareTo, as Collections.sort requires.
            Collections.sort(teamMemberBeans);

            //建立Adapter并且绑定数据源
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getLetterGroupByChinese(teamMemberBeans));
            // One TeamMembersAdapter is made per load, and that same instance is returned for
            // every view holder request; the click listener below is set on it.
            TeamMembersAdapter teamMembersAdapter = new TeamMembersAdapter(teamMemberBeans, false);
            paientAdapter = new SimpleRcAdapter() {
                @Override
                public IBaseViewHolder bridge_createViewHolder(int viewType) {
                    return teamMembersAdapter;
                }
            };
            teamMembersAdapter.setItemClickListener(new TeamMembersAdapter.setOnItemClickListener() {
                @Override
                public void exhibitionClickListener(int position) {
                    // Positions index the adapter's current list, filtered or full, so the tapped
                    // row maps to the member shown.
                    Log.d(TAG, "onSuccess: position" + position);
                    ARouter.getInstance()
                            .build("/exhibition/ExhibitionCenterActivity")
                            .withString("userSign", ((TeamMemberBean) paientAdapter.getItem(position)).userSign)
                            .navigation();
                }

                @Override
                public void customerClickListener(int position) {
                    Bundle bundle = new Bundle();
                    // The key must stay userSign, the name TeamMemberCustomerActivity reads from
                    // its bundle.
                    bundle.putString("userSign", ((TeamMemberBean) paientAdapter.getItem(position)).userSign);
                    IntentUtil.intent(TeamMembersActivity.this, TeamMemberCustomerActivity.class, bundle);

                }
            });
            // Refreshing empties the search box, which restores the full list, then fetches the
            // team again; loading more does nothing, and closeMore is called on the helper.
            utils = new XRecyclerViewUtils(mSuperRecyclerView, paientAdapter, new XRecyclerViewUtils.CallBack() {
                @Override
                public void onRefresh(int page) {
                    edtSearch.setText("");
                    getAgentTeamData();
                }

                @Override
                public void onLoadMore(int page) {

                }
            }).closeMore();
            // The sorted full list is handed to the helper for display.
            utils.onSuccess(teamMemberBeans);
            ProgressDialogUtils.closeHUD();
        }
    }

}
