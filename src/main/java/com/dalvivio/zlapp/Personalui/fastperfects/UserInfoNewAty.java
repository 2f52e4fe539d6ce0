package com.dalvivio.zlapp.Personalui.fastperfects;

import android.os.Bundle;

/**
 * The quick résumé for a new job seeker: the personal-information step (PerfeperfectsUseraty) in
 * the first-time mode ("type" "0"), from which the status, intention, work and education steps
 * follow.
 */
public class UserInfoNewAty extends PerfeperfectsUseraty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("type")) {
            getIntent().putExtra("type", "0");
        }
        super.onCreate(savedInstanceState);
    }
}
