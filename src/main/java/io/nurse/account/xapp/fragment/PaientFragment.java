/*
 * Shows the signed-in doctor's patients or customers as a list that can be searched and indexed by
 * letter. initData picks the request by doctorType: getCustomer for types 3 and 7, getMyPatient
 * for all others. getHomeList then stores the results, sorts them, and rebuilds the adapter and
 * side bar. Search text filters that stored list by pinyin, and the side bar scrolls to the first
 * row with the touched letter. A Doctor event triggers getDoctorInfo, which saves the new profile,
 * refreshes roleId and userSign, and reloads. Those two fields must be set before initData builds
 * its request.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.CustomerDetailActivity;
import io.nurse.account.xapp.activity.PaientDetailActivity;
import io.nurse.account.xapp.adapter.PaientListViewHolder;
import io.nurse.account.xapp.bean.Paient;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.Cn2Spell;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;
import io.nurse.account.xapp.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户
 */

public class PaientFragment extends XFragment implements View.OnClickListener {

    private static final String TAG = "PaientFragment";
    private SuperRecyclerView listView;

    /**
     * Full list from the last successful load, with null entries removed and sorted. search
     * filters a copy of it for display and never changes it; getHomeList replaces it as a whole.
     */
    private List<Paient> paitents = new ArrayList<Paient>();
    /**
     * Null until the first successful load. search and the side bar listener return early while it
     * is null; getHomeList creates a new one on every load.
     */
    private WrapperRcAdapter paientAdapter;
    private XRecyclerViewUtils utils;
    private SideBar sideBar;

    private EditText edtSearch;
    /**
     * Longest search text accepted; typing a 21st character clears the field.
     */
    private int maxLength=20;
    /**
     * The doctorType read from UserManager. Values 3 and 7 pick the customer endpoint here and
     * CustomerDetailActivity on item click.
     */
    private int roleId;
    /**
     * User sign sent with both list requests.
     */
    private String userSign;




    public static PaientFragment newInstance() {
        PaientFragment fragment = new PaientFragment();
        return fragment;
    }


