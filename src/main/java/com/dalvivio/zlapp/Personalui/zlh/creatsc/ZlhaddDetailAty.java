/*
 * Shows an Android screen for writing one rich-text paragraph in a RichEditor web view, and hands
 * the text and HTML back to the caller as an EContent_NewBean. A top horizontal list (hmenuItems)
 * has seven entries whose text holds the current font size, colour, style, alignment, indent and
 * line height. Tapping an entry fills smenuItems from the matching option list and shows it in a
 * second list; that list's click handler applies the option to the editor and writes the choice
 * back into the top entry. The editor's style and font-size callbacks also rewrite the top
 * entries. Undo and redo are tracked only by counting tokens in the editor's undoStack and
 * redoStack, and ignoreTextChange keeps an undo or redo from being counted as a new edit.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.zlh.editor.EContent_NewBean;
import com.dalvivio.zlapp.custom.webview.RichEditor;
import com.dalvivio.zlapp.custom.widget.MyCheckBox;
import com.dalvivio.zlapp.untils.AppLogger;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class ZlhaddDetailAty extends BaseAty1 implements SucaiView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.editor)
    RichEditor mEditor;
    /**
     * Not bound by ButterKnife; initViews looks it up with findViewById, and it mirrors the
     * editor's current text or HTML.
     */
    TextView preview;

    @BindView(R.id.rlv_smenu)
    RecyclerView rlvSmenu;

    @BindView(R.id.rlv_hmenu)
    RecyclerView rlvHmenu;
    /**
     * Draws hmenuItems; an entry's isSelect marks the submenu that is open, and its text is the
     * value currently applied.
     */
    MenuRlvShowAdp hmenuAdapter;
    /**
     * Fixed order, which every get(0) to get(5) call in this class depends on: font size, colour,
     * style, alignment, indent, line height, then the "more" entry at index 6.
     */
    List<Stringbean> hmenuItems;
    /**
     * Shared with smenuAdapter; each showSubMenu call clears it and refills it with one option
     * list, so the adapter must be notified afterwards.
     */
    List<Stringbean> smenuItems;
    /**
     * Its click listener is replaced every time a submenu opens, so a click always acts on the
     * option list that is shown.
     */
    MenuRlvSelectAdp smenuAdapter;

    //操作菜单
    @BindView(R.id.cb_back)
    MyCheckBox cbBack;
    @BindView(R.id.llt_back)
    LinearLayout lltBack;
    @BindView(R.id.cb_go)
    MyCheckBox cbGo;
    @BindView(R.id.llt_go)
    LinearLayout lltGo;
    @BindView(R.id.llt_bottom)
    LinearLayout lltBottom;

    /**
     * Seven sizes, 12, 16, 20, 24, 28, 32 and 40; an option's index plus one is the value passed
     * to setFontSize.
     */
    List<Stringbean> fontSizeItems; //字体大小
    /**
     * Codes "1" to "12"; a chosen option's position indexes the colour resource array in the
     * submenu handler.
     */
    List<Stringbean> colorItems; //颜色
    /**
     * The texts of the selected options are joined after a "0" prefix and stored in top entry 2,
     * so "0" means no style.
     */
    List<Stringbean> styleItems; //加粗，斜体，下划线
    List<Stringbean> alignItems; //左右
    List<Stringbean> indentItems; //增加缩进 (退出缩进，增加缩进)
    List<Stringbean> lineHeightItems; //行高
    /**
     * Set true by undo and redo just before they change the editor, so the onTextChanged that
     * follows does not push a new undo token; every text change resets it to false.
     */
    boolean ignoreTextChange;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Builds the presenter through the protected newSettingPresenter method instead of
        // constructing it here.
        return newSettingPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEditor != null) {
            // Passes the activity's resume on to the editor web view; the null check covers a
            // resume before the view is bound.
            mEditor.onResume();
        }
    }

    @Override
    public void initViews() {
        // Binds the @BindView fields; onCreate binds again after super.onCreate.
        ButterKnife.bind(this);
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the plain text, not the HTML, so a paragraph with formatting but no text
                // is refused.
                if (StringUtils.isEmpty(mEditor.getTextstr())) {
                    UiUtils.showToast("请输入段落内容");
                    return;
                }
                // The result goes back under the "eContent" key, the same key initViews reads when
                // an existing paragraph is opened for editing.
                EContent_NewBean eContent = new EContent_NewBean(mEditor.getTextstr(), mEditor.getHtml(), 1);
                Intent intent = new Intent();
                intent.putExtra("eContent", eContent);
                setResult(RESULT_OK, intent);
                exitActivity();
            }
        });

        // The editor reports its style at the caret as one string, and the alignment and style
        // entries are rebuilt from it. For "bold,underline,justifyCenter", entry 3 becomes
        // "justifyCenter" and entry 2 becomes "0boldunderline". With no justify token, entry 3
        // stays as it was.
        mEditor.setStyleListener(new RichEditor.StyleListener() {
            @Override
            public void onStyleChanged(String styleStr) {
                AppLogger.warn("testyle", styleStr);
                if (styleStr.contains("justifyRight")) {
                    hmenuItems.get(3).setText("justifyRight");
                } else if (styleStr.contains("justifyCenter")) {
                    hmenuItems.get(3).setText("justifyCenter");
                } else if (styleStr.contains("justifyLeft")) {
                    hmenuItems.get(3).setText("justifyLeft");
                }
                String style = "0";
                if (styleStr.contains("bold")) {
                    style += "bold";
                }
                if (styleStr.contains("italic")) {
                    style += "italic";
                }
                if (styleStr.contains("underline")) {
                    style += "underline";
                }
                hmenuItems.get(2).setText(style);
                // Posting through the view queue makes the adapter refresh run on the UI thread.
                rlvSmenu.post(new Runnable() {
                    @Override
                    public void run() {
                        hmenuAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onFontSizeChanged(String styleStr) {
                // The editor's value is a one-based index into fontSizeItems: "3" gives index 2,
                // which is "20". A non-number throws NumberFormatException, and a value outside 1
                // to 7 throws IndexOutOfBoundsException.
                hmenuItems.get(0).setText(fontSizeItems.get(Integer.parseInt(styleStr) - 1).getText());

            }

            // Indent changes reported by the editor are ignored; top entry 4 changes only through
            // its submenu.
            @Override
            public void onIndentChanged(String styleStr) {
            }
        });
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("请填写内容");
        // Any failure while reading the passed paragraph is swallowed, and the editor then starts
        // empty.
        try {
            if (getIntent().getExtras() != null) {
                EContent_NewBean eContent = (EContent_NewBean) getIntent().getExtras().getSerializable("eContent");
                String html = eContent.getHtmlText();
                // Strips a wrapping paragraph tag. For "<p>Hi</p>", substring(3, 9 - 4) gives
                // "Hi". The last four characters are removed on the assumption that they are the
                // closing tag.
                if (html.startsWith("<p>")) {
                    html = html.substring(3, html.length() - 4);
                }
                if (!StringUtils.isEmpty(html)) {
                    mEditor.setHtml(html);
                    preview.setText(mEditor.getHtml());
                }
            }
        } catch (Exception e) {
        }
        // Shows the loading indicator while the page is below 100 percent loaded and dismisses it
        // at 100.
        mEditor.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    UiUtils.dismissLoading();
                } else {
                    UiUtils.showLoading(ZlhaddDetailAty.this);
                }
            }
        });
        preview = (TextView) findViewById(R.id.preview);
        // Each text change is mirrored into preview. Unless undo or redo caused it, the change
        // pushes one undo token through showSharePopup.
        mEditor.setOnTextChangeListener(new RichEditor.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                preview.setText(text);
                if (!ignoreTextChange) {
                    showSharePopup();
                }
                ignoreTextChange = false;
            }
        });
        lltBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stacks hold placeholder "1" tokens and only their sizes matter. An undo
                // moves one token from undoStack to redoStack, enables redo, and leaves undo
                // enabled only while tokens remain.
                if (mEditor.undoStack.size() > 0) {
                    ignoreTextChange = true;
                    mEditor.undo();
                    mEditor.undoStack.remove(0);
                    mEditor.redoStack.add("1");
                    cbGo.setChecked(true);
                    if (mEditor.undoStack.size() > 0) {
                        cbBack.setChecked(true);
                    } else {
                        cbBack.setChecked(false);
                    }
                } else {
                    cbBack.setChecked(false);
                }

            }
        });
        lltGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of undo: one token moves from redoStack back to undoStack, and redo stays
                // enabled only while redoStack is not empty.
                if (mEditor.redoStack.size() > 0) {
                    ignoreTextChange = true;
                    mEditor.redo();
                    mEditor.redoStack.remove(0);
                    mEditor.undoStack.add("1");
                    if (mEditor.redoStack.size() > 0) {
                        cbGo.setChecked(true);
                    } else {
                        cbGo.setChecked(false);
                    }
                } else {
                    cbGo.setChecked(false);
                }
            }
        });
        // When the keyboard opens, the bottom bar is raised by the keyboard height; rule 12 is
        // RelativeLayout.ALIGN_PARENT_BOTTOM, and the margin drops back to 0 when the keyboard
        // hides.
        keyboardListener = new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean isShow) {
                RelativeLayout.LayoutParams llt_layoutParams = (RelativeLayout.LayoutParams) lltBottom.getLayoutParams();
                int keyboardHeight = ScreenUtils.getKeyboardHeight();
                llt_layoutParams.addRule(12);
                int bottomMargin = isShow ? keyboardHeight : 0;
                llt_layoutParams.setMargins(0, 0, 0, bottomMargin);
                lltBottom.setLayoutParams(llt_layoutParams);
            }
        };
        topBack(baseTopLeftBtn);
        baseTopText1.setText("新建段落");
        LayoutHelper.setupHorizontalList(currentActivity, rlvHmenu);
        hmenuItems = new ArrayList<>();
        // Starting texts use the same formats as the submenus, so the equals checks in showSubMenu
        // can preselect the matching option; "0" in entry 2 means no style.
        hmenuItems.add(new Stringbean("0", "20"));/*字号*/
        hmenuItems.add(new Stringbean("1", "1"));/*颜色*/
        hmenuItems.add(new Stringbean("2", "0"));/*样式*/
        hmenuItems.add(new Stringbean("3", "justifyLeft"));/*左右排列*/
        hmenuItems.add(new Stringbean("4", "outdent"));/*缩进*/
        hmenuItems.add(new Stringbean("5", "1.4"));/*行间距*/
        hmenuItems.add(new Stringbean("6", "1"));/*更多*/
        // Puts the editor into its starting state for size, colour, alignment and indent before
        // any menu choice.
        mEditor.setFontSize(1);
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.alignLeft();
        mEditor.outdent();
        hmenuAdapter = new MenuRlvShowAdp(currentActivity, hmenuItems);
        rlvHmenu.setAdapter(hmenuAdapter);
        // Each position opens the submenu with the same index; position 6 also reapplies the root
        // view padding.
        hmenuAdapter.setOnItemClickListener(new MenuRlvShowAdp.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object bean) {
                switch (position) {
                    case 0:
                        showSubMenu(0);
                        break;
                    case 1:
                        showSubMenu(1);
                        break;
                    case 2:
                        showSubMenu(2);
                        break;
                    case 3:
                        showSubMenu(3);
                        break;
                    case 4:
                        showSubMenu(4);
                        break;
                    case 5:
                        showSubMenu(5);
                        break;
                    case 6:
                        showSubMenu(6);
                        ScreenUtils.applyRootPadding(currentActivity, rootView);
                        break;
                }
            }
        });
        //定义一个list,他包含了所有的菜单按钮
        fontSizeItems = new ArrayList<>();
        colorItems = new ArrayList<>();
        styleItems = new ArrayList<>();
        alignItems = new ArrayList<>();
        indentItems = new ArrayList<>();
        lineHeightItems = new ArrayList<>();
        //遍历得到所有的按钮对象存入list
        for (int i = 0; i < 6; i++) {
            fontSizeItems.add(new Stringbean("0", String.valueOf(i * 4 + 12)));
        }
        fontSizeItems.add(new Stringbean("0", "40"));
        fontSizeItems.get(2).isSelect = true;
        // Builds colour codes "1" to "12", one for each entry in the colour resource array used on
        // selection.
        for (int i = 1; i < 13; i++) {
            colorItems.add(new Stringbean("1", String.valueOf(i)));
        }
        colorItems.get(0).isSelect = true;
        styleItems.add(new Stringbean("2", "bold"));
        styleItems.add(new Stringbean("2", "italic"));
        styleItems.add(new Stringbean("2", "underline"));
        alignItems.add(new Stringbean("3", "justifyLeft"));
        alignItems.add(new Stringbean("3", "justifyCenter"));
        alignItems.add(new Stringbean("3", "justifyRight"));
        alignItems.get(0).isSelect = true;
        indentItems.add(new Stringbean("4", "outdent"));
        indentItems.add(new Stringbean("4", "indent"));
        indentItems.get(0).isSelect = true;
        lineHeightItems.add(new Stringbean("5", "1.4"));
        lineHeightItems.add(new Stringbean("5", "2"));
        lineHeightItems.add(new Stringbean("5", "3"));
        lineHeightItems.get(0).isSelect = true;
        smenuItems = new ArrayList<>();
        smenuAdapter = new MenuRlvSelectAdp(currentActivity, smenuItems);
        LayoutHelper.setupHorizontalList(currentActivity, rlvSmenu);
        rlvSmenu.setAdapter(smenuAdapter);
    }

    /**
     * Toggles a submenu. Index 6 hides the option list and clears every selection. For another
     * index, tapping the open entry closes it; otherwise that entry becomes the only selected one,
     * its options are copied into smenuItems with the current value marked, a click handler for
     * that menu is installed, and the list is shifted right by showWidth.
     */
    public void showSubMenu(int position) {
        smenuItems.clear();
        double showWidth = 0.0;
        // One seventh of Zlapp.instance with integer division, one slot per top entry. The option
        // list is offset by 0 slots for size and colour, 1 for style, 2 for alignment, 3.5 for
        // indent and 4 for line height; with 1080, subwidth is 154 and the indent offset is 539.
        int subwidth = Zlapp.instance / 7;
        switch (position) {
            case 6:
                rlvSmenu.setVisibility(View.GONE);
                for (int i = 0; i < hmenuItems.size(); i++) {
                    hmenuItems.get(i).isSelect = false;
                }
                hmenuAdapter.notifyDataSetChanged();
                break;
            default:
                // A second tap on the entry that is already open closes its submenu.
                if (hmenuItems.get(position).isSelect) {
                    hmenuItems.get(position).isSelect = false;
                    rlvSmenu.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < hmenuItems.size(); i++) {
                        hmenuItems.get(i).isSelect = false;
                    }
                    //当前点击要展开的菜单按钮置为true
                    hmenuItems.get(position).isSelect = true;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlvSmenu.getLayoutParams();
                    switch (position) {
                        case 0:
                            for (int i = 0; i < fontSizeItems.size(); i++) {
                                fontSizeItems.get(i).isSelect = false;
                                // Marks the option whose text equals the top entry's current
                                // value, so the open submenu shows what is applied.
                                if (hmenuItems.get(0).getText().equals(fontSizeItems.get(i).getText())) {
                                    fontSizeItems.get(i).isSelect = true;
                                }
                            }
                            showWidth += subwidth * 0;
                            smenuItems.addAll(fontSizeItems);
                            //为选择按钮点击时间注册监听
                            smenuAdapter.setOnItemClickListener(new MenuRlvSelectAdp.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object bean) {
                                    String text = fontSizeItems.get(position).getText();
                                    hmenuItems.get(0).isSelect = false;
                                    hmenuItems.get(0).setText(text);
                                    rlvSmenu.setVisibility(View.GONE);
                                    // Sends position plus one, matching the minus one in
                                    // onFontSizeChanged; choosing "20" at position 2 sends 3.
                                    mEditor.setFontSize(position + 1);
                                    hmenuAdapter.notifyDataSetChanged();
                                    showSharePopup();
                                }
                            });
                            break;
                        case 1:
                            for (int i = 0; i < colorItems.size(); i++) {
                                colorItems.get(i).isSelect = false;
                                // Entry 1 holds the colour code last chosen, so the matching code
                                // option is marked.
                                if (hmenuItems.get(1).getText().equals(colorItems.get(i).getText())) {
                                    colorItems.get(i).isSelect = true;
                                }
                            }
                            showWidth += subwidth * 0;
                            smenuItems.addAll(colorItems);
                            //为对应的按钮点击事件注册监听
                            smenuAdapter.setOnItemClickListener(new MenuRlvSelectAdp.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object bean) {
                                    String text = colorItems.get(position).getText();
                                    hmenuItems.get(1).isSelect = false;
                                    hmenuItems.get(1).setText(text);
                                    rlvSmenu.setVisibility(View.GONE);
                                    // The swatches "1" to "12", in the colours MenuRlvSelectAdp shows them.
                                    int[] swatches = {R.color.black, R.color.gray, R.color.red, R.color.darkviolet,
                                            R.color.blue, R.color.base_title_bg1, R.color.lime, R.color.goldenrod,
                                            R.color.orangered1, R.color.sienna, R.color.olive, R.color.slateblue};
                                    mEditor.setTextColor(getResources().getColor(swatches[position]));
                                    hmenuAdapter.notifyDataSetChanged();
                                    showSharePopup();
                                }
                            });
                            break;
                        case 2:
                            String style = hmenuItems.get(2).getText();
                            for (int i = 0; i < styleItems.size(); i++) {
                                styleItems.get(i).isSelect = false;
                                // Uses contains, so one style text can mark several options:
                                // "0bolditalic" marks both bold and italic.
                                if (style.contains(styleItems.get(i).getText())) {
                                    styleItems.get(i).isSelect = true;
                                }
                            }
                            //菜单多选
                            showWidth += subwidth * 1;
                            smenuItems.addAll(styleItems);
                            smenuAdapter.setOnItemClickListener(new MenuRlvSelectAdp.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object bean) {
                                    String text = styleItems.get(position).getText();
                                    // Flips the tapped option, toggles the same style in the
                                    // editor, and then rebuilds entry 2 from all selected options.
                                    // With bold selected, tapping italic gives "0bolditalic".
                                    if (styleItems.get(position).isSelect) {
                                        styleItems.get(position).isSelect = false;
                                    } else {
                                        styleItems.get(position).isSelect = true;
                                    }
                                    switch (text) {
                                        case "bold":
                                            mEditor.toggleBold();
                                            break;
                                        case "italic":
                                            mEditor.toggleItalic();
                                            break;
                                        case "underline":
                                            mEditor.toggleUnderline();
                                            break;
                                    }
                                    String style = "0";
                                    for (int i = 0; i < styleItems.size(); i++) {
                                        if (styleItems.get(i).isSelect) {
                                            style += styleItems.get(i).getText();
                                        }
                                    }
                                    hmenuItems.get(2).isSelect = false;
                                    hmenuItems.get(2).setText(style);
                                    rlvSmenu.setVisibility(View.GONE);
                                    showSharePopup();
                                    hmenuAdapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        case 3:
                            for (int i = 0; i < alignItems.size(); i++) {
                                alignItems.get(i).isSelect = false;
                                if (hmenuItems.get(3).getText().equals(alignItems.get(i).getText())) {
                                    alignItems.get(i).isSelect = true;
                                }
                            }
                            smenuItems.addAll(alignItems);
                            showWidth += subwidth * 2;
                            //为对应的按钮注册时间监听
                            smenuAdapter.setOnItemClickListener(new MenuRlvSelectAdp.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object bean) {
                                    String text = alignItems.get(position).getText();
                                    // Alignment is single choice: every option is cleared before
                                    // the tapped one is marked.
                                    for (int i = 0; i < alignItems.size(); i++) {
                                        alignItems.get(i).isSelect = false;
                                    }
                                    alignItems.get(position).isSelect = true;
                                    switch (text) {
                                        case "justifyLeft":
                                            mEditor.alignLeft();
                                            break;
                                        case "justifyCenter":
                                            mEditor.alignCenter();
                                            break;
                                        case "justifyRight":
                                            mEditor.alignRight();
                                            break;
                                    }
                                    hmenuItems.get(3).isSelect = false;
                                    hmenuItems.get(3).setText(text);
                                    rlvSmenu.setVisibility(View.GONE);
                                    showSharePopup();
                                    hmenuAdapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        case 4:
                            for (int i = 0; i < indentItems.size(); i++) {
                                indentItems.get(i).isSelect = false;
                                if (hmenuItems.get(4).getText().equals(indentItems.get(i).getText())) {
                                    indentItems.get(i).isSelect = true;
                                }
                            }
                            smenuItems.addAll(indentItems);
                            showWidth += subwidth * 3.5;
                            smenuAdapter.setOnItemClickListener(new MenuRlvSelectAdp.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object bean) {
                                    String text = indentItems.get(position).getText();
                                    // Single choice as with alignment; the tapped option's text
                                    // decides whether the editor indents or outdents.
                                    for (int i = 0; i < indentItems.size(); i++) {
                                        indentItems.get(i).isSelect = false;
                                    }
                                    indentItems.get(position).isSelect = true;
                                    switch (text) {
                                        case "outdent":
                                            mEditor.outdent();
                                            break;
                                        case "indent":
                                            mEditor.indent();
                                            break;
                                    }
                                    hmenuItems.get(4).isSelect = false;
                                    hmenuItems.get(4).setText(text);
                                    rlvSmenu.setVisibility(View.GONE);
                                    showSharePopup();
                                    hmenuAdapter.notifyDataSetChanged();
                                }
                            });
                            break;
                        case 5:
                            for (int i = 0; i < lineHeightItems.size(); i++) {
                                lineHeightItems.get(i).isSelect = false;
                                if (hmenuItems.get(5).getText().equals(lineHeightItems.get(i).getText())) {
                                    lineHeightItems.get(i).isSelect = true;
                                }
                            }
                            smenuItems.addAll(lineHeightItems);
                            showWidth += subwidth * 4;
                            smenuAdapter.setOnItemClickListener(new MenuRlvSelectAdp.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object bean) {
                                    String text = lineHeightItems.get(position).getText();
                                    for (int i = 0; i < lineHeightItems.size(); i++) {
                                        lineHeightItems.get(i).isSelect = false;
                                    }
                                    lineHeightItems.get(position).isSelect = true;
                                    // Passes the option text ("1.4", "2" or "3") to the editor
                                    // unchanged, and stores the same text in entry 5.
                                    mEditor.setLineHeight(text);
                                    hmenuItems.get(5).isSelect = false;
                                    hmenuItems.get(5).setText(text);
                                    rlvSmenu.setVisibility(View.GONE);
                                    hmenuAdapter.notifyDataSetChanged();
                                    showSharePopup();
                                }
                            });
                            break;
                        default:

                            break;
                    }
                    // The left margin is applied before the list is shown, and it scrolls back to
                    // the first option so a new menu does not open at an old menu's scroll
                    // position.
                    layoutParams.setMargins((int) showWidth, 0, 0, 0);
                    smenuAdapter.notifyDataSetChanged();
                    rlvSmenu.setLayoutParams(layoutParams);
                    rlvSmenu.scrollToPosition(0);
                    rlvSmenu.setVisibility(View.VISIBLE);
                }
                // Refreshes the top list on every path except index 6, which already refreshes it
                // above.
                hmenuAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Called after each user edit or menu choice; it pushes one undo token and updates the undo
     * checkbox. Because the check comes right after the add, it finds at least one token and
     * cbBack ends checked.
     */
    public void showSharePopup() {
        //设置撤销
        mEditor.undoStack.add("1");
        if (mEditor.undoStack.size() > 0) {
            cbBack.setChecked(true);
        } else {
            cbBack.setChecked(false);
        }
    }


    protected SettingPresenter newSettingPresenter() {
        return new SettingPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views again; initViews performs the same binding.
        ButterKnife.bind(this);
    }


    /**
     * Left empty; none of the callbacks below this point does anything in this screen.
     */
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
    public void initData() {

    }

    @Override
    public void showResult(String message) {

    }

    @Override
    public void onPicResult(String path) {

    }

    @Override
    public void onVouchResult(String voucherUrl) {

    }

    @Override
    public void onMessage(String message) {

    }


    @Override
    public int getLayoutId() {
        // Layout that holds the editor, the preview, both menu lists and the undo and redo bar.
        return R.layout.activity_zlhadddetailaty;
    }

    @Override
    public void onClick(View view) {

    }
}
