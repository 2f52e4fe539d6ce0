/*
 * Declares the callbacks that MessagePresenter fills with string replies; each one receives the
 * result of exactly one presenter request.
 */
package com.dalvivio.zlapp.Personalui.frament.message.list;

public interface MessageView extends BaseMessageView {
    @Override
    void showDetail(String data);
    void showSorted(String data);
    void showFiltered(String data);
    void showStatus(String data);
    void showByKey(String data);
    void showReloaded(String data);
    void showPage(String data);
}
