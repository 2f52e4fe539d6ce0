/*
 * Fills list rows for FlowerBean.DataBean.FListBean entries and reuses each row view through a
 * holder stored in the view's tag. getView inflates item_flower only when no recycled view is
 * given, and binds that view's children into a FabulousHolder through ButterKnife. It then copies
 * the item's avatar, picture, name, time, sex, age and text fields into those views. The items
 * list, inflater and context are inherited from BaseListAdapter.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mzoon.flower.FlowerBean;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

public class FlowerAdapter extends BaseListAdapter<FlowerBean.DataBean.FListBean> {

    public FlowerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FabulousHolder holder = null;
        // A null convertView means there is no recycled row. The new holder is stored as the tag
        // so the else branch can take it back without looking up views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flower, null);
            holder = new FabulousHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (FabulousHolder) convertView.getTag();
        }
        // When the item is null, the row keeps whatever a recycled view last showed.
        FlowerBean.DataBean.FListBean item = items.get(position);
        if (item != null) {
            // Images are requested only when the URL string is not empty; otherwise the image view
            // is left as it is.
            if (!StringUtils.isEmpty((CharSequence) item.getAvatar())) {
                ImageLoader.loadProductImage(context, item.getAvatar(), holder.imgAvatar, 1);
            }
            if (!StringUtils.isEmpty((CharSequence) item.getF_pic())) {
                ImageLoader.loadImageSource(item.getF_pic(), context, holder.ivFlowerType);
            }

            // Concatenating with "" turns numbers into text and turns a null value into the text
            // "null" instead of throwing.
            holder.tvName.setText("" + item.getRealname());
            holder.tvIntime.setText("" + item.getUptime());
            // Sex code 1 and code 2 each pick an icon. Any other value leaves the current icon
            // unchanged.
            if (item.getUsex() == 1) {
                holder.ivSex.setImageResource(R.mipmap.app_sex0);
            } else if (item.getUsex() == 2) {
                holder.ivSex.setImageResource(R.mipmap.app_sex1);
            }
            holder.tvAge.setText(item.getAge() + "岁");
            holder.tvXingZuo.setText("" + item.getXingzuo());
            holder.tvNum.setText("" + item.getNum());
            holder.tvQianMing.setText("" + item.getQianming());


        }
        return convertView;
    }

    static class FabulousHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_intime)
        TextView tvIntime;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_xing_zuo)
        TextView tvXingZuo;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_qian_ming)
        TextView tvQianMing;

        @BindView(R.id.iv_flowerr_type)
        ImageView ivFlowerType;

        public FabulousHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }


}
