/*
 * Builds and runs the signed-in doctor's profile screen. bindViews looks up the views, wires one
 * shared click handler, appends agreement rows and a version row, builds the support-phone popup
 * and draws the Doctor cached in UserManager. getDoctorInfo reloads the profile on resume and
 * whenever the fragment becomes visible, saves the result to UserManager and redraws it through
 * setDoctorInfo. An EventBus Doctor event also triggers a redraw from the stored copy. bindViews
 * must run before any redraw or popup click, because setDoctorInfo writes to the view fields it
 * assigns and the customer card shows the window that getPopup creates.
 */
package com.dalmevex.account.xapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.activity.AgentCertificationActivity;
import com.dalmevex.account.xapp.activity.AgentTeamActivity;
import com.dalmevex.account.xapp.activity.AuthenticationActivity;
import com.dalmevex.account.xapp.activity.DoctorOrderActivity;
import com.dalmevex.account.xapp.activity.ExchangeCodeActivity;
import com.dalmevex.account.xapp.activity.MyIntelligenceActivity;
import com.dalmevex.account.xapp.activity.PersonInfoActivity;
import com.dalmevex.account.xapp.activity.SwitchIdentityActivity;
import com.dalmevex.account.xapp.bean.AppVersion;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.util.Cancellation;
import io.nurse.account.xapp.util.DoctorTipDialog;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.activity.XFragment;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.AgreementBean;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.AlertUtils;
import com.raldenex.utils.AppUtils;
import com.raldenex.utils.CopyButtonLibrary;
import com.raldenex.utils.DisplayUtils;
import com.raldenex.utils.IntentUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的界面
 */
public class MyFragment extends XFragment implements View.OnClickListener{

    /**
     * Log tag for the upgrade and logout success lines.
     */
    private static final String TAG = "MyFragment";
    private TextView tvName;
    private ImageView iv_avatar;
    private TextView tvState;
    private TextView tvHospital;
    private TextView tvZhiCheng;

