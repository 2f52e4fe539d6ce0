package com.dalvivio.zlapp.Personalui.company.presenter;

import com.dalvivio.zlapp.base.UiCallback;

/**
 * View callbacks for company screens; results arrive as raw response strings.
 */
public interface CompanyView extends UiCallback {
    void showResult(String result);

    void showDetail(String detail);

    void showSearchResult(String result);

    // Some company screens name the UiCallback steps showLoading, hideLoading, hideProgress and
    // showCompanyList; the defaults below hand each step to that name.

    @Override
    default void onRefresh() {
        showLoading();
    }

    @Override
    default void onLoad() {
        hideLoading();
    }

    @Override
    default void onReset() {
        hideProgress();
    }

    @Override
    default void onMessage(String message) {
        showCompanyList(message);
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void hideProgress() {
    }

    default void showCompanyList(String list) {
    }
}
