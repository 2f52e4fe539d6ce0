/*
 * Sends a user to the start screen for their user type. route keeps the given context in the
 * static appContext, which routeByUserType passes to ImLoginHelper, so routeByUserType depends on
 * route having run first. When the profile type is not "0" and no "get_seting" settings are
 * stored, route takes the IM-login path. Otherwise it maps "0" to "4" onto their screens and
 * anything else onto login. Exceptions inside route are swallowed.
 */
package com.dalvivio.zlapp.Personalui;

import android.content.Context;
import android.content.Intent;

import com.dalvivio.zlapp.Personalui.allcircle.state.CircleListState;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.tim.chat.ImLoginHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;

public class StartupRouter {
    /**
     * Overwritten on each route call with the caller's context.
     */
    public static Context appContext;

    public static void route(Context initialContext, InfoBean profile) {
        try {
            appContext = initialContext;
            // Clears the shared circle list state before every route.
            CircleListState.getInstance().reset();

            try {
                String utype = profile.getUtype();
                // Example: utype "2" with no settings stored and a logged-in session calls
                // routeByUserType(2, ...) and returns. With settings stored, control falls to the
                // chain below.
                if (!"0".equals(utype) && (UserSession.getBeanValue("get_seting", SetingAllBean.class)) == null) {
                    if (UserSession.isLoggedIn()) {
                        // A non-numeric utype makes parseInt throw, which is caught below and
                        // falls through to the string chain.
                        routeByUserType(Integer.parseInt(profile.getUtype()), initialContext);
                    } else {
                        AppNavigator.startActivity(initialContext, LoginAty.class);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if ("0".equals(profile.getUtype())) {
                Intent intent = new Intent(initialContext,
                        SelectidentityAty.class);
                // All activities are finished both before and after the start call, so only the
                // new screen remains.
                Zlapp.getInstance().finishAllActivities();
                initialContext.startActivity(intent);
                Zlapp.getInstance().finishAllActivities();
            } else if ("1".equals(profile.getUtype())) {
                UserSession.openPersonalEntry(initialContext);
            } else if ("2".equals(profile.getUtype())) {
                UserSession.openCompanyInfo(initialContext, "0");
            } else if ("3".equals(profile.getUtype())) {
                UserSession.openWantPartInfo(initialContext, "0");
            } else if ("4".equals(profile.getUtype())) {
                UserSession.openPartTimeInfo(initialContext, "0");
            } else {
                // Any unrecognised utype goes to login.
                initialContext.startActivity(new Intent(initialContext, LoginAty.class));
            }
        } catch (Exception e) {

        }
    }

    public static void routeByUserType(int userType, Context ctx) {
        try {
            // If the IM login throws, the session is cleared except for the phone number and
            // avatar, and login opens.
            ImLoginHelper.loginIm(userType, appContext);
        } catch (Exception e) {
            e.printStackTrace();
            // The phone and avatar are read before "tel_login" is cleared, because that bean is
            // their source.
            String utel = UserSession.getBeanValue("tel_login", InfoBean.class).getUtel();
            String avatar = UserSession.getBeanValue("tel_login", InfoBean.class).getAvatar();
            UserSession.clearAllPrefs(new String[]{"tel_login"});
            UserSession.clearAllPrefs(new String[]{"fabuzhiwei"});
            UserSession.clearAllPrefs(new String[]{"fabuzhiweis"});
            SpUtils.clearAll();
            SpUtils.save(new String[]{"lout", "louttel", utel});
            SpUtils.save(new String[]{"history", utel, avatar});
            ctx.startActivity(new Intent(ctx, LoginAty.class));
        }
    }
}
