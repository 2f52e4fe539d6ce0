/*
 * Binds GonggaoBean notices into item_of_msgnotice rows. convert shows the unread badge unless the
 * item's id is in the comma-separated "read" string from SpUtils, then fills title, summary and
 * time, and shows the picture only when defaultpic is not null.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.message.GonggaoBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.SpUtils;

import java.util.List;

public class MsgNoticAdapter extends SuperBaseAdapter<GonggaoBean>{

    private Context context;
    public MsgNoticAdapter(Context context, List<GonggaoBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int position, GonggaoBean item) {
        return R.layout.item_of_msgnotice;
    }



    @Override
    protected void convert(BaseViewHolder holder, GonggaoBean t, int position) {
        holder.getView(R.id.tv_of_count_msgnotice).setVisibility(View.VISIBLE);
        // For example, a stored "3,7,12" hides the badge on the notices with ids 3, 7 and 12. When
        // the value is null, every badge stays visible.
        if (SpUtils.getString(null,"read")!=null){
            String strarry[] = SpUtils.getString(null,"read").split(",");
            for (int i = 0; i < strarry.length; i++){
                if (strarry[i].equals(""+t.getId())){
                    // The badge is shown above for every item and hidden here for read ones, so a
                    // recycled holder does not keep a hidden badge for an unread item.
                    holder.getView(R.id.tv_of_count_msgnotice).setVisibility(View.GONE);

                }
            }

        }
        holder.setText(R.id.tv_of_title_msgnotice,t.getTitle());
        holder.setText(R.id.tv_of_detail_msgnotice,t.getJianjie());
        holder.setText(R.id.tv_of_time_msgnotice,t.getIntime());
        // Only null hides the image view. An empty string still shows it and is passed to the
        // loader.
        if (t.getDefaultpic() != null){
            holder.getView(R.id.tv_of_img_msgnotice).setVisibility(View.VISIBLE);
            ImageLoader.loadImageNoMemory(t.getDefaultpic(),context, (ImageView) holder.getView(R.id.tv_of_img_msgnotice));
        }else {
            holder.getView(R.id.tv_of_img_msgnotice).setVisibility(View.GONE);
        }
    }
}
