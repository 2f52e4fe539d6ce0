package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.touch.BasetouchAdp;
import com.dalvivio.zlapp.bean.zlh.editor.EContent_NewBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.Collections;
import java.util.List;

/**
 * The blocks of an article in the editor: text (type 1) or a picture (type 2). Each block has
 * buttons to insert a picture or text at its place, to move it up and to delete it; blocks can be
 * dragged into another order. A tap on a picture asks for a new picture, a tap on a text opens the
 * text editor on it; either way the block becomes the selected one that the result replaces.
 */
public class RichEditorAdapter extends BasetouchAdp<EContent_NewBean> {
    /** The editor screen's request code for text (ZlhNscEditorAty.REQUEST_TEXT). */
    private static final int REQUEST_TEXT = 1005;

    private int selectedPosition;
    private OnItemClickListener onItemClickListener;
    private OnCompleteListener onCompleteListener;
    private OnItemActionListener onItemActionListener;

    public RichEditorAdapter(Context context, List<EContent_NewBean> data) {
        super(context, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Height of the first row on screen, 0 while there is none.
     */
    public int getFirstItemHeight(LinearLayoutManager layoutManager) {
        View first = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        return first == null ? 0 : first.getHeight();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }

    @Override
    protected int getItemLayout(int position, EContent_NewBean item) {
        return R.layout.item_of_richeditor;
    }

    @Override
    protected void convert(BaseViewHolder holder, final EContent_NewBean item, final int position) {
        boolean picture = item.getType() == 2;
        holder.setVisible(R.id.iv_rich_pic, picture);
        holder.setVisible(R.id.tv_rich_text, !picture);
        if (picture) {
            ImageLoader.loadImageSource(item.getPicUrl(), context, (ImageView) holder.findView(R.id.iv_rich_pic));
        } else {
            holder.setText(R.id.tv_rich_text, item.getHtmlText() == null ? item.getText() : Html.fromHtml(item.getHtmlText()));
        }
        holder.setOnClickListener(R.id.iv_rich_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_rich_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                Intent intent = new Intent(context, ZlhaddDetailAty.class);
                intent.putExtra("eContent", item);
                ((Activity) context).startActivityForResult(intent, REQUEST_TEXT);
            }
        });
        holder.setOnClickListener(R.id.tv_rich_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemAdd(v, position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_rich_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelete(v, position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_rich_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemActionListener != null) {
                    onItemActionListener.onAction("img", position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_rich_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemActionListener != null) {
                    onItemActionListener.onAction("txt", position);
                }
            }
        });
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) {
            return;
        }
        Collections.swap(mData, from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder itemViewHolder) {
        itemViewHolder.itemView.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder itemViewHolder) {
        itemViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    @Override
    public void onItemIdle(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemAdd(View v, int position);

        void onItemDelete(View v, int position);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnItemActionListener {
        void onAction(String action, int position);
    }
}
