package com.dalvivio.zlapp.partjob.part.frament.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.zlapp.Personalui.frament.message.group.MygroupAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.partjob.part.pre.UserInfoaty;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.NoticeActivityW;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MessageFragmentW;
import com.dalvivio.zlapp.untils.AppNavigator;

/**
 * Message tab of the part-time employer: the same conversation list as MessageFragmentW, with the header
 * entries and the avatar leading to the employer's own screens.
 */
public class MessageFragmentCJ extends MessageFragmentW {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindRoleScreens(view);
        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        bindRoleScreens(getView());
    }

    /**
     * The list header lives in the ListView, whose findViewById also searches its header views.
     */
    private void bindRoleScreens(View view) {
        if (view == null || view.findViewById(R.id.ll_follow) == null) {
            return;
        }
        view.findViewById(R.id.ll_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startActivity(getActivity(), MYattentionAtyJ.class);
            }
        });
        view.findViewById(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startActivity(getActivity(), MygroupAty.class);
            }
        });
        view.findViewById(R.id.ll_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startActivity(getActivity(), NoticeActivityW.class);
            }
        });
        view.findViewById(R.id.iv_head_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startActivity(getActivity(), UserInfoaty.class);
            }
        });
    }
}
