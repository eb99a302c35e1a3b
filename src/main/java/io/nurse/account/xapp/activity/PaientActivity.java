/*
 * Lets the user pick one patient for a service pack and place a pre-order. initData fetches the
 * user's patients and gives each named patient a pinyin spelling and an index letter. It sorts
 * them and then rebuilds the adapter, the side-bar letters and the pull-to-refresh helper. As the
 * user types, search filters that cached list by pinyin substring, and tapping a side-bar letter
 * scrolls to the first shown patient with that letter. A tap on a row toggles it and unchecks the
 * other shown patients. "Next" calls preOrder, which posts the order for the checked patient and,
 * on success, opens the confirm screen and closes this one.
 */
package io.nurse.account.xapp.activity;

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
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PaientListViewHolder;
import io.nurse.account.xapp.bean.Paient;
import io.nurse.account.xapp.bean.ServicePackageOrder;
import io.nurse.account.xapp.bean.UserServicePackDto;
import io.nurse.account.xapp.fragment.PaientFragment;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.Cn2Spell;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 选择患者界面
 */

public class PaientActivity extends XCompatActivity implements View.OnClickListener{

    private LayoutTitle mLayoutTitle;

    private SuperRecyclerView listView;

    /**
     * The sorted list from the last successful load. search filters from it and isChooseOk scans
     * it; each load replaces it with a new list.
     */
    private List<Paient> paitents = new ArrayList<>();

    private static final String TAG = PaientFragment.class.getSimpleName();

    /**
     * Created anew on each successful load. The side-bar handler falls back to paitents while it
     * is still null.
     */
    private WrapperRcAdapter paientAdapter;

    private SideBar sideBar;

    private List<Paient> handlerPaients;
    private EditText edtSearch;

    /**
     * Longest query the search box accepts. A longer entry clears the box instead of searching.
     */
    private int maxLength = 20;

    /**
     * Read from the "userServicePackDto" extra in handleData. It is 0 when that extra is absent,
     * and preOrder sends it as servicePackId.
     */
    private long servicePackId;

