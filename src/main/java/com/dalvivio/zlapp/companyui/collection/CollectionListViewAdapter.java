package com.dalvivio.zlapp.companyui.collection;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collect.DataBeand;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collect.ResumeBoxBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

/**
 * Rows of the recruiter's collected resumes. The check box shows while a row's cheeck is 1 and is
 * ticked while its ischeeck is 2; a tap reports 1 (ticked) or 0 with the row to the CheckListener,
 * which keeps the state.
 */
public class CollectionListViewAdapter extends SuperBaseAdapter<DataBeand> {
    private CheckListener checkListener;

    public CollectionListViewAdapter(Context context, List<DataBeand> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int position, DataBeand item) {
        return R.layout.item_cui_collection_resume;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DataBeand item, int position) {
        ResumeBoxBean box = item.getBean2() == null ? null : item.getBean2().getResumeBox();
        if (box != null) {
            if (!StringUtils.isEmpty(box.getAvatar())) {
                ImageLoader.loadProductImageTransform(context, box.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
            }
            holder.setText(R.id.tv_name, box.getRealname());
            holder.setText(R.id.tv_collection_resume_info, box.getNianxian() + "  " + box.getXueli());
        }
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_collection_resume);
        checkBox.setVisibility(item.getCheeck() == 1 ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.getIscheeck() == 2);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onCheck(checkBox.isChecked() ? 1 : 0, item);
                }
            }
        });
    }

    public void setOnCheckListener(CheckListener listener) {
        checkListener = listener;
    }

    public void setOnItemClickListener(final ItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener<DataBeand>() {
            @Override
            public void onItemClick(View view, DataBeand item, int position) {
                listener.onItemClick(view, item, position);
            }
        });
    }

    public interface CheckListener {
        void onCheck(int checkCount, DataBeand data);
    }

    public interface ItemClickListener {
        void onItemClick(View view, Object data, int position);
    }
}
