package com.dalvivio.zlapp.companyui.Positionmanage.mvp;

import com.dalvivio.zlapp.base.UiCallback;

/**
 * <p>
 * 有关职位功能实现回调
 * </p>
 */

public interface PositionView extends UiCallback {

    /**
     * Receives most list and filter results from PositionPresenter.
     */
    void showResult(String result);

    /**
     * Receives list and filter-search payloads, not the single-position detail.
     */
    void showPositionDetail(String detail);

    void showPositionTip(String tip);

    void showPositionError(String error);
}
