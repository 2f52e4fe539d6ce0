/*
 * Shows MpGroupsBean group names as single text rows, highlights those whose isSelsect flag is
 * set, and reports taps and long presses through optional listener interfaces. The adapter works
 * on the caller's own List, so addItem and removeItem change it directly and then send the
 * matching insert or remove notice. Listeners must be set before rows are bound, because click
 * handlers are attached during binding, and only when a listener is present.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.zlh.picgroup.MpGroupsBean;

import java.util.List;

public class MenuRlvAdapter extends RecyclerView.Adapter {
    public interface ItemClickListener {
        void onItemClick(View view, int position, Object bean);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public MenuViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_profession_edubg);
        }
    }

    private Context context;
    private List<MpGroupsBean> groups;
    private MenuRlvAdapter.ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Set during binding to the position of a bean whose isSelsect is true, and -1 until such a
     * row is bound; it therefore follows only rows that have actually been bound.
     */
    int selectedPosition = -1;

    public MenuRlvAdapter(Context context, List<MpGroupsBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemHolder, so the cast to MenuViewHolder holds.
        bindItemHolder((MenuViewHolder) holder, position);
    }

    public MenuViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.item_of_onetexviewmeun, parent, false);
        return new MenuViewHolder(itemLayout);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void bindItemHolder(final MenuViewHolder holder, final int position) {
        final MpGroupsBean bean = groups.get(position);
        holder.nameView.setText(bean.getC_name());
        // Unselected rows clear the background explicitly because holders are reused, and a
        // recycled row could still carry the highlight from an earlier selected bean.
        if (bean.isSelsect) {
            selectedPosition = position;
            holder.nameView.setBackgroundResource(R.drawable.border_blue_30_bbasegroud);
        } else {
            holder.nameView.setBackground(null);
        }
        if (itemClickListener != null) {
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When the holder has no layout position (-1) or the list has shrunk since
                    // binding, groups.get throws; the exception is printed and the tap does
                    // nothing.
                    try {
                        // The bean and the reported position both use the layout position at
                        // click time.
                        int clickPosition = holder.getLayoutPosition();
                        itemClickListener.onItemClick(v, clickPosition, groups.get(clickPosition));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered.
                    itemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
                    return true;
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Out-of-range positions are clamped: with 3 items, position 7 becomes 3 (append) and -2
     * becomes 0 (prepend). The object must be an MpGroupsBean, or the cast throws.
     */
    public void addItem(int position, Object data) {
        if (position > groups.size()) {
            position = groups.size();
        }
        if (position < 0) {
            position = 0;
        }
        groups.add(position, (MpGroupsBean) data);
        notifyItemInserted(position);
    }

    /**
     * A position past the last index returns null and changes nothing; otherwise the removed bean
     * is returned after the removal notice.
     */
    public Object removeItem(int position) {
        if (position > groups.size() - 1) {
            return null;
        }
        Object deleteBean = groups.remove(position);
        notifyItemRemoved(position);
        return deleteBean;
    }
}
