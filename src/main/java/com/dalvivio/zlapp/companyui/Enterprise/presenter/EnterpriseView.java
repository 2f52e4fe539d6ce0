/*
 * Callbacks the enterprise presenter sends String replies to, in addition to those inherited from
 * UiCallback.
 */
package com.dalvivio.zlapp.companyui.Enterprise.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface EnterpriseView extends UiCallback {
    void showEnterpriseInfo(String result);// 展示企业信息
    void showEnterpriseStatus(String result);
    void showResult(String result);

}
