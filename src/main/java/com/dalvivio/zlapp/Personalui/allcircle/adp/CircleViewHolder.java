/*
 * Common view holder for one circle feed row. The constructor first lets the subclass inflate its
 * type-specific body into the row's ViewStub, then looks up the shared header, praise, comment,
 * horizontal-list and ad views by id. Subclasses supply the body through inflateBody and keep
 * their own references to its views. Any id absent from the row layout leaves its field null, so
 * binding code must cope with that.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.allcircle.weight.CommentListView;
import com.dalvivio.zlapp.Personalui.allcircle.weight.PraiseListView1;
import com.dalvivio.zlapp.Personalui.allcircle.weight.SocialActionPopup;
import com.dalvivio.zlapp.Personalui.allcircle.weight.SraiseListView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.textv.TimeTextView;

public abstract class CircleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set from the value the subclass constructor passes, not derived from the layout.
     */
    public int viewType;
    /**头像、用户名、时间*/
    public ImageView headImage;
    public TextView nameText;
    public TextView timeText;
    public TextView publishAdText;
    public TextView detailText;
    public TextView adText;
    public ImageView oneImage;
    public ImageView itemImage;
    public View  digLayout;
    public View  digSubLayout;
    /**更多*/
    public LinearLayout moreLayout;

    public ImageView closeImage;

    public LinearLayout digCommentBody;

    public PraiseListView1 praiseList;
    public SraiseListView sraiseList;
    public CommentListView commentList;

    public RelativeLayout horizontalLayout;
    public LinearLayout horizontalBody;

    public LinearLayout oneThreatLayout;
    public RecyclerView horizontalRecycler;

    public LinearLayout itemLayout;

    public TimeTextView horizontalTime;

    public LinearLayout snsButton;
    /**
     * Created for each holder rather than found in the layout, so it exists even when the layout
     * has no snsBtn.
     */
    public SocialActionPopup circleMenu;

    public LinearLayout itemSubLayout;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;

        // Calls the overridable inflateBody before the subclass constructor body runs. Subclass
        // values assigned there survive only because those fields have no initializers. Running it
        // first also lets the lookups below find views inside the inflated body. A missing
        // viewStub id yields null, which the subclasses reject.
        this.inflateBody(viewType,(ViewStub)itemView.findViewById(R.id.viewStub));
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_llt);

        itemSubLayout = (LinearLayout) itemView.findViewById(R.id.item_llt1);


        headImage = itemView.findViewById(R.id.headIv);
        itemImage = itemView.findViewById(R.id.item_image);
        nameText = itemView.findViewById(R.id.nameTv);
        digLayout = itemView.findViewById(R.id.lin_dig);
        digSubLayout = itemView.findViewById(R.id.lin_dig1);
        timeText = itemView.findViewById(R.id.timeTv);
        snsButton = (LinearLayout) itemView.findViewById(R.id.snsBtn);

        praiseList = (PraiseListView1) itemView.findViewById(R.id.praiseListView);
        sraiseList = (SraiseListView) itemView.findViewById(R.id.sraiseListView);
        digCommentBody = (LinearLayout) itemView.findViewById(R.id.digCommentBody);
        commentList = (CommentListView) itemView.findViewById(R.id.commentList);



        horizontalLayout = (RelativeLayout) itemView.findViewById(R.id.item_hrlt);
        horizontalBody = (LinearLayout) itemView.findViewById(R.id.item_hllt);
        horizontalTime = (TimeTextView) itemView.findViewById(R.id.item_htime);

        circleMenu = new SocialActionPopup(itemView.getContext());

        oneThreatLayout = (LinearLayout) itemView.findViewById(R.id.item_onethreat);

        moreLayout = (LinearLayout) itemView.findViewById(R.id.llt_more);


        closeImage = (ImageView)itemView.findViewById(R.id.iv_close);
        oneImage = (ImageView) itemView.findViewById(R.id.iv_oneimg);
        detailText = (TextView) itemView.findViewById(R.id.tv_detail);
        adText = (TextView) itemView.findViewById(R.id.tv_guanggao);
        publishAdText = (TextView) itemView.findViewById(R.id.tv_fbgg);

        horizontalRecycler = (RecyclerView) itemView.findViewById(R.id.id_recyclerview_horizontal);
    }



    /**
     * Must inflate the given stub once, since a ViewStub can be inflated only once and leaves the
     * hierarchy afterwards. It runs inside the base constructor, so subclass state is not yet
     * initialized.
     */
    public abstract void  inflateBody(int viewType,ViewStub viewStub);

}
