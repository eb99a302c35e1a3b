/*
 * Loads a doctor's profile from the server into a form and lets the user pick a new avatar image.
 * bindViews builds the title bar and looks up each field view. handleData fetches the doctor
 * record, and getData copies its fields into those views, with blanks wherever a value is empty.
 * Tapping the avatar row checks the storage permission and opens the picture selector.
 * onActivityResult then shows the first picked image in the avatar view.
 */
package com.dalmevex.account.xapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import io.nurse.account.xapp.pic.GlideEngine;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.Doctor;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.spi.ShapeImageView;

import java.util.List;

/**
 * The activity is itself a View.OnClickListener, so the avatar row can register it directly and
 * onClick can dispatch on view id.
 */
public class DoctorEditInfoActivity extends XCompatActivity implements View.OnClickListener {

    /**
     * 标题
     */
    private LayoutTitle mLayoutTitle;
    /**
     * 头像修改
     */
    private LinearLayout headPortrait;
    /**
     * 头像
     */
    private ShapeImageView avatar;
    /**
     * 姓名
     */
    private TextView realName;
    /**
     * 所在科室
     */
    private TextView departments;
    /**
     * 电话号码
     */
    private TextView phoneNumber;
    /**
     * 身份证号
     */
    private TextView certificateNo;
    /**
     * 性别
     */
    private TextView gender;
    /**
     * 出生日期
     */
    private TextView date;
    /**
     * 职称
     */
    private TextView title;
    /**
     * 擅长方向
     */
    private EditText goodDirection;
    /**
     * 个人简介
     */
    private EditText synopsis;

    @Override
    public Object getContentView() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("编辑个人信息");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLayoutTitle.setRight_txt("提交").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));

        /**头像修改**/
        headPortrait = findViewById(R.id.ll_head_portrait);
        // This row is the only view that registers the activity as its listener, so onClick
        // receives clicks from it alone.
        headPortrait.setOnClickListener(this);
        /**头像**/
        avatar = findViewById(R.id.iv_avatar);
        /**姓名**/
        realName = findViewById(R.id.tv_real_name);
        /**所在科室**/
        departments = findViewById(R.id.tv_departments);
        /**电话号码**/
        phoneNumber = findViewById(R.id.tv_phone_number);
        /**身份证号**/
        certificateNo = findViewById(R.id.tv_certificate_no);
        /**性别**/
        gender = findViewById(R.id.tv_gender);
        /**出生日期**/
        date = findViewById(R.id.tv_date);
        /**职称**/
        title = findViewById(R.id.tv_title);
        /**擅长方向**/
        goodDirection = findViewById(R.id.et_good_direction);
        /**个人简介**/
        synopsis = findViewById(R.id.et_synopsis);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar setting holds whenever the screen returns to
        // the foreground.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getDoctorInfo();
    }

    /**
     * 获取用户信息
     */
    private void getDoctorInfo() {
        // The result arrives on XCallback. onSuccess fills the form, while onErrCode and onFailure
        // show the error message as a toast. Every branch closes the progress HUD.
        XHttp.postNormal(AccountAPI.class).getDoctorInfo().enqueue(new XCallback<Doctor>() {
            @Override
            public void onSuccess(Doctor user) {
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: user", "getDoctorInfo: user" + user);
                // Hands the fetched record to getData, which fills the views.
                DoctorEditInfoActivity.this.getData(user);

            }

            @Override
            public void onErrCode(String errCode, String errMsg, Doctor result) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);

            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Copies each text field of the record into its view, and TextUtils.isEmpty turns null or
     * empty strings into "". The avatar falls back to default_avatar when ImageCache cannot show
     * headImgUrl.
     */
    private void getData(Doctor user) {
        //头像
        ImageCache.display(user.headImgUrl, avatar, R.drawable.default_avatar);
        //姓名
        realName.setText(TextUtils.isEmpty(user.doctorName) ? "" : user.doctorName);
        //所在科室
        departments.setText(TextUtils.isEmpty(user.deptName) ? "" : user.deptName);
        //电话号码
        phoneNumber.setText(TextUtils.isEmpty(user.mobile) ? "" : user.mobile);
        //身份证号
        certificateNo.setText(TextUtils.isEmpty(user.idCard) ? "" : user.idCard);
        // 性别
        gender.setText(TextUtils.isEmpty(user.sexName) ? "" : user.sexName);

        /**职称**/
        title.setText(TextUtils.isEmpty(user.title) ? "" : user.title);
        /**擅长方向**/
        goodDirection.setText(TextUtils.isEmpty(user.skilled) ? "" : user.skilled);
        /**个人简介**/
        synopsis.setText(TextUtils.isEmpty(user.intro) ? "" : user.intro);
    }


    @Override
    public void onClick(View view) {
        // Only the avatar row has a case; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_head_portrait:
                getHeadPortrait();
                break;
            default:
                break;

        }
    }

    /**
     * 获取头像
     */
    private void getHeadPortrait() {
        // The whole body sits behind the API 23 check, so on older versions a tap on the avatar
        // row opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /* WRITE_EXTERNAL_STORAGE是危险权限，我们需要动态申请 */
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

            //验证是否许可权限
            for (String str : permissions) {
                // Whenever a permission is found not granted, requestPermissions is called with
                // the full array and request code 1.
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    //动态申请
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }

            // With at least one and at most one image, the result holds a single entry.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isCamera(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // get(0) takes the first picked item, and its local path is passed to ImageCache with
            // default_avatar as the fallback image.
            ImageCache.display(selectList.get(0).getPath(), avatar, R.drawable.default_avatar);
        }
    }


}
