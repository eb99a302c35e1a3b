/*
 * Lets the user pick one of their identity types and save it as the default, optionally with a
 * team. handleData loads the identities for the current user's sign into the list. Tapping a row
 * requests the teams for that row's type. A non-empty result opens a team picker whose selection
 * saves with that team's id; an empty result saves without a team, but only for types 3 and 7.
 * After a successful save, a Doctor carrying only the new type is posted on the EventBus and the
 * screen closes.
 */
package com.dalmevex.account.xapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.SwitchIdentityHolderView;
import com.dalmevex.account.xapp.bean.DoctorTypeUserSignBean;
import com.dalmevex.account.xapp.bean.SwitchIdentityTeamBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 身份切换
 */
public class SwitchIdentityActivity extends XCompatActivity {
    private static final String TAG = SwitchIdentityActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    public RecyclerView SwitchIdentityView;
    private SimpleRcAdapter mSwitchIdentityAdapter;
    /**
     * Rebuilt each time a non-empty team list arrives, so it always holds the teams for the most
     * recently tapped identity.
     */
    public OptionsPickerView pvPositionOptions;

    @Override
    public Object getContentView() {
        return R.layout.activity_switch_identity;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("身份切换");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SwitchIdentityView = (RecyclerView) findViewById(R.id.superRy);
        SwitchIdentityView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        SwitchIdentityView.setLayoutManager(linearLayoutManager);

        // One holder instance serves every row and also carries the row click listener.
        final SwitchIdentityHolderView switchIdentityHolderView = new SwitchIdentityHolderView();
        mSwitchIdentityAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return switchIdentityHolderView;
            }
        };
        // Adds a 15.0F vertical divider between rows.
        SwitchIdentityView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 15.0F, 0));
        SwitchIdentityView.setAdapter(mSwitchIdentityAdapter);
        switchIdentityHolderView.setOnItemClickListener(new SwitchIdentityHolderView.OnItemClickListener() {
            @Override
            public void itemClick(int position, long doctorId, String doctorType) {
                // The tapped row's doctorId is passed through unchanged so the later save can send
                // it.
                getSwitchIdentityTeam(doctorId, doctorType);
                MobclickAgent.onEvent(SwitchIdentityActivity.this,"personalCenter_Select_role",doctorType);
            }
        });
        MobclickAgent.onEvent(this,"personalCenter_switchIdentities");
    }
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getSwitchIdentity();
    }

    private void getSwitchIdentity() {
        // Sends the current user's userSign with the fixed code "0019". Results are appended
        // without clearing the adapter first.
        XHttp.postNormal(AccountAPI.class).getDoctorTypeByUserSign(UserManager.getUser().userSign,"0019").enqueue(new XCallback<List<DoctorTypeUserSignBean>>() {
            @Override
            public void onSuccess(List<DoctorTypeUserSignBean> bean) {
                ProgressDialogUtils.closeHUD();
                if (bean != null && bean.size() > 0) {
                    mSwitchIdentityAdapter.addAll(bean);
                    mSwitchIdentityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<DoctorTypeUserSignBean> bean) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }
        });

    }

    private void getSwitchIdentityTeam(final long doctorId, final String doctorType) {
        // The team lookup uses the logged-in doctor's userId plus the tapped type; doctorId is
        // only carried forward to getSave.
        XHttp.postNormal(AccountAPI.class).getSwitchIdentityTeam(UserManager.getDoctor().userId, doctorType).enqueue(new XCallback<List<SwitchIdentityTeamBean>>() {
            @Override
            public void onSuccess(List<SwitchIdentityTeamBean> bean) {
                ProgressDialogUtils.closeHUD();
                if (bean != null && bean.size() > 0) {
                    // Team names are collected in the same order as bean, so the picker's options1
                    // selects bean.get(options1).
                    List<String> position = new ArrayList<>();
                    for (SwitchIdentityTeamBean cardItem : bean) {
                        position.add(cardItem.getTeamName());
                    }
                    iniPositionOptionPicker(position, bean, doctorId, doctorType);
                    // iniPositionOptionPicker can return without building, so show() is reached
                    // only when a picker exists.
                    if (pvPositionOptions == null) {
                        return;
                    }
                    pvPositionOptions.show();
                } else {
                    // identity types 3 and 7 may be saved without a team
                    if (Integer.valueOf(doctorType) ==3|| Integer.valueOf(doctorType) ==7){
                        // A teamId of 0 tells getSave to leave the teamId key out of the request.
                        getSave(0,doctorId, doctorType);
                    }else {
                        ToastUtils.show("请选择有团队的身份");
                    }
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<SwitchIdentityTeamBean> bean) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }
        });
    }

    private void iniPositionOptionPicker(final List<String> position, final List<SwitchIdentityTeamBean> cardItem, final long doctorId, final String doctorType) {
        if (cardItem == null || cardItem.size() == 0) {
            return;
        }
        pvPositionOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Saves with the id of the team at the selected index, together with the identity
                // that was tapped.
                getSave(cardItem.get(options1).getId(), doctorId, doctorType);
            }
        })
                //修改完成选项
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect, which starts the save; the
                                // picker is then dismissed and a team-selection event is logged.
                                pvPositionOptions.returnData();
                                pvPositionOptions.dismiss();
                                MobclickAgent.onEvent(SwitchIdentityActivity.this, "personalCenter_Select_team");
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvPositionOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvPositionOptions.setPicker(position);//一级选择器


    }

    private void getSave(long teamId, final long doctorId, final String doctorType) {
        Map<String, Object> param = new HashMap<>();
        // 0 means "no team". For example, teamId 12 sends {teamId:12, doctorId, doctorType}, while
        // teamId 0 sends only doctorId and doctorType.
        if (teamId != 0) {
            param.put("teamId", teamId);
            param.put("doctorId", doctorId);
            param.put("doctorType", doctorType);
        }else {
            param.put("doctorId", doctorId);
            param.put("doctorType", doctorType);
        }
        Log.i(TAG, "submit: param" + GsonUtils.toString(param));
        // The map is serialized with GsonUtils and sent as an application/json request body.
        XHttp.postJson(AccountAPI.class).getDoctorDefaultSave(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(param))).enqueue(new XCallback<SwitchIdentityTeamBean>() {
            @Override
            public void onSuccess(SwitchIdentityTeamBean bean) {
                ProgressDialogUtils.closeHUD();
                // The posted Doctor has only doctorType set; subscribers receive this new object,
                // not the stored user.
                final Doctor doctor = new Doctor();
                doctor.doctorType = Integer.valueOf(doctorType);
                EventBus.getDefault().post(doctor);
                SwitchIdentityActivity.this.finish();
            }

            // Both failure paths only show a toast, so the screen stays open and the user can pick
            // again.
            @Override
            public void onErrCode(String code, String msg, SwitchIdentityTeamBean bean) {
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
