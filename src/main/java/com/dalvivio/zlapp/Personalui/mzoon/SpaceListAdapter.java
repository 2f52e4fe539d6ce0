/*
 * Adapts a list of KongjianLogBean items for display. getView inflates the item_kongjian_log row
 * only when no recycled view is offered, and it keeps a SpaceListHolder in the view's tag so that
 * later calls reuse the bound child views instead of searching for them again. An optional
 * ItemActionListener, passed at construction, is stored for row events: clicks, popup actions and
 * loaded images.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.NestedGrideView;

import java.util.ArrayList;
import java.util.List;

public class SpaceListAdapter extends BaseListAdapter<MzoonBean.DataBean.KongjianLogBean> {

    /**
     * Starts as an empty list, so any read before a new list is assigned sees no comments rather
     * than null.
     */
    private List<PinglunListBean> comments = new ArrayList<>();
    private ArrayList<String> imageUrls;
    private PopupWindow popupWindow;
    private ItemActionListener listener;
    /**
     * Holds the holder of the row most recently passed through getView; each call overwrites it,
     * so it only ever refers to that latest row.
     */
    private SpaceListHolder holder;

    public SpaceListAdapter(Context context) {
        super(context);
    }

    /**
     * The one-argument constructor leaves listener null, so any code that reaches the listener
     * must allow for that case.
     */
    public SpaceListAdapter(Context context, ItemActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent means the list does not apply the layout parameters of
            // the row's XML root; the holder is created and stored in the tag only on this path.
            view = inflater.inflate(R.layout.item_kongjian_log, null);
            holder = new SpaceListHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries the holder that the inflate branch put in its tag, so
            // this cast holds as long as every row comes from this adapter.
            holder = (SpaceListHolder) view.getTag();

        }

        return view;
    }


    /**
     * Being static, the holder keeps no reference to the adapter; ButterKnife's binding class
     * writes these package-visible fields directly, so they cannot be private.
     */
    static class SpaceListHolder {

        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.img_log)
        NestedGrideView imgLog;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_popup)
        ImageView imgPopup;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.tv_shang)
        TextView tvShang;
        @BindView(R.id.list_ping)
        CustomListview listPing;
        @BindView(R.id.ll_other)
        LinearLayout llOther;
        @BindView(R.id.ll_ping)
        LinearLayout llPing;


        public SpaceListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks that the owner supplies through the two-argument constructor.
     */
    public interface ItemActionListener {

        void onItemClick(int position);

        void onPopupAction(int position, String action, String string, View view);

        void onImageLoaded(int position, Drawable drawable);
    }
}
