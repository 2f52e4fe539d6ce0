/*
 * Supplies ViewPager pages, one inflated product card per ProductListBean. Each card shows the
 * first picture's thumbnail, the name and the info text. Tapping a card opens ChanpinDetailAty
 * with the bean under "bean". The returned page object is the inflated view itself, which is why
 * isViewFromObject compares identity and destroyItem removes that same view from the container.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.company.ProductListBean;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CJUltraPagerAdapter extends PagerAdapter {
    /**
     * Replaced by the constructor argument, which may be null; getCount guards that case.
     */
    List<ProductListBean> products = new ArrayList<>();
    Context context;
    public CJUltraPagerAdapter(List<ProductListBean> products,Context context) {
        this.products = products;
        this.context=context;
    }

    /*下面继承PagerAdapter方法*/

    @Override
    public int getCount() {
        // A null list is swapped for an empty one, so the pager sees zero pages rather than
        // crashing.
        if(products==null)
            products=new ArrayList<>();
        return products.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns exactly the view it added.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the addView call below attaches it to the pager.
        View  convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_of_companydetail_chanpin_new, null);
         ProductListBean  productsBean=products.get(position);
        ViewHolder holder = new ViewHolder(convertView);
            try {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // putSerializable requires ProductListBean to be Serializable for the
                        // detail screen to receive it.
                        bundle.putSerializable("bean",productsBean);
                        AppNavigator.startActivity(context,ChanpinDetailAty.class,bundle);
                    }
                });
                // Only the first picture's thumbnail is shown; an empty string is passed when
                // there are no pictures.
                if(productsBean.getPic_list()!=null&&productsBean.getPic_list().size()>0) {
                    ImageLoader.loadProductImage(context,productsBean.getPic_list().get(0).getThumb(),holder.chanpinImg,1);
                }else{
                    ImageLoader.loadProductImage(context,"",holder.chanpinImg,1);
                }
                holder.chanpinName.setText(productsBean.getP_name());
                holder.chanpinDetail.setText(productsBean.getP_info());
            }catch (Exception e){
                // A binding failure is printed and the partially filled card is still added as a
                // page.
                e.printStackTrace();
            }
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the card layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    class ViewHolder {
        @BindView(R.id.chanpin_img)
        ImageView chanpinImg;
        @BindView(R.id.chanpin_name)
        TextView chanpinName;
        @BindView(R.id.chanpin_detail)
        TextView chanpinDetail;


        ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
    }
}
