/*
 * Binds activity-ranking entries to list rows that show a name, a rank, an activity score and an
 * avatar. The first three positions show a medal icon beside the rank number with no background.
 * Later positions show a plain badge background and no icon. Both branches set the icon and the
 * background, so a recycled row does not keep the styling of the row it showed before.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter;
import com.dalvivio.zlapp.bean.active.HydListBean;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class HydRankAdapter extends BaseListAdapter<HydListBean> {

    public HydRankAdapter(Context context, List<HydListBean> data) {
        super(context, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<HydListBean> data, LayoutInflater inflater) {
        // The holder is built and filled on first inflation and stored in the view tag, and
        // recycled views reuse it.
        HydRankViewHolder hydRankViewHolder = null;
            if(convertView == null) {
                hydRankViewHolder = new HydRankViewHolder();
                convertView = inflater.inflate(R.layout.item_of_active_rank,null);
                hydRankViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name_rank);
                hydRankViewHolder.orderText = (TextView) convertView.findViewById(R.id.tv_order_rank);
                hydRankViewHolder.scoreText = (TextView) convertView.findViewById(R.id.tv_active_rank);
                hydRankViewHolder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_head_rank);
                convertView.setTag(hydRankViewHolder);
            }else{
                hydRankViewHolder = (HydRankViewHolder) convertView.getTag();
            }

            HydListBean hydListBean = data.get(position);
            hydRankViewHolder.nameText.setText(hydListBean.getRealname());
        // The medal is chosen by list position, not by the rank value in the bean, so the data has
        // to arrive with the top rank first. Position 0 gets app_one, position 1 gets app_two and
        // position 2 gets app_three.
        switch (position) {
            case 0:
                hydRankViewHolder.orderText.setBackgroundDrawable(null);
                hydRankViewHolder.orderText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_one),null,null,null);
                hydRankViewHolder.orderText.setCompoundDrawablePadding(8);
                break;
            case 1:
                hydRankViewHolder.orderText.setBackgroundDrawable(null);
                hydRankViewHolder.orderText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_two),null,null,null);
                hydRankViewHolder.orderText.setCompoundDrawablePadding(8);
                break;
            case 2:
                hydRankViewHolder.orderText.setBackgroundDrawable(null);
                hydRankViewHolder.orderText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_three),null,null,null);
                hydRankViewHolder.orderText.setCompoundDrawablePadding(8);
                break;
            // Positions 3 and later clear any icon a recycled top-three row may still carry. They
            // also restore the badge background that the top-three cases removed.
            default:
                hydRankViewHolder.orderText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                hydRankViewHolder.orderText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.active_rank_order_bg));
                break;
        }
        // Rank and score are wrapped in String.valueOf so that setText receives text. If they are
        // ints, passing them bare would select the resource-id overload of setText.
        hydRankViewHolder.orderText.setText(String.valueOf(hydListBean.getPaiming()));
            hydRankViewHolder.scoreText.setText(String.valueOf(hydListBean.getHyd()));
            String url = hydListBean.getAvatar();
        // The app icon is used as both the placeholder and the error image, and the transform mode
        // is 1, where MissionAdapter passes 0.
        ImageLoader.loadImageTransformed(parent.getContext(), url, R.mipmap.app_icon,R.mipmap.app_icon,
                    hydRankViewHolder.avatarImage, 1);
            return convertView;
    }

    /**
     * A plain holder whose views are assigned in getItemView right after inflation.
     */
    class HydRankViewHolder {
        TextView nameText;
        TextView orderText;
        TextView scoreText;
        ImageView avatarImage;
    }
}
