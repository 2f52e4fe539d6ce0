/*
 * Shows a company's recruiting staff. initViews binds the views and hooks the list adapter to the
 * shared userList, and initData asks the PersonPresenter to load data. Of the PersonView
 * callbacks, onRefresh and onLoad toggle a loading indicator, and onMessage parses the JSON reply
 * into bindModel and refreshes the list, counters and empty state. Tapping a person opens
 * PersonalUnbindActivity with that person's id, the claim row opens ToClaimJobActivity and the
 * bind button opens BindUserActivity. Any of these returning RESULT_OK calls initData again, so
 * the screen reloads, and bindModel is what the bind button checks against the company's user
 * limit.
 */
package com.dalvivio.zlapp.companyui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.person.BindUserModel;
import com.dalvivio.zlapp.bean.COMPANYBEAN.person.UserListBean;
import com.dalvivio.zlapp.companyui.person.update.PersonPresenter;
import com.dalvivio.zlapp.companyui.person.update.PersonView;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class PersonalManageActivity extends BaseAty1 implements PersonView{

    @BindView(R.id.tv_num_recruit)
    TextView tvNumRecruit;
    @BindView(R.id.tv_add_job)
    TextView tvAddJob;
    @BindView(R.id.ll_claim)
    LinearLayout llClaim;
    @BindView(R.id.list_recruit)
    CustomListview listRecruit;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.frm_msg)
    FrameLayout frmMsg;
    @BindView(R.id.btn_bind)
    TextView btnBind;
    @BindView(R.id.activity_personal_manage)
    LinearLayout activityPersonalManage;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.bind_show)
    LinearLayout bindShow;
    /**
     * The adapter is built on this same list instance, so onMessage refills it in place with clear
     * and addAll instead of replacing it, and the item click listener indexes into it by position.
     */
    private List<UserListBean> userList = new ArrayList<>();
    private PersonnelBindAdapter adapter;
    /**
     * Last parsed reply from onMessage; it stays null until the first reply arrives, and the bind
     * button does nothing while it is null.
     */
    BindUserModel bindModel;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, so overriding that method changes which
        // presenter this screen uses.
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Views must be bound before any listener or text is set below; every @BindView field used
        // later is filled by this call.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("招聘人员管理");
        topBack(baseTopLeftBtn);
        llClaim.setOnClickListener(this);
        btnBind.setOnClickListener(this);
        adapter = new PersonnelBindAdapter(this,userList);
        listRecruit.setAdapter(adapter);
        listRecruit.setOnItemClickListener(itemClickListener);
    }


    /**
     * The position maps straight into userList because the adapter shows that list unchanged. The
     * id is sent as a string under "uid", and request code 1 matters only in that a RESULT_OK
     * return reloads the list.
     */
    private AdapterView.OnItemClickListener itemClickListener = (parent, itemView, position, id) -> {
        Bundle bundle = new Bundle();
        bundle.putString("uid",userList.get(position).getId()+"");
        startActivityWithBundleForResult(PersonalUnbindActivity.class,bundle,1);
    };

    /**
     * Called again from onActivityResult, so a reload reuses this same presenter call; the cast
     * relies on createPresenter having returned a PersonPresenter.
     */
    @Override
    public void initData() {
        ((PersonPresenter) presenter).loadPersonInfo();
    }

    /**
     * Overridable factory used by createPresenter; a replacement must still return a
     * PersonPresenter, since initData and the other presenter calls cast to that type.
     */
    protected PersonPresenter newPresenter() {
        return new PersonPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_personal_manage;
    }

    /**
     * In this class only the claim row and the bind button register this activity as their click
     * listener; other ids fall through the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_claim:
                startActivityForResultByClass(ToClaimJobActivity.class,3);
                break;
            case R.id.btn_bind:
                try {
                    if(bindModel!=null){
                        // binding is allowed while below the company's user limit, or when nobody is bound yet
                        if(bindModel.getData()!=null&&bindModel.getData().getUserList()!=null&&bindModel.getData().getUserList().size()<bindModel.getData().getCompany().getUMax()){
                            startActivityForResultByClass(BindUserActivity.class,2);
                        }else if(bindModel.getData().getUserList().size()<1){
                            startActivityForResultByClass(BindUserActivity.class,2);
                        } else {
                            // At or over the limit with at least one user bound, the bindShow
                            // panel is revealed instead of opening the bind screen. Example: with
                            // uMax 3, three bound users show the panel, while two open
                            // BindUserActivity.
                            bindShow.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception e){

                }
                break;
        }
    }

    /**
     * All three request codes (1, 2, 3) are handled alike: any RESULT_OK reloads the whole screen,
     * and other result codes leave it as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            initData();
        }

    }

    /**
     * onRefresh and onLoad bracket a request: the first shows the loading indicator and the second
     * hides it.
     */
    @Override
    public void onRefresh() {
        showLoading("");

    }

    @Override
    public void onLoad() {
        dismissLoading();

    }

    @Override
    public void onMessage(String result) {
        // bindModel is replaced on every reply, so the bind button checks the latest user list and
        // limit.
        bindModel = GsonHelper.fromJson(result,BindUserModel.class);
        if(bindModel.getResultStatus()==1){
            tvNumRecruit.setText("已有"+bindModel.getData().getTotalCount()+"个招聘管理人员在招聘");
            // When the reply has no user list, the previous rows are kept, because clear is only
            // done inside this branch.
            if(bindModel.getData().getUserList()!=null){
                userList.clear();
                userList.addAll(bindModel.getData().getUserList());
                adapter.notifyDataSetChanged();
            }

            // A non-zero renling value shows the claim row and hides the recruiter count line, and
            // zero does the reverse, so exactly one of the two is visible.
            if (bindModel.getData().getRenling()!=0){
                llClaim.setVisibility(View.VISIBLE);
                tvNumRecruit.setVisibility(View.GONE);
            }else{
                llClaim.setVisibility(View.GONE);
                tvNumRecruit.setVisibility(View.VISIBLE);
            }
            // Decided after the refill, so a reply without a user list falls back on whatever rows
            // were already loaded.
            if(userList.size()>0){
                llEmpty.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
            }else{
                tvUser.setText("尊敬的"+bindModel.getData().getCompany().getNickName());
                llEmpty.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
            }
            // The scroll container is shown only after a successful reply; on failure it keeps its
            // earlier visibility.
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
        }else{
            // On a non-success status the server message is toasted, and the status code, turned
            // into text, is passed to handleLogoutStatus.
            UiUtils.showToast(bindModel.getResultStr());
            UserSession.handleLogoutStatus(this, bindModel.getResultStatus() + "");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * showResult and showNickname are part of PersonView, but this screen ignores their results.
     */
    @Override
    public void showResult(String result) {

    }

    @Override
    public void showNickname(String result) {

    }

    /**
     * Each row casts items.get(position) to UserListBean, so the list handed to this adapter must
     * hold UserListBean objects.
     */
    class PersonnelBindAdapter extends BaseListAdapter2{

        public PersonnelBindAdapter(Context context, List<? extends Object> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row brings its holder in the view tag, so the ButterKnife lookup runs
            // only once for each inflated row.
            PersonnelHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_cui_personnel_management, null);
                holder = new PersonnelHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PersonnelHolder) convertView.getTag();
            }
            UserListBean bean = (UserListBean) items.get(position);
            if(bean!=null){

                // Appending "" turns a null name into the text "null" instead of passing null to
                // setText.
                holder.tvSendName.setText(bean.getRealname() + "");
                holder.tvSendNum.setText("已发布"+bean.getJobCount()+"个职位");
                // When the avatar is empty no image is loaded, so the recycled row's picture is
                // cleared instead.
                if (!StringUtils.isEmpty((CharSequence) bean.getAvatar())) {
                    ImageLoader.loadProductImage(context, bean.getAvatar(), holder.imgAvatar, 1);

                } else {
                    holder.imgAvatar.setImageDrawable(null);
                }
            }
            return convertView;
        }

        /**
         * Holds the three row views, which ButterKnife.bind fills in the constructor.
         */
        class PersonnelHolder {
            @BindView(R.id.img_avatar)
            ImageView imgAvatar;
            @BindView(R.id.tv_send_name)
            TextView tvSendName;
            @BindView(R.id.tv_send_num)
            TextView tvSendNum;
            public PersonnelHolder(View view){
                ButterKnife.bind(this,view);
            }

        }

    }
}
