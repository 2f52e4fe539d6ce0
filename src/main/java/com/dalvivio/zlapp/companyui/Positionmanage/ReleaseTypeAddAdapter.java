/*
 * Adapter over search results in which every row hosts a nested CustomListview. That list's
 * adapter, ReleaseTypeAddAdapter2, shows the whole result set with the keyword highlighted. Taps
 * on a nested list come back to onItemClick here, which reports the tapped result's small class
 * name, big class id and small class id to the callback passed to the constructor.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.SearchtypeBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.LayoutHelper;

import java.util.List;

public class ReleaseTypeAddAdapter extends BaseListAdapter<SearchtypeBean.DataBean> implements AdapterView.OnItemClickListener {

    private ViewGroup.MarginLayoutParams itemMargins;
    private String keyword;
    private SearchtypeBean.DataBean selectedBean;
    private List<SearchtypeBean.DataBean> items2;
    private ResultCallback listener;

    public ReleaseTypeAddAdapter(Context context) {
        super(context);
    }

    public ReleaseTypeAddAdapter(Context context, String keyword, ResultCallback resultCallback) {
        super(context);
        this.keyword = keyword;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemMargins = new ViewGroup.MarginLayoutParams(params);
        itemMargins.setMargins(10, 10, 10, 5);
        this.listener=resultCallback;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ReleaseTypeHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cui_release_type_add, null);
            holder = new ReleaseTypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReleaseTypeHolder) convertView.getTag();
        }

        // Each row drawn overwrites selectedBean, so it holds the last position rendered.
        selectedBean = items.get(position);
        ReleaseTypeAddAdapter2 adapter = new ReleaseTypeAddAdapter2(context,keyword,items.get(position).getSmall_class_name());
        // The nested adapter gets the full items list rather than one row's entry, so a nested
        // position indexes the same list that onItemClick reads; for example, tapping nested row 2
        // reports items.get(2).
        adapter.setItems(items);
        holder.listData.setAdapter(adapter);
        // The nested list is sized to its rows after its adapter is set.
        LayoutHelper.setListViewHeight(holder.listData);
        holder.listData.setOnItemClickListener(this);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both ids are turned into strings by concatenating them with an empty string.
        listener.onResult(items.get(position).getSmall_class_name(),""+items.get(position).getBig_class_id(),""+items.get(position).getSmall_class_id());
    }

    // The listener is only taken from the constructor.
    public void setListener(ResultCallback listener) {
    }

    static class ReleaseTypeHolder {

        @BindView(R.id.list_data)
        CustomListview listData;

        public ReleaseTypeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
