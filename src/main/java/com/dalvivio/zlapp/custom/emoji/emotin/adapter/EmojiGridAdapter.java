package com.dalvivio.zlapp.custom.emoji.emotin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.emoji.EmojiItem;
import com.dalvivio.zlapp.custom.emoji.emotin.utils.EmojiMap;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emotion panel: the page's emoji, square cells of the given width, then the
 * delete cell; the cells are the ones of custom.emoji.EmojiGridAdapter.
 */
public class EmojiGridAdapter extends com.dalvivio.zlapp.custom.emoji.EmojiGridAdapter {

    private final List<EmojiItem> items;
    private final int itemWidth;

    public EmojiGridAdapter(Context context, List<String> codes, int itemWidth, int emotionMapType) {
        this(context, toItems(context, codes, emotionMapType), itemWidth);
    }

    private EmojiGridAdapter(Context context, List<EmojiItem> items, int itemWidth) {
        super(context, items);
        this.items = items;
        this.itemWidth = itemWidth;
    }

    private static List<EmojiItem> toItems(Context context, List<String> codes, int type) {
        List<EmojiItem> items = new ArrayList<>();
        for (String code : codes) {
            EmojiItem item = new EmojiItem();
            item.setText(code);
            item.setResourceId(EmojiMap.getEmojiRes(context, type, code));
            items.add(item);
        }
        EmojiItem delete = new EmojiItem();
        delete.setResourceId(R.drawable.emoji_item_delete);
        items.add(delete);
        return items;
    }

    public boolean isDelete(int position) {
        return position == items.size() - 1;
    }

    public String getCode(int position) {
        return items.get(position).getText();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        return view;
    }
}
