/*
 * Reads a JSON reply and branches on result_status. When the status is 1, it clears all
 * notifications, stores the raw data string in UserSession, parses that string into an InfoBean
 * and hands it to StartupRouter. Otherwise it toasts result_str and passes the status to
 * UserSession.handleLogoutStatus. Malformed JSON or missing keys are caught and only printed.
 */
package com.dalvivio.zlapp.base;

import android.app.NotificationManager;
import android.content.Context;

import com.dalvivio.zlapp.Personalui.StartupRouter;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {

    /**
     * 请求响应处理
     *
     * @param result  结果
     * @param context 上下文
     */
    public static void handleResponse(String result, Context context) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            // optInt returns 0 when result_status is absent or not numeric, so such replies take
            // the error branch.
            if (jsonObject.optInt("result_status") == 1) {
                NotificationManager notificationManager = (NotificationManager) Zlapp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                UserSession.setTelLogin(jsonObject.getString("data"));
                InfoBean info = GsonHelper.fromJson(jsonObject.getString("data"), InfoBean.class);

                UserSession.setMoveOk("");

                StartupRouter.route(context, info);

            } else {
                // If result_str is missing, getString throws here, so neither the toast nor
                // handleLogoutStatus runs.
                UiUtils.showToast(jsonObject.getString("result_str"));
                String status = jsonObject.getString("result_status");
                UserSession.handleLogoutStatus(context, status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
