/*
 * Renders each category DataBean as a list row that holds its class name and a FlowLayout of
 * clickable chips, one chip per entry of getP_class. A chip whose title equals the selected title
 * is drawn in white on a solid blue shape, and every other chip has the keyword highlighted
 * instead. Clicking a chip sends three values to the listener set through setListener: the chip's
 * title, the category's class id as a string, and the chip's own id.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.type.DataBean;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DensityUtils;

public class ReleaseTypeAdapter extends BaseListAdapter<DataBean> {

    /**
     * Shared layout params that give every chip a 4 dp margin on all four sides; only the
     * three-argument constructor sets them.
     */
    private ViewGroup.MarginLayoutParams itemMargins;
    private String keyword;
    private String selectedTitle;
    private ResultCallback listener;

    public ReleaseTypeAdapter(Context context) {
        super(context);
    }

    public ReleaseTypeAdapter(Context context, String keyword, String title) {
        super(context);
        this.keyword = keyword;
        selectedTitle = title;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemMargins = new ViewGroup.MarginLayoutParams(params);
        itemMargins.setMargins(DensityUtils.dpToPx(context, 4f), DensityUtils.dpToPx(context, 4f), DensityUtils.dpToPx(context, 4f), DensityUtils.dpToPx(context, 4f));
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ReleaseTypeHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params declared in the row XML
            // are not applied.
            convertView = inflater.inflate(R.layout.item_cui_release_type, null);
            holder = new ReleaseTypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReleaseTypeHolder) convertView.getTag();
        }
        final DataBean item = items.get(position);
        if (item != null) {
            holder.tvTypeClass.setText(item.getClass_name());
            // A recycled row view still holds the chips of the row it showed before, so the layout
            // is emptied before it is rebuilt.
            holder.typeLayout.removeAllViews();
            for (int i = 0; i < item.getP_class().size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextSize(14f);
                // The tag holds the chip's index, and the click handler reads it back to find the
                // entry; for example, the third chip carries 2 and reports getP_class().get(2).
                textView.setTag(i);
                textView.setPadding(30, 15, 30, 15);
                textView.setText(item.getP_class().get(i).getTitle());
                textView.setTextColor(context.getResources().getColor(R.color.item_black));
                textView.setBackgroundResource(R.drawable.border_blue);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onResult(item.getP_class().get((Integer) v.getTag()).getTitle(), "" + item.getClass_id(), item.getP_class().get((Integer) v.getTag()).getId());
                    }
                });
                // With no selected title, every chip takes the keyword-highlight branch; otherwise
                // only the matching chip is drawn as selected, and it skips highlighting.
                if (!AppUtils.isNullOrEmpty(selectedTitle)) {
                    if (item.getP_class().get(i).getTitle().equals(selectedTitle)) {
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.shape_blue_small);
                    } else {
                        //联想高亮
                        AppUtils.setHighlightedText(textView, item.getP_class().get(i).getTitle(), keyword);
                    }
                } else {
                    //联想高亮
                    AppUtils.setHighlightedText(textView, item.getP_class().get(i).getTitle(), keyword);
                }
                holder.typeLayout.addView(textView, itemMargins);
            }
        }
        return convertView;
    }

    public void setListener(ResultCallback listener){
        this.listener=listener;
    }

    /**
     * Holder cached in each row view's tag, so a recycled row skips the view lookup.
     */
    static class ReleaseTypeHolder {

        @BindView(R.id.tv_type_class)
        TextView tvTypeClass;
        @BindView(R.id.type_layout)
        FlowLayout typeLayout;

        public ReleaseTypeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface StringCallback {
        void onResult(String title);
    }

}
