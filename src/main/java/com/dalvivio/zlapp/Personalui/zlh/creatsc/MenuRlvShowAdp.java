/*
 * Shows a list of Stringbean entries as fixed-size icon cells in a RecyclerView and reports taps
 * on them. Each bind picks a highlight from the entry's isSelect flag and an icon from its id and
 * then its text, and records the selected position along the way. Taps are forwarded to a listener
 * set beforehand, with the current layout position and the entry. addItem and removeItem change
 * the same list the caller passed in and notify the RecyclerView, so rows animate without a full
 * refresh.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.custom.widget.SanJiaoView;
import com.dalvivio.zlapp.untils.DensityUtils;

import java.util.List;

public class MenuRlvShowAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the most recently bound entry whose isSelect was true, and -1 until such an entry
     * is bound. Only bindItemView writes it, so it depends on which rows have been bound rather
     * than on a scan of the whole list.
     */
    int selectedPosition = -1;//选中的位置
    private Context context;
    /**
     * The caller's list is kept by reference, so changes made to it outside the adapter show up
     * here but need a notify call to reach the view.
     */
    private List<Stringbean> items;
    private OnItemClickListener clickListener; // recyclerView的item点击事件
    private ItemViewListener itemViewListener;

    public MenuRlvShowAdp(Context context, List<Stringbean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Inflates one cell with parent supplying layout params but attachToRoot false, because the
     * RecyclerView attaches the view itself. viewType is ignored since every row uses the same
     * layout.
     */
    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_of_zlhntsc_hmenushow, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MyViewHolder.
        bindItemView((MyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Sets the highlight, icon and click handling for one row. Both selection branches set the
     * background and the triangle's visibility, so a recycled holder never keeps the previous
     * row's look. The icon switches have default cases that set nothing, so an entry with an
     * unmatched id or text keeps whatever image the recycled holder last showed.
     */
    public void bindItemView(final MyViewHolder holder, final int position) {
        final Stringbean entity = items.get(position);
        if (entity.isSelect) {
            selectedPosition = position;
            holder.ivShow.setBackgroundResource(R.color.bg_sepratere5);
            holder.vSanjiao.setVisibility(View.VISIBLE);
        } else {
            holder.ivShow.setBackgroundColor(Color.WHITE);
            holder.vSanjiao.setVisibility(View.INVISIBLE);
        }
        // The outer switch keys on the entry id and the inner ones on its text. For example, id
        // "0" with text "16" shows app_zlhinfts3, and id "5" with text "1em" shows app_zlhinftlh3.
        // String switches compare with equals, so a null id or text throws a NullPointerException.
        switch (entity.getId()) {
            default:
                break;
            case "6"://上传图片
                holder.ivShow.setImageResource(R.mipmap.app_zlhinftt);
                break;
            case "0"://字体大小
                // The text values step by two from 12 to 40, plus "0", so a value such as "13"
                // matches nothing.
                switch (entity.getText()) {
                    default:
                        break;
                    case "0":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts);
                        break;
                    case "12":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts1);
                        break;
                    case "14":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts2);
                        break;
                    case "16":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts3);
                        break;
                    case "18":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts4);
                        break;
                    case "20":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts5);
                        break;
                    case "22":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts6);
                        break;
                    case "24":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts7);
                        break;
                    case "26":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts8);
                        break;
                    case "28":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts9);
                        break;
                    case "30":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts10);
                        break;
                    case "32":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts11);
                        break;
                    case "34":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts12);
                        break;
                    case "36":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts13);
                        break;
                    case "38":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts14);
                        break;
                    case "40":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfts15);
                        break;
                }
                break;
            case "1"://字体颜色
                switch (entity.getText()) {
                    default:
                        break;
                    case "0":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc);
                        break;
                    case "1":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc1);
                        break;
                    case "2":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc2);
                        break;
                    case "3":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc3);
                        break;
                    case "4":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc4);
                        break;
                    case "5":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc5);
                        break;
                    case "6":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc6);
                        break;
                    case "7":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc7);
                        break;
                    case "8":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc8);
                        break;
                    case "9":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc9);
                        break;
                    case "10":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc10);
                        break;
                    case "11":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc11);
                        break;
                    case "12":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftc12);
                        break;
                }
                break;
            case "2"://字体样式
                switch (entity.getText()) {
                    default:
                        break;
                    case "0":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb);
                        break;
                    // Style texts are matched whole, so after the leading 0 the words must appear
                    // in the order bold, italic, underline; "0italicbold" falls to the default
                    // case.
                    case "0bold":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb1);
                        break;
                    case "0italic":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb2);
                        break;
                    case "0underline":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb3);
                        break;
                    case "0bolditalic":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb4);
                        break;
                    case "0boldunderline":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb5);
                        break;
                    case "0italicunderline":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb6);
                        break;
                    case "0bolditalicunderline":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftb7);
                        break;
                }
                break;
            case "3"://段落
                switch (entity.getText()) {
                    default:
                        break;
                    case "0":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfta);
                        break;
                    case "justifyLeft":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfta1);
                        break;
                    case "justifyCenter":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfta2);
                        break;
                    case "justifyRight":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfta3);
                        break;
                }
                break;
            case "4"://缩进
                switch (entity.getText()) {
                    default:
                        break;
                    case "indent":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftll);
                        break;
                    case "outdent":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinfti);
                        break;
                }
                break;
            case "5"://行间距
                switch (entity.getText()) {
                    default:
                        break;
                    case "1em":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftlh3);
                        break;
                    case "2em":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftlh2);
                        break;
                    case "3em":
                        holder.ivShow.setImageResource(R.mipmap.app_zlhinftlh1);
                        break;
                }
                break;
        }

        // A handler is attached only when a listener was set before this row was bound. Rows bound
        // earlier keep their old handler or none, so calling setOnItemClickListener after rows are
        // shown has no effect on them until they are rebound.
        if (clickListener != null) {
            holder.rltItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The position is taken from holder.getLayoutPosition() so it stays
                        // current after inserts or removals, and the entity is looked up from
                        // that same position. A failure in the callback is caught and logged
                        // rather than crashing the click.
                        clickListener.onItemClick(v, holder.getLayoutPosition(), items.get(holder.getLayoutPosition()));
                    } catch (Exception e) {
                        // While the holder has no layout position, getLayoutPosition returns -1
                        // and items.get throws; that exception lands here and the tap is ignored.
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Non-static so that the constructor can read the adapter's context for the dp conversion.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_show)
        ImageView ivShow;
        @BindView(R.id.v_sanjiao)
        SanJiaoView vSanjiao;
        @BindView(R.id.rlt_item)
        RelativeLayout rltItem;

        MyViewHolder(View rootView) {
            super(rootView);
            // Binding must come first, because rltItem is null until ButterKnife fills it.
            ButterKnife.bind(this, rootView);
            // The width is Zlapp.instance divided by 7 with integer division, so 1080 gives 154
            // and the remainder is dropped. The height is 56 dp converted to pixels by
            // DensityUtils.
            AbsListView.LayoutParams cameraPagerParams=new AbsListView.LayoutParams(Zlapp.instance/7, DensityUtils.dp2px(context,56.0F));
            rltItem.setLayoutParams(cameraPagerParams);
        }
    }

    /**
     * Passing null stops later bindings from attaching a handler but leaves the handlers already
     * set on bound rows.
     */
    public void setOnItemClickListener(MenuRlvShowAdp.OnItemClickListener clickListener) { //设置item 的点击事件
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        /**
         * entity is the Stringbean at position, typed as Object, and position is the holder's
         * layout position at the moment of the tap.
         */
        void onItemClick(View view, int position, Object entity);
    }

    public void setItemViewListener(ItemViewListener listener) {
        this.itemViewListener = listener;
    }

    public interface ItemViewListener {
        void onItemAction(View view, int position);
    }

    //添加
    public void addItem(int position, Object entity) {
        // The position is clamped to the range 0 to size. With 3 items, 10 becomes 3 and appends,
        // and -2 becomes 0 and prepends.
        if (position > items.size()) {
            position = items.size();
        }
        if (position < 0) {
            position = 0;
        }
        // entity must be a Stringbean, or the cast throws ClassCastException before the list
        // changes.
        items.add(position, (Stringbean)  entity);
        // Notifying just the inserted index lets the RecyclerView animate the new row and shift
        // the later ones.
        notifyItemInserted(position);
    }

    // remove
    public Object removeItem(int position) {
        Object entity = null;
        // An index past the last item, including any index on an empty list, returns null and
        // leaves the list and the view untouched.
        if (position > items.size() - 1) {
            return entity;
        }
        entity = items.remove(position);
        // The removed Stringbean is returned, while the early exit above returns null.
        notifyItemRemoved(position);
        return entity;

    }

}
