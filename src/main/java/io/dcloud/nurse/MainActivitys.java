/*
 * Hosts the app's main screen: three pages (patient or customer list, workbench, personal) in a
 * ViewPagerSlide, switched by tapping three bottom tabs whose icon and label are enabled only for
 * the current page. onCreate wires the views, adapter and listeners, starts on the workbench page
 * and asks the server for the newest app version, offering an update dialog that opens the
 * download URL. The doctor's role, held in roleId, is first read from UserManager in handleData
 * and refreshed from the server on every resume; a role of 3 switches the first tab to customer
 * wording. The activity also handles double-back-to-exit, passes activity results to the share
 * SDK, and has helpers that detect EMUI push support and fetch an HMS push token.
 */
package io.dcloud.nurse;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.dalmevex.account.xapp.fragment.MyFragment;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.umeng.socialize.UMShareAPI;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.AlertUtils;
import com.raldenex.utils.AppUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.network.NetworkUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.dcloud.nurse.bean.AppVersion;
import io.dcloud.nurse.network.api.UpGradeAPI;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;
import com.raldenex.utils.StatusBarUtil;
import io.nurse.account.xapp.util.ViewPagerSlide;
import io.nurse.account.xapp.fragment.PaientFragment;
import io.nurse.account.xapp.fragment.WorkSpaceFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/main")
public class MainActivitys extends XCompatActivity implements NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Title bar built over this activity; the tab click handlers change its centre text and show
     * or hide its auto-title view.
     */
    protected LayoutTitle mLayoutTitle;
    private ViewPagerSlide viewPager;
    private List<Fragment> fragmentList;
    private LinearLayout llPaient;
    private LinearLayout llWork;
    private LinearLayout llMy;

    private ImageView ivPaient;
    private ImageView ivWork;
    private ImageView ivMy;

    private TextView tvPaient;
    private TextView tvWork;
    private TextView tvMy;

    /**
     * Doctor type; 3 gives the first tab the "customer" label, any other value the "patient"
     * label. It stays 0 until handleData or a successful getDoctorInfo sets it.
     */
    private int roleId;

    private static String TAG = "MainActivitys";



    /**
     * Tab labels and icons kept in page order, so index i in both lists matches fragment i;
     * changePageSelect depends on this.
     */
    private List<TextView> textViewList;
    private List<ImageView> imageViewList;


    @Override
    public Object getContentView() {
        return R.layout.activity_mains;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.statusBarLightMode(this);
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("工作台");


        viewPager = findViewById(R.id.view_pager);
        ivPaient = findViewById(R.id.iv_paient);
        ivWork = findViewById(R.id.iv_work);
        ivMy = findViewById(R.id.iv_my);
        tvPaient = findViewById(R.id.tv_paient);
        tvWork = findViewById(R.id.tv_work);
        tvMy = findViewById(R.id.tv_my);

        llPaient = findViewById(R.id.ll_paient);
        llWork = findViewById(R.id.ll_work);
        llMy = findViewById(R.id.ll_my);


        textViewList = new ArrayList<>();
        textViewList.add(tvPaient);
        textViewList.add(tvWork);
        textViewList.add(tvMy);

        imageViewList = new ArrayList<>();
        imageViewList.add(ivPaient);
        imageViewList.add(ivWork);
        imageViewList.add(ivMy);


        // The order added here defines the page indexes used by setCurrentItem and the tab
        // handlers: 0 patient, 1 workbench, 2 personal.
        fragmentList = new ArrayList<>();
        PaientFragment paientFragment = PaientFragment.newInstance();
        fragmentList.add(paientFragment);
        WorkSpaceFragment workSpaceFragment = WorkSpaceFragment.newInstance();
        fragmentList.add(workSpaceFragment);
        MyFragment myFragment = MyFragment.newInstance();
        fragmentList.add(myFragment);


        MyFragmentPagerAdapter mViewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(mViewPagerAdapter);
        // Page 1 is selected before the page-change listener is added, so the tab highlight has to
        // be set by hand on the next line.
        viewPager.setCurrentItem(1);//设置当前显示标签页为第二页
        changePageSelect(1);
        // A limit of 3 covers all three pages, so no page is torn down when the user jumps between
        // the two outer tabs.
        viewPager.setOffscreenPageLimit(3);


        // Uses whatever roleId holds at this point; getDoctorInfo sets the label again once the
        // server answers.
        if(roleId == 3){
            tvPaient.setText("客户");
        }


        // A swipe only updates the tab highlight; the title text changes only through the tab
        // click handlers below.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                changePageSelect(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

        llPaient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 3 titles the page "customer", any other role "patient"; the auto-title view
                // is shown again in case the personal tab hid it.
                if(roleId == 3){
                    mLayoutTitle.setCenter_txt("客户");
                }else{
                    mLayoutTitle.setCenter_txt("患者");
                }
                mLayoutTitle.getAutotitle().setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
            }
        });

        llWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutTitle.setCenter_txt("工作台");
                mLayoutTitle.getAutotitle().setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
            }
        });

        llMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutTitle.setCenter_txt("我的");
                // Only the personal page hides the auto-title view; the other two tabs make it
                // visible again.
                mLayoutTitle.getAutotitle().setVisibility(View.GONE);
                viewPager.setCurrentItem(2);
            }
        });

        upgrade();

    }

    /**
     * Enables the label and icon at pos and disables all others, so state-based drawables mark the
     * selected tab. For pos 1 the workbench pair is enabled and the patient and personal pairs are
     * disabled; a pos of 3 or more leaves every tab disabled.
     */
    private void changePageSelect(int pos) {
        for(int i = 0 ; i < textViewList.size(); i++){
            if(pos==i){
                textViewList.get(i).setEnabled(true);
                imageViewList.get(i).setEnabled(true);
            }else{
                textViewList.get(i).setEnabled(false);
                imageViewList.get(i).setEnabled(false);
            }
        }

    }



    @Override
    public void bindViews() {

    }

    @Override
    public void handleData() {
        super.handleData();
        // Seeds roleId from the locally stored doctor before the server refresh that onResume
        // starts.
        roleId = UserManager.getDoctor().doctorType;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a role change on the server relabels the first
        // tab without restarting.
        getDoctorInfo();
    }

    private void getDoctorInfo() {
        XHttp.postNormal(AccountAPI.class).getDoctorInfo().enqueue(new XCallback<Doctor>() {
            @Override
            public void onSuccess(Doctor user) {
                // The progress HUD is closed on success, error code and failure alike; a null
                // doctor leaves roleId and the label unchanged.
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: user", "getDoctorInfo: user"+user);
                if(user!=null){
                    roleId = user.doctorType;
                    if(roleId == 3){
                        tvPaient.setText("客户");
                    }else{
                        tvPaient.setText("患者");
                    }
                }

            }

            @Override
            public void onErrCode(String code, String msg, Doctor errData) {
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




    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {

    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Reads the EMUI API level system property through reflection on android.os.SystemProperties.
     * An empty value counts as 0; otherwise the property is read again and parsed as an int, which
     * is compared with 5.0 as a double. For example "9" gives true and "5" gives false; a
     * non-numeric value or any reflection error returns false.
     */
    public static Boolean canHuaWeiPush() {
        Boolean canHuaWeiPush = false;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);

            String emuiApiLevelString = (String) method.invoke(clazz, "ro.build.hw_emui_api_level");
            if (TextUtils.isEmpty(emuiApiLevelString)){
                emuiApiLevelString="0";
            } else {
                emuiApiLevelString = (String) method.invoke(clazz, "ro.build.hw_emui_api_level");
            }
            int emuiApiLevel = Integer.parseInt(emuiApiLevelString);
            if (emuiApiLevel > 5.0) {
                canHuaWeiPush = true;
            }
            return canHuaWeiPush;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches the HMS push token on a new thread, since getToken blocks; the app id comes from the
     * AppGallery Connect config, and only a non-empty token is passed on. An ApiException is
     * logged and not shown to the user.
     */
    private void getHuaweiToken() {

        new Thread() {
            @Override

            public void run() {

                try {

                    String appId = AGConnectServicesConfig.fromContext(MainActivitys.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(MainActivitys.this).getToken(appId, "HCM");
                    // Logs only whether a token arrived, never the token itself.
                    Log.i("Test", "华为 token received: " + !TextUtils.isEmpty(token));

                    if(!TextUtils.isEmpty(token)) {

                        sendRegTokenToServer(token);

                    }

                } catch (ApiException e) {

                    Log.e("Test", "get token failed, " + e);

                }

            }

        }.start();

    }

    private void sendRegTokenToServer(String token) {

        // Logs that a token is being sent; the token value is kept out of the log.
        Log.i("Test", "sending token to server.");

    }

    /**
     * Asks for the published versions and checks only the first entry against the installed
     * version code. The dialog appears only when the server code is non-empty and larger and the
     * URL is non-empty: server "42" against installed 41 shows it, "41" does not.
     */
    private void upgrade() {
        XHttp.postNormal(UpGradeAPI.class).upgrade().enqueue(new XCallback<List<AppVersion>>() {
            @Override
            public void onSuccess(List<AppVersion> t) {
                Log.d(TAG, "onSuccess: upgrade"+t);
                if(t!=null&&t.size()>0){
                    AppVersion appVersion = t.get(0);
                    long versionCode = AppUtils.getVersionCode();
                    // The empty checks run first, so parseLong is never reached for an empty
                    // versionCode.
                    if(!com.alibaba.android.arouter.utils.TextUtils.isEmpty(appVersion.versionCode)&&Long.parseLong(appVersion.versionCode)>versionCode
                            &&!com.alibaba.android.arouter.utils.TextUtils.isEmpty(appVersion.url)){
                        yesOrNoUpgrade(appVersion.isForce,appVersion.url);
                    }
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<AppVersion> errData) {
                // Errors only close the HUD; no message is shown and the app carries on with the
                // installed version.
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
            }
        });
    }

    /**
     * isForce 1 shows a single "update now" button; 0 adds a "not now" button that only closes the
     * dialog; any other value shows no dialog.
     */
    public void yesOrNoUpgrade(int isForce,String url) {
        if(isForce==1){
            AlertUtils.showAlert(this, "提示", "是否需要更新版本?", "立即更新", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    toUpgradeUrl(url);
                }
            });
        }else if(isForce==0){
            AlertUtils.showAlert(this, "提示", "是否需要更新版本?", "立即更新", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id) {
                            toUpgradeUrl(url);
                        }
                    },
                    "不，暂不更新", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
        }

    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; NEW_TASK starts that app in its own task
     * rather than on top of this one.
     */
    private void toUpgradeUrl(String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }



    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms end the process. Example: a first press at 10000 ms
        // shows the hint and stores 10000; a press at 11500 ms gives 1500, not over 2000, so
        // System.exit runs, while a press at 12500 ms would show the hint again. Returning true
        // stops the back press from finishing the activity the usual way.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if((System.currentTimeMillis()-mExitTime) > 2000){
                ToastUtils.show("再按一次返回键退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so it can complete login or share flows it
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
