package io.nurse.account.xapp.chat;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Hosts the chat fragment for a group consultation (the "chatInfo" Bundle carries chatType 2).
 */
@Route(path = "/tuiGroupChat/TUIChatGroupActivity")
public class TUIChatGroupActivity extends TUIChatActivity {
}
