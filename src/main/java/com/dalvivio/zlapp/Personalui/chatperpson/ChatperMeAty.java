package com.dalvivio.zlapp.Personalui.chatperpson;

import android.os.Bundle;

import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.untils.UserSession;

/**
 * The user's own profile card: ChatperAty for the signed-in user's uid, which it fills in when the
 * caller passes none.
 */
public class ChatperMeAty extends ChatperAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("uid")) {
            getIntent().putExtra("uid", UserSession.getBeanValue("tel_login", UInfoBean.class).getUid());
        }
        super.onCreate(savedInstanceState);
    }
}
