/*
 * Shows the customers tied to one user sign as an alphabetised, searchable list with a letter
 * index beside it. handleData reads the sign from the launching intent and calls initData.
 * initData's success callback passes the server list to getHomeList, which fills each bean's
 * pinyin and first letter, sorts a fresh copy into mMemberCustomerBeanLists, and builds the
 * adapter, the index letters and the refresh helper. The search box and the side bar act only
 * after that first load, since both return early while paientAdapter is null. Typing filters the
 * held list without a new request, while tapping the clear icon or pulling to refresh fetches the
 * list again.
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
import com.dalmevex.account.xapp.adapter.TeamMembersCustomerAdapter;
import com.dalmevex.account.xapp.bean.MemberCustomerBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.util.Cn2Spell;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.widget.SideBar;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamMemberCustomerActivity extends XCompatActivity {
    private static final String TAG = TeamMemberCustomerActivity.class.getSimpleName();
    private SideBar sideBar;
    /**
     * Set once in handleData from the launching intent; a null or empty value is sent to the
     * server as an empty string.
     */
    private String userSign;
    /**
     * 支持搜索的最大长度
     */
    private int maxLength = 20;
    private EditText edtSearch;
    /**
     * 自定义title
     */
    private LayoutTitle mLayoutTitle;
    private SuperRecyclerView listView;
    /**
     * 客户信息数据源
     */
    private List<MemberCustomerBean> mMemberCustomerBeanLists = new ArrayList<>();
    /**
     * Null until the first successful load, and replaced by a new adapter on every load; search
     * switches what it shows between the full list and a filtered copy.
     */
    private WrapperRcAdapter paientAdapter;
    /**
     * Drives pull-to-refresh on the list; it stays null until the first successful load, which is
     * why the error callbacks test it before use.
     */
    private XRecyclerViewUtils utils;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_team_members;
    }

    /**
     * Only wires views and listeners here; no data exists yet, so each listener that touches the
     * adapter guards against it being null until getHomeList runs.
     */
    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(this);
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("客户列表");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        listView = (SuperRecyclerView) findViewById(R.id.super_recycler_view);
        listView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1f, 10));
        edtSearch = findViewById(R.id.et_search);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        sideBar.setOnTriggerYHJSideBarListener(new SideBar.OnTriggerYHJSideBarListener() {
            @Override
            public void onTrigger(String firstChar) {
                if (firstChar == null || paientAdapter == null) {
                    return;
                }
                // Ignoring case lets a lowercase index letter still match the uppercase first
                // letters stored by getHomeList. Positions come from the list the adapter shows.
                for (int i = 0; i < paientAdapter.getItemCount(); i++) {
                    if (firstChar.equalsIgnoreCase(((MemberCustomerBean) paientAdapter.getItem(i)).getFirstLetter())) {
                        listView.getRecyclerView().scrollToPosition(i);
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
                // The clear icon appears as soon as there is any text, spaces included; both
                // drawables get explicit bounds because setCompoundDrawables draws them at their
                // bounds.
                if (hasInput(true)) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    nav_up.setBounds(0, 0, 45, 45);
                    Drawable nav_up1 = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    nav_up1.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(nav_up1, null, nav_up, null);
                }
                // Clearing the text here fires this listener again with an empty string before the
                // current call returns.
                if (txt.length() > maxLength) {
                    edtSearch.setText("");
                    ToastUtils.showToast(mContext, "支持搜索的最大长度为" + maxLength);
                    KeyBoardUtils.closeKeybord(edtSearch, mContext);
                    return;
                }
                // Each change within maxLength filters at once, with no delay between keystrokes.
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

                // No right-hand drawable means the clear icon is not showing, so the touch is left
                // to the EditText.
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
                    // Emptying the box fires onTextChanged with an empty string, which shows the
                    // full held list again until the refetch below replaces it.
                    edtSearch.setText("");
                    Drawable nav_up = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    nav_up.setBounds(0, 0, 35, 35);
                    edtSearch.setCompoundDrawables(nav_up, null, null, null);
                    initData();
                }
                // Returning false in every case lets the EditText still handle the touch itself,
                // such as focus and cursor placement.
                return false;
            }
        });

    }

    /**
     * Filters by pinyin substring: the query and each name both go through Cn2Spell.getPinYin and
     * lower case, so a name whose pinyin is zhangsan is kept for a query whose pinyin is san or
     * ZHANG. An empty query puts the full list back. The side bar letters are rebuilt from
     * whichever list ends up shown. The result is true only when the full list has items, whatever
     * matched.
     */
    private boolean search(String name) {
        if (paientAdapter == null) {
            return false;
        }
        List<MemberCustomerBean> paientBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(name) && mMemberCustomerBeanLists != null) {
            for (MemberCustomerBean item : mMemberCustomerBeanLists
            ) {
                if (item != null && item instanceof MemberCustomerBean) {
                    String chinese = item.patientName;
                    String pinyin = Cn2Spell.getPinYin(name);
                    pinyin = pinyin.toLowerCase();
                    chinese = Cn2Spell.getPinYin(chinese).toLowerCase();
                    if (chinese.contains(pinyin)) {
                        paientBeans.add(item);
                    }
                }
            }
            paientAdapter.set(paientBeans);
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getCustomerLetterGroupByChinese(paientBeans));
        } else {
            paientAdapter.set(mMemberCustomerBeanLists);
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getCustomerLetterGroupByChinese(mMemberCustomerBeanLists));
        }

        paientAdapter.notifyDataSetChanged();
        return mMemberCustomerBeanLists.size() == 0 ? false : true;

    }

    /**
     * 是否有输入字符
     *
     * @param noEmpty 为 true 时不去掉首尾空格
     */
    private boolean hasInput(boolean noEmpty) {
        // Only called with true in this class, so text made only of spaces still counts as input.
        if (noEmpty) {
            return edtSearch.getText().toString().length() > 0;
        } else {
            return edtSearch.getText().toString().trim().length() > 0;
        }
    }



    /**
     * 初始化数据
     */
    private void initData() {
        // The loading HUD is closed on every path: at the end of getHomeList on success, and
        // directly in both error callbacks.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The sign is sent as an empty string rather than null when it is absent.
        XHttp.postNormal(AccountAPI.class)
                .getMemberCustomer(
                        TextUtils.isEmpty(userSign) ? "" : userSign
                )
                .enqueue(new XCallback<List<MemberCustomerBean>>() {
                    @Override
                    public void onSuccess(List<MemberCustomerBean> data) {
                        Log.d(TAG, "onSuccess: getCustomer" + data);
                        getHomeList(data);

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<MemberCustomerBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        // The helper is told of the failure only once it exists; on a failed first
                        // load the toast is all that happens.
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
    @Override
    public void handleData() {
        super.handleData();
        // The launching intent must carry a bundle extra named data, or getBundleExtra returns
        // null and this line throws; the userSign entry inside it may be missing.
        userSign = getIntent().getBundleExtra("data").getString("userSign");
        initData();


    }
    /**
     * Null data skips all list work but still closes the HUD at the end.
     */
    private void getHomeList(List<MemberCustomerBean> customerBeanList) {
        if (customerBeanList != null) {
            for (MemberCustomerBean item : customerBeanList
            ) {
                // Beans with no name keep whatever pinyin and first letter they already had, yet
                // the second loop below still adds them to the list.
                if (item == null || TextUtils.isEmpty(item.patientName)) {
                    continue;
                }
                String pinyin = Cn2Spell.getPinYin(item.patientName);
                item.pinyin = pinyin;
                if (pinyin != null && pinyin.length() > 0) {
                    // Only the first pinyin letter is kept and upper-cased, so zhangsan gives Z;
                    // anything that is not then a single A to Z letter, such as a digit, becomes
                    // #.
                    pinyin = pinyin.substring(0, 1).toUpperCase();
                }
                if (!pinyin.matches("[A-Z]")) {
                    pinyin = "#";
                }
                item.firstLetter = pinyin;
            }
            // A new list holds the non-null beans, so sorting and later filtering work on this
            // copy and not on the list the server callback passed in.
            mMemberCustomerBeanLists = new ArrayList<>();
            for (MemberCustomerBean item : customerBeanList
            ) {
                if (item != null) {
                    mMemberCustomerBeanLists.add(item);
                }
            }
            // Orders by the bean's own compareTo, which Collections.sort needs MemberCustomerBean
            // to define.
            Collections.sort(mMemberCustomerBeanLists);

            //建立Adapter并且绑定数据源
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getCustomerLetterGroupByChinese(mMemberCustomerBeanLists));
            // A new adapter is built on every load, and each view holder it asks for is a new
            // TeamMembersCustomerAdapter bound to the current full list.
            paientAdapter = new SimpleRcAdapter() {
                @Override
                public IBaseViewHolder bridge_createViewHolder(int viewType) {
                    return new TeamMembersCustomerAdapter(mMemberCustomerBeanLists, false);
                }
            };
            paientAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Doctor type 3 opens the customer detail route with the key patientId; every
                    // other type opens the patient detail route with the key paientId, so each
                    // target reads its own spelling. The bean is taken from the adapter's current
                    // list, so a position in a filtered view maps to the filtered item.
                    if(UserManager.getDoctor().doctorType==3) {
                        final MemberCustomerBean ShowingBean = (MemberCustomerBean) paientAdapter.getItem(position);
                         ARouter.getInstance()
                         .build("/customer/customerDetailActivity")
                                 .withLong("patientId",ShowingBean.patientId)
                                 .withLong("teamId",ShowingBean.teamId)
                         .navigation();
                    }  else{
                        final MemberCustomerBean ShowingBean = (MemberCustomerBean) paientAdapter.getItem(position);
                        ARouter.getInstance()
                                .build("/paient/paientDetailActivity")
                                .withLong("paientId",ShowingBean.patientId)
                                .withLong("teamId",ShowingBean.teamId)
                                .navigation();
                    }

                }
            });
            // Refreshing clears the search first, so the listener restores the full list, then
            // reloads from the server; loading more does nothing, and closeMore is called on the
            // helper.
            utils = new XRecyclerViewUtils(listView, paientAdapter, new XRecyclerViewUtils.CallBack() {
                @Override
                public void onRefresh(int page) {
                    edtSearch.setText("");
                    initData();
                }

                @Override
                public void onLoadMore(int page) {

                }
            }).closeMore();
            // The sorted full list is handed to the helper for display.
            utils.onSuccess(mMemberCustomerBeanLists);
        }
        ProgressDialogUtils.closeHUD();
    }

}
