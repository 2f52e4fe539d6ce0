/*
 * List adapter for job types. Each row shows one big class name and, under it, a FlowLayout of
 * text chips, one per small class in its jz_list. Tapping a chip reports the chip's name, the big
 * class id and the small class id through the ResultCallback set by setListener. A chip whose id
 * equals selectedId is drawn as selected, and every other chip gets keyword highlighting from
 * AppUtils.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.jzf.fblx.FblxBean;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.companyui.Positionmanage.ResultCallback;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DensityUtils;

public class ReleaseTypeAdapter extends BaseListAdapter<FblxBean.DataBean> {

    /**
     * Leaves keyword null, selectedId 0 and itemParams null. Only the three-argument constructor
     * sets the chip margins.
     */
    public ReleaseTypeAdapter(Context context) {
        super(context);


    }

    private String keyword;
    private int selectedId;
    private ViewGroup.MarginLayoutParams itemParams;

    public ReleaseTypeAdapter(Context context, String keyword, int selectedId) {
        super(context);
        this.keyword = keyword;
        this.selectedId = selectedId;
        ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams = new ViewGroup.MarginLayoutParams(itemLayoutParams);
        // Every chip gets a 4 dp margin on all four sides. It is converted to pixels once here and
        // shared by all chips.
        itemParams.setMargins(DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 4));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReleaseTypeHolder holder;
        // Rows are recycled: a row is inflated only when none is offered, and its holder is kept
        // in the view tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cui_release_type, null);
            holder = new ReleaseTypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReleaseTypeHolder) convertView.getTag();
        }

        final FblxBean.DataBean v = items.get(position);
        if (v != null) {
            holder.tvTypeClass.setText(v.getClass_name());
            // A recycled row still holds the previous item's chips, so they are cleared before the
            // new ones are added.
            holder.typeLayout.removeAllViews();
            for (int i = 0; i < v.getJz_list().size(); i++) {
                TextView l = new TextView(context);
                l.setTextSize(14);
                // The chip's index in jz_list is stored as its tag, so the click handler can look
                // up the matching small class. For example, the third chip carries tag 2.
                l.setTag(i);
                // Padding is given in pixels, not dp.
                l.setPadding(30, 15, 30, 15);
                l.setText(v.getJz_list().get(i).getClass_name());
                l.setTextColor(context.getResources().getColor(R.color.item_black));
                l.setBackgroundResource(R.drawable.border_blue);
                l.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ids are sent as text; big class 5 with small class 37 arrives as "5" and
                        // "37".
                        listener.onResult(v.getJz_list().get((Integer) view.getTag()).getClass_name(), v.getId() + "", v.getJz_list().get((Integer) view.getTag()).getId() + "");
                    }
                });
                // selectedId 0 means no preselection, so every chip gets highlighting. Otherwise
                // only the chip with the matching id is drawn as white text on the blue shape, and
                // it skips highlighting.
                if (selectedId != 0) {
                    if (v.getJz_list().get(i).getId() == selectedId) {
                        l.setTextColor(context.getResources().getColor(R.color.white));
                        l.setBackgroundResource(R.drawable.shape_blue_small);
                    } else {
                        AppUtils.setHighlightedText(l, v.getJz_list().get(i).getClass_name(), keyword);
                    }
                } else {
                    AppUtils.setHighlightedText(l, v.getJz_list().get(i).getClass_name(), keyword);
                }


                holder.typeLayout.addView(l, itemParams);
            }
        }
        return convertView;
    }

    public interface TypeSelectListener {
        void onTypeSelected(String jz_name);
    }

    /**
     * Holds one row's title and chip container, so recycled rows skip the view lookups.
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

    /**
     * Receives chip taps; it must be set before any chip is tapped.
     */
    private ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
