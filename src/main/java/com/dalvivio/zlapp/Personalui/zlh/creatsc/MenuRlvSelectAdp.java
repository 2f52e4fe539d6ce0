/*
 * Adapts a list of Stringbean entries into rows of a formatting menu, where each entry's id picks
 * how its row is drawn: a text-size sample, a colour swatch, or an icon whose selected or
 * unselected variant follows isSelect. RecyclerView calls onCreateViewHolder, which inflates a row
 * and wraps it in MyViewHolder, then onBindViewHolder, which hands that holder to bindItemView.
 * The list given to the constructor is kept by reference and changed in place by insertItem and
 * removeItem, which also notify the view. A click listener set before binding receives the clicked
 * row's position and entry.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.Stringbean;

import java.util.List;

public class MenuRlvSelectAdp extends RecyclerView.Adapter{
    private List<Stringbean> items;
    private Context context;
    private MenuRlvSelectAdp.OnItemClickListener onItemClickListener;
    private MenuRlvSelectAdp.OnItemSelectListener onItemSelectListener;
    int selectedPosition = -1;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from inflateViewHolder.
        bindItemView((MenuRlvSelectAdp.MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MenuRlvSelectAdp(Context context, List<Stringbean> items) {
        this.context = context;
        // The caller's list is stored as is, so changes the caller makes to it show up here.
        this.items = items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos, Object itemData);
    }

    public interface OnItemSelectListener {
        void onItemSelect(View v, int pos);
    }

    public MenuRlvSelectAdp.MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_of_zlhntsc_hmenuselect, parent, false);
        return new MenuRlvSelectAdp.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so the count reflects inserts and removals made through this
        // adapter.
        return items.size();
    }

    public void bindItemView(final MenuRlvSelectAdp.MyViewHolder holder, final int position) {
        final Stringbean stringbean = items.get(position);
        // Holders are recycled, so text and image are cleared first; otherwise a row from a group
        // that sets neither, such as "6", would show the previous row's content.
        holder.tv_text.setText("");
        holder.ivShow.setImageDrawable(null);
        // The entry id chooses the group: "0" text size, "1" colour, "2" to "4" style and
        // alignment icons, "5" spacing icons, "6" one fixed icon. Any other id leaves the row
        // cleared.
        switch (stringbean.getId()){
            case "0":
                // A selected entry gets a white background, others the separator colour, so the
                // chosen one stands out.
                if(stringbean.isSelect){
                    holder.ivShow.setBackgroundColor(Color.WHITE);
                    holder.tv_text.setTextColor(context.getResources().getColor(R.color.black1));
                }else{
                    holder.ivShow.setBackgroundResource(R.color.bg_seprater3);
                    holder.tv_text.setTextColor(context.getResources().getColor(R.color.black));
                }
                // The text must parse as an integer or Integer.valueOf throws. The size is in sp:
                // "24" gives 24, while "32" is then reset to 30 and "40" to 34.
                holder.tv_text.setTextSize(Integer.valueOf(stringbean.getText()));
                if(stringbean.getText().equals("32")){
                    holder.tv_text.setTextSize(30);
                }
                if(stringbean.getText().equals("40")){
                    holder.tv_text.setTextSize(34);
                }
                // The size value itself is shown as the sample text.
                holder.tv_text.setText(stringbean.getText());
                break;
            case "1":
                if(stringbean.isSelect){
                    holder.ivShow.setBackgroundColor(Color.WHITE);
                }else{
                    holder.ivShow.setBackgroundResource(R.color.bg_seprater3);
                }
                // Codes "1" to "12" map to colour resources shown as the image; any other code
                // leaves the image empty but still sets the background.
                switch (stringbean.getText()){
                    case "1":
                        holder.ivShow.setImageResource(R.color.black);
                        break;
                    case "2":
                        holder.ivShow.setImageResource(R.color.gray);
                        break;
                    case "3":
                        holder.ivShow.setImageResource(R.color.red);
                        break;
                    case "4":
                        holder.ivShow.setImageResource(R.color.darkviolet);
                        break;
                    case "5":
                        holder.ivShow.setImageResource(R.color.blue);
                        break;
                    case "6":
                        holder.ivShow.setImageResource(R.color.base_title_bg1);
                        break;
                    case "7":
                        holder.ivShow.setImageResource(R.color.lime);
                        break;
                    case "8":
                        holder.ivShow.setImageResource(R.color.goldenrod);
                        break;
                    case "9":
                        holder.ivShow.setImageResource(R.color.orangered1);
                        break;
                    case "10":
                        holder.ivShow.setImageResource(R.color.sienna);
                        break;
                    case "11":
                        holder.ivShow.setImageResource(R.color.olive);
                        break;
                    case "12":
                        holder.ivShow.setImageResource(R.color.slateblue);
                        break;

                }



                break;
            case "2":
                switch (stringbean.getText()){
                    case "bold":
                        // Each style icon has a selected variant ending in 1 and an unselected one
                        // ending in 0, chosen by isSelect.
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftbb1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftbb0);
                        }
                        break;
                    case "italic":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftbi1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftbi0);
                        }
                        break;
                    case "underline":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftbu1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftbu0);
                        }
                        break;

                }
                break;
            case "3":
                switch (stringbean.getText()){
                    case "justifyLeft":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftal1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftal0);
                        }
                        break;
                    case "justifyCenter":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftac1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftac0);
                        }
                        break;
                    case "justifyRight":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftar1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftar0);
                        }
                        break;
                }

                break;
            case "4":
                switch (stringbean.getText()){
                    case "indent":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftii1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftii0);
                        }
                        break;
                    case "outdent":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftil1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftil0);
                        }
                        break;
                }

                break;
            case "5":
                switch (stringbean.getText()){
                    // The keys are compared as strings, so "1.4" matches but "1.40" would not,
                    // leaving the image empty.
                    case "1.4":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftlf1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftlf0);
                        }
                        break;
                    case "3":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftlw1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftlw0);
                        }
                        break;
                    case "2":
                        if(stringbean.isSelect){
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftlt1);
                        }else{
                            holder.ivShow.setImageResource(R.mipmap.app_zlhinftlt0);
                        }
                        break;
                }
                break;
            case "6":
                // This group shows the same icon whether or not the entry is selected.
                holder.ivShow.setImageResource(R.mipmap.app_zlhinftt);
                break;

        }






        // The listener is checked at bind time, so one set after rows are bound only reaches rows
        // bound later.
        if (onItemClickListener != null) {
            holder.rltItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the listener or from items.get is printed and swallowed,
                    // so a failed click does nothing; getLayoutPosition returns -1 while the row
                    // has no position, which makes items.get throw and end up here.
                    try {
                        // The position is read from the holder when clicked, so the reported
                        // position and item stay in step after inserts or removals.
                        onItemClickListener.onItemClick(v, holder.getLayoutPosition(), items.get(holder.getLayoutPosition()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * 添加一项数据
     *
     * @param position 数据索引
     * @param item     数据
     */
    public void insertItem(int position, Object item) {
        // Out-of-range positions are clamped: with 3 items, 7 becomes 3 (append) and -2 becomes 0.
        position = position > items.size() ? items.size() : position;
        position = position < 0 ? 0 : position;
        // The cast throws ClassCastException if item is not a Stringbean.
        items.add(position, (Stringbean) item);
        notifyItemInserted(position);
    }

    /**
     * 移除一项item
     */
    public Object removeItem(int position) {
        // With 3 items, any position from 3 up returns null and leaves the list unchanged.
        if (position > items.size() - 1) {
            return null;
        }
        // An int argument selects List.remove by index, which returns the removed entry.
        Object obj = items.remove(position);
        // The view is notified only after the list changes, so both agree on the item count.
        notifyItemRemoved(position);
        return obj;
    }

    public void setOnItemClickListener(MenuRlvSelectAdp.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSelectListener(MenuRlvSelectAdp.OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_show)
        ImageView ivShow;
        @BindView(R.id.rlt_item)
        RelativeLayout rltItem;


        @BindView(R.id.tv_text)
        TextView tv_text;

        /**
         * The holder is created once per inflated row and then reused across bindings.
         */
        MyViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through the binding class; bindItemView relies on
            // them being set.
            ButterKnife.bind(this, view);
        }
    }


}
