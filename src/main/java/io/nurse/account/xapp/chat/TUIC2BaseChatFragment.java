/*
 * Base chat screen that inflates the chat layout and wires up the chat view's callbacks: back
 * navigation, pop-up menus on long press and text selection, opening the sender's profile,
 * re-editing recalled text, placing calls from call messages, picking @-mention members, and
 * forwarding. Forwarding takes two steps: the forward-select listener stores the mode and the
 * chosen messages in fields, and onActivityResult reads them back when the target picker returns
 * with request code 101. Chat data and the presenter come from getChatInfo and getPresenter, which
 * return null here, so subclasses override them and call initView once baseView is inflated. The
 * lifecycle hooks tell the presenter whether the chat is visible, save the draft, stop audio and
 * exit the chat.
 */
package io.nurse.account.xapp.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import io.nurse.account.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIC2BaseChatFragment extends BaseFragment {
    private static final String TAG = TUIC2BaseChatFragment.class.getSimpleName();

    protected TitleBarLayout titleBar;
    protected ChatView chatView;

    /**
     * Forward mode received from the chat view when the target picker starts, kept so the later
     * forwardMessage call uses the same mode.
     */
    private int mForwardMode;

    protected View baseView;

    /**
     * Messages chosen for forwarding. It stays null until the first forward-select request, and
     * the result handler skips forwarding while it is null or empty.
     */
    private List<TUIMessageBean> mForwardSelectMsgInfos = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);

        // Inflated with attachToRoot false so the fragment framework adds the view itself;
        // subclasses reuse this baseView.
        baseView = inflater.inflate(R.layout.fragment_tui_chat, container, false);
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }

        return baseView;
    }

    /**
     * Returns null here. The @-mention and forwarding code read fields from its result, so
     * subclasses that call initView override it to return the current chat.
     */
    public ChatInfo getChatInfo() {
        return null;
    }


    /**
     * Must run after baseView is set, since it looks up the chat layout inside it; subclasses call
     * it from onCreateView.
     */
    protected void initView() {
        chatView = baseView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_layout);
        chatView.initDefault();

        titleBar = chatView.getTitleBar();
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        chatView.setForwardSelectActivityListener(new ChatView.ForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<TUIMessageBean> messageInfos) {
                // Stored before leaving the screen because the picker result arrives later in
                // onActivityResult, which needs both values.
                mForwardMode = forwardMode;
                mForwardSelectMsgInfos = messageInfos;

                Bundle bundle = new Bundle();
                bundle.putInt("forward_mode", forwardMode);

                // Request code 101 is matched in onActivityResult to handle the chosen targets.
                TUICore.startActivity(TUIC2BaseChatFragment.this, "TUIForwardSelectActivity", bundle, 101);
            }
        });
        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
                TUIChatLog.d(TAG, "chatfragment onTextSelected selectedText = ");
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageInfo) {

                if (null == messageInfo) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("chatId", messageInfo.getSender());
                TUICore.startActivity("FriendProfileActivity", bundle);
            }
            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageInfo) {
            }
            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                // Only text messages can be re-edited
                switch (messageInfo.getMsgType()){
                    // Type 1 is handled as text, and its text element is appended to the input
                    // box; any other type is only logged.
                    case 1:
                        chatView.getInputLayout().appendText(messageInfo.getV2TIMMessage().getTextElem().getText());
                        break;
                    default:
                        TUIChatLog.e(TAG, "error type: " + messageInfo.getMsgType());
                        break;
                }
            }
            @Override
            public void onRecallClick(View view, int position, TUIMessageBean messageInfo) {
                if(messageInfo == null){
                    return;
                }
                String type = "";
                // Call type 2 maps to a video call and 1 to audio; any other value leaves the type
                // empty. The call goes to the message's user ID through the calling service.
                int callType = ((CallingMessageBean)messageInfo).getCallType();
                if(callType == 2){
                    type = "video";
                }else if(callType == 1){
                    type = "audio";
                }
                Map<String,Object> param = new HashMap<>();
                param.put("userIDs",new String[]{messageInfo.getUserId()});
                param.put("type", type);
                TUICore.callService("TUICallingService", "call",  param);
            }
            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageInfo) {
                if(messageInfo instanceof  TextMessageBean){
                    TUIChatLog.d(TAG, "chatfragment onTextSelected selectedText = " + ((TextMessageBean)messageInfo).getSelectText());
                }
                // The selection position is recorded before the menu is shown, unlike the
                // long-press path, which only shows the menu.
                chatView.getMessageLayout().setSelectedPosition(position);
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }
        });
        chatView.getInputLayout().setStartActivityListener(new InputView.OnStartActivityListener() {
            @Override
            public void onStartGroupMemberSelectActivity() {
                Bundle bundle = new Bundle();
                bundle.putString("group_id", getChatInfo().getId());
                // Request code 1 is matched in onActivityResult, which expects result code 3 with
                // the selected IDs and name cards.
                TUICore.startActivity(TUIC2BaseChatFragment.this, "StartGroupMemberSelectActivity", bundle, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Group members picked for an @ mention
        if (requestCode == 1 && resultCode == 3) {
            ArrayList<String> atUserIDLists = data.getStringArrayListExtra("user_id_select");
            ArrayList<String> atUserNameLists = data.getStringArrayListExtra("user_namecard_select");
            // Name and ID lists are passed together so the input view can insert the mentions.
            chatView.getInputLayout().updateInputText(atUserNameLists,atUserIDLists);
        } else if (requestCode == 101 && resultCode == 101) {
            // Conversations picked as forward targets
            if (data != null && mForwardSelectMsgInfos != null && !mForwardSelectMsgInfos.isEmpty()) {
                // The map goes from conversation ID to whether that conversation is a group; each
                // entry leads to one forwardMessage call.
                HashMap<String, Boolean> targets = (HashMap<String, Boolean>) data.getSerializableExtra("forward_select_conversation_key");
                if (targets != null && !targets.isEmpty()) {
                    for (Map.Entry<String, Boolean> entry : targets.entrySet()) {
                        String summary;
                        boolean isGroup = entry.getValue();
                        String targetId = entry.getKey();
                        ChatInfo chatInfo = getChatInfo();
                        // Without a current chat no summary can be built, so the whole loop stops
                        // at the first target.
                        if (chatInfo == null) {
                            return;
                        }


                        if (TUIChatUtils.isGroupChat(chatInfo.getType())) {
                            summary = getString(com.tencent.qcloud.tuikit.tuichat.R.string.forward_chats);
                        } else {
                            // For a one-to-one chat the summary is the own nickname (or, if empty,
                            // the login user ID), then and_text, then the chat name (or, if empty,
                            // the chat ID), then the c2c suffix. For example, nickname A and chat
                            // name B give A + and_text + B + forward_chats_c2c.
                            String selfNickname = TUIConfig.getSelfNickName();
                            if (TextUtils.isEmpty(selfNickname)) {
                                selfNickname = TUILogin.getLoginUser();
                            }
                            String peerNickname;
                            if (!TextUtils.isEmpty(getChatInfo().getChatName())) {
                                peerNickname = getChatInfo().getChatName();
                            } else {
                                peerNickname = getChatInfo().getId();
                            }

                            summary = selfNickname + getString(com.tencent.qcloud.tuikit.tuichat.R.string.and_text)
                                    + peerNickname
                                    + getString(com.tencent.qcloud.tuikit.tuichat.R.string.forward_chats_c2c);
                        }
                        // True when the target is the conversation that is currently open.
                        boolean isSendSelf = targetId != null && targetId.equals(chatInfo.getId());
                        // Results are only logged, and a failure for one target does not stop the
                        // loop over the others.
                        getPresenter().forwardMessage(mForwardSelectMsgInfos, isGroup, targetId, summary, mForwardMode, isSendSelf, new IUIKitCallback<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                TUIChatLog.v(TAG, "sendMessage onSuccess:");
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                TUIChatLog.v(TAG, "sendMessage fail:" + errCode + "=" + errMsg);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter may be null, as in the base class, hence the check.
        if (getPresenter() != null) {
            getPresenter().setChatFragmentShow(true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (chatView != null) {
            if (chatView.getInputLayout() != null) {
                // Saves the current input as a draft before the screen is hidden.
                chatView.getInputLayout().setDraft();
            }
            if (getPresenter() != null) {
                getPresenter().setChatFragmentShow(false);
            }
        }
        // Stops any voice message playback, whether or not the chat view exists.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatView != null) {
            // chatView is still null if initView never ran, for example when no arguments were
            // given.
            chatView.exitChat();
        }
    }

    /**
     * Returns null here; subclasses return their presenter, and the lifecycle hooks skip presenter
     * calls while it is null.
     */
    public ChatPresenter getPresenter() {
        return null;
    }
}