    private RelativeLayout rnlTeam;
    private RelativeLayout rnlIntelligence;
    /**
     * Snapshot taken once in bindViews and used only for the first render; later renders use
     * server results or UserManager's copy.
     */
    private Doctor doctor;
    private LinearLayout rnlTitle;
    /**
     * Container that initPrivacy fills at runtime with agreement rows, their dividers and, last,
     * the version row.
     */
    private LinearLayout dongtai_ll;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Runs on the main thread, so it may touch views directly. The event only acts as a trigger:
     * the screen is redrawn from UserManager's stored Doctor, not from the event's own fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Doctor event) {
        if (event != null) {
            setDoctorInfo(UserManager.getDoctor());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_mine;
    }

    /**
     * Fills the header and shows or hides whole sections from one Doctor. Every view field it
     * writes is assigned in bindViews, so it must not run before that. The avatar is only reloaded
     * when a URL is present, so otherwise the previous image stays.
     */
    private void setDoctorInfo(Doctor event) {
        tvName.setText(event.doctorName);
        if (event != null && !TextUtils.isEmpty(event.headImgUrl)) {
            ImageCache.display(event.headImgUrl, iv_avatar, R.drawable.default_avatar);
        }
        tvState.setText(event.authStatusName);
        // Organisation and department are joined with two spaces only when both are non-empty. For
        // example, "A" and "B" give "A  B"; if either is missing, the line shows doctorTypeName
        // instead.
        if (!TextUtils.isEmpty(event.organizationName) && !TextUtils.isEmpty(event.deptName)) {
            tvHospital.setText(event.organizationName + "  " + event.deptName);
        } else {
            tvHospital.setText(event.doctorTypeName);
        }
        tvZhiCheng.setText(event.title);

        // The label falls back to "无" both when teamName is empty and when deleteStatus is 1. A
        // doctor whose team name is set but whose deleteStatus is 1 therefore reads as having no
        // team.
        if (!TextUtils.isEmpty(event.teamName)) {
            if (event.deleteStatus == 1) {
                tvWhereTeam.setText("所在团队：" + "无");
            }else {
                tvWhereTeam.setText("所在团队：" + event.teamName);
            }
        }else {
            tvWhereTeam.setText("所在团队：" + "无");
        }

        // Only authStatus 1, 2 and 3 set an icon and colour. Any other value leaves whatever icon
        // and colour tvState already had. Bounds are given in pixels and must be set by hand,
        // because setCompoundDrawables draws with the bounds as given rather than the drawable's
        // intrinsic size.
        if (event.authStatus == 1) {
            Drawable drawableBottom = getResources().getDrawable(R.drawable.icon_auth_no);
            drawableBottom.setBounds(0, 0, 20, 25);
            tvState.setCompoundDrawables(drawableBottom, null, null, null);
            tvState.setTextColor(getResources().getColor(R.color.auth_no));
        } else if (event.authStatus == 2) {
            Drawable drawableBottom = getResources().getDrawable(R.drawable.icon_authentication);
            drawableBottom.setBounds(0, 0, 20, 25);
            tvState.setCompoundDrawables(drawableBottom, null, null, null);
            tvState.setTextColor(getResources().getColor(R.color.auth_pass));
        } else if (event.authStatus == 3) {
            Drawable drawableBottom = getResources().getDrawable(R.drawable.base_auth_fail);
            drawableBottom.setBounds(0, 0, 20, 25);
            tvState.setCompoundDrawables(drawableBottom, null, null, null);
            tvState.setTextColor(getResources().getColor(R.color.auth_fail));
        }

        // The copy code is userSign, doctorType and team id joined by "@": user sign "abc", type 1
        // and team 5 give "abc@1@5". It reads UserManager, not the argument, which is why
        // getDoctorInfo saves the result before rendering it.
        tvCopyCode.setText(UserManager.getUser().userSign + "@" + UserManager.getDoctor().doctorType + "@" + UserManager.getDoctor().getTeamId());
        // The code card is shown only to doctors with authStatus 2.
        if(event.authStatus == 2) {
            cvMineCode.setVisibility(View.VISIBLE);
        }else {
            cvMineCode.setVisibility(View.GONE);
        }
        // The customer card and the order row appear only for doctorType 1.
        if(event.doctorType == 1) {
            cvCustomer.setVisibility(View.VISIBLE);
            rnlOrder.setVisibility(View.VISIBLE);
        }else {
            cvCustomer.setVisibility(View.GONE);
            rnlOrder.setVisibility(View.GONE);
        }
        // The exchange-code row appears only for doctorType 3 or 7.
        if(event.doctorType == 3 || event.doctorType == 7) {
            rnlExchangeCode.setVisibility(View.VISIBLE);
        }else {
            rnlExchangeCode.setVisibility(View.GONE);
        }
    }

    private Button logout;
    private RelativeLayout rnlCollection;
    private RelativeLayout rnlScan;
    private LinearLayout llSwitchIdentity;
    private CardView cvMineCode;
    private CardView cvCustomer;
    private RelativeLayout rnlExchangeCode;
    /**
     * Holds the text of the last successful QR scan; it is only shown in a toast.
     */
    private String serialNumber;
    private RelativeLayout rnlOrder;
    private RelativeLayout rnlActivity;

    /**
     * Request code passed to the scanner and matched again in onActivityResult.
     */
    public static final int REQ_QR_CODE = 11002;

    private Button account_cancellation;
    /**
     * Created once in bindViews and shown again on every click of the cancellation button.
     */
    private Cancellation cancellation;
    private TextView tvCopyCode;
    private TextView tvCopy;
    private TextView tvWhereTeam;

    /**
     * Looks up every view under mRootView and sends most clicks to this fragment's onClick.
     * tvWhereTeam is looked up before setDoctorInfo runs, and the popup is built before any click
     * can reach the customer card, so these steps keep their order.
     */
    @Override
    public void bindViews() {
        doctor = UserManager.getDoctor();
        StatusBarUtil.statusBarLightMode(getActivity());
        rnlTitle = mRootView.findViewById(R.id.rnlTitle);
        rnlTitle.setOnClickListener(this);

        dongtai_ll = mRootView.findViewById(R.id.dongtai_ll);
        // Makes the status bar translucent over the title area so the header draws behind it.
        com.raldenex.utils.StatusBarUtil.setTranslucentForImageViewInFragment((AppCompatActivity) getActivity(), rnlTitle);
        iv_avatar = mRootView.findViewById(R.id.iv_avatar);
        tvName = mRootView.findViewById(R.id.tv_name);
        tvState = mRootView.findViewById(R.id.tv_state);
        tvHospital = mRootView.findViewById(R.id.tv_org);
        tvZhiCheng = mRootView.findViewById(R.id.tv_zhicheng);
        rnlTeam = mRootView.findViewById(R.id.rnlTeam);
        rnlTeam.setOnClickListener(this);
        rnlIntelligence = mRootView.findViewById(R.id.rnlIntelligence);
        cvMineCode = mRootView.findViewById(R.id.cv_mine_code);
        tvCopyCode = mRootView.findViewById(R.id.tv_copy_code);
        tvCopy = mRootView.findViewById(R.id.tv_copy);

        rnlIntelligence.setOnClickListener(this);
        // The method reference goes to the same onClick as passing this, so the tv_copy branch
        // handles it.
        tvCopy.setOnClickListener(this::onClick);
        logout = mRootView.findViewById(R.id.logout);
        rnlCollection = mRootView.findViewById(R.id.rnl_collection);

        rnlCollection.setOnClickListener(this);
        rnlActivity = mRootView.findViewById(R.id.rnl_activity);
        rnlActivity.setOnClickListener(this);
        rnlScan = mRootView.findViewById(R.id.rnl_scan);
        rnlScan.setOnClickListener(this);
        llSwitchIdentity = mRootView.findViewById(R.id.ll_switch_identity);
        llSwitchIdentity.setOnClickListener(this);
        cvCustomer = mRootView.findViewById(R.id.cv_customer);
        cvCustomer.setOnClickListener(this);
        rnlOrder = mRootView.findViewById(R.id.rnl_order);
        rnlOrder.setOnClickListener(this);
        rnlExchangeCode = mRootView.findViewById(R.id.rnl_exchange_code);
        rnlExchangeCode.setOnClickListener(this);
        tvWhereTeam = mRootView.findViewById(R.id.tv_where_team);
        logout.setOnClickListener(this);
        // Appends rows to dongtai_ll without clearing it first. If the view is bound again on a
        // fresh root, the rows start from an empty layout.
        initPrivacy(UserManager.getAgreementBean());
        setDoctorInfo(doctor);
        /*
        电话的显示和拨打
         */
        getPopup();

        account_cancellation = mRootView.findViewById(R.id.account_cancellation);

        // The cancellation button is made visible only when the stored mobile equals one of the
        // two listed values. If there is no doctor or no mobile, its visibility is left as the
        // layout declares it.
        if (UserManager.getDoctor() != null && !TextUtils.isEmpty(UserManager.getDoctor().mobile)) {
            if (UserManager.getDoctor().mobile.equals("13900000000") || UserManager.getDoctor().mobile.equals("18600000000")) {
                account_cancellation.setVisibility(View.VISIBLE);
            }else {
                account_cancellation.setVisibility(View.GONE);
            }
        }
        cancellation = Cancellation.newInstance();
        // The confirm listener is attached right after show is called, on every click, so it is in
        // place before the user answers.
        account_cancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancellation != null) {
                    cancellation.show(getChildFragmentManager(), "cancellation");
                    getCancellation();
                }
            }
        });
    }

    /**
     * Confirming the cancellation dialog runs the same server logout as the logout button;
     * cancelling does nothing.
     */
    private void getCancellation() {
        cancellation.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                logout();
            }

            @Override
            public void itemCancelClick() {

            }
        });
    }

    /**
     * 动态设置协议区域
     *
     * @param lists 协议列表
     */
    private void initPrivacy(List<AgreementBean> lists) {
        /**
         * 1.添加协议的内容
         * */
        for (int i = 0; lists != null && i < lists.size(); i++) {
            // Each agreement becomes one horizontal row (icon, name, right arrow) followed by a
            // divider. A null list skips the loop, but the version row is still added.
            AgreementBean agreementBean = lists.get(i);
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView imageView = new ImageView(getContext());
            // The row height is converted from dp so it scales with screen density.
            linearLayout.setLayoutParams(new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getResources(), 45)));
            // Fixed 20dp square icon, converted to pixels for the current density.
            imageView.setLayoutParams(new LinearLayout
                    .LayoutParams(DisplayUtils.dp2px(getResources(), 20), DisplayUtils.dp2px(getResources(), 20)));

            // Loads the agreement's remote image, with icon_privacy as the placeholder.
            ImageCache.display(agreementBean.img, imageView, R.drawable.icon_privacy);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            linearLayout.addView(imageView);


            TextView textView = new TextView(getContext());
            // Weight 1 lets the name take all width left between the icon and the arrow, which
            // pushes the arrow to the right edge.
            textView.setLayoutParams(new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            textView.setText(agreementBean.name);
            textView.setTextColor(getContext().getResources().getColor(R.color.default_background));
            textView.setTextSize(14);
            textView.setPadding(DisplayUtils.dp2px(getResources(), 15), 0, 0, 0);
            linearLayout.addView(textView);

            ImageView imageView1 = new ImageView(getContext());
            imageView1.setLayoutParams(new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView1.setImageResource(R.drawable.arrow_right);
            linearLayout.addView(imageView1);

            // The click opens the in-app web page, passing the agreement name as "title" and its
            // URL as "h5". Each row captures its own agreementBean from this iteration.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AWebActivity.class);
                    intent.putExtra("title", agreementBean.name);
                    intent.putExtra("h5", agreementBean.url);
                    startActivity(intent);
                }
            });

            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            dongtai_ll.addView(linearLayout);

            View view = new View(getContext());
            // The divider height of 1 is in raw pixels, not dp, so it stays one pixel thick on
            // every density.
            view.setLayoutParams(new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundResource(R.color.gray_5);


            dongtai_ll.addView(view);
        }
        /**
         * 2.添加版本号
         * */
        LinearLayout linearLayout = new LinearLayout(getContext());
        // The version row is built like an agreement row but has no divider after it, so it is
        // always the last child of dongtai_ll.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(getContext());
        linearLayout.setLayoutParams(new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getResources(), 45)));
        imageView.setLayoutParams(new LinearLayout
                .LayoutParams(DisplayUtils.dp2px(getResources(), 20), DisplayUtils.dp2px(getResources(), 20)));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.drawable.icon_verson);
        linearLayout.addView(imageView);

        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        textView.setText("版本号");
        textView.setTextColor(getContext().getResources().getColor(R.color.default_background));
        textView.setTextSize(14);
        textView.setPadding(DisplayUtils.dp2px(getResources(), 15), 0, 0, 0);
        linearLayout.addView(textView);

        // This view and the label both have weight 1, so they split the free width equally. The
        // version name is right-aligned with 15dp of padding before the arrow.
        TextView textView2 = new TextView(getContext());
        textView2.setLayoutParams(new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        textView2.setText(AppUtils.getVersionName());
        textView2.setGravity(Gravity.RIGHT);
        textView2.setPadding(0, 0, DisplayUtils.dp2px(getResources(), 15), 0);
        textView2.setTextColor(getContext().getResources().getColor(R.color.default_background));
        textView2.setTextSize(14);
        linearLayout.addView(textView2);

        ImageView imageView1 = new ImageView(getContext());
        imageView1.setLayoutParams(new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView1.setImageResource(R.drawable.arrow_right);
        linearLayout.addView(imageView1);

        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Tapping the version row asks the server whether a newer build exists.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgrade();
            }
        });
        dongtai_ll.addView(linearLayout);

    }

    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * When used in a pager, this reloads the profile each time the page becomes visible. onResume
     * reloads it as well, so both can fire for one appearance.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getDoctorInfo();
        }
    }

    /**
     * Only the first entry of the returned list is checked. Its versionCode must be digits because
     * it is parsed with Long.parseLong. For example, server "12" against installed 11 with a URL
     * opens the prompt, while "11" shows the up-to-date toast. An empty list or an empty
     * versionCode shows nothing.
     */
    private void upgrade() {
        XHttp.postNormal(AccountAPI.class)
                .upgrade()
                .enqueue(new XCallback<List<AppVersion>>() {
                    @Override
                    public void onSuccess(List<AppVersion> result) {
                        Log.d(TAG, "onSuccess: upgrade" + result);
                        if (result != null && result.size() > 0 ) {
                            AppVersion data = result.get(0);
                            long versionCode = AppUtils.getVersionCode();
                            if (!TextUtils.isEmpty(data.versionCode)) {
                                if (Long.parseLong(data.versionCode) > versionCode && !TextUtils.isEmpty(data.url)) {
                                    yesOrNoUpgrade(data.isForce, data.url);
                                } else {
                                    ToastUtils.show("已是最新版本,无需更新");
                                }
                            }
                        }
                    }

                    // Error and failure responses give the user no message; they only close the
                    // progress HUD.
                    @Override
                    public void onErrCode(String errCode, String errMsg, List<AppVersion> result) {
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onFailure(String err) {
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }

    /**
     * isForce 1 shows a dialog with a single update button. isForce 0 adds a decline button that
     * does nothing. Any other value shows no dialog at all.
     */
    public void yesOrNoUpgrade(int isForce, String url) {
        if (isForce == 1) {
            AlertUtils.showAlert(getActivity(), "提示", "是否需要更新版本?", "立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toUpgradeUrl(url);
                }
            });
        } else if (isForce == 0) {
            AlertUtils.showAlert(getActivity(), "提示", "是否需要更新版本?", "立即更新", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toUpgradeUrl(url);
                }
            }, "不，暂不更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    }

    /**
     * Hands the download URL to whatever app handles ACTION_VIEW for it, in a new task. The URL is
     * assumed non-empty, which upgrade checks before calling.
     */
    private void toUpgradeUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        startActivity(intent);
    }

    /**
     * One handler for every registered view, picked by id. A view id that is not listed does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rnlTeam) {
            Intent intent = new Intent(getActivity(), AgentTeamActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.logout) {
            //注销操作
            logout();
        } else if (view.getId() == R.id.rnlIntelligence) {
            // doctorType 1, 2 or 8 always opens MyIntelligenceActivity. Other types go by
            // authStatus: 2 opens AuthenticationActivity and anything else opens
            // AgentCertificationActivity.
            if (UserManager.getDoctor().doctorType == 1 || UserManager.getDoctor().doctorType == 2||UserManager.getDoctor().doctorType == 8) {
                Intent intent = new Intent(getActivity(), MyIntelligenceActivity.class);
                startActivity(intent);
            } else {
                if (UserManager.getDoctor().authStatus == 2) {
                    Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AgentCertificationActivity.class);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.rnlTitle) {
            Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
            // Tells PersonInfoActivity that it was opened from this screen.
            intent.putExtra("isFromMyFragment", true);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_copy) {
            // Passes the label holding the "@"-joined code built in setDoctorInfo to
            // CopyButtonLibrary.
            new CopyButtonLibrary(getActivity(), tvCopyCode).init();
        } else if (view.getId() == R.id.ll_switch_identity) {
            // Switching identity is allowed only for authStatus 2; other doctors get a toast
            // instead.
            if (UserManager.getDoctor().authStatus == 2) {
                startActivity(new Intent(getActivity(), SwitchIdentityActivity.class));
            }else {
                ToastUtils.show("未认证，请联系相关人员认证");
            }
        } else if(view.getId() == R.id.rnl_collection) {
            // Opens the collection screen by ARouter path rather than by class.
            ARouter.getInstance().build("/collection/collectionActivity")
                    .navigation();
        } else if (view.getId() == R.id.rnl_exchange_code) {
            IntentUtil.intent(getContext(), ExchangeCodeActivity.class);
        } else if (view.getId() == R.id.cv_customer) {
            // Shows the support-phone popup at the bottom and dims the activity to 40% alpha. Only
            // the popup's two buttons restore full alpha.
            window.showAtLocation(cvCustomer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            setBackgroundAlpha(0.4f);
        } else if(view.getId() == R.id.rnl_order) {
            IntentUtil.intent(getContext(), DoctorOrderActivity.class);
        }else if(view.getId() == R.id.rnl_activity) {
            ARouter.getInstance().build("/activities/MyActivitiesActivity")
                    .navigation();
        }else if (view.getId() == R.id.rnl_scan) {
            // Starts the QR scanner; its answer comes back to onActivityResult under REQ_QR_CODE.
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQ_QR_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns result_type 1 with the decoded text, or 2 when decoding failed.
        if (requestCode == REQ_QR_CODE && data != null && data.getExtras() != null) {
            // Result type 1 stores the decoded text in serialNumber and echoes it in a toast.
            if (data.getExtras().getInt("result_type") == 1) {
                serialNumber = data.getExtras().getString("result_string");
                ToastUtils.show("扫描结果：" + serialNumber);
            } else if (data.getExtras().getInt("result_type") == 2) {
                ToastUtils.show("解析二维码失败");
            }
        }
    }

    /**
     * The local session is cleared and the login route opened only after the server accepts the
     * logout. On an error code or a failure, the user stays signed in and sees the message.
     */
    private void logout() {
        ProgressDialogUtils.showHUD(mContext, "请求中...");
        XHttp.postNormal(AccountAPI.class)
                .logout()
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse result) {
                        Log.d(TAG, "onSuccess: logout" + result);
                        ProgressDialogUtils.closeHUD();
                        UserManager.logout();
                        ARouter.getInstance()
                                .build("/account/login")
                                .navigation();
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String err) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(err);
                    }
                });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        // Reloads the profile each time the fragment resumes, so changes made on other screens
        // show on return.
        super.onResume();
        getDoctorInfo();
    }

    private PopupWindow window;
    /**
     * Builds the support-phone popup once and keeps it in window for the customer card click. The
     * zero-colour background makes it transparent. With focus off and outside touches ignored,
     * only its two buttons close it. Both buttons restore the window alpha before dismissing, and
     * the phone label and the dialled number use the same literal.
     */
    private void getPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_report_interpret, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.setTouchable(true);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        tvPhone.setText("4001234567");
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone("4001234567");
                setBackgroundAlpha(1f);
                window.dismiss();
            }
        });
    }
    /**
     * Changes the alpha of the whole host activity window, here 0.4 while the popup is open and 1
     * after it closes. It needs the fragment to be attached, since it goes through getActivity.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Shows a loading HUD and asks the server for the current doctor. On success it saves the
     * doctor before rendering, because setDoctorInfo builds the copy code from UserManager. A null
     * result leaves the screen unchanged, and errors are shown as toasts.
     */
    private void getDoctorInfo() {
        ProgressDialogUtils.showHUD(mContext, "加载中...");
        XHttp.postNormal(AccountAPI.class)
                .getDoctorInfo()
                .enqueue(new XCallback<Doctor>() {
                    @Override
                    public void onSuccess(Doctor result) {
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorInfo: user" + result);
                        if (result != null) {
                            UserManager.saveDoctor(result);
                            setDoctorInfo(result);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, Doctor result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String err) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(err);
                    }
                });
    }

    /**
     * 拨打电话
     */
    private void callPhone(final String num) {
        // ACTION_CALL dials straight away and needs the CALL_PHONE permission. If the permission
        // is already held, it calls at once; otherwise it asks XXPermissions and places the same
        // call once the permission is granted. A denial is ignored, so nothing is dialled.
        if (XXPermissions.isHasPermission(getActivity(), Permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + num);
            intent.setData(data);
            startActivity(intent);
        } else {
            XXPermissions.with(getActivity())
                    // 申请单个权限
                    .permission(Permission.CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + num);
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                        }
                    });
        }
    }
}
