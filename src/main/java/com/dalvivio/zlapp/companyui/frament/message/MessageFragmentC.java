package com.dalvivio.zlapp.companyui.frament.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.zlapp.Personalui.frament.message.NoticeActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.companyui.frament.message.group.MygroupCAty;
import com.dalvivio.zlapp.companyui.frament.mine.PerfepermineAty;
import com.dalvivio.zlapp.partjob.wantpart.frament.messages.MessageFragmentW;
import com.dalvivio.zlapp.untils.AppNavigator;

/**
 * Message tab of the recruiter: the same conversation list as MessageFragmentW, with the header
 * entries and the avatar leading to the recruiter's own screens.
 */
public class MessageFragmentC extends MessageFragmentW {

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
                AppNavigator.startActivity(getActivity(), MYattentionCAty.class);
            }
        });
        view.findViewById(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startActivity(getActivity(), MygroupCAty.class);
            }
        });
        view.findViewById(R.id.ll_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startActivity(getActivity(), NoticeActivity.class);
            }
        });
        view.findViewById(R.id.iv_head_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startActivity(getActivity(), PerfepermineAty.class);
            }
        });
    }
}
