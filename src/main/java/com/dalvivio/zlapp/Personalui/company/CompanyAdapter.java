/*
 * Fills one row of item_of_companylist for each company entry: the name, a salary range plus
 * company size, a single line of job-name tags and the logo. convert rebuilds the tag row from
 * scratch on every bind. It cycles three border drawables and stops once the row would grow wider
 * than the screen width minus 76dp. A single set of margin parameters, built in the constructor,
 * is shared by every tag view.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.company.DataBean;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class CompanyAdapter extends SuperBaseAdapter<DataBean> {
    private Context context;
    /**
     * Tag backgrounds used in turn by index; the fourth tag reuses the first drawable.
     */
    int[] borderDrawables = new int[]{R.drawable.border_cblue, R.drawable.border_cgreen, R.drawable.border_cyellow};
    /**
     * Shared by every tag this adapter adds, with 2dp margins on all four sides.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;

    /**
     * 构造方法
     *
     * @param context 页面容器Context对象
     * @param data    列表数据集合
     */
    public CompanyAdapter(Context context, List<DataBean> data) {
        super(context, data);
        this.context = context;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        itemLayoutParams = new ViewGroup.MarginLayoutParams(params);
        itemLayoutParams.setMargins(
                DensityUtils.dipToPx(this.context, 2),
                DensityUtils.dipToPx(this.context, 2),
                DensityUtils.dipToPx(this.context, 2),
                DensityUtils.dipToPx(this.context, 2)
        );
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean item, int position) {
        holder.setText(R.id.tv_name_of_company, item.getC_name());
        String str1 = item.getGuimo();
        // The salary text is built twice, once inside the full line and once as the second
        // argument; for example, paylow 8 and payhight 12 give "￥8K-12K    公司规模：" plus the size,
        // with "￥8K-12K" passed separately.
        holder.setText(R.id.tv_profession_edubg1, AppUtils.highlightRegexRed("￥" + item.getPaylow() + "K-" + item.getPayhight() + "K    公司规模：" + str1, "￥" + item.getPaylow() + "K-" + item.getPayhight() + "K"));
        FlowLayout wrap = holder.getView(R.id.wrap_layout_skills);

        // Rows are recycled, so old tags are always removed first; with no job list the row stays
        // empty.
        if (item == null || item.getJob_list() == null) {
            wrap.removeAllViews();
        } else {
            try {
                wrap.removeAllViews();
                int count = 0;
                int total = 0;
                for (int i = 0; i < item.getJob_list().size(); i++) {
                    View workItem = LayoutInflater.from(context).inflate(R.layout.item_of_onetextview, null);
                    TextView tv = workItem.findViewById(R.id.tv_profession_edubg);
                    tv.setTag(item.getJob_list().get(i));
                    tv.setPadding(DensityUtils.dipToPx(context, 4), DensityUtils.dipToPx(context, 1), DensityUtils.dipToPx(context, 4), DensityUtils.dipToPx(context, 1));
                    tv.setTextColor(Color.WHITE);
                    tv.setText(item.getJob_list().get(i).getJob_name());
                    // count wraps to 0 when it reaches 3, so five jobs use drawables 0, 1, 2, 0,
                    // 1.
                    if (count == borderDrawables.length) {
                        count = 0;
                    }
                    tv.setBackgroundResource(borderDrawables[count]);
                    wrap.addView(tv, wrap.getChildCount(), itemLayoutParams);
                    // The layout is remeasured after each add and its whole width becomes
                    // total, since that width already covers every tag added so far.
                    wrap.measure(0, 0);
                    Integer integer = wrap.getMeasuredWidth();
                    total = integer;
                    // If the newest tag pushes the row past the screen width minus 76dp, that tag
                    // is removed and no later jobs are tried, so the row keeps only tags that fit
                    // whole.
                    if (total > Zlapp.screenWidth - DensityUtils.dipToPx(context, 76)) {
                        wrap.removeView(wrap.getChildAt(wrap.getChildCount() - 1));
                        break;
                    }
                    count++;
                }
            } catch (
                    Exception e) {
                // An exception while building tags ends the loop, and the tags already added stay
                // in the row.
                e.toString();
            }
        }
        holder.getView(R.id.tv_img_of_company).setVisibility(View.VISIBLE);
        ImageView headImg = (ImageView) holder.getView(R.id.iv_headimg_resume);
        ImageLoader.loadProductImage(context, item.getC_logo(), headImg,
                1);
    }

    @Override
    protected int getLayoutId(int position, DataBean obj) {
        // Every position uses the same row layout.
        return R.layout.item_of_companylist;
    }
}
