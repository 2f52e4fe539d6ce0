/*
 * Draws one row per search result, showing the big class name as the type and the small class name
 * as the name, with the typed keyword highlighted in the name. Rows reuse inflated views through
 * the holder kept in each view's tag.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.SearchtypeBean;
import com.dalvivio.zlapp.untils.AppUtils;

public class ReleaseTypeAddAdapter2 extends BaseListAdapter<SearchtypeBean.DataBean>{

    private ViewGroup.MarginLayoutParams itemMargins;
    private String keyword;
    private String className;

    public ReleaseTypeAddAdapter2(Context context) {
        super(context);
    }

    /**
     * Stores the keyword used for highlighting; the margins set here are 10, 10, 10 and 5 pixels
     * for left, top, right and bottom.
     */
    public ReleaseTypeAddAdapter2(Context context, String keyword, String className) {
        super(context);
        this.keyword = keyword;
        this.className=className;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemMargins = new ViewGroup.MarginLayoutParams(params);
        itemMargins.setMargins(10, 10, 10, 5);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ReleaseTypeHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cui_release_type_add2, null);
            holder = new ReleaseTypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReleaseTypeHolder) convertView.getTag();
        }
        SearchtypeBean.DataBean item = items.get(position);
        if (item != null) {
            holder.tvJobType.setText(item.getBig_class_name());
            // The name is set as plain text first, then setHighlightedText is given the same name
            // and the keyword; a null name would show as "null" here because it is concatenated
            // with an empty string.
            holder.tvJobName.setText(""+item.getSmall_class_name());
            //联想高亮
            AppUtils.setHighlightedText(holder.tvJobName, item.getSmall_class_name(), keyword);
        }
        return convertView;
    }

    static class ReleaseTypeHolder {

        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.tv_job_type)
        TextView tvJobType;

        public ReleaseTypeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
