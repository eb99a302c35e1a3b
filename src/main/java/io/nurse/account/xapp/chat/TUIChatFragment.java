/*
 * One-to-one chat screen built on the base fragment. It reads a ChatInfo from the "chatInfo"
 * argument, binds it and the injected presenter to the chat view, and adds title-bar actions for
 * the profile, back navigation and video or audio calls. It registers a listener on the shared
 * calling instance. When a call succeeds or ends, it posts the chat's order ID to the service API
 * to start or end the call order, showing a loading HUD meanwhile. setPresenter must be called
 * before the view is created, since initView uses the presenter directly, and the listener is
 * removed again in onDestroyView.
 */
package io.nurse.account.xapp.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.liteav.trtccalling.TUICallingImpl;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TUIChatFragment extends TUIC2BaseChatFragment {
    private static final String TAG = TUIChatFragment.class.getSimpleName();

    /**
     * Null until onCreateView finds it in the arguments. initView and the order requests read it
     * without checks, so they only work after it is set.
     */
    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;
    private TextView pageTitle;
    private ImageView pageLeftIcon;
    private ImageView ivVideo;
    private ImageView ivVoice;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);

        // The base call sets baseView. initView runs only when the chatInfo argument is present,
        // so without it the screen stays unwired.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }
        initView();
        return baseView;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatInfo.getId());
                TUICore.startActivity("FriendProfileActivity", bundle);
            }
        });

        pageTitle = baseView.findViewById(R.id.page_title);
        pageLeftIcon = baseView.findViewById(R.id.page_title_left_icon);
        ivVideo = baseView.findViewById(R.id.iv_video);
        ivVoice = baseView.findViewById(R.id.iv_voice);

        pageTitle.setText(TextUtils.isEmpty(chatInfo.getChatName()) ? "" : chatInfo.getChatName());
        // The voice call button is always hidden; only the video button can appear.
        ivVoice.setVisibility(View.GONE);

        // Video calls are only offered for these sign types
        if (chatInfo.getSignType().equals("2") || chatInfo.getSignType().equals("7") || chatInfo.getSignType().equals("9") || chatInfo.getSignType().equals("11")) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }

        // The same shared instance is fetched again in onDestroyView to clear the listener
        // registered below.
        TUICalling callingImpl = TUICallingImpl.sharedInstance(getContext());

        // presenter must already be set through setPresenter, since it is handed to the chat view
        // and given the chat info.
        chatView.setPresenter(presenter);
        presenter.setChatInfo(chatInfo);
        chatView.setChatInfo(chatInfo);

        // The call target is the single peer ID of this chat.
        String[] mUserId = new String[]{chatInfo.getId()};

        pageLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserId == null) return;
                callingImpl.call(mUserId,  TUICalling.Type.VIDEO);
            }
        });

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserId == null) return;
                callingImpl.call(mUserId, TUICalling.Type.AUDIO);
            }
        });

        // Replaces whatever listener the shared instance held, so the chat screen created most
        // recently receives call events.
        callingImpl.setCallingListener(new TUICalling.TUICallingListener() {
            @Override
            public boolean shouldShowOnCallView() {
                return false;
            }

            @Override
            public void onCallEnd(String[] userIdList, TUICalling.Type mediaType, TUICalling.Role role, long totalTime) {

            }

            @Override
            public void onCallStart(String[] userIdList, TUICalling.Type mediaType, TUICalling.Role role, View callingBtnView) {

            }

            @Override
            public void onCallEvent(TUICalling.Event callEvent, TUICalling.Type mediaType, TUICalling.Role role, String userID) {

                // Report the start and end of the call for the service order
                if (String.valueOf(callEvent).equals("CALL_SUCCEED")) {
                    getStartOrder();
                } else if (String.valueOf(callEvent).equals("CALL_END")) {
                    getEndOrder();
                }

            }
        });
    }

    /**
     * Must be called before onCreateView, because initView hands this presenter to the chat view
     * and sets its chat info.
     */
    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void onDestroyView() {
        // The listener was registered only when chatInfo was set and initView ran, so it is
        // cleared only then, which stops call events from reaching a destroyed view.
        if (chatInfo != null) {
            TUICallingImpl.sharedInstance(getContext()).setCallingListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Posts {"userServicePackOrderId": orderId} as JSON to start the order. The HUD is closed on
     * success, on error codes and on failure, and the message is toasted in the last two cases.
     */
    private void getStartOrder() {
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        Map<String, Object> params = new HashMap<>();
        params.put("userServicePackOrderId", chatInfo.getOrderId());
        XHttp.postNormal(ServiceAPI.class).getStartTrtcOrder(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse data) {
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onErrCode(String errCode, String message, XResponse data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * Same as getStartOrder but for the end endpoint, sent on CALL_END.
     */
    private void getEndOrder() {
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        Map<String, Object> params = new HashMap<>();
        params.put("userServicePackOrderId", chatInfo.getOrderId());
        XHttp.postNormal(ServiceAPI.class).getEndTrtcOrder(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse data) {
                ProgressDialogUtils.closeHUD();

            }

            @Override
            public void onErrCode(String errCode, String message, XResponse data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });

    }

}
