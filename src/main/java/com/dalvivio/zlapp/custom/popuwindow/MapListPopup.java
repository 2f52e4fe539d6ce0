/*
 * Shows a full-width bottom popup listing strings in a CustomListview, with a cancel button, from
 * popup_map_view. The constructor saves context and items, configures the window, looks up the
 * views, and then setupList builds the adapter. This order matters because setupList reads all of
 * them. Tapping a row passes that row's string to MapSelectCallback and dismisses; tapping cancel
 * only dismisses.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.custom.CustomListview;

import java.util.List;

public class MapListPopup extends PopupWindow implements View.OnClickListener {
    View contentView;
    CustomListview listView;

    TextView cancelButton;
    Context context;
    MapSelectCallback listener;
    /**
     * Both the adapter and the row click handler read this list by position, so row i always shows
     * and reports items.get(i).
     */
    List<String> items;

    LinearLayout container;


    public MapListPopup(Context context, List<String> items) {
        super(context);
        this.context = context;
        this.items = items;
        contentView = ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_map_view, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        findViews(contentView);


        // Must follow findViews, since it attaches listeners to listView and cancelButton.
        setupList();

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
    }



    private void setupList() {
        //  给取消按钮设置事件
        cancelButton.setOnClickListener(this);

        //  创建适配器
        BaseListAdapter2 adapter = new BaseListAdapter2(context, items) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                TextView tvText;
                // Reuses a recycled row when one is given; the row's TextView is stored as its
                // tag, so it is looked up only once per inflated row.
                if (view == null) {
                    // context 与 list 为适配器自身保存的字段
                    view = LayoutInflater.from(context).inflate(R.layout.popupwindow_maps_item, null);
                    tvText = view.findViewById(R.id.tvCamera);
                    view.setTag(tvText);
                } else {
                    tvText = (TextView) view.getTag();
                }
                // The cast is needed because the value is read as an Object inside the adapter.
                tvText.setText((String) items.get(i));
                return view;
            }
        };

        // 设置适配器
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // 设置列表项点击事件，统一回调
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed after a row tap even when no listener is set; with a
                // listener, it is told the item first.
                if (listener != null) {
                    listener.onItemSelected(items.get(position));
                }
                dismiss();
            }
        });
    }

    /**
     * Reads the contentView field, so it must run after inflation.
     */
    private void findViews(View contentView2) {
        listView =  contentView.findViewById(R.id.lists);
        cancelButton = (TextView) contentView.findViewById(R.id.tvCancel);
    }

    public void setListener(MapSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is routed here; row taps go through the item listener set in
        // setupList.
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /*   用统一回调*/
    public interface MapSelectCallback {
        void onItemSelected(String item); // 地图 item 点击
    }
}
