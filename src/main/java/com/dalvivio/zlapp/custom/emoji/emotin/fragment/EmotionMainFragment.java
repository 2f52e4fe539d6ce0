package com.dalvivio.zlapp.custom.emoji.emotin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.emoji.emotin.utils.EmojiClickHandler;
import com.dalvivio.zlapp.custom.emoji.emotin.utils.EmojiMap;
import com.dalvivio.zlapp.custom.emoji.emotin.view.NoHorizontalScrollerViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Chat input bar with its bottom panels: text input with send, hold-to-talk voice button, emoji
 * panel (picked emoji go into the input) and the "more" panel (album, camera, voice call, red
 * packet, location). What the user does goes to the panel listener; the chat screen drives the
 * bar through the public methods. Arguments: "hideimg", "hidevideo", "hidevoice", "hidered",
 * "hidelocation", "hidezhaohu" hide the matching items, "hide bar's editText and btn" hides the
 * bar. The chat screens name listener hooks and methods in several ways; each name is here.
 */
public class EmotionMainFragment extends BaseFragment {

    /** Listener of the input bar; each hook does nothing unless the screen implements it. */
    public interface EmotionPanelListener {
        default void onSendText(String text) {
        }

        default void onVoiceTouch(View v, MotionEvent event, int maxSeconds) {
        }

        default void onToggleKeyboardLock() {
            onPanelToggled();
        }

        default void onPanelToggled() {
            onEmotionPanelToggled();
        }

        default void onEmotionPanelToggled() {
            onPanelToggle();
        }

        default void onPanelToggle() {
        }

        default void onKeyboardHeightChanged(int height) {
            onPanelHeightChanged(height);
        }

        default void onPanelHeightChanged(int height) {
            onPanelHeight(height);
        }

        default void onPanelHeight(int height) {
        }

        default void onPanelShown() {
            onPanelOpened();
        }

        default void onPanelOpened() {
            onEmotionPanelOpened();
        }

        default void onEmotionPanelOpened() {
        }

        default void onPanelExpanded() {
            onInputFocused();
        }

        default void onInputFocused() {
        }

        default void onInputCollapsed() {
            onPanelClosed();
        }

        default void onPanelClosed() {
            onEmotionPanelClosed();
        }

        default void onEmotionPanelClosed() {
            onPanelHidden();
        }

        default void onPanelHidden() {
        }

        default void onShowTopRequested() {
        }

        default void onInputTextChanged() {
        }

        default void onEmojiClick() {
        }

        default void onMoreClick() {
        }

        default void onAlbumClick() {
            onPickPhoto();
        }

        default void onPickPhoto() {
        }

        default void onCameraClick() {
            onTakePhoto();
        }

        default void onTakePhoto() {
        }

        default void onRedPacketClick() {
            onSendRedPacketClick();
        }

        default void onSendRedPacketClick() {
            onRedPacket();
        }

        default void onRedPacket() {
        }

        default void onLocationClick() {
            onLocationPick();
        }

        default void onLocationPick() {
        }

        default void onCallRequest() {
        }

        default void onFileClick() {
            onFileSelect();
        }

        default void onFileSelect() {
        }

        default void onCardClick() {
        }
    }

