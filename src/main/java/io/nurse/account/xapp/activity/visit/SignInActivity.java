/*
 * Lets a doctor record a location sign-in and shows today's sign-ins. handleCreate starts location
 * after a runtime permission check, and the AMap listener keeps latitude, longitude and
 * addressName current from continuous fixes. handleData loads today's list and fetches a server
 * key, which getKey hashes together with the time field into hexdigest. Pressing the attendance
 * button checks GPS, permissions, a click throttle and that a fix has produced an address; only
 * then does getSign post the fields as JSON. A successful sign-in updates currentTime and reloads
 * today's list, and onDestroy stops and releases the location client.
 */
package io.nurse.account.xapp.activity.visit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.MD5;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.spi.ShapeImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.SignInAdapter;
import io.nurse.account.xapp.bean.visit.SignTodayBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.LocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 签到
 */
public class SignInActivity extends XCompatActivity {
    private ShapeImageView shapeImageView;
    private TextView signName;
    private TextView signDepartment;
    private TextView signPosition;
    private TextView signAddress;
    private RecyclerView rvSignList;
    private TextView moreRecords;
    private TextView attendanceRecord;
    private LayoutTitle mLayoutTitle;

    /**
     * Set only by the location listener on a successful fix, preferring the POI name, then the AOI
     * name, then the full address. While it is empty, the sign-in click shows a toast instead of
     * sending.
     */
    private String addressName;
    /**
     * Upper-case MD5 built by getKey from time and the server key, and sent as "encryptionTime".
     * It stays null until getKey succeeds with a non-null body.
     */
    private String hexdigest;
    /**
     * Updated together with longitude on each successful fix and read by getSign, so a sign-in
     * carries the most recent fix, not one taken at click time.
     */
    private double latitude;
    private double longitude;
    /**
     * Seconds since the epoch, first set in bindViews and reset after each successful sign-in.
     * getSign sends it as "version".
     */
    private long currentTime;
    /**
     * Seconds since the epoch, set once in bindViews. It is both the "time" field and the prefix
     * hashed into hexdigest, so those two values stay paired only while it is not reassigned.
     */
    private long time;

    /**
     * Re-read on each click and again after returning from the location settings screen.
     */
    private boolean checkGPSIsOpen;

    private LocationManager locationManager;
    private String locationProvider;
    /**
     * Shared with signInAdapter. getSignToday refills this same list and then notifies the
     * adapter.
     */
    private List<SignTodayBean> mSignList;
    private SignInAdapter signInAdapter;

    //定位权限
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption;

    @Override
    public Object getContentView() {
        return R.layout.activity_visit_sign;
    }

