/*
 * Shows a full-width popup with an eight-column grid of label cells and tappable cells, and lets
 * the user tick cells on and off. The constructor builds the cell list, marks cells whose text
 * matches the passed-in selection, and attaches an adapter whose click handlers flip each bean's
 * flag, redraw the tick through updateSlot, and add the bean to or remove it from the shared
 * selected list. Every way of closing the popup ends in the dismiss listener, which hands that
 * same list to the OnSelectListener.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.ParttimeallBean;
import com.dalvivio.zlapp.untils.DensityUtils;

import java.util.ArrayList;

public class TimeSlotPopup extends PopupWindow implements View.OnClickListener {

	private Context context;
	private View contentView;
	private View changeBirthLayout;
	private View childLayout;

	private LinearLayout sureButton;
	private LinearLayout cancelButton;


	GridView gridView;
	/**
	 * Cell models in grid order: one row of eight labels, then three rows that each start with a
	 * label followed by seven tappable cells, 32 cells in all.
	 */
	private ArrayList <ParttimeallBean> slots= new ArrayList<ParttimeallBean>();
	private int startHour = 18;
	private int endHour =18;
	private boolean changed = false;
	/**
	 * Replaced by the caller's list in the constructor, so that list is edited in place and is the
	 * one reported on dismiss.
	 */
	ArrayList <ParttimeallBean> selected = new ArrayList<ParttimeallBean>();

	/**
	 * The context must be an Activity, because getView casts it to read the screen width.
	 */
	public TimeSlotPopup(final Context context, ArrayList <ParttimeallBean> selected, final OnSelectListener listener) {
		super(context);

		this.context = context;
		this.selected = selected;
		setListener(listener);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_myinfo_parttime, null);
		gridView = (GridView) contentView.findViewById(R.id.gridview);
		// Index -1 marks a label cell, which getView draws as text with no click handler.
		slots.add(new ParttimeallBean(-1,false,false,"周"));
		slots.add(new ParttimeallBean(-1,false,false,"一"));
		slots.add(new ParttimeallBean(-1,false,false,"二"));
		slots.add(new ParttimeallBean(-1,false,false,"三"));
		slots.add(new ParttimeallBean(-1,false,false,"四"));
		slots.add(new ParttimeallBean(-1,false,false,"五"));
		slots.add(new ParttimeallBean(-1,false,false,"六"));
		slots.add(new ParttimeallBean(-1,false,false,"日"));
		slots.add(new ParttimeallBean(-1,false,false,"上午"));
		// Tappable cells carry indices 1 to 21 in grid order, and the text suffix restarts per
		// row; for example i = 8 gives "b1" and i = 15 gives "c1".
		for(int i = 1;i<8;i++){
			slots.add(new ParttimeallBean(i,true,false,"a"+i));
		}
		slots.add(new ParttimeallBean(-1,false,false,"中午"));
		for(int i = 8;i<15;i++){
			slots.add(new ParttimeallBean(i,true,false,"b"+(i-7)));
		}
		slots.add(new ParttimeallBean(-1,false,false,"下午"));
		for(int i = 15;i<22;i++){
			slots.add(new ParttimeallBean(i,true,false,"c"+(i-14)));
		}

		//将已经选中的标记为选中
		if(this.selected.size() > 0){
			for(int x = 0 ;x<this.selected.size();x++){
				for(int y = 0;y<slots.size();y++){
					if(this.selected.get(x).getText().equals(slots.get(y).getText())){
						slots.get(y).setIselect(true);
						this.selected.get(x).setIndex(slots.get(y).getIndex());
					}
				}
			}
		}

		gridView.setAdapter(new BaseListAdapter2(context,slots) {
			ViewHolder2 holder = null;

			public android.view.View getView(final int position, View convertView, ViewGroup parent) {

				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.item_popuwindow_parttime, null);
					holder = new ViewHolder2();
					holder.label = (TextView) convertView.findViewById(R.id.tempValue);
					holder.icon = (ImageView) convertView.findViewById(R.id.image);
					holder.container = (LinearLayout) convertView.findViewById(R.id.item_llt);
					convertView.setTag(holder);
					// Cells are square. If dp2px returns 84 on a 1080-pixel-wide screen, each side
					// is (1080 - 84) / 8 = 124 pixels.
					int screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
					convertView.setLayoutParams(new AbsListView.LayoutParams((screenWidth-DensityUtils.dp2px(context,28.0F))/8, (screenWidth-DensityUtils.dp2px(context,28.0F))/8));
				} else {
					holder = (ViewHolder2) convertView.getTag();
				}
				// Recycled rows may have been used for the other kind of cell, so both views are
				// hidden before the one this bean needs is shown.
				holder.label.setVisibility(View.GONE);
				holder.icon.setVisibility(View.GONE);

				final ParttimeallBean bean = (ParttimeallBean) items.get(position);
				if(bean.getIndex() == -1){
					holder.label.setVisibility(View.VISIBLE);
					holder.label.setText(bean.getText());
				}else{
					holder.icon.setVisibility(View.VISIBLE);
					if(bean.iselect()){
						holder.icon.setBackgroundResource(R.mipmap.app_ok);
					}else{
						holder.icon.setBackgroundResource(R.color.white);
					}
					// the holder field is reused by later rows, so keep this row's holder
					final ViewHolder2 itemHolder = holder;
					holder.container.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The bean's own flag decides the direction of the toggle, so state
							// survives view recycling.
							if(bean.iselect()){
								itemHolder.icon.setBackgroundResource(R.color.white);
								bean.setIselect(false);
								updateSlot(position,false);
								// Every entry with this index is removed, and x steps back after
								// each removal so the element that shifted into slot x is not
								// skipped.
								for(int x = 0;x<TimeSlotPopup.this.selected.size();x++){
									if(TimeSlotPopup.this.selected.get(x).getIndex() == bean.getIndex()){
										TimeSlotPopup.this.selected.remove(x);
										x--;
									}
								}
							}else{
								itemHolder.icon.setBackgroundResource(R.mipmap.app_ok);
								bean.setIselect(true);
								updateSlot(position,true);
								// The guard prevents adding the same bean twice on repeated
								// selection.
								if(!TimeSlotPopup.this.selected.contains(bean)){
									TimeSlotPopup.this.selected.add(bean);
								}
							}
						}
					});
				}
				return convertView;

			}

			class ViewHolder2{
				TextView label;
				ImageView icon;
				LinearLayout container;

			}
		});


		changeBirthLayout = contentView
				.findViewById(R.id.ly_myinfo_changebirth);
		childLayout = contentView
				.findViewById(R.id.ly_myinfo_changebirth_child);

		sureButton = (LinearLayout) contentView
				.findViewById(R.id.btn_myinfo_sure);
		cancelButton = (LinearLayout) contentView
				.findViewById(R.id.btn_myinfo_cancel);


		// A tap on any of these four views just dismisses, so confirming and cancelling both end
		// in the same listener call.
		changeBirthLayout.setOnClickListener(this);
		childLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// 设置弹出窗体可点击
		this.setFocusable(true);

		this.setAnimationStyle(R.style.mystyle);

		ColorDrawable dw = new ColorDrawable(context.getResources().getColor(
				R.color.white));
		// 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
		this.setBackgroundDrawable(dw);

		this.setOutsideTouchable(true);


		contentView.findViewById(R.id.top_llt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Runs however the popup closes, including back press, an outside touch or any dismissing
		// click, and passes the edited selected list to the listener.
		this.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				// 设置选择数据

				if(listener != null){
					listener.onSelected(TimeSlotPopup.this.selected);
				}
				dismiss();
			}
		});

	}



	/**
	 * Redraws only the one on-screen cell instead of refreshing the whole adapter.
	 */
	public void updateSlot(int position,boolean isSelect){
		int firstPosition = gridView.getFirstVisiblePosition();
		int lastPosition = gridView.getLastVisiblePosition();
		// Grid children cover only the visible range, so the adapter position is offset by the
		// first visible one. A cell that is scrolled off gives null and is skipped; getView
		// redraws it from the bean later.
		View layout = gridView.getChildAt(position - firstPosition);
		if(layout != null){
			ImageView iv = (ImageView) layout.findViewById(R.id.image);
			if(isSelect){
				iv.setImageResource(R.mipmap.app_ok);
			}else{
				iv.setImageResource(R.color.white);
			}
		}

	}


	private OnSelectListener listener;

	public void setListener(OnSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives the selection list whenever the popup is dismissed.
	 */
	public interface OnSelectListener{
		public void onSelected(ArrayList<ParttimeallBean> timeBeens);
	}

	/**
	 * Shared handler for the two layout views and the two buttons.
	 */
	@Override
	public void onClick(View v) {
		dismiss();

	}

}
