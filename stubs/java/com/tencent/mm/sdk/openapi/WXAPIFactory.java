// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi). WeChat pay is an outside
// billing service that is not rebuilt: registering is accepted, but no request reaches WeChat
// (sendReq answers false) and no payment ever succeeds, so no "wechatpay_action" success broadcast
// is ever sent. Only a test's own code may send that broadcast.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
