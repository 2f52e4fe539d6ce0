package com.dalvivio.zlapp.Personalui.company.presenter;

import com.dalvivio.zlapp.base.UiCallback;

/**
 * View callbacks for company screens; results arrive as raw response strings.
 */
public interface CompanyView extends UiCallback {
    void showResult(String result);

    void showDetail(String detail);

    void showSearchResult(String result);
}
