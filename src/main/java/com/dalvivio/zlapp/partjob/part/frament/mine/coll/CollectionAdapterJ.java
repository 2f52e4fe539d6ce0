package com.dalvivio.zlapp.partjob.part.frament.mine.coll;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.FPART.mine.coll.CollJbean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

/**
 * Rows of the part-time resumes the employer collected. The check box shows while a row's cheeck
 * is 1 and is ticked while its ischeeck is 2; a tap reports 1 (ticked) or 0 with the row to the
 * CheckListener, which keeps the state.
 */
public class CollectionAdapterJ extends SuperBaseAdapter<CollJbean.DataBeanX.DataBean> {
    private CheckListener checkListener;

    public CollectionAdapterJ(Context context, List<CollJbean.DataBeanX.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int position, CollJbean.DataBeanX.DataBean item) {
        return R.layout.item_cui_collection_resume;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CollJbean.DataBeanX.DataBean item, int position) {
        CollJbean.DataBeanX.DataBean.ResumeBean resume = item.getResume();
        if (resume != null) {
            if (!StringUtils.isEmpty(resume.getAvatar())) {
                ImageLoader.loadProductImageTransform(context, resume.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
            } else {
                ((ImageView) holder.getView(R.id.img_avatar)).setImageResource(R.mipmap.app_icon);
            }
            holder.setText(R.id.tv_name, resume.getRealname());
            holder.setText(R.id.tv_collection_resume_info, resume.getYx_class() + "  " + resume.getNianxian() + "年  " + resume.getAdd_str());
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

    public interface CheckListener {
        void onCheck(int checkCount, CollJbean.DataBeanX.DataBean data);
    }
}
