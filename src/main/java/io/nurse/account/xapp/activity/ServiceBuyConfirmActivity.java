package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.DisplayUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.OrderStatusResponseBean;
import io.nurse.account.xapp.bean.UserServicePackDto;
import io.nurse.account.xapp.network.api.ServiceAPI;

/**
 * Shows the purchase summary and a payment QR code for codeUrl. It polls the order status for two
 * minutes and closes itself if no poll reports payment.
 */
public class ServiceBuyConfirmActivity extends XCompatActivity {
    private static final String TAG = ServiceBuyConfirmActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private TextView tvPackageName;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvPhone;
    private ImageView ivQrcode;
    private String paientName;
    private String paientPhone;
    private UserServicePackDto userServicePackDto;
    private String codeUrl;
    private TextView tvPayTips;
    /**
     * 2 * 60 * 1000 = 120000 ms. With PER_COUNT_DOWN_TIME of 10000, that gives about 12 status
     * polls, while the tip text updates every 1000 ms.
     */
    private final int ALL_COUNT_DOWN_TIME = 2 * 60 * 1000;
    private final int PER_COUNT_DOWN_TIME = 10000;
    private final int TIP_COUNT_DOWN_TIME = 1000;
    private boolean isPayed = false;
    private long packageId;
    /**
     * Stays 0 when the "orderId" extra is missing, and that 0 is sent to getOrderStatus unchanged.
     */
    private long orderId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no more ticks poll the network or write to views after the
        // screen is destroyed.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        if (null != mTipTimer) {
            mTipTimer.cancel();
            mTipTimer = null;
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_service_package_confirm;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.package_buy_confirm));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPackageName = findViewById(R.id.tv_package);
        tvName = findViewById(R.id.tv_buy_name);
        tvPrice = findViewById(R.id.tv_package_money);
        tvPhone = findViewById(R.id.tv_package_phone);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvPayTips = findViewById(R.id.tv_qrcode_tips);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void setUserServicePackDto(UserServicePackDto userServicePackDto, String codeUrl) {
        tvPackageName.setText(userServicePackDto.servicePackName);
        tvPrice.setText("¥" + userServicePackDto.servicePackPrice);
        tvName.setText(paientName);
        tvPhone.setText(paientPhone);
        Doctor doctor = UserManager.getDoctor();
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // The head image is expected to be Base64 image data. If it is empty or fails to decode,
        // the launcher icon is kept as the QR logo. The string is decoded twice when it is valid.
        if (doctor != null && !TextUtils.isEmpty(doctor.headImgUrl) && stringtoBitmap(doctor.headImgUrl) != null) {
            logo = stringtoBitmap(doctor.headImgUrl);
        }
        // The QR image is 200dp square, with the logo drawn over it.
        Bitmap bitmap = CodeUtils.createImage(codeUrl, DisplayUtils.dp2px(200f), DisplayUtils.dp2px(200f), logo);
        BitmapDrawable logoDrawable = new BitmapDrawable(bitmap);
        ivQrcode.setImageDrawable(logoDrawable);
        // The timers are created with the fields but only start here, after the code is drawn.
        // That is why the two-minute window starts from when the code is shown.
        mTimer.start();
        mTipTimer.start();

    }

    /**
     * Each tick polls the order status. When the window ends, the screen finishes unless a poll
     * has already set isPayed.
     */
    private CountDownTimer mTimer = new CountDownTimer(ALL_COUNT_DOWN_TIME, PER_COUNT_DOWN_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {
            getOrderStatus();
        }

        @Override
        public void onFinish() {
            if (!isPayed) {
                finish();
            }
        }

    };
    private CountDownTimer mTipTimer = new CountDownTimer(ALL_COUNT_DOWN_TIME, TIP_COUNT_DOWN_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, truncated. For example, 119500 ms shows as 119.
            tvPayTips.setText(getResources().getString(R.string.pay_tips, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {

        }
    };

    private void getOrderStatus() {
        // Without a package extra, no status request is made.
        if (userServicePackDto == null) {
            return;
        }
        XHttp.postNormal(ServiceAPI.class)
                .getOrderStatus(orderId).enqueue(new XCallback<OrderStatusResponseBean>() {
            @Override
            public void onSuccess(OrderStatusResponseBean jsonBean) {
                Log.d("getOrderStatus", "getOrderStatus: " + jsonBean);
                if (jsonBean == null) {
                    return;
                }
                // Any non-zero statusCode counts as paid. The flag stops onFinish from closing the
                // screen, the success screen is started and this one closes (onDestroy stops the polling).
                if (jsonBean != null && jsonBean.statusCode != 0) {
                    isPayed = true;
                    Intent intent = new Intent(mContext, PaySucessfulActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, OrderStatusResponseBean jsonBean) {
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

    /**
     * Returns null instead of throwing when the input is not valid Base64 or not a decodable
     * image, so callers must check for null.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void handleData() {
        super.handleData();
        // All extras are read before the view is populated. setUserServicePackDto dereferences the
        // package, so the "package" extra must be present.
        userServicePackDto = (UserServicePackDto) getIntent().getSerializableExtra("package");
        paientName = getIntent().getStringExtra("paientName");
        paientPhone = getIntent().getStringExtra("paientPhone");
        codeUrl = getIntent().getStringExtra("codeUrl");
        orderId = getIntent().getLongExtra("orderId", 0);
        setUserServicePackDto(userServicePackDto, codeUrl);
    }
}
