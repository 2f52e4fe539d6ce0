package com.dalvivio.zlapp.Personalui.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyPresenter;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyView;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.company.CompanyInfoBeanS;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews tab of the company page: each review's writer, score (out of five), text and time,
 * as the company detail carries them.
 */
public class ReviewFrament extends BaseFragment implements CompanyView {
    private final List<CompanyInfoBeanS.PinglunListBean> reviews = new ArrayList<>();

    public static ReviewFrament newInstance(CompanyInfoBeanS bean, int type) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("type", type);
        ReviewFrament fragment = new ReviewFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new CompanyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_review;
    }

    @Override
    protected void initView() {
        CompanyInfoBeanS bean = (CompanyInfoBeanS) getArguments().getSerializable("bean");
        if (bean != null && bean.getPinglun_list() != null) {
            reviews.addAll(bean.getPinglun_list());
        }
        ListView listView = (ListView) rootView.findViewById(R.id.lv_company_review);
        listView.setEmptyView(rootView.findViewById(R.id.tv_company_review_empty));
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return reviews.size();
            }

            @Override
            public Object getItem(int position) {
                return reviews.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_companyreview, parent, false);
                }
                CompanyInfoBeanS.PinglunListBean review = reviews.get(position);
                ((TextView) convertView.findViewById(R.id.tv_review_name)).setText(review.getRealname());
                ((TextView) convertView.findViewById(R.id.tv_review_score)).setText(stars(review.getJifen()));
                ((TextView) convertView.findViewById(R.id.tv_review_body)).setText(review.getPl_body());
                ((TextView) convertView.findViewById(R.id.tv_review_time)).setText(review.getIntime_str());
                return convertView;
            }
        });
    }

    private static String stars(int score) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            text.append(i <= score ? '★' : '☆');
        }
        return text.toString();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showDetail(String detail) {
    }

    @Override
    public void showSearchResult(String result) {
    }
}
