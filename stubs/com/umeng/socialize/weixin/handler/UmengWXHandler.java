// Stand-in for Umeng's WeChat handler (com.umeng.socialize.weixin.handler.UmengWXHandler): receives
// WeChat's answers for Umeng shares. No Umeng share is ever started here, so the answers are dropped.
package com.umeng.socialize.weixin.handler;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class UmengWXHandler {

    private final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
        }
    };

    public IWXAPIEventHandler getWXEventHandler() {
        return eventHandler;
    }
}
