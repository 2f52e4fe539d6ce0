/*
 * Builds a two-row, sideways-scrolling grid of menu buttons and fills a card with area, number and
 * route text that opens XianXingAty when tapped. setupMenuList turns a menu type into a list of
 * integer codes, stores the type in a static field and hands the list to MyRecyclerViewAdapter.
 * The adapter's bindItem maps each code to an icon and label, and its holders size themselves from
 * the stored type. Taps report both the position and the code to the caller's listener.
 * FullyGridLayoutManager is a separate grid manager that sizes itself from a measured first child.
 */
package com.dalvivio.zlapp.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.xxxh.XianXingAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.xxxh.XxBoxBean;

import java.util.ArrayList;
import java.util.List;

public class HmenuUtils {
	/**
	 * Holds the last type passed to setupMenuList. Because it is static, every adapter shares it,
	 * and MenuViewHolder reads it when sizing each item view, so a later call with another type
	 * changes the size of holders created after that call.
	 */
	private static int menuType=0;
	public static void setupMenuList(RecyclerView recyclerView, Activity context, int menuType, OnItemClickListener listener) {

		try {
			HmenuUtils.menuType=menuType;
			// Two spans with horizontal orientation give two rows that scroll sideways, and
			// positions fill column by column, so positions 0 and 1 share the first column.
			GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
			linearLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
			recyclerView.setLayoutManager(linearLayoutManager);
			List<Integer> menuItems = new ArrayList<>();
			// Any type other than 1 or 2 leaves the list empty, so the grid shows no buttons.
			if (1 == menuType) {
				for (int i = 1; i < 11; i++) {
					menuItems.add(i);
				}
				// indexOf(3) returns index 2, and the int overload of remove deletes by index, so
				// value 3 is dropped. The list becomes 1, 2, 4 through 10: nine items in five
				// columns.
				menuItems.remove(menuItems.indexOf(3));
			} else if (2 == menuType) {
				// The order these codes are added is the order the buttons appear.
				menuItems.add(49);
				menuItems.add(51);
				menuItems.add(54);
				menuItems.add(53);
				menuItems.add(50);
				menuItems.add(60);
				menuItems.add(59);
				menuItems.add(57);
				menuItems.add(56);
				menuItems.add(58);
				menuItems.add(55);
				menuItems.add(61);
				menuItems.add(62);
				menuItems.add(63);
			}
			MyRecyclerViewAdapter mRecyclerViewAdapter = new MyRecyclerViewAdapter(context, menuItems);
			mRecyclerViewAdapter.setOnItemClickListener(listener);
			recyclerView.setAdapter(mRecyclerViewAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 绑定限行卡片数据
	 *
	 * @param activity
	 */
	public static void bindTicketCard(Context activity, android.support.v7.app.AppCompatDelegate fragment, XxBoxBean xxBoxBean) {
		// A null bean returns at once, leaving the card and its texts as they were.
		if (xxBoxBean == null)return;
		try {
			//card信息数据栏
			CardView card = (CardView) fragment.findViewById(R.id.cardview);
			TextView tv_xiantitle = (TextView) fragment.findViewById(R.id.tv_xiantitle);
			TextView tv_xianlu = (TextView) fragment.findViewById(R.id.tv_xianlu);

			// A missing area name becomes an empty prefix, so the title starts directly with the
			// restriction label.
			String area_name = "";
			if (!StringUtils.isNullOrEmpty(xxBoxBean.getArea_name())){
				area_name = xxBoxBean.getArea_name();
			}

			tv_xiantitle.setText(area_name + "尾号限行：" + AppUtils.formatDisplayValue(xxBoxBean.getXx_num()));

			String xx_time="";
			// The route label is added only when a time value exists. When waibu is 1 the suffix
			// is still appended, so an empty time gives the suffix alone.
			if (!StringUtils.isNullOrEmpty(xxBoxBean.getXx_time())){
				xx_time="限行路段："+xxBoxBean.getXx_time();
			}

			if (1==xxBoxBean.getWaibu()){
				xx_time+="（包含外埠号牌）";
			}
			tv_xianlu.setText(xx_time);

			//卡片点击事件
			card.setVisibility(View.VISIBLE);
			// The card is made visible only after both texts are set. If a view lookup returns
			// null, setText throws first, the catch prints it, and this call does not show the
			// card.
			card.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the Context passed to bindTicketCard, which the listener captures, to
					// open XianXingAty.
					AppNavigator.startActivity(activity,XianXingAty.class);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public interface OnItemClickListener {
		/**
		 * value is the menu code held at position: for type 1, position 2 gives 4.
		 */
		void onItemClick(View view, int position, int value);
	}

	public interface OnItemLongClickListener {
		/**
		 * Reports only the position, not the menu code.
		 */
		void onItemLongClick(View view, int position);
	}

	/**
	 * 按子项尺寸累计测量宽高的 GridLayoutManager
	 */
	public static class FullyGridLayoutManager extends GridLayoutManager {

		/**
		 * Reusable buffer filled by measureItem. Index 0 is the width plus left and right margins,
		 * and index 1 is the height plus top and bottom margins. It starts at zero and keeps its
		 * last values if a measurement fails.
		 */
		private int[] measuredSize = new int[2];

		public FullyGridLayoutManager(Context context, int spanCount) {
			super(context, spanCount);
		}

		public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
			super(context, spanCount, orientation, reverseLayout);
		}

		@Override
		public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
			final int widthMode = View.MeasureSpec.getMode(widthSpec);
			final int heightMode = View.MeasureSpec.getMode(heightSpec);
			final int widthSize = View.MeasureSpec.getSize(widthSpec);
			final int heightSize = View.MeasureSpec.getSize(heightSpec);
			final int count = getItemCount();
			final int span = getSpanCount();
			int totalWidth = 0;
			int totalHeight = 0;
			// An item adds to the main-axis total only when it starts a new line (i % span == 0),
			// and the cross-axis size comes from item 0 alone. Because measureItem measures the
			// first child each time, every pass yields the same size: horizontal, span 2 and nine
			// items of width w add w at i = 0, 2, 4, 6 and 8, giving 5w.
			for (int i = 0; i < count; i = i + 1) {
				// Both specs use UNSPECIFIED mode, so a WRAP_CONTENT child measures to its content
				// and a child with a fixed size keeps that size.
				measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
				if (getOrientation() == GridLayoutManager.HORIZONTAL) {
					if (i % span == 0) {
						totalWidth = totalWidth + measuredSize[0];
					}
					if (i == 0) {
						totalHeight = measuredSize[1];
					}
				} else {
					if (i % span == 0) {
						totalHeight = totalHeight + measuredSize[1];
					}
					if (i == 0) {
						totalWidth = measuredSize[0];
					}
				}
			}
			// Only EXACTLY replaces the summed size with the parent's size, while AT_MOST and
			// UNSPECIFIED keep the total. The fall-through into the empty cases has no effect.
			switch (widthMode) {
				case View.MeasureSpec.EXACTLY:
					totalWidth = widthSize;
				case View.MeasureSpec.AT_MOST:
				case View.MeasureSpec.UNSPECIFIED:
			}
			switch (heightMode) {
				case View.MeasureSpec.EXACTLY:
					totalHeight = heightSize;
				case View.MeasureSpec.AT_MOST:
				case View.MeasureSpec.UNSPECIFIED:
			}
			setMeasuredDimension(totalWidth, totalHeight);
		}

		private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
		                         int[] measuredDimension) {
			// Positions at or past the item count are skipped, leaving measuredDimension
			// unchanged.
			if (position < getItemCount()) {
				try {
					View view = recycler.getViewForPosition(0);//始终测量第一个子项
					if (view != null) {
						RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
						// The layout manager's padding is subtracted from the available size
						// before it is combined with the child's own width rule.
						int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
						int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
						view.measure(childWidthSpec, childHeightSpec);
						measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
						measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
						// Returns the measured view to the recycler so layout can reuse it.
						recycler.recycleView(view);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


	public static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.MenuViewHolder> {
		/**
		 * The caller's list itself is stored, not a copy, so insertItem and removeItem also change
		 * the list built in setupMenuList.
		 */
		private List<Integer> items;
		private OnItemClickListener itemClickListener;
		private OnItemLongClickListener itemLongClickListener;
		private Context context;
		public MyRecyclerViewAdapter(Context context, List<Integer> items) {
			this.context = context;
			this.items = items;
		}

		public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false so the RecyclerView adds the view itself; the holder
			// constructor then replaces its layout params.
			View view = LayoutInflater.from(context).inflate(R.layout.item_fo_hrecycler_layout, parent, false);
			return new MenuViewHolder(view);
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		public void bindItem(final MenuViewHolder holder, final int position) {
			// The colour is reset on every bind because holders are reused. Without this reset, a
			// view that showed code 49 in red would stay red for another code.
			holder.title.setTextColor(Color.BLACK);
			// There is no default branch, so a code not listed keeps the icon and text from the
			// holder's previous use, or the layout's own on a fresh view.
			switch (items.get(position)) {

				case 1:
					holder.icon.setImageResource(R.mipmap.app_funcedit);
					holder.title.setText("修改简历");
					break;
				case 2:
					holder.icon.setImageResource(R.mipmap.app_functag);
					holder.title.setText("个性签名");
					break;
				case 3:
					holder.icon.setImageResource(R.mipmap.app_funcding);
					holder.title.setText("置顶简历");
					break;
				case 4:
					holder.icon.setImageResource(R.mipmap.app_funcimg);
					holder.title.setText("更换头像");
					break;
				case 5:
					holder.icon.setImageResource(R.mipmap.app_funczone);
					holder.title.setText("我的空间");
					break;
				case 6:
					holder.icon.setImageResource(R.mipmap.app_funcfare);
					holder.title.setText("分享app");
					break;
				case 7:
					holder.icon.setImageResource(R.mipmap.app_functip);
					holder.title.setText("投诉");
					break;
				case 8:
					holder.icon.setImageResource(R.mipmap.app_funcuser);
					holder.title.setText("切换身份");
					break;
				case 9:
					holder.icon.setImageResource(R.mipmap.app_funcad);
					holder.title.setText("推广");
					break;
				case 10:
					holder.icon.setImageResource(R.mipmap.app_funcmater);
					holder.title.setText("素材库");
					break;

				case 49:
					holder.title.setTextColor(Color.RED);
					holder.icon.setImageResource(R.mipmap.app_funcrefree);
					holder.title.setText("免费简历");
					break;
				case 50:
					holder.icon.setImageResource(R.mipmap.app_funcwork);
					holder.title.setText("职位管理");
					break;
				case 51:
					holder.icon.setImageResource(R.mipmap.app_funcinterv);
					holder.title.setText("面试管理");
					break;
				case 52:
					holder.icon.setImageResource(R.mipmap.app_funcding);
					holder.title.setText("职位置顶");
					break;
				case 53:
					holder.icon.setImageResource(R.mipmap.app_funcintera);
					holder.title.setText("面试邀请");
					break;
				case 54:
					holder.icon.setImageResource(R.mipmap.app_funcresu);
					holder.title.setText("简历管理");
					break;
				case 55:
					holder.icon.setImageResource(R.mipmap.app_funcad);
					holder.title.setText("推广");
					break;
				case 56:
					holder.icon.setImageResource(R.mipmap.app_funcperson);
					holder.title.setText("招聘人员");
					break;
				case 57:
					holder.icon.setImageResource(R.mipmap.app_functip);
					holder.title.setText("投诉");
					break;
				case 58:
					holder.icon.setImageResource(R.mipmap.app_funczone);
					holder.title.setText("我的空间");
					break;
				case 59:
					holder.icon.setImageResource(R.mipmap.app_funcfare);
					holder.title.setText("分享app");
					break;
				case 60:
					holder.icon.setImageResource(R.mipmap.app_funcuser);
					holder.title.setText("切换身份");
					break;
				case 61:
					holder.icon.setImageResource(R.mipmap.app_funcimg);
					holder.title.setText("更换头像");
					break;
				case 62:
					holder.icon.setImageResource(R.mipmap.app_functag);
					holder.title.setText("个性签名");
					break;
				case 63:
					holder.icon.setImageResource(R.mipmap.app_funcmater);
					holder.title.setText("素材库");
					break;
			}
			// Listeners are attached during binding, so a listener set after items are bound takes
			// effect only when those items are bound again.
			if (itemClickListener != null) {
				holder.container.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// If the holder has no layout position, getLayoutPosition returns -1 and
						// items.get throws; the catch prints the error and the tap is ignored.
						try {
							// The position from layout time is passed along, and the value comes
							// from that same position, so the two stay in step after insertItem
							// or removeItem.
							itemClickListener.onItemClick(v, holder.getLayoutPosition(), items.get(holder.getLayoutPosition()));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
			if (itemLongClickListener != null) {
				holder.container.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						itemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
						// Returning true consumes the long press, so the click listener does not
						// also fire.
						return true;
					}
				});
			}
		}

		public void setOnItemClickListener(HmenuUtils.OnItemClickListener listener) {
			this.itemClickListener = listener;
		}

		public void setOnItemLongClickListener(OnItemLongClickListener listener) {
			this.itemLongClickListener = listener;
		}

		@Override
		public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			return createMenuViewHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(MenuViewHolder holder, int position) {

			// Binding goes through bindItem, which reads the code at this position from items.
			bindItem(holder, position);
		}

		/**
		 * As an inner class, it reads the adapter's context and the static menuType when
		 * constructed.
		 */
		class MenuViewHolder extends RecyclerView.ViewHolder {
			ImageView icon;
			TextView title;
			LinearLayout container;

			public MenuViewHolder(View itemView) {
				super(itemView);
				title = (TextView) itemView.findViewById(R.id.text);
				icon = (ImageView) itemView.findViewById(R.id.img);
				container = (LinearLayout) itemView.findViewById(R.id.item_llt);
				if(menuType==3){
					// Type 3 fits four items across the full screen width minus 6dp.
					itemView.setLayoutParams(new AbsListView.LayoutParams((Zlapp.screenWidth-DensityUtils.dpToPx(context,6.0F))/4, DensityUtils.dpToPx(context,64.0F)));
				}else {
					// Other types fit four items into nine tenths of the width, using integer
					// division: a 1080 px screen gives 1080/10 = 108, then ×9 = 972, then /4 = 243
					// px per item. The height is 64dp in both cases.
					itemView.setLayoutParams(new AbsListView.LayoutParams(Zlapp.screenWidth/10*9/4, DensityUtils.dpToPx(context,64.0F)));
				}

			}
		}

		public void insertItem(int position, Integer data) {
			// Out-of-range positions are clamped: with nine items, 20 becomes 9 (an append) and -3
			// becomes 0.
			if (position > items.size()) {
				position = items.size();
			}
			if (position < 0) {
				position = 0;
			}
			items.add(position, data);
			notifyItemInserted(position);
		}

		public Integer removeItem(int position) {
			// A position past the end returns null without notifying. A negative position is not
			// checked and reaches List.remove, which throws.
			if (position > items.size() - 1) {
				return null;
			}
			Integer data = items.remove(position);
			// The notification follows the list change, so getItemCount already reflects the
			// removal when the view updates.
			notifyItemRemoved(position);
			return data;
		}
	}
}