    /**
     * Built in initData over the current adapter. A refresh reloads the whole list, and the error
     * callbacks report to it.
     */
    private XRecyclerViewUtils utils;
    private UserServicePackDto userServicePackDto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_choose_paient;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.choose_paient));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRight_txt("下一步").setRight_txt_color(getResources().getColor(R.color.theme_color)).setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preOrder();
            }
        });

        listView = (SuperRecyclerView) findViewById(R.id.listView);
        listView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));


        edtSearch = (EditText) findViewById(R.id.et_search);
        initData();

        sideBar = (SideBar) findViewById(R.id.side_bar);
        sideBar.setOnTriggerYHJSideBarListener(new SideBar.OnTriggerYHJSideBarListener() {

            @Override
            public void onTrigger(String chr) {
                // A null letter from the side bar is ignored.
                if(chr == null) {
                    return;
                }

                // 滚动到首字母匹配的第一位患者
                List<Paient> shown = paientAdapter != null ? (List<Paient>) paientAdapter.getItems() : paitents;
                // Scans the rows currently shown, so after a search the index matches the filtered
                // list. Case is ignored: for example, the letter "c" finds the first patient whose
                // firstLetter is "C".
                for (int i = 0; i < shown.size(); i++) {
                    if(chr.equalsIgnoreCase(shown.get(i).getFirstLetter())) {
                        listView.getRecyclerView().scrollToPosition(i);
                        break;
                    }
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {//arg0是搜索框中输入内容
                String s = arg0.toString();


                // hasInput(true) checks the raw length, so a lone space also brings up the clear
                // icon. Despite the variable names, the search icon goes in the left slot and the
                // clear icon in the right slot, which the touch handler reads as index 2.
                if(hasInput(true)) {

                    Drawable drawableLeft = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    // These 45×45 bounds also set the width of the tap zone that the touch handler
                    // tests.
                    drawableLeft.setBounds(0, 0, 45 , 45);

                    Drawable drawableRight = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableRight.setBounds(0,0,35,35);
                    // 有输入时显示清空图标
                    edtSearch.setCompoundDrawables(drawableRight, null, drawableLeft, null);
                }
                // For example, a 21-character entry clears the box. setText("") runs this watcher
                // again with empty text, and search("") then restores the full list.
                if(s.length() > maxLength){
                    edtSearch.setText("");
                    ToastUtils.showToast(mContext,"支持搜索的最大长度为" + maxLength);
                    return;
                }
                //搜索本地患者
                search(s);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which is the clear
                // icon once something has been typed.
                Drawable drawable = edtSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A touch counts as hitting the clear icon when its x is past width − paddingRight
                // − icon width. For example, with width 600, padding 20 and icon 45, that means x
                // > 535.
                if (event.getX() > edtSearch.getWidth() - edtSearch.getPaddingRight() - drawable.getBounds().width()) {

                    // Clearing the box runs the text watcher, which resets the list. initData then
                    // reloads the patients from the server.
                    edtSearch.setText("");
                    Drawable drawableRight = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawableRight.setBounds(0,0,35,35);
                    // 清空内容后去掉清空图标
                    edtSearch.setCompoundDrawables(drawableRight, null, null, null);
                    KeyBoardUtils.closeKeybord(edtSearch, mContext);
                    initData();

                }
                // Returning false leaves the touch to the EditText, so focus and cursor placement
                // still work.
                return false;
            }
        });
    }


    /**
     * Scans the full list, including patients hidden by a search, and stores the first checked
     * patient in choosePaient.
     */
    private boolean isChooseOk() {
        for (Paient paient : paitents) {
            if (paient.ischecked) {
                choosePaient = paient;
                return true;
            }
        }
        return false;
    }

    private Paient choosePaient;
    private void preOrder() {

        if (!isChooseOk() || choosePaient == null) {
            ToastUtils.show("请先选择一名患者");
            return;
        }
        // 调用下单接口，成功后跳转到确认页面
        ProgressDialogUtils.showHUD(mContext,"处理中");
        HashMap map = new HashMap();
        // memberId carries the chosen patient's id, and servicePackId carries the value read in
        // handleData.
        map.put("systemId",6);
        map.put("payType",1);
        map.put("servicePackId", servicePackId);
        map.put("memberId",choosePaient.patientId);

        Log.i(TAG, "preOrder: " + GsonUtils.toString(map));

        XHttp.postNormal(ServiceAPI.class)
                .preOrder(RequestBody.create(MediaType.parse("application/json"),GsonUtils.toString(map)))
                .enqueue(new XCallback<ServicePackageOrder>() {
                    @Override
                    public void onSuccess(ServicePackageOrder data) {
                        Log.d(TAG, "onSuccess: preOrder" + data);
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("下单成功");
                        // Only a non-null order opens the confirm screen. A null result still
                        // shows the "order placed" toast and leaves this screen open.
                        if (data != null) {
                            // The confirm screen receives the pack, the order id, the code URL,
                            // and the patient's name and phone.
                            Intent intent = new Intent(mContext, ServiceBuyConfirmActivity.class);
                            intent.putExtra("package", userServicePackDto);
                            intent.putExtra("orderId",data.orderId);
                            intent.putExtra("codeUrl",data.codeUrl);
                            intent.putExtra("paientName",choosePaient.patientName);
                            intent.putExtra("paientPhone",choosePaient.patientMobile);
                            startActivity(intent);
                            // Finishing removes this screen, so going back from the confirm screen
                            // does not return here.
                            finish();
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, ServicePackageOrder data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });




    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
    /**
     * 搜索本地患者
     */
    private boolean search(String na) {
        List<Paient> pa = new ArrayList<>();
        if(!TextUtils.isEmpty(na) && paitents != null) {
            for (Paient paitent : paitents) {
                if (paitent == null) {
                    continue;
                }
                String nikeName = Cn2Spell.getPinYin(na).toLowerCase();

                String name2 = Cn2Spell.getPinYin(paitent.patientName).toLowerCase();//名字

                if (name2.contains(nikeName)) {
                    pa.add(paitent);
                }
            }
            paientAdapter.set(pa);
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getLetterGroupByChinese(pa));
        } else {
            paientAdapter.set(paitents);
            sideBar.setCharacters((ArrayList<String>) Cn2Spell.getLetterGroupByChinese(paitents));
        }
        paientAdapter.notifyDataSetChanged();
        handlerPaients = pa;
        if(paitents.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断EditText中是否输入内容(非空格)
     * @param havedelete---true包含空格,false不输入含空格
     */
    private boolean hasInput(boolean havedelete){
        boolean flag = true;
        if (havedelete) {
            if (edtSearch.getText().toString().length() <=0) {
                flag = false;
            }
        } else {
            if (edtSearch.getText().toString().trim().length() <=0) {
                flag = false;
            }
        }
        return flag;
    }



    /**
     * Runs when the screen is first built, on pull-to-refresh and after the search box is cleared.
     * Each successful reply rebuilds the list, the adapter and the refresh helper from scratch.
     */
    private void initData() {
        ProgressDialogUtils.showHUD(mContext,"加载中");
        XHttp.postNormal(ServiceAPI.class).getMyPatient("",UserManager.getUser().userSign)
                .enqueue(new XCallback<List<Paient>>() {
                    @Override
                    public void onSuccess(List<Paient> data) {
                        Log.d(TAG, "onSuccess: getMyPatient" + data);

                        if(data!=null){
                            for(Paient paitent : data){
                                if(paitent == null){
                                    continue;
                                }
                                if(TextUtils.isEmpty(paitent.patientName)){
                                    continue;
                                }
                               // The pinyin is stored on the patient. Patients with an empty name
                               // are skipped by the continue above, so they get no pinyin and no
                               // first letter.
                               String strs = Cn2Spell.getPinYin(paitent.patientName);
                                paitent.pinyin = strs;
                                if(strs != null && strs.length() > 0){
                                    // Keeps the first pinyin character in upper case, so a name
                                    // whose pinyin starts with "li" is filed under "L".
                                    strs = strs.substring(0,1).toUpperCase();
                                }

                                // Any first character outside A–Z, such as a digit, is filed under
                                // "#".
                                if(!strs.matches("[A-Z]")){
                                    strs = "#";
                                }
                                paitent.firstLetter = strs;
                            }

                            if(data != null){
                                // Copies the reply into a new list without null entries, then
                                // sorts it by Paient's natural ordering.
                                paitents = new ArrayList<>();
                                for(Paient paitent : data){
                                    if(paitent == null){
                                        continue;
                                    }
                                    paitents.add(paitent);
                                }

                                Collections.sort(paitents);

                                handlerPaients = paitents;

                                sideBar.setCharacters((ArrayList<String>) Cn2Spell.getLetterGroupByChinese(paitents));

                                paientAdapter = new SimpleRcAdapter() {
                                    @Override
                                    public IBaseViewHolder bridge_createViewHolder(int type) {
                                        // Each view holder is given the full, unfiltered patient
                                        // list.
                                        return new PaientListViewHolder(paitents,true);
                                    }
                                };

                                paientAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Tapping toggles the tapped patient and unchecks every
                                        // other shown patient with a different patientId. The
                                        // checked state lives on the Paient objects themselves,
                                        // which is how isChooseOk finds it later.
                                        Paient paient = (Paient) paientAdapter.getItem(position);
                                        paient.ischecked = !paient.ischecked;
                                        if(paient != null){
                                            for (Paient tmp : (List<Paient>) paientAdapter.getItems()){
                                                if(tmp != null && tmp.patientId != paient.patientId){
                                                    tmp.ischecked = false;
                                                }
                                            }
                                        }

                                        paientAdapter.notifyDataSetChanged();

                                    }
                                });


                                // Load-more is switched off with closeMore, so only a refresh
                                // triggers a new load, and it reloads everything.
                                utils = new XRecyclerViewUtils(listView, paientAdapter, new XRecyclerViewUtils.CallBack() {
                                    @Override
                                    public void onRefresh(int page) {
                                        initData();
                                    }

                                    @Override
                                    public void onLoadMore(int page) {
                                    }

                                }).closeMore();

                                // Passes the sorted list to the helper, which shows it through
                                // paientAdapter.
                                utils.onSuccess(paitents);

                            }
                        }


                        // The progress HUD is closed here even when the reply carried no data.
                        ProgressDialogUtils.closeHUD();

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<Paient> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        utils.onFail();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        utils.onFail();
                    }
                });
    }

    @Override
    public void handleData() {
        super.handleData();

        // servicePackId falls back to 0 when the extra is missing.
        userServicePackDto = (UserServicePackDto) getIntent().getSerializableExtra("userServicePackDto");

        servicePackId = userServicePackDto !=null ? userServicePackDto.servicePackId : 0;

    }

    @Override
    public void onClick(View v) {

    }
}