    /**
     * 根据用户刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Doctor dr) {
        // The posted Doctor is only checked for null; the profile is fetched again from the
        // server, not taken from the event.
        if (dr != null) {
            getDoctorInfo();

        }

    }







    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show: re-reads role and sign, then reloads the list from the
        // server.
        roleId=UserManager.getDoctor().doctorType;
        userSign = UserManager.getUser().userSign;

        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }






    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public Object getContentView() {
        return R.layout.fragment_paient;
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        listView = mRootView.findViewById(R.id.listView);
        listView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1, 10));

        //搜索输入框
        edtSearch = mRootView.findViewById(R.id.et_search);
        sideBar = (SideBar) mRootView.findViewById(R.id.side_bar);
        sideBar.setOnTriggerYHJSideBarListener(new SideBar.OnTriggerYHJSideBarListener() {
            @Override
            public void onTrigger(String word) {
                // Scans the adapter's current items, which hold the filtered results during a
                // search, and scrolls to the first whose letter matches ignoring case. For
                // example, "z" finds an item with "Z". If nothing matches, the list does not move.
                if (word == null || paientAdapter == null) return;
                for (int i = 0; i < paientAdapter.getItemCount(); i++) {
                    if (word.equalsIgnoreCase(((Paient) paientAdapter.getItem(i)).getFirstLetter())) {
                        listView.getRecyclerView().scrollToPosition(i);
                        break;
                    }
                }
            }
        });


        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String word = s.toString();

                // hasInput(true) tests the untrimmed length, so even spaces show the clear icon.
                // This listener never removes the icon when the text becomes empty; only a tap on
                // the icon resets it.
                if (hasInput(true)) {
                    Drawable drawableClearEdit = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    drawableClearEdit.setBounds(0, 0, 45, 45); //必须设置图片的大小否则不显示
                    Drawable drawableSearch = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableSearch.setBounds(0, 0, 35, 35); //必须设置图片的大小否则不显示
                    edtSearch.setCompoundDrawables(drawableSearch, null, drawableClearEdit, null);

                }

                // setText("") fires this listener again with empty text, and search then shows the
                // full stored list.
                if (word.length() > maxLength) {
                    edtSearch.setText("");
                    ToastUtils.showToast(mContext, "支持搜索的最大长度为" + maxLength);
                    return;
                }
                search(word);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one, which here is the clear
                // icon.
                Drawable drawableRight = edtSearch.getCompoundDrawables()[2];
                if (drawableRight == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Taps right of width - paddingRight - bounds width count as hitting the clear
                // icon; with width 600, padding 20 and a 45 px icon, that is any x above 535.
                // Returning false still lets the EditText handle the touch.
                if (event.getX() > edtSearch.getWidth() - edtSearch.getPaddingRight() - drawableRight.getBounds().width()) {
                    // Clearing also re-runs search with empty text. Only the search icon is
                    // restored, the keyboard is closed and the list is fetched again.
                    edtSearch.setText("");
                    Drawable drawableSearch = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableSearch.setBounds(0, 0, 35, 35); //必须设置图片的大小否则不显示
                    edtSearch.setCompoundDrawables(drawableSearch, null, null, null);
                    KeyBoardUtils.closeKeybord(edtSearch, mContext);
                    initData();

                }
                return false;
            }
        });
        // Read once the views are bound, so later initData calls have a role and sign to send.
        roleId=UserManager.getDoctor().doctorType;
        userSign = UserManager.getUser().userSign;

    }



    /**
     * Converts the query and each patient name to lower-case pinyin and keeps names that contain
     * the query. For example, "zh" matches a name whose pinyin is "zhangsan". The returned value
     * says whether the stored full list is non-empty, not whether anything matched; callers here
     * ignore it.
     */
    private boolean search(String word) {
        List<Paient> searchResult = new ArrayList<Paient>();
        if (paientAdapter == null) return false;
        if (!TextUtils.isEmpty(word) && paitents != null) {
            for (Paient paitent : paitents) {
                if (paitent != null) {
                    String str = Cn2Spell.getPinYin(word).toLowerCase();
                    String name = Cn2Spell.getPinYin(paitent.patientName).toLowerCase();
                    if (name.contains(str)) {
                        searchResult.add(paitent);
                    }
                }
            }
            paientAdapter.set(searchResult);
            sideBar.setCharacters((ArrayList) Cn2Spell.getLetterGroupByChinese(searchResult));
            paientAdapter.notifyDataSetChanged();
        } else if ((paitents != null) && (paitents.size() > 0)) {//没有搜索词时显示全部病人
            paientAdapter.set(paitents);
            sideBar.setCharacters((ArrayList) Cn2Spell.getLetterGroupByChinese(paitents));
            paientAdapter.notifyDataSetChanged();
        } else {
            paientAdapter.notifyDataSetChanged();
        }
        if (paitents.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否有输入的内容
     */
    private boolean hasInput(boolean trim) {
        // With true, any character counts, spaces included; with false, surrounding whitespace is
        // ignored first.
        if (trim) {
            if (edtSearch.getText().toString().length() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (edtSearch.getText().toString().trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }

    }

    private void initData() {
            // Types 3 and 7 call getCustomer with userSign first and "" second, and getMyPatient
            // takes the same two values in the opposite order. Both success paths go to
            // getHomeList; errors and failures close the progress HUD and toast the message.
            if(roleId==3||roleId==7)
            {
                XHttp.postNormal(ServiceAPI.class).getCustomer(userSign,"")
                        .enqueue(new XCallback<List<Paient>>() {
                            @Override
                            public void onSuccess(List<Paient> beans) {
                                Log.d(TAG, "onSuccess: getCustomer"+beans);
                                getHomeList(beans);
                            }

                            @Override
                            public void onErrCode(String errCode, String msg, List<Paient> beans) {
                                ProgressDialogUtils.closeHUD();
                                ToastUtils.show(msg);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ProgressDialogUtils.closeHUD();
                                ToastUtils.show(msg);
                            }
                        });
            }else
            {
                XHttp.postNormal(ServiceAPI.class).getMyPatient("",userSign)
                        .enqueue(new XCallback<List<Paient>>() {
                            @Override
                            public void onSuccess(List<Paient> beans) {
                                Log.d(TAG, "onSuccess: getMyPatient"+beans);
                                getHomeList(beans);
                            }

                            @Override
                            public void onErrCode(String errCode, String msg, List<Paient> beans) {
                                ProgressDialogUtils.closeHUD();
                                ToastUtils.show(msg);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ProgressDialogUtils.closeHUD();
                                ToastUtils.show(msg);
                            }
                        });
            }





    }

    @Override
    public void handleData() {
        super.handleData();

        // Base data hook: starts the first load of the list.
        initData();

    }

    private void getHomeList(List<Paient> paients) {

         // A null response leaves the previous list and adapter as they were.
         if (paients != null )
             {

                    for (Paient paient : paients) {
                        if (paient != null && !TextUtils.isEmpty(paient.patientName)) {
                            // Pinyin is stored on the bean, and the first letter is its first
                            // character in upper case. For example, "li" gives "L". Anything
                            // outside A–Z, or an empty pinyin, gives "#". Beans with an empty name
                            // keep whatever letter they had.
                            String pinyin = Cn2Spell.getPinYin(paient.patientName);
                            paient.pinyin = pinyin;
                            String firstLetter = pinyin;
                            if (pinyin != null && pinyin.length() > 0) {
                                firstLetter = pinyin.substring(0, 1).toUpperCase();
                            }
                            if (!firstLetter.matches("[A-Z]")) {
                                firstLetter = "#";
                            }
                            paient.firstLetter = firstLetter;
                        }
                    }
                    if (paients != null) {
                        // A fresh list drops null entries and is sorted by Paient's own ordering
                        // before the side bar letter groups are built from it.
                        paitents = new ArrayList<Paient>();
                        for (Paient paient : paients) {
                            if (paient != null) {
                                paitents.add(paient);
                            }
                        }
                        Collections.sort(paitents);
                        sideBar.setCharacters((ArrayList) Cn2Spell.getLetterGroupByChinese(paitents));
                    }
                    // A new adapter and refresh helper replace the previous ones on every load.
                    // The view holder gets the adapter's own item list.
                    paientAdapter = new SimpleRcAdapter<Paient>() {
                        @Override
                        public PaientListViewHolder createViewHolder(int viewType) {
                            return new PaientListViewHolder(getItems(), false);

                        }
                    };
                    paientAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() { //item点击监听
                        @Override
                        public void onItemClick(View view, int position) {
                            // Role is read from UserManager at click time, not from roleId.
                            // Customers pass the id as "patientId" and patients as "paientId";
                            // both pass teamId. position indexes the shown items, so filtered rows
                            // open the right bean.
                            if(UserManager.getDoctor().doctorType==3||UserManager.getDoctor().doctorType==7)
                            {
                                Paient bean = (Paient) paientAdapter.getItem(position);
                                //跳转到详情页
                                Intent intent = new Intent(mContext, CustomerDetailActivity.class);
                                intent.putExtra("patientId", bean.patientId);
                                intent.putExtra("teamId", bean.teamId);
                                mContext.startActivity(intent);
                            }else
                            {
                                Paient bean = (Paient) paientAdapter.getItem(position);
                                //跳转到详情页
                                Intent intent = new Intent(mContext, PaientDetailActivity.class);
                                intent.putExtra("paientId", bean.patientId);
                                intent.putExtra("teamId", bean.teamId);
                                mContext.startActivity(intent);
                            }

                        }
                    });
                    utils = new XRecyclerViewUtils(listView, paientAdapter, new XRecyclerViewUtils.CallBack() {
                        @Override
                        public void onRefresh(int id) {
                            // Pull-to-refresh clears the search, which shows the stored list
                            // through search, then fetches fresh data.
                            edtSearch.setText("");


                           initData();

                        }

                        @Override
                        public void onLoadMore(int id) {
                        }
                    }).closeMore();
                    // Hands the sorted list to the refresh helper for display, then closes the HUD
                    // opened elsewhere.
                    utils.onSuccess(paitents);
                    ProgressDialogUtils.closeHUD();
         }
    }
/**
 * 获取医生的个人信息
 * */
    private void getDoctorInfo() {
        // On a non-null profile, saves it, re-reads roleId from the saved doctor and userSign from
        // the user, then reloads the list. A null body only closes the HUD.
        XHttp.postNormal(ServiceAPI.class).getDoctorInfo()
                .enqueue(new XCallback<Doctor>() {
                    @Override
                    public void onSuccess(Doctor beans) {
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorInfo: user" + beans);


                        if (beans != null) {
                                UserManager.saveDoctor(beans);
                            roleId=UserManager.getDoctor().doctorType;
                            userSign = UserManager.getUser().userSign;

                            initData();


                        }


                    }

                    @Override
                    public void onErrCode(String errCode, String msg, Doctor beans) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Nothing is registered to this listener in the shown code, so it has no effect.
     */
    @Override
    public void onClick(View v) {

    }

}
