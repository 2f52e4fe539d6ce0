package com.dalvivio.zlapp.custom.emoji.emotin.utils;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.dalvivio.zlapp.custom.emoji.EmojiManager;
import com.dalvivio.zlapp.custom.emoji.emotin.adapter.EmojiGridAdapter;

/**
 * Puts emoji picked in the emotion grids into the attached input: an emoji cell inserts its code
 * (shown as the emoji image) at the cursor, the delete cell deletes like the delete key.
 */
public class EmojiClickHandler {

    private static EmojiClickHandler instance;
    private final Context context;
    private EditText editText;

    private EmojiClickHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EmojiClickHandler getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiClickHandler(context);
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        this.editText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotionMapType) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (editText == null || !(parent.getAdapter() instanceof EmojiGridAdapter)) {
                    return;
                }
                EmojiGridAdapter adapter = (EmojiGridAdapter) parent.getAdapter();
                if (adapter.isDelete(position)) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                String code = adapter.getCode(position);
                int res = EmojiMap.getEmojiRes(context, emotionMapType, code);
                if (code == null || res == 0) {
                    return;
                }
                SpannableString emoji = EmojiManager.INSTANCE.createImageSpannable(context, res, code);
                Editable text = editText.getText();
                int start = Math.max(0, editText.getSelectionStart());
                text.insert(start, emoji == null ? code : emoji);
            }
        };
    }
}