    private static final int MAX_VOICE_SECONDS = 60;

    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_keybord_left)
    ImageView ivKeybordleft;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_voice)
    TextView btnVoice;
    @BindView(R.id.rl_editbar_bg)
    LinearLayout rl_editbar_bg;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_keybord_right)
    ImageView ivKeybordright;
    @BindView(R.id.iv_open_other)
    ImageView ivOpen;
    @BindView(R.id.iv_close_other)
    ImageView ivClose;
    @BindView(R.id.tv_sendmsg)
    TextView tvSend;
    @BindView(R.id.ll_editarea)
    LinearLayout llEditarea;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_viedo)
    LinearLayout llViedo;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.ll_redbg)
    LinearLayout llReadbg;
    @BindView(R.id.vp_emotionview_layout)
    NoHorizontalScrollerViewPager llEmoj;
    @BindView(R.id.recyclerview_horizontal)
    RecyclerView recyclerview_horizontal;
    @BindView(R.id.ll_emotion_layout)
    LinearLayout llEmotionLayout;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.vp_menu_layout)
    NoHorizontalScrollerViewPager llMenu;
    @BindView(R.id.llt_otheremotion)
    LinearLayout lltOtheremotion;
    @BindView(R.id.iv_zhaohu)
    ImageView ivZhaohu;
    @BindView(R.id.list_zhaohu)
    ListView listZhaohu;

    private EmotionPanelListener listener = new EmotionPanelListener() {
    };
    private View contentView;

    public static Fragment newInstance(Class<? extends Fragment> type, Bundle args) {
        return createFragment(type, args);
    }

    public void setPanelListener(EmotionPanelListener listener) {
        this.listener = listener;
    }

    public void setEmotionPanelListener(EmotionPanelListener listener) {
        setPanelListener(listener);
    }

    /** The chat content above the bar, kept at its height while panels and keyboard switch. */
    public void bindToContentView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_emotion_main, container, false);
        ButterKnife.bind(this, root);
        Bundle a = args == null ? new Bundle() : args;
        hideIf(llImg, a.getBoolean("hideimg"));
        hideIf(llViedo, a.getBoolean("hidevideo"));
        hideIf(llVoice, a.getBoolean("hidevoice"));
        hideIf(llReadbg, a.getBoolean("hidered"));
        hideIf(llLocation, a.getBoolean("hidelocation"));
        hideIf(ivZhaohu, a.getBoolean("hidezhaohu"));
        hideIf(rl_editbar_bg, a.getBoolean("hide bar's editText and btn"));
        EmojiClickHandler.getInstance(getActivity()).attachToEditText(etMessage);
        llEmoj.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return EmotionFragmentFactory.getInstance().createFragment(EmojiMap.TYPE_CLASSIC);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        wire();
        return root;
    }

    private static void hideIf(View view, boolean hide) {
        if (hide) {
            view.setVisibility(View.GONE);
        }
    }

    private void wire() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;
                tvSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
                ivOpen.setVisibility(hasText ? View.GONE : View.VISIBLE);
                listener.onInputTextChanged();
            }
        });
        etMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && isPanelVisible()) {
                    hidePanels();
                    listener.onToggleKeyboardLock();
                }
                return false;
            }
        });
        etMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    listener.onPanelExpanded();
                }
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etMessage.getText().toString();
                if (text.trim().length() > 0) {
                    listener.onSendText(text);
                    etMessage.setText("");
                }
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
                hideKeyboard(etMessage);
                setVoiceMode(true);
            }
        });
        ivKeybordleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoiceMode(false);
                showKeyboard();
            }
        });
        btnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                listener.onVoiceTouch(v, event, MAX_VOICE_SECONDS);
                return true;
            }
        });
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEmojiClick();
                setVoiceMode(false);
                showPanel(llEmotionLayout);
            }
        });
        ivKeybordright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
                listener.onToggleKeyboardLock();
                showKeyboard();
            }
        });
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreClick();
                showPanel(lltOtheremotion);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanels();
                listener.onToggleKeyboardLock();
            }
        });
        ivZhaohu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listZhaohu.setVisibility(listZhaohu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        llImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAlbumClick();
            }
        });
        llViedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCameraClick();
            }
        });
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCallRequest();
            }
        });
        llReadbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRedPacketClick();
            }
        });
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLocationClick();
            }
        });
    }

    private void setVoiceMode(boolean voice) {
        etMessage.setVisibility(voice ? View.GONE : View.VISIBLE);
        btnVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
        ivVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
        ivKeybordleft.setVisibility(voice ? View.VISIBLE : View.GONE);
    }

    /** Shows one bottom panel in place of the keyboard and the other panel. */
    private void showPanel(View panel) {
        boolean wasOpen = isPanelVisible();
        hideKeyboard(etMessage);
        llEmotionLayout.setVisibility(panel == llEmotionLayout ? View.VISIBLE : View.GONE);
        lltOtheremotion.setVisibility(panel == lltOtheremotion ? View.VISIBLE : View.GONE);
        boolean emotion = panel == llEmotionLayout;
        ivFace.setVisibility(emotion ? View.GONE : View.VISIBLE);
        ivKeybordright.setVisibility(emotion ? View.VISIBLE : View.GONE);
        ivOpen.setVisibility(emotion || etMessage.length() > 0 ? ivOpen.getVisibility() : View.GONE);
        ivClose.setVisibility(panel == lltOtheremotion ? View.VISIBLE : View.GONE);
        if (!wasOpen) {
            listener.onToggleKeyboardLock();
        }
        panel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        listener.onKeyboardHeightChanged(panel.getMeasuredHeight());
        listener.onPanelShown();
    }

    /** Hides both bottom panels; tells the listener when one was open. */
    private void hidePanels() {
        boolean wasOpen = isPanelVisible();
        llEmotionLayout.setVisibility(View.GONE);
        lltOtheremotion.setVisibility(View.GONE);
        ivFace.setVisibility(View.VISIBLE);
        ivKeybordright.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        ivOpen.setVisibility(etMessage.length() > 0 ? View.GONE : View.VISIBLE);
        if (wasOpen) {
            listener.onInputCollapsed();
            listener.onShowTopRequested();
        }
    }

    private void showKeyboard() {
        etMessage.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etMessage, 0);
    }

    public String getInputText() {
        return etMessage.getText().toString();
    }

    public void setInputText(String text) {
        etMessage.setText(text);
        etMessage.setSelection(etMessage.length());
    }

    public void fillInputText(String text) {
        setInputText(text);
    }

    public void openPanel(String text) {
        setInputText(text);
    }

    public void openInputWithText(String text) {
        setVoiceMode(false);
        hidePanels();
        setInputText(text);
        showKeyboard();
    }

    public void openPanelCollapsed(String text) {
        openInputWithText(text);
    }

    public void insertText(String text) {
        int start = Math.max(0, etMessage.getSelectionStart());
        etMessage.getText().insert(start, text);
    }

    public void insertTextAndShow(String text) {
        setVoiceMode(false);
        hidePanels();
        insertText(text);
        showKeyboard();
    }

    public void insertMention(String name) {
        insertText("@" + name + " ");
    }

    public void insertMentionWithKeyboard(String name) {
        insertTextAndShow("@" + name + " ");
    }

    /** Text of the hold-to-talk button ("按住 说话", "松开 结束", ...). */
    public void setVoiceButtonText(String text) {
        btnVoice.setText(text);
    }

    public void setRecordButtonText(String text) {
        setVoiceButtonText(text);
    }

    public void setHintText(String text) {
        setVoiceButtonText(text);
    }

    public void showInputLayout() {
        rl_editbar_bg.setVisibility(View.VISIBLE);
        setVoiceMode(false);
    }

    public boolean isPanelVisible() {
        return llEmotionLayout.getVisibility() == View.VISIBLE || lltOtheremotion.getVisibility() == View.VISIBLE;
    }

    public boolean isPanelShowing() {
        return isPanelVisible();
    }

    public boolean isEmotionShown() {
        return isPanelVisible();
    }

    public boolean isEmotionPanelShown() {
        return isPanelVisible();
    }

    public void hidePanel() {
        hidePanels();
    }

    public void hideEmotionLayout() {
        hidePanels();
    }

    /** Back to the plain text bar: no panel, text mode, no keyboard. */
    public void resetPanel() {
        hidePanels();
        setVoiceMode(false);
        hideKeyboard(etMessage);
    }

    /** Hides the panels, and the keyboard too when it is up. */
    public void collapse(boolean keyboardShown) {
        hidePanels();
        if (keyboardShown) {
            hideKeyboard(etMessage);
        }
    }

    public void collapsePanel(boolean keyboardShown) {
        collapse(keyboardShown);
    }

    public void hideBottomPanel(boolean keyboardShown) {
        collapse(keyboardShown);
    }

    public void hideInput(boolean keyboardShown) {
        collapse(keyboardShown);
    }

    /** Back closes an open panel first; returns whether it did. */
    public boolean handleBackPressed() {
        if (isPanelVisible()) {
            hidePanels();
            return true;
        }
        return false;
    }

    public boolean interceptBackPressed() {
        return handleBackPressed();
    }

    /** The keyboard came up: it takes the place of the panels. */
    public void onKeyboardShown() {
        hidePanels();
        listener.onPanelExpanded();
    }

    public void onKeyboardHidden() {
        if (!isPanelVisible()) {
            listener.onInputCollapsed();
        }
    }
}
