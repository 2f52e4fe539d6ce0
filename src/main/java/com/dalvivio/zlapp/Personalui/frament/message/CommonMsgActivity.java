/*
 * Manages a list of saved quick replies: it loads them through MessagePresenter2 and shows them
 * with CommonMsgAdapter over the shared items list, where the user can add, edit, delete or pick
 * one. One bottom button serves two modes. Its label switches between the add and delete strings,
 * and onClick reads that label to decide whether a tap opens the input popup or sends the selected
 * ids for deletion. The presenter answers through the MessageView2 callbacks, and after a
 * successful change the list is requested again, with hasAdded making that reload toast the
 * remaining quota. Tapping a row requests that entry and closes the screen once a successful
 * detail reply arrives.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.message.hi.HiListBean;
import com.dalvivio.zlapp.bean.message.hi.HiListBean1;
import com.dalvivio.zlapp.bean.message.hi.HilistBeans;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CommonMsgActivity extends BaseAty1 implements CommonMsgAdapter.OnEditClickListener, MessageView2 {

    private CustomListview listView;

    private TextView addText;

    private TextView countView;

    private PopupWindow popup;

    private EditText editText;

    /**
     * The same list instance is handed to the adapter, so code mutates it in place and then calls
     * notifyDataSetChanged instead of replacing it; onMessage refills it on each successful load.
     */
    private List<HiListBean1> items = new ArrayList<>();
    private CommonMsgAdapter adapter;

    /**
     * True while the popup edits an existing entry; set by onEditClick and cleared when confirm
     * finishes, it routes confirmation to an edit of editId instead of a new entry.
     */
    private boolean editing = false;
    private String editTitle;
    private boolean deleteMode = false;
    /**
     * Starts false so the first load shows no quota toast; it is set after a successful change so
     * the reload that follows reports how many more entries can be added.
     */
    boolean hasAdded = false;

    private ImageView deleteIcon;

    private TextView selectAllView;

    private TextView cancelView;

    private LinearLayout addLayout;//添加按钮
    /**
     * Id of the entry being edited, copied from the tapped row in onEditClick.
     */
    int editId;
    /**
     * Filled from add_num on each successful load; while it is 0, including before the first load
     * arrives, tapping the add button opens nothing.
     */
    int addCount;//可以添加的数量

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter so presenter is a MessagePresenter2, which every cast in this
        // class relies on.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_msg;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.common_msg);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        addText = (TextView) findViewById(R.id.tv_add_commonmsg);
        addLayout = (LinearLayout) findViewById(R.id.llt_add_commonmsg);
        addLayout.setOnClickListener(this);
        deleteIcon = (ImageView) findViewById(R.id.iv_delitem);
        deleteIcon.setOnClickListener(this);
        selectAllView = (TextView) findViewById(R.id.tv_choseall);
        selectAllView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        cancelView.setOnClickListener(this);
        listView = (CustomListview) findViewById(R.id.lv_commonmsg);
    }

    @Override
    public void initData() {
        // The adapter reports edit taps to onEditClick and checkbox changes to the select listener
        // below.
        adapter = new CommonMsgAdapter(this, items);
        listView.setAdapter(adapter);
        adapter.setEditListener(this);
        adapter.setSelectListener(new CommonMsgAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int mselect, int pos) {
                // A value of 1 means the row at pos was selected, which enables the delete button;
                // an unchecked row disables it only when no other non-default row stays selected.
                if (mselect == 1) {
                    //    有选中
                    addLayout.setBackgroundResource(R.drawable.btn_blue_bg);
                    addLayout.setClickable(true);
                } else {
                    //    未选中
                    addLayout.setClickable(false);
                    addLayout.setBackgroundResource(R.drawable.btn_gray_bg);
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getIs_default() != 1 && items.get(i).getIsselect() == 1) {
                            addLayout.setBackgroundResource(R.drawable.btn_blue_bg);
                            addLayout.setClickable(true);
                            break;
                        }
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets the flag that makes showDetail finish the screen. Every row loses its
                // isshow and is_select state, then only the tapped row gets is_select 1.
                deleteMode = true;
                ((MessagePresenter2) presenter).selectXiaoxiHi(items.get(position).getId());
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setIsshow(0);
                    items.get(i).setIs_select(0);
                }
                items.get(position).setIs_select(1);
                adapter.notifyDataSetChanged();
            }
        });
        ((MessagePresenter2) presenter).listXiaoxiHi();
    }

    /**
     * Overridable factory; its return type keeps presenter castable to MessagePresenter2.
     */
    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.tv_choseall://全选
                // Marks every row selected, but default rows are never deleted. The button is
                // therefore enabled only if at least one non-default row exists, and a list
                // holding only default rows leaves it gray.
                setItemsSelected(1);
                deleteIcon.setVisibility(View.GONE);
                selectAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);

                //如果有选中状态的为可点击状态
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getIs_default() != 1 && items.get(i).getIsselect() == 1) {
                        addLayout.setBackgroundResource(R.drawable.btn_blue_bg);
                        addLayout.setClickable(true);
                        break;
                    }
                }
                break;
            case R.id.tv_cancle://取消
                // Leaves delete mode: it clears selection and row show state, restores the add
                // label and re-enables the button that delete mode grayed out.
                setItemsSelected(0);
                setItemsShown(0);
                selectAllView.setVisibility(View.GONE);
                cancelView.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.VISIBLE);
                addText.setText(R.string.add_new);
                addLayout.setBackgroundResource(R.drawable.btn_blue_bg);

                addLayout.setClickable(true);

                break;
            case R.id.iv_delitem:
                // Enters delete mode: rows get isshow 1 and the label changes to the delete
                // string. The button stays gray and unclickable until the select listener or
                // select-all finds a selected non-default row.
                setItemsShown(1);
                deleteIcon.setVisibility(View.GONE);
                selectAllView.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.GONE);
                addText.setText(R.string.delete);
                //设置为不可点击状态
                addLayout.setClickable(false);
                addLayout.setBackgroundResource(R.drawable.btn_gray_bg);

                break;
            case R.id.llt_add_commonmsg://添加
                // The branch is chosen by the visible label, so the delete string resource must
                // read exactly as this literal for deletion to run; otherwise the tap is handled
                // as add. Selected non-default ids are joined with commas and the trailing comma
                // is cut, e.g. ids 3 and 7 give "3,7," and then "3,7".
                if (addText.getText().toString().equals("删除")) {
                    String ids = "";

                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getIs_default() != 1) {
                            if (items.get(i).getIsselect() == 1) {
                                ids += items.get(i).getId() + ",";
                            }
                        }
                    }
                    // With nothing selected, the ids stay empty and the empty string is still
                    // passed to deleteXiaoxiHi.
                    if (ids.length() > 0)
                        ids = ids.substring(0, ids.length() - 1);
                    ((MessagePresenter2) presenter).deleteXiaoxiHi(ids);
                } else {
                    // No popup opens once the quota from the last load is used up. togglePopup
                    // either creates the popup or dismisses the shown one, so showAtLocation
                    // always acts on a popup that is not showing.
                    if(addCount != 0){
                        togglePopup();
                        popup.showAtLocation(deleteIcon, Gravity.NO_GRAVITY, 0, 0);
                    }
                }
                break;
            case R.id.btn_positive:
                // 确定
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    UiUtils.showToast("输入的内容为空");
                    break;
                }
                // The field is cleared before dismissing so the next opening starts empty, and an
                // unchanged title just closes the popup without sending anything.
                if (editing) {
                    editText.setText("");
                    if (text.equals(editTitle)) {
                        popup.dismiss();
                        editing = false;
                        return;
                    }
                    popup.dismiss();

                    ((MessagePresenter2) presenter).editXiaoxiHi(editId, text);

                    // 发送请求...
                    editing = false;
                } else {
                    // A new entry goes through the same editXiaoxiHi call and is told apart from
                    // an edit only by the id 0.
                    editText.setText("");
                    popup.dismiss();
                    // 发送请求，新建一个快捷回复
                    ((MessagePresenter2) presenter).editXiaoxiHi(0, text);
                }
                break;

            case R.id.iv_close:
                // Closing clears the input but keeps the popup object for reuse.
                editText.setText("");
                popup.dismiss();
                break;

        }
    }

    /**
     * Writes the same isshow value to every row and refreshes the list once, after the loop.
     */
    public void setItemsShown(int isshown) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIsshow(isshown);
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemsSelected(int select) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIsselect(select);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the popup on the first call and afterwards only dismisses it. Callers show it right
     * after, so one PopupWindow, editText and countView serve every add and edit.
     */
    private void togglePopup() {
        if (popup != null) {
            popup.dismiss();
        } else {
            createPopup();
        }
    }

    private void createPopup() {
        // Inflated without a parent and sized to the whole window; the focusable flag lets the
        // EditText take input, and tapping the popup's root view hides the keyboard.
        final View popView = getLayoutInflater().inflate(R.layout.tip_chat_addcommonmsg, null, false);
        popup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editText = (EditText) popView.findViewById(R.id.et_message);
        countView = (TextView) popView.findViewById(R.id.tv_count);
        popView.findViewById(R.id.btn_positive).setOnClickListener(this);
        popView.findViewById(R.id.iv_close).setOnClickListener(this);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardFor(editText);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the trimmed length over 50, e.g. "  hi " gives "2/50"; it does
                // not by itself stop longer input.
                String content = editText.getText().toString().trim();
                countView.setText(content.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onEditClick(int pos) {
        // 弹出编辑界面
        togglePopup();
        // togglePopup must run first because on its first call it creates editText, which the
        // lines below write to.
        popup.showAtLocation(deleteIcon, Gravity.NO_GRAVITY, 0, 0);

        editing = true;
        editId = items.get(pos).getId();
        editTitle = items.get(pos).getTitle();
        editText.setText(editTitle);
    }

    @Override
    public void showResult(String result) {
        // On success it clears selection, leaves delete mode and reloads, and hasAdded makes that
        // reload toast the remaining quota. On failure the server message is shown and the status,
        // as a string, goes to UserSession.handleLogoutStatus.
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if(msgBean.getResult_status()==1){
            // 删除成功
            hasAdded = true;
            setItemsSelected(0);
            selectAllView.setVisibility(View.GONE);
            setItemsShown(0);
            cancelView.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.VISIBLE);
            addText.setText(R.string.add_new);
            ((MessagePresenter2) presenter).listXiaoxiHi();
        }else{
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this,msgBean.getResult_status()+"");
        }

    }

    @Override
    public void showList(String result) {
        // Same status handling as showResult, but on success it only reloads and leaves the
        // current mode and row state as they are.
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if(msgBean.getResult_status()==1){
            hasAdded = true;
            ((MessagePresenter2) presenter).listXiaoxiHi();
        }else{
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this,msgBean.getResult_status()+"");
        }
    }

    @Override
    public void showDetail(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        // Reply to selectXiaoxiHi. hasAdded is cleared so the next list load shows no toast.
        if(msgBean.getResult_status()==1){
            hasAdded = false;

            // Restores the bottom controls to normal mode without touching row state.
            selectAllView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.VISIBLE);
            addText.setText(R.string.add_new);
            addLayout.setBackgroundResource(R.drawable.btn_blue_bg);
            addLayout.setClickable(true);

            // Only a row tap sets deleteMode, and in that case the screen closes once
            // the detail arrives.
            if (deleteMode) {
                // Both paths of the success branch end with deleteMode false; a failed reply
                // leaves it set.
                finish();
                deleteMode = false;
            }
            deleteMode = false;
        }else{
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this,msgBean.getResult_status()+"");
        }
    }

    @Override
    public void onMessage(String result) {
        HilistBeans msgBean = GsonHelper.fromJson(result, HilistBeans.class);
        if(msgBean.getResult_status() == 1){
            // The list is rebuilt only on success, each HiListBean copied into a HiListBean1 with
            // its id, is_default, is_select, title and uptime values. A failed load keeps the old
            // rows, yet the adapter is refreshed and the button shown either way.
            items.clear();
            for (HiListBean bean : msgBean.getData().getHi_list()) {
                items.add(new HiListBean1(0, 0, bean.getId(), bean.getIs_default(), bean.getIs_select(), bean.getTitle(), bean.getUptime()));
            }
            addCount = msgBean.getData().getAdd_num();
            // The toast reports add_num, for example 3 more entries. hasAdded stays true after
            // this until showDetail clears it.
            if(hasAdded)UiUtils.showToast("您还可以添加"+ msgBean.getData().getAdd_num() +"条");
        }else{
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this,msgBean.getResult_status()+"");
        }
        adapter.notifyDataSetChanged();
        addLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Presenter hooks: a request start shows the loading dialog, its end hides it, and onReset
     * shows the network error.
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
    public void onReset() {
        UiUtils.showNetworkError();
    }
}
