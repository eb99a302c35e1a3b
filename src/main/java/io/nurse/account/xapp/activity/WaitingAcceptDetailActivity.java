/*
 * Shows one service order's details to a doctor and lets them act on it according to its status.
 * bindViews reads the order id from the intent, wires the buttons and calls getGraphicList, whose
 * response goes to setData. setData switches the visible panels by the server status and, for a
 * pending order, calls isLeader to decide whether to add an assign button to the title bar. The
 * done, accept and cancel buttons each post one request through submitDone or cancelOrPass; each
 * success, like a confirmed assignment returned to onActivityResult, posts
 * DoctorRecordRefreshListEvent and closes the screen. Each request shows the progress HUD first
 * and closes it in every callback.
 */
package io.nurse.account.xapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.UserManager;
import com.raldenex.utils.DisplayUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.spi.ShapeImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.DoctorRecordRefreshListEvent;
import io.nurse.account.xapp.bean.DoctorServiceOrderInfo;
import io.nurse.account.xapp.bean.DoctorServiceResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WaitingAcceptDetailActivity extends XCompatActivity {
  private LayoutTitle mLayoutTitle;
  /**
   * Order id from the intent extra "orderId"; it is sent with the detail, done and cancel/pass
   * requests.
   */
  private String orderId;
  /**
   * Set by setData from the detail response and passed as "orderId" to the assignment screen; it
   * is read only when the assign button is clicked, by which time setData has filled it.
   */
  private String servicePackId;
  private CardView replayed_cv;
  private LinearLayout waiting_accept_ll;
  private LinearLayout cancel_ll;
  private TextView done_tv;
  private TextView cancel_tv;
  private TextView confirm_tv;
  private InputDialog inputDialog;
  /**
   * Starts from the intent extra "state" (default 1) and is replaced by the server status in
   * setData; the labels setData shows map 1 to pending, 2 to waiting for service, 3 to done and 4
   * to cancelled.
   */
  private int mState;
  private TextView service_order_no_tv;
  private TextView service_userinfo_tv;
  private TextView service_packet_tv;
  private TextView service_product_tv;
  private TextView service_cancel_tv;
  private TextView service_time_tv;
  private TextView service_note_tv;
  private TextView tv_name;
  private TextView tv_zhicheng;
  private TextView tv_dept;
  private TextView tv_ept;
  private TextView tv_dpt;
  private TextView service_status_tv;
  private ShapeImageView iv_avatar;
  private TextView rightTv;

  @Override
  public Object getContentView() {
    return R.layout.activity_waiting_accept_detail;
  }

  @Override
  public void bindViews() {
    replayed_cv = (CardView) findViewById(R.id.replayed_cv);
    waiting_accept_ll = (LinearLayout) findViewById(R.id.waiting_accept_ll);
    done_tv = (TextView) findViewById(R.id.done_tv);
    mState = getIntent().getIntExtra("state", 1);
    orderId = getIntent().getStringExtra("orderId");
    mLayoutTitle = new LayoutTitle(this);
    mLayoutTitle.setCenter_txt("服务详情");

    cancel_tv = (TextView) findViewById(R.id.cancel_tv);
    confirm_tv = (TextView) findViewById(R.id.confirm_tv);
    done_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submitDone();
      }
    });
    confirm_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Accepting sends action "pass" with an empty reason, so the request body is
        // {"reason":""}.
        cancelOrPass("pass", "");
      }
    });
    service_order_no_tv = (TextView) findViewById(R.id.service_order_no_tv);
    service_userinfo_tv = (TextView) findViewById(R.id.service_userinfo_tv);
    service_packet_tv = (TextView) findViewById(R.id.service_packet_tv);
    service_product_tv = (TextView) findViewById(R.id.service_product_tv);
    service_time_tv = (TextView) findViewById(R.id.service_time_tv);
    cancel_ll = (LinearLayout) findViewById(R.id.cancel_ll);
    service_note_tv = (TextView) findViewById(R.id.service_note_tv);
    service_status_tv = (TextView) findViewById(R.id.service_status_tv);
    service_cancel_tv = (TextView) findViewById(R.id.service_cancel_tv);
    tv_name = (TextView) findViewById(R.id.tv_name);
    tv_zhicheng = (TextView) findViewById(R.id.tv_zhicheng);
    tv_dept = (TextView) findViewById(R.id.tv_dept);
    tv_ept = (TextView) findViewById(R.id.tv_ept);
    tv_dpt = (TextView) findViewById(R.id.tv_dpt);
    iv_avatar = (ShapeImageView) findViewById(R.id.iv_avatar);
    cancel_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new dialog is built on every click; the positive handler reads the typed text after
        // dismissing and sends it as the cancel reason.
        inputDialog = new InputDialog(WaitingAcceptDetailActivity.this);
        inputDialog.setOnClickBottomListener(new InputDialog.OnClickBottomListener() {
          @Override
          public void onPositiveClick() {
            inputDialog.dismiss();
            cancelOrPass("cancel", inputDialog.getInputContent());
          }

          @Override
          public void onNegtiveClick() {
            inputDialog.dismiss();
          }
        });
        inputDialog.show();
      }
    });

    mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    }).setLeft_txtOnClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The detail request starts here, so it runs once when the activity is created, not on each
    // onResume.
    getGraphicList();
  }

  @Override
  public void onResume() {
    super.onResume();
    StatusBarUtil.setLightMode(this);
  }


  /**
   * Only called from setData when the status is 1. The title's right text becomes an assign button
   * only when the response data is Boolean.TRUE and the status is still 1; false, null data or an
   * error code leave the title unchanged, and only a network failure shows a toast.
   */
  private void isLeader() {
    ProgressDialogUtils.showHUD(mContext, "加载中");
    XHttp.postNormal(ServiceAPI.class).isLeader(UserManager.getDoctor().teamId).enqueue(new XCallback<XResponse<Boolean>>() {
      @Override
      public void onSuccess(XResponse response) {
        ProgressDialogUtils.closeHUD();
        if (mState == 1 && Boolean.TRUE.equals(response.getDatas())) {
          mLayoutTitle.setRight_txt("指派");
          mLayoutTitle.setRight_txt_color(Color.parseColor("#ffffff"));
          mLayoutTitle.getRight_txt().setBackground(getResources().getDrawable(R.drawable.shape_blue_radius5));
          mLayoutTitle.getRight_txt().setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(3), DisplayUtils.dp2px(15), DisplayUtils.dp2px(3));
          View right_txt = mLayoutTitle.getRight_txt();
          // The cast requires the title's right text to sit in a LinearLayout; the 20dp right
          // margin is set on its existing params and then reapplied.
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) right_txt.getLayoutParams();
          layoutParams.rightMargin = DisplayUtils.dp2px(20);
          right_txt.setLayoutParams(layoutParams);
          mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Request code 110 ties this launch to the check in onActivityResult.
              ARouter.getInstance().build("/assign/AssignServiceActivity").withString("orderId", servicePackId).navigation(WaitingAcceptDetailActivity.this, 110);
            }
          });
        }
      }

      @Override
      public void onErrCode(String code, String message, XResponse response) {
        ProgressDialogUtils.closeHUD();
      }

      @Override
      public void onFailure(String e) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(e);
      }
    });
  }

  /**
   * Fetches the order details; a null body on success leaves the screen as laid out, while error
   * codes and failures show their message.
   */
  private void getGraphicList() {
    new ArrayList<>();
    new HashMap<>();
    ProgressDialogUtils.showHUD(mContext, "加载中");
    XHttp.postNormal(ServiceAPI.class).serviceRecordDetail(orderId).enqueue(new XCallback<DoctorServiceOrderInfo>() {
      @Override
      public void onSuccess(DoctorServiceOrderInfo data) {
        ProgressDialogUtils.closeHUD();
        if (data != null) {
          setData(data);
        }
      }

      @Override
      public void onErrCode(String code, String message, DoctorServiceOrderInfo data) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(message);
      }

      @Override
      public void onFailure(String e) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(e);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the assignment screen launched with code 110 posts the refresh event
    // and closes this page; a cancelled assignment keeps it open.
    if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
      EventBus.getDefault().post(new DoctorRecordRefreshListEvent());
      finish();
    }
  }

  private void setData(DoctorServiceOrderInfo data) {
    // Integer.parseInt throws NumberFormatException on a null or non-numeric status, so nothing
    // below would run. A number outside 1 to 4 skips every branch, keeping the layout's default
    // visibility while the text fields are still filled. Example: status "2" shows the done button
    // and the replayed card and hides the accept/cancel row.
    mState = Integer.parseInt(data.getStatus());
    if (mState == 1) {
      done_tv.setVisibility(View.GONE);
      waiting_accept_ll.setVisibility(View.VISIBLE);
      replayed_cv.setVisibility(View.GONE);
      service_status_tv.setText("待接单");
      cancel_ll.setVisibility(View.GONE);
      // isLeader runs asynchronously, so setData carries on and assigns servicePackId before the
      // assign button can appear.
      isLeader();
    } else if (mState == 2) {
      done_tv.setVisibility(View.VISIBLE);
      waiting_accept_ll.setVisibility(View.GONE);
      replayed_cv.setVisibility(View.VISIBLE);
      service_status_tv.setText("待服务");
      cancel_ll.setVisibility(View.GONE);
    } else if (mState == 3) {
      done_tv.setVisibility(View.GONE);
      waiting_accept_ll.setVisibility(View.GONE);
      replayed_cv.setVisibility(View.VISIBLE);
      service_status_tv.setText("已完成");
      cancel_ll.setVisibility(View.GONE);
    } else if (mState == 4) {
      done_tv.setVisibility(View.GONE);
      waiting_accept_ll.setVisibility(View.GONE);
      replayed_cv.setVisibility(View.VISIBLE);
      service_status_tv.setText("已取消");
      cancel_ll.setVisibility(View.VISIBLE);
    }
    servicePackId = data.getServicePackOrderId();
    // An empty head image URL skips loading, leaving whatever the avatar view already shows.
    if (!TextUtils.isEmpty(data.getDoctorHeadImgUrl())) {
      ImageCache.display(data.getDoctorHeadImgUrl(), iv_avatar, R.drawable.default_avatar);
    }
    tv_name.setText(data.getDoctorName());
    tv_zhicheng.setText(data.getDoctorTitle());
    tv_dept.setText(data.getOrganizationName());
    tv_ept.setText(data.getTeamName());
    tv_dpt.setText(data.getSignNum());
    service_note_tv.setText(data.getMemo());
    service_order_no_tv.setText(data.getServiceSn());
    service_product_tv.setText(data.getServiceName());
    service_packet_tv.setText(data.getServicePackName());
    service_time_tv.setText(data.getServiceDate());
    service_userinfo_tv.setText(data.getUserName());
    service_cancel_tv.setText(data.getReason());
  }

  /**
   * Marks the order done by posting the JSON body {"orderId": orderId}; on success it shows a
   * toast, posts the refresh event for subscribers and finishes.
   */
  private void submitDone() {
    new ArrayList<>();
    Map<String, String> map1 = new HashMap<>();
    map1.put("orderId", orderId);
    ProgressDialogUtils.showHUD(mContext, "提交中");
    XHttp.postJson(ServiceAPI.class).serviceDone(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map1))).enqueue(new XCallback<DoctorServiceResponseBean>() {
      @Override
      public void onSuccess(DoctorServiceResponseBean data) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show("已完成");
        EventBus.getDefault().post(new DoctorRecordRefreshListEvent());
        finish();
      }

      @Override
      public void onErrCode(String code, String message, DoctorServiceResponseBean data) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(message);
      }

      @Override
      public void onFailure(String e) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(e);
      }
    });
  }

  /**
   * Shared by accept and cancel: action is passed with orderId in the call, and content becomes
   * the JSON body {"reason": content}. Success is handled as in submitDone; on an error code or
   * failure the page stays open, so the user can try again.
   */
  private void cancelOrPass(String action, String content) {
    Map<String, String> map1 = new HashMap<>();
    map1.put("reason", content);
    ProgressDialogUtils.showHUD(mContext, "提交中");
    XHttp.postJson(ServiceAPI.class).serviceRecordCancelOrPass(orderId, action,
      RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map1))).enqueue(new XCallback<DoctorServiceResponseBean>() {
      @Override
      public void onSuccess(DoctorServiceResponseBean data) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show("已完成");
        EventBus.getDefault().post(new DoctorRecordRefreshListEvent());
        finish();
      }

      @Override
      public void onErrCode(String code, String message, DoctorServiceResponseBean data) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(message);
      }

      @Override
      public void onFailure(String e) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(e);
      }
    });
  }
}
