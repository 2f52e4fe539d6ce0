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
import com.dalvivio.zlapp.bean.company.ReviewframentBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews tab of the company page: each review's writer, score (out of five), text and time,
 * as the company detail carries them; "赞" likes a review or takes the like back.
 */
public class ReviewFrament extends BaseFragment implements CompanyView {
    private final List<CompanyInfoBeanS.PinglunListBean> reviews = new ArrayList<>();
    private int companyId;
    private BaseAdapter adapter;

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
        if (bean != null && bean.getCompany_info() != null) {
            companyId = bean.getCompany_info().getId();
        }
        ListView listView = (ListView) rootView.findViewById(R.id.lv_company_review);
        listView.setEmptyView(rootView.findViewById(R.id.tv_company_review_empty));
        adapter = new BaseAdapter() {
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
                final CompanyInfoBeanS.PinglunListBean review = reviews.get(position);
                ((TextView) convertView.findViewById(R.id.tv_review_name)).setText(review.getRealname());
                ((TextView) convertView.findViewById(R.id.tv_review_score)).setText(stars(review.getJifen()));
                ((TextView) convertView.findViewById(R.id.tv_review_body)).setText(review.getPl_body());
                ((TextView) convertView.findViewById(R.id.tv_review_time)).setText(review.getIntime_str());
                TextView zan = (TextView) convertView.findViewById(R.id.tv_review_zan);
                zan.setText((review.getIs_vouch() == 1 ? "已赞 " : "赞 ") + review.getZan());
                zan.setOnClickListener(v -> ((CompanyPresenter) presenter).vouchReview(companyId, review.getId()));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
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

    /** A like or its undoing: the review's new count and state. */
    @Override
    public void showDetail(String detail) {
        ReviewframentBean bean = GsonHelper.fromJson(detail, ReviewframentBean.class);
        if (bean.getResult_status() != 1 || bean.getData() == null) {
            UiUtils.showToast(bean.getResult_str());
            return;
        }
        for (CompanyInfoBeanS.PinglunListBean review : reviews) {
            if (review.getId() == bean.getData().getId()) {
                review.setZan(bean.getData().getVouch());
                review.setIs_vouch(bean.getData().getIs_vouch());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchResult(String result) {
    }
}
