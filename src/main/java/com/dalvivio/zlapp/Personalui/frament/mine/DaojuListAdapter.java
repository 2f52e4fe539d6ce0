/*
 * Adapts a list of DaojuListBean items to ListView rows, each showing the item's picture (with a
 * placeholder image) and its name, using the item_of_mine_daojv layout. Rows are recycled through
 * a ViewHolder2 kept in the view's tag, so each row view is inflated and searched with
 * findViewById only once.
 */
package com.dalvivio.zlapp.Personalui.frament.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.prop.DaojuListBean;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class DaojuListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DaojuListBean> daojuList;
    private Context context;
    private int selectedPosition = 0;
    Bitmap thumbnail;

    /**
     * Keeps the caller's list reference rather than a copy. getCount calls size() on it, so the
     * list must not be null.
     */
    public DaojuListAdapter(Context context, List<DaojuListBean> daoju) {
        this.context = context;
        this.daojuList = daoju;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return daojuList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the bean, so callers that need the item must index the
        // list themselves.
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder2 holder;

        // A null view means there is no recycled row. In that case a row is inflated and its
        // children are cached in a new holder; otherwise the holder is read back from the tag.
        if (view == null) {
            holder = new ViewHolder2();
            view = inflater.inflate(R.layout.item_of_mine_daojv, null);
            holder.imageView = (ImageView) view.findViewById(R.id.lv_img_minedaojv);
            holder.nameView = (TextView) view.findViewById(R.id.lv_name_minedaojv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }
        // 为ListView每一行的图片和文本框设置显示内容
        ImageLoader.loadImageWithPlaceholder(daojuList.get(position).getP_pic(), context, R.mipmap.app_shop_top, holder.imageView);
        holder.nameView.setText(daojuList.get(position).getP_name());

        return view;
    }

    private static class ViewHolder2 {
        private ImageView imageView;
        private ImageView extraImage;
        private TextView nameView;
    }

}
