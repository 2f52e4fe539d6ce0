/*
 * A popup row of action buttons (赞, 评论, 打赏 and an optional 转发) that opens just left of an anchor
 * view and reports each tap to a listener. The constructor inflates the layout, wires every button
 * to this class's onClick and fills items with four defaults. onClick maps each button id to a
 * fixed index, 0 to 3, so the items list must keep at least four entries in that order.
 * showAnchoredTo toggles: it shows the popup when hidden and dismisses it when showing. On
 * dismissal it also restores the 200dp width and hides the share button that showShareButton may
 * have revealed.
 */
package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.state.CircleMenuItem;
import com.dalvivio.zlapp.untils.DensityUtils;

import java.util.ArrayList;

public class SocialActionPopup extends PopupWindow implements View.OnClickListener {
    private Rect anchorRect = new Rect();
    /**
     * Reused buffer that getLocationOnScreen fills with the anchor's screen x and y in pixels.
     */
    private final int[] anchorLocation = new int[2];
    /**
     * Index order matters: onClick reads entries 0 to 3 by position, and showAnchoredTo labels
     * digText from entry 0.
     */
    private ArrayList<CircleMenuItem> items = new ArrayList<>();
    /**
     * onClick calls this without a null check, so setListener must run before any button can be
     * tapped.
     */
    private OnActionSelectedListener listener;
    private LinearLayout digLayout;
    private LinearLayout commentLayout;
    private LinearLayout shangLayout;
    private LinearLayout shareLayout;
    private TextView digText;
    private TextView commentText;
    private TextView shangText;
    Context context;

    public SocialActionPopup(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the popup's size comes from the setWidth and setHeight calls
        // below, not from the layout root.
        View contentView = inflater.inflate(R.layout.circle_social_sns_popupwindow, null);
        digLayout = (LinearLayout) contentView.findViewById(R.id.digBtn1);
        commentLayout = (LinearLayout) contentView.findViewById(R.id.commentBtn1);
        shangLayout = (LinearLayout) contentView.findViewById(R.id.shangBtn1);
        //赞 评论。
        digText = (TextView) contentView.findViewById(R.id.digBtn);
        commentText = (TextView) contentView.findViewById(R.id.commentBtn);
        shangText = (TextView) contentView.findViewById(R.id.shangBtn);
        shangLayout.setOnClickListener(this);
        digLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        // shareLayout is looked up after the other three but wired the same way; its visibility is
        // switched by showShareButton and showAnchoredTo.
        shareLayout = (LinearLayout) contentView.findViewById(R.id.shareBtn1);
        shareLayout.setOnClickListener(this);
        setContentView(contentView);
        // Default size is 200dp by 40dp, the width used while the share button is hidden.
        setWidth(DensityUtils.dpToPx(context, 200));
        setHeight(DensityUtils.dpToPx(context, 40));
        setFocusable(true);
        // With focus, outside touch and the transparent background below, a tap outside the popup
        // dismisses it.
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setAnimationStyle(R.style.social_pop_anim);
        initDefaultItems();
    }

    public void setListener(OnActionSelectedListener listener) {
        this.listener = listener;
    }

    public ArrayList<CircleMenuItem> getItems() {
        return items;
    }

    /**
     * Replaces the whole list; the new list needs four entries in like, comment, reward, share
     * order, or onClick will fail on a missing index.
     */
    public void setItems(ArrayList<CircleMenuItem> items) {
        this.items = items;
    }

    /**
     * Call before showAnchoredTo: the show position subtracts the current width, so the wider
     * 260dp row still ends at the anchor's left edge.
     */
    public void showShareButton() {
        shareLayout.setVisibility(View.VISIBLE);
        setWidth(DensityUtils.dpToPx(context, 260));
    }

    /**
     * Adding order fixes the indices onClick uses: 0 赞, 1 评论, 2 打赏, 3 转发.
     */
    private void initDefaultItems() {
        addItem(new CircleMenuItem("赞"));
        addItem(new CircleMenuItem("评论"));
        addItem(new CircleMenuItem("打赏"));
        addItem(new CircleMenuItem("转发"));
    }

    /**
     * 在锚点View左侧显示，已显示时则关闭并恢复默认宽度、隐藏转发按钮
     */
    public void showAnchoredTo(View parent) {
        // The rectangle below spans only the top half of the anchor, since its bottom is y plus
        // height / 2.
        parent.getLocationOnScreen(anchorLocation);
        anchorRect.set(
                anchorLocation[0],
                anchorLocation[1],
                anchorLocation[0] + parent.getWidth(),
                anchorLocation[1] + parent.getHeight() / 2);
        // Refreshes the first button's label from item 0 on every call, so a caller can change
        // that item's text and have it appear on the next show.
        digText.setText(items.get(0).text);
        if (!this.isShowing()) {
            // x = anchor left minus popup width, so the popup's right edge meets the anchor's left
            // edge; y centres it vertically, e.g. anchor y 500, height 80, popup 120px: 500 - (120
            // - 80) / 2 = 480, spanning 480 to 600 with centre 540 like the anchor.
            showAtLocation(parent, Gravity.NO_GRAVITY, anchorLocation[0] - this.getWidth(), anchorLocation[1] - (getHeight() - parent.getHeight()) / 2);
        } else {
            // A second call while showing closes the popup and resets it to the narrow layout
            // without the share button.
            this.dismiss();
            setWidth(DensityUtils.dpToPx(context, 200));
            shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatching, so the listener sees the popup already closed.
        this.dismiss();
        // Button ids map to fixed indices; note that shangBtn1 is index 2 and commentBtn1 is index
        // 1.
        switch (v.getId()) {
            case R.id.digBtn1:
                listener.onActionSelected(items.get(0), 0);
                break;
            case R.id.shangBtn1:
                listener.onActionSelected(items.get(2), 2);
                break;
            case R.id.commentBtn1:
                listener.onActionSelected(items.get(1), 1);
                break;
            case R.id.shareBtn1:
                listener.onActionSelected(items.get(3), 3);
                break;
        }
    }

    /**
     * Null items are skipped silently.
     */
    public void addItem(CircleMenuItem item) {
        if (item != null) {
            items.add(item);
        }
    }

    public interface OnActionSelectedListener {
        void onActionSelected(CircleMenuItem menuItem, int position);
    }
}
