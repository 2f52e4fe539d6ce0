/*
 * Lets the user edit the tags of one chat contact. The ChatperDBean passed under "bean" supplies
 * the contact's tags and the full tag pool as comma-separated strings. Added tags appear as
 * TextViews in flowLayout, followed by a text box for typing new ones, while allFlowLayout shows
 * the pool with added tags highlighted. addedTagViews, tagDeleteMarks and selectedPositions are
 * updated together by every click handler. The top-left button sends the joined list through the
 * presenter only when it differs from the starting tags, and showResult returns it to the caller.
 */
package com.dalvivio.zlapp.Personalui.chatperpson;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.chatperson.ChatperDBean;
import com.dalvivio.zlapp.Personalui.chatperpson.presenter.ChatPersonPresenter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Of the MessageView2 callbacks, only showResult does any work here; it receives the presenter's
 * reply to updateTag.
 */
public class ChatperTagAty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    /**
     * Tags the contact had when the page opened, split from tag_list; nothing changes this list
     * later, so it is the baseline for spotting edits on exit.
     */
    private List<String> selectedTags = new ArrayList<String>();
    /**
     * The pool shown in allFlowLayout; its indices are the positions stored in selectedPositions.
     */
    private List<String> allTags = new ArrayList<String>();

    @BindView(R.id.id_flowlayout)
    FlowLayout flowLayout;//选中标签流布局
    @BindView(R.id.id_flowlayout_two)
    TagFlowLayout allFlowLayout;//全部标签流布局


    /**
     * Points to the real input box only after addInputView runs; during initData it briefly holds
     * throwaway EditTexts used to feed addTagView.
     */
    private EditText inputEditText;
    private LayoutParams itemLayoutParams;//标签布局参数

    /**
     * Index i here matches index i in tagDeleteMarks, so every add or remove must touch both lists
     * at the same index.
     */
    final List<TextView> addedTagViews = new ArrayList<TextView>();//已被选中标签集合
    final List<Boolean> tagDeleteMarks = new ArrayList<Boolean>();//已被选中标签删除标记集合
    /**
     * Positions into allTags, passed to tagAdapter.setSelectedList to highlight pool tags that are
     * already added.
     */
    final Set<Integer> selectedPositions = new HashSet<Integer>();//全部标签中所选中的角标集合

    private TagAdapter<String> tagAdapter;
    private String tagListText = "";
    private String allTagText = "";
    ChatperDBean chatBean = null;
    /**
     * Comma-joined final tags, built in the back-button handler and sent back to the caller in
     * showResult.
     */
    String tagResult = "";

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("标签");
        //          初始化标签布局参数
        itemLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, and this one params object is shared by the input box and every
        // tag view.
        itemLayoutParams.setMargins(8, 8, 8, 8);
        // Tapping the blank part of the added-tag area commits any typed text as a tag; with an
        // empty box it cancels pending delete marks instead.
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(inputEditText.getText().toString())) {

                    resetTagStyles();
                } else {
                    addTagView(inputEditText);
                }
            }
        });
        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //累加该页面标签的Tag
                tagResult = "";
                // Reset first so that tags showing the "  ×" delete suffix are read back as their
                // plain names.
                resetTagStyles();
                List<String> tagResults = new ArrayList<>();
                // For added views "a" and "b", tagResult becomes "a,b," here, and the trailing
                // comma is then cut.
                for(int i = 0; i < addedTagViews.size(); i++){
                    tagResults.add(addedTagViews.get(i).getText().toString());
                    tagResult += addedTagViews.get(i).getText().toString()+",";
                }
                if(tagResult.endsWith(","))
                    tagResult = tagResult.substring(0, tagResult.length() - 1);

                // Filled with nulls to the same size, because Collections.copy needs a destination
                // at least as long as the source.
                List<String> newTags = new ArrayList<>(Arrays.asList(new String[tagResults.size()]));
                // With equal counts, any name left after removing the original tags is new.
                // Original a,b and current b,a leave nothing, so the page just closes. Current a,c
                // leaves c and triggers an update. A different count always sends an update.
                if (tagResults.size() == selectedTags.size()) {
                    Collections.copy(newTags, tagResults);
                    newTags.removeAll(selectedTags);
                    if (newTags.size() > 0) {
                        ((ChatPersonPresenter) presenter).updateTag(chatBean.getUid() + "", tagResult);//提交变化的标签
                    }
                    else
                        finish();
                } else {
                    ((ChatPersonPresenter) presenter).updateTag(chatBean.getUid() + "", tagResult);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Expects the intent extras to carry the contact as a serializable ChatperDBean under
        // "bean".
        chatBean = (ChatperDBean) getIntent().getExtras().getSerializable("bean");
        tagListText = chatBean.getTag_list();
        allTagText = chatBean.getAll_tag();

        // A null or empty string leaves the list empty; otherwise each comma-separated piece
        // becomes one entry.
        if (tagListText != null && !StringUtils.isEmpty((CharSequence) tagListText)) {
            String[] tags = tagListText.split(",");
            for (int i = 0; i < tags.length; i++) {
                selectedTags.add(tags[i]);
            }
        }
        if (allTagText != null && !StringUtils.isEmpty((CharSequence) allTagText)) {
            String[] allTagStrs = allTagText.split(",");
            for (int i = 0; i < allTagStrs.length; i++) {
                allTags.add(allTagStrs[i]);
            }
        }

        // Each original tag goes through addTagView using a temporary EditText, so it gets the
        // same click handling as tags the user adds. tagAdapter is still null at this point, so
        // pool highlighting waits for initTagFlow. That runs after addInputView has replaced
        // inputEditText with the real box.
        for (int i = 0; i < selectedTags.size(); i++) {
            inputEditText = new EditText(getApplicationContext());
            inputEditText.setText(selectedTags.get(i));
            addTagView(inputEditText);
        }

        //      添加输入框
        addInputView();
        //初始化标签流布局
        initTagFlow();
    }

    protected ChatPersonPresenter newPresenter() {
        return new ChatPersonPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // peekDecorView can return null before the window has a decor view, hence the check before
        // hiding the keyboard.
        View v = getWindow().peekDecorView();
        UMShareAPI.get(this).release();
        if (v != null)
            setKeyboardMode(v, MODE_HIDE);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showResult(String result) {
        // Status 1 sends the joined tags back under "tag" with result code 100 and closes the
        // page. Any other status shows the server message and passes the status code to
        // UserSession.
        MsgBean data = GsonHelper.fromJson(result, MsgBean.class);
        if (data.getResult_status() == 1) {
            Intent tagDataIntent = new Intent();
            tagDataIntent.putExtra("tag", tagResult);
            setResult(100, tagDataIntent);
            finish();
        }else{
            UiUtils.showToast(data.getResult_str());
            UserSession.handleLogoutStatus(this, data.getResult_status()+"");
        }
    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatpertagaty;
    }


    /**
     * 添加一个输入控件在流布局内
     */
    private void addInputView() {
        inputEditText = new EditText(getApplicationContext());
        inputEditText.setHint("添加标签");
        inputEditText.setMinEms(4);
        inputEditText.setTextSize(16);
        inputEditText.setMaxLines(1);
        inputEditText.setSingleLine(true);
        inputEditText.setBackgroundResource(R.drawable.label_add);
        inputEditText.setHintTextColor(Color.parseColor("#b4b4b4"));
        inputEditText.setTextColor(Color.parseColor("#000000"));
        inputEditText.setLayoutParams(itemLayoutParams);
        flowLayout.addView(inputEditText);
        //输入文本监听器
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetTagStyles();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化标签流布局
     */
    private void initTagFlow() {

        //标签适配器
        tagAdapter = new TagAdapter<String>(allTags) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                // Each pool tag is inflated from flag_adapter, whose root must be a TextView for
                // this cast.
                TextView tv = (TextView) getLayoutInflater().inflate(
                        R.layout.flag_adapter, allFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        allFlowLayout.setAdapter(tagAdapter);

        // Highlights pool entries that match the original tags; a name listed twice in allTags
        // selects both positions.
        for (int i = 0; i < selectedTags.size(); i++) {
            for (int j = 0; j < allTags.size(); j++) {
                if (selectedTags.get(i).equals(allTags.get(j))) {
                    selectedPositions.add(j);
                }
            }
        }
        tagAdapter.setSelectedList(selectedPositions);
        tagAdapter.notifyDataChanged();
        /**
         * 监听点击全部标签控件
         */
        allFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
                // With nothing added yet, the tapped pool tag is added through the input box.
                if (addedTagViews.size() == 0) {//第一个标签选中
                    inputEditText.setText(allTags.get(position));
                    addTagView(inputEditText);
                    return false;
                } else {
                    List<String> addedValues = new ArrayList<>();
                    for (int i = 0; i < addedTagViews.size(); i++) {
                        addedValues.add(addedTagViews.get(i).getText().toString());
                    }
                    // If the name is already added, its TextView and delete mark are removed at
                    // the same index. Otherwise it is added through the input box, replacing any
                    // text typed there.
                    if (addedValues.contains(allTags.get(position))) {//选中标签已经黄前面出现 删除 已经选中标签
                        for (int i = 0; i < addedValues.size(); i++) {
                            if (allTags.get(position).equals(addedValues.get(i))) {
                                flowLayout.removeView(addedTagViews.get(i));
                                addedTagViews.remove(i);
                                tagDeleteMarks.remove(i);
                            }
                        }
                    } else {
                        inputEditText.setText(allTags.get(position));
                        addTagView(inputEditText);
                    }
                    return false;
                }
            }
        });
        allFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Mirrors the TagFlowLayout's own selection, so later setSelectedList calls start
                // from what the user sees.
                selectedPositions.clear();
                selectedPositions.addAll(selectPosSet);
            }
        });
    }


    /**
     * 添加一个已被选中的标签View
     */
    private boolean addTagView(final EditText inputEditText) {
        // Returns true in every case. Empty text adds nothing, and a name already added only
        // clears the box.
        String s = inputEditText.getText().toString();
        if (s.equals("")) return true;
        for (TextView tmpTV : addedTagViews) {
            if (tmpTV.getText().toString().equals(s)) {
                inputEditText.setText("");
                inputEditText.requestFocus();
                return true;
            }
        }
        //创建新标签
        final TextView tagView = createTagView(inputEditText.getText().toString());
        tagView.setGravity(Gravity.CENTER_VERTICAL);
        // Appended to both lists at the same index, so index lookups in the click handler stay
        // aligned.
        addedTagViews.add(tagView);
        tagDeleteMarks.add(false);

        /**
         * 点击已添加标签控件事件监听
         */
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up on each click because earlier removals shift positions.
                int index = addedTagViews.indexOf(tagView);
                if (!tagDeleteMarks.get(index)) {
                    //没有删除标记: 标签文本 加上 删除叉号"×"
                    tagView.setText(tagView.getText() + "  ×");
                    tagView.setTextSize(16);
                    tagView.setBackgroundResource(R.drawable.label_del);
                    tagView.setTextColor(Color.parseColor("#ffffff"));
                    tagDeleteMarks.set(index, true);
                } else {
                    //有删除标记: 删除该标签
                    removeTagSelection(tagView.getText().toString());
                    flowLayout.removeView(tagView);
                    addedTagViews.remove(index);
                    tagDeleteMarks.remove(index);
                    // Re-adds positions for the remaining tags, so a pool name still present in
                    // another added view stays highlighted.
                    for (int i = 0; i < addedTagViews.size(); i++) {
                        for (int j = 0; j < allTags.size(); j++) {
                            if (addedTagViews.get(i).getText().toString().equals(allTags.get(j))) {
                                selectedPositions.add(j);
                            }
                        }
                    }
                    tagAdapter.setSelectedList(selectedPositions);
                    tagAdapter.notifyDataChanged();

                }
            }
        });
        flowLayout.addView(tagView);
        // bringToFront moves the input box to the end of flowLayout's children, keeping it after
        // the new tag.
        inputEditText.bringToFront();
        inputEditText.setText("");
        inputEditText.requestFocus();
        // Null only while initData runs, before initTagFlow creates the adapter.
        if (tagAdapter != null) {
            for (int i = 0; i < addedTagViews.size(); i++) {
                for (int j = 0; j < allTags.size(); j++) {
                    if (addedTagViews.get(i).getText().toString().equals(allTags.get(j))) {
                        selectedPositions.add(j);
                    }
                }
            }
            tagAdapter.setSelectedList(selectedPositions);
            tagAdapter.notifyDataChanged();
        }

        return true;
    }

    /**
     * 从已被选中的标签集合中 删除 一个已被选中的标签
     */
    private void removeTagSelection(String tagText) {
        for (int i = 0; i < allTags.size(); i++) {
            // Matches the marked form "name  ×"; the position i is removed from the set as an
            // Integer.
            if ((allTags.get(i) + "  ×").equals(tagText)) {
                selectedPositions.remove(i);
            }
        }
        tagAdapter.setSelectedList(selectedPositions);
    }

    /**
     * 所有标签控件添加削除标记后又输入新文本时  将原先已添加的标签样式重置
     * 注: 标签加上了删除标记 以及更换了背景色 此处需要进行相反的操作
     */
    private void resetTagStyles() {
        // Undoes the first-tap marking: strips the suffix and restores the label_normal background
        // and blue text used by createTagView.
        for (int i = 0; i < tagDeleteMarks.size(); i++) {
            if (tagDeleteMarks.get(i)) {
                TextView tagView = addedTagViews.get(i);
                tagView.setText(tagView.getText().toString().replace("  ×", ""));
                tagDeleteMarks.set(i, false);
                tagView.setBackgroundResource(R.drawable.label_normal);
                tagView.setTextColor(Color.parseColor("#13b7f6"));
            }
        }
    }

    /**
     * 根据标签名返回一个标签控件
     *
     * @param name 标签名
     */
    private TextView createTagView(String name) {
        // New tags start unmarked, with the same style that resetTagStyles restores.
        TextView tagView = new TextView(getApplicationContext());
        tagView.setTextSize(16);
        tagView.setGravity(Gravity.CENTER_VERTICAL);  //文本垂直居中
        tagView.setBackgroundResource(R.drawable.label_normal);
        tagView.setTextColor(Color.parseColor("#13b7f6"));
        tagView.setText(name);
        tagView.setLayoutParams(itemLayoutParams);
        return tagView;
    }


}