    @Override
    public void handleCreate() {
        super.handleCreate();
        // Location is started, or permissions are requested, here during creation, so a fix can
        // arrive before the user taps the sign button.
        initPermission();
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.visit_sign));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shapeImageView = findViewById(R.id.iv_avatar);
        moreRecords = findViewById(R.id.tv_more_records);
        attendanceRecord = findViewById(R.id.tv_attendance_record);
        signName = findViewById(R.id.tv_sign_name);
        signDepartment = findViewById(R.id.tv_sign_department);
        signPosition = findViewById(R.id.tv_sign_position);
        signAddress = findViewById(R.id.tv_sign_address);
        rvSignList = findViewById(R.id.rv_sign_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        rvSignList.setLayoutManager(linearLayoutManager);
        rvSignList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayout.VERTICAL, 0, 10));
        mSignList = new ArrayList<>();
        signInAdapter = new SignInAdapter(this, mSignList);
        rvSignList.setAdapter(signInAdapter);
        // Each header field is filled only when the doctor record has a non-empty value. Otherwise
        // the layout's default avatar or text stays.
        if (UserManager.getDoctor() != null && !TextUtils.isEmpty(UserManager.getDoctor().headImgUrl)) {
            ImageCache.display(UserManager.getDoctor().headImgUrl, shapeImageView, R.drawable.default_avatar);
        }
        if (UserManager.getDoctor() != null && !TextUtils.isEmpty(UserManager.getDoctor().deptName)) {
            signDepartment.setText(UserManager.getDoctor().deptName);
        }
        if (!TextUtils.isEmpty(UserManager.getDoctor().doctorName)) {
            signName.setText(UserManager.getDoctor().doctorName);
        }
        if (UserManager.getDoctor() != null && !TextUtils.isEmpty(UserManager.getDoctor().doctorTypeName)) {
            signPosition.setText(UserManager.getDoctor().doctorTypeName);
        }
        //获取时间戳
        currentTime = System.currentTimeMillis() / 1000;
        // Dividing milliseconds by 1000 truncates to whole seconds, so 12345678 ms gives 12345.
        // currentTime on the line above is computed the same way.
        time = System.currentTimeMillis() / 1000;
        moreRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到考勤记录
                IntentUtil.intent(SignInActivity.this, AttendanceRecordActivity.class);
            }
        });

        attendanceRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GPS is checked before permissions. When GPS is off, only the settings dialog
                // appears and nothing else runs.
                checkGPSIsOpen = LocationUtil.checkGPSIsOpen(getApplicationContext());
                if (!checkGPSIsOpen) {
                    getDialog();
                } else {
                    // The sign-in goes ahead only when this returns true. A false result ends the
                    // click without a message here.
                    boolean b = LocationUtil.initPermission(permissions, SignInActivity.this);
                    Log.d("权限", b + "");
                    if (b) {
                        // A true result for this 15000 ms window shows the too-frequent toast and
                        // sends nothing.
                        if (IntentUtil.isInvalidClick(attendanceRecord, 15000)) {
                            ToastUtils.show("打卡太频繁啦～,请稍后再试");
                        } else {
                            // An empty addressName means no successful fix has arrived yet, so a
                            // toast is shown instead of sending a request without an address.
                            if (!TextUtils.isEmpty(addressName)) {
                                //去签到
                                getSign();
                            } else {
                                ToastUtils.show("定位失败，请稍后再试");
                            }
                        }
                    }
                }
            }
        });
        // Umeng analytics event, recorded each time the views are bound.
        MobclickAgent.onEvent(this, "visit_signIn");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(SignInActivity.this);
    }

    @Override
    public void handleData() {
        // Both requests are asynchronous and unordered. getSign reads hexdigest at click time,
        // whatever it holds then.
        super.handleData();
        //获取今日签到记录
        getSignToday();
        //获取加密串
        getKey();
    }


    /**
     * The runtime check runs only from API level M. On older levels permissions are granted at
     * install, so location starts directly.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int location_fine = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);//高德定位权限
            int location_coarse = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            // Location starts only when both fine and coarse are granted. If either is missing, a
            // request with code 321 goes out, and its answer arrives in
            // onRequestPermissionsResult.
            if ((location_fine == PackageManager.PERMISSION_GRANTED) &&
                    (location_coarse == PackageManager.PERMISSION_GRANTED)) {
                //高德
                startLocation();

            } else {//快申请权限吧
                ActivityCompat.requestPermissions(this, permissions, 321);//自定义的code
            }
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 321 matches the request made in initPermission.
        if (requestCode == 321) {
            //检查权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only the first result, fine location, decides. An empty array, as when the
                // request is interrupted, counts as denied: the centered toast is shown and
                // location does not start.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //提示用户权限被拒绝，存在风险
                    Toast toast = Toast.makeText(this, "请开启权限", Toast.LENGTH_LONG);
                    //设置居中显示
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    //显示Toast信息
                    toast.show();
                } else {
                    Log.i("xlx", "666666");
                    //高德
                    startLocation();

                }
            }
        } else if (requestCode == 11) {
            // For request code 11 the dialog that sends the user to app settings is shown, instead
            // of retrying location.
            getDialogPermission();
        }
    }

    /**
     * 设置隐私合规并开始定位
     */
    public void startLocation() {
        //设置隐私合规
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // The AMap SDK requires both privacy calls before an AMapLocationClient is constructed, so
        // they run before initLocation.
        AMapLocationClient.updatePrivacyAgree(this, true);
        initLocation();
    }

    /**
     * 初始化高德定位
     */
    private void initLocation() {
        try {
            // The null check reuses an existing client, so calling startLocation again does not
            // create a second one. stopLocation clears the reference, so a later start builds a
            // new client.
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh option object is made on each call, and getDefaultOption fills this field in
        // place, so it must exist before that call.
        locationOption = new AMapLocationClientOption();

        //给定位客户端添加设置
        mLocationClient.setLocationOption(getDefaultOption());
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Failed or null fixes change nothing, so the fields keep the last good values.
                if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    double accuracy = aMapLocation.getAccuracy();
                    addressName = aMapLocation.getAddress(); //获取地址
                    String locationDetail = aMapLocation.getLocationDetail();
                    Log.d("------poi", aMapLocation.getPoiName());
                    Log.d("------aoi", aMapLocation.getAoiName());
                    Log.d("------addres", aMapLocation.getAddress());
                    //优先使用POI名称，其次AOI名称，最后使用详细地址
                    if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                        // With a POI name it wins. With no POI but an AOI name, the AOI is used.
                        // With neither, the full address already read above is kept.
                        addressName = aMapLocation.getPoiName();
                    } else {
                        if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
                            addressName = aMapLocation.getAoiName();
                        } else {
                            addressName = aMapLocation.getAddress();
                        }
                    }
                }


            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Mutates and returns the locationOption field created in initLocation. It sets high-accuracy
     * mode, GPS first and a 30000 ms request timeout. Because single-shot mode is off, a fix
     * arrives every 2000 ms for as long as the client runs.
     */
    private AMapLocationClientOption getDefaultOption() {

        //设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        //设置定位请求超时时间，单位是毫秒
        locationOption.setHttpTimeOut(30000);
        //设置定位间隔，单位毫秒
        locationOption.setInterval(2000);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置true代表单次定位，false代表多次定位
        locationOption.setOnceLocation(false);
        // In continuous mode, waiting for the latest single fix does not apply.
        locationOption.setOnceLocationLatest(false);
        //设置是否主动刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置定位协议
        locationOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        locationOption.setSensorEnable(true);
        locationOption.setWifiScan(true);
        // Mock locations are not accepted as fixes.
        locationOption.setMockEnable(false);
        //关闭缓存
        locationOption.setLocationCacheEnable(false);
        return locationOption;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
                .setMessage("请去打开访问GPS位置信息")
                .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 1 brings the user back through onActivityResult, which
                        // re-reads the GPS state. The user must tap the button again to sign in.
                        startActivityForResult(intent, 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    private void getDialogPermission() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
                .setMessage("你已禁止定位权限，可能会造成功能不可用，如需使用请到设置里授予权限")
                .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app's permission settings through LocationUtil.
                        LocationUtil.gotoPermission(SignInActivity.this);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the return from the GPS settings screen opened by getDialog. Code 5 restarts
        // location.
        switch (requestCode) {
            case 5:
                //高德
                startLocation();
                break;
            case 1:
                //校验是否开启定位
                checkGPSIsOpen = LocationUtil.checkGPSIsOpen(SignInActivity.this);
                break;
            default:
                break;
        }
    }

    private void getSign() {
        ProgressDialogUtils.show(this, "正在加载...");
        Map<String, Object> map = new HashMap<>();
        // The keys are the JSON field names of the request body. The doctor fields are read from
        // UserManager at click time.
        map.put("systemId", 6);
        map.put("doctorId", UserManager.getDoctor().id);
        map.put("doctorType", UserManager.getDoctor().doctorType);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("address", addressName);
        map.put("teamId", UserManager.getDoctor().teamId);
        map.put("teamName", UserManager.getDoctor().teamName);
        // "version" carries currentTime in seconds: from bindViews, then from the last successful
        // sign-in.
        map.put("version", currentTime);
        map.put("img", "");
        // The device's Android ID is sent under "mac".
        map.put("mac", IntentUtil.getAndroidId(this));
        map.put("name", UserManager.getDoctor().doctorName);
        //打点时间戳
        map.put("time", time);
        //防刷串
        map.put("encryptionTime", hexdigest);
        // GsonUtils serialises the map into a JSON body with an application/json content type.
        XHttp.postNormal(ServiceAPI.class)
                .getSign(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ProgressDialogUtils.closeHUD();
                        // The next sign-in sends the time of this success as "version", while time
                        // and hexdigest stay as set at start.
                        currentTime = System.currentTimeMillis() / 1000;
                        // Reloads today's list so the new sign-in appears.
                        getSignToday();
                        ToastUtils.show("签到成功");
                        MobclickAgent.onEvent(SignInActivity.this, "visit_signInClock");
                    }

                    @Override
                    public void onErrCode(String code, String msg, Object data) {
                        // On a server error or network failure nothing is reset, so currentTime
                        // keeps its previous value.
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
     * 获取秘钥
     */
    private void getKey() {
        XHttp.postNormal(ServiceAPI.class)
                .getEncryption()
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ProgressDialogUtils.closeHUD();
                        if (data != null) {
                            // The long time is concatenated with the body's string form before
                            // hashing. With time 12345 and a body of "abc", the input is
                            // "12345abc" and the hex digest is upper-cased. A null body leaves
                            // hexdigest as it was.
                            hexdigest = MD5.hexdigest(time + data.toString()).toUpperCase();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, Object data) {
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

    private void getSignToday() {
        XHttp.postNormal(ServiceAPI.class)
                .getSignToday(UserManager.getDoctor().id,UserManager.getDoctor().doctorType, String.valueOf(UserManager.getDoctor().teamId))
                .enqueue(new XCallback<List<SignTodayBean>>() {
                    @Override
                    public void onSuccess(List<SignTodayBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // Only a non-empty result replaces the rows. An empty or null list leaves
                        // the earlier rows showing.
                        if (data != null && data.size() > 0) {
                            mSignList.clear();
                            mSignList.addAll(data);
                            signInAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<SignTodayBean> data) {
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
     * 根据定位错误码提示错误信息
     */
    private void showToastWithErrorInfo(int code) {
        // A code without a case keeps this text, so code 3 shows the prefix followed by 3. Each
        // listed code replaces it with a specific hint.
        String toastInfo = "定位错误码：" + code;
        switch (code) {
            case 4:
                toastInfo = "请检查设备网络是否通畅，检查通过接口设置的网络访问超时时间，建议采用默认的30秒。";
                break;
            case 7:
                toastInfo = "请仔细检查key绑定的sha1值与apk签名sha1值是否对应。";
                break;
            case 18:
                toastInfo = "建议手机关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                toastInfo = "建议手机插上sim卡，打开WIFI开关";
                break;
            case 12:
                toastInfo = "请在设备的设置中开启app的定位权限。";
                break;
            default:
                break;
        }
        Toast.makeText(this, toastInfo, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client when the screen is destroyed, so location updates stop with it.
        stopLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Because the reference is checked and then set to null, a second call does nothing. Both
        // stopLocation and onDestroy are called on the client before the reference is dropped.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

}
