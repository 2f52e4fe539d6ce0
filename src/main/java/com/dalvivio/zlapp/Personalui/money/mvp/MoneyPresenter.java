/*
 * Runs money-related server requests for a MoneyView held in WeakReferenceHolder's referent. Every
 * public method follows one pattern: call onRefresh, run a TokenApiService observable on the io
 * scheduler, observe on the Android main thread, and send each emitted item as a String to one of
 * onMessage, showMessage, showResult or showRecords. Completion calls onLoad; an error calls
 * onLoad and then onReset. Several methods share each result callback, so the callback alone does
 * not tell the view which request produced a string. Requests are independent, and several can be
 * in flight at once, all using the one api instance.
 */
package com.dalvivio.zlapp.Personalui.money.mvp;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.api.TokenApiService;

public class MoneyPresenter extends WeakReferenceHolder<MoneyView> {
    /**
     * A single client instance, created together with the presenter, serves every request below.
     */
    TokenApiService api = new TokenApiService();
    // 获取账户信息列表
    public void loadAccountInfo() {
        // The guard tests only the referent field. When it is set, the view receives onRefresh on
        // the calling thread before the request is subscribed.
        if (null != referent) referent.get().onRefresh();
        // subscribeOn moves the request onto the io pool, and observeOn brings every callback
        // below back to the main thread, so the view can touch its widgets directly.
        api.getZlbPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    // An error ends the request with onLoad, just as onCompleted does, so the view
                    // can leave its loading state either way. onReset follows as the error-only
                    // signal, and the Throwable itself is not passed on.
                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    // onNext may run many times or not at all before onCompleted. If the
                    // observable completes without emitting, the view sees onRefresh and then
                    // onLoad with no message.
                    @Override public void onNext(Object o) {
                        // The raw Subscriber receives an Object, so this cast assumes the api
                        // emits Strings.
                        handleResult((String) o);
                    }

                    // handleResult belongs to the anonymous subscriber, not the presenter, so
                    // nothing outside this one request can call it.
                    public void handleResult(String result) {
                        if (null != referent) referent.get().onMessage(result);
                    }
                });
    }

    /**
     * The type parameter is passed straight to checkQianbaoOrder, and the result goes to onMessage.
     */
    public void loadMoneyDetail(String type) {
        if (null != referent) referent.get().onRefresh();
        // Same flow as loadAccountInfo, with type passed through unchanged. Both results land in
        // onMessage, so a view cannot tell them apart by callback.
        api.checkQianbaoOrder(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().onMessage(result);
                    }
                });

    }
    // 获取分页账户记录
    public void loadPagedRecords(String type,int indexPage) {
        if (null != referent) referent.get().onRefresh();
        // type and indexPage are forwarded to rechargeZlb as given, with no range check here.
        // Unlike the two loaders above, the result goes to showMessage.
        api.rechargeZlb(type,indexPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showMessage(result);
                    }
                });
    }
    public void submitAmount(double amount){
        if (null != referent) referent.get().onRefresh();
        // The amount goes to rechargeWeixin as a double, with no check here for zero or negative
        // values; the reply reaches the view through showResult.
        api.rechargeWeixin(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showResult(result);
                    }
                });
    }
    // 提交网银充值金额
    public void submitRecharge(double amount){
        if (null != referent) referent.get().onRefresh();
        // Same flow as submitAmount, but through rechargeAlipay, and the reply goes to showMessage
        // instead of showResult. A screen that offers both can therefore tell the two replies
        // apart by callback.
        api.rechargeAlipay(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showMessage(result);
                    }
                });
    }

    // 获取银行名称列表
    public void loadBankCard(String carrierCode) {
        if (null != referent) referent.get().onRefresh();
        // carrierCode is forwarded to checkQianbaoPass, and its reply shares showResult with
        // submitAmount.
        api.checkQianbaoPass(carrierCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showResult(result);
                    }
                });
    }
    // 查询充值订单状态
    public void checkOrderStatus(String orderCode){
        if (null != referent) referent.get().onRefresh();
        // orderCode is forwarded to setQianbaoPass. The reply goes to showMessage, alongside
        // loadPagedRecords, submitRecharge and sendVerifyCode.
        api.setQianbaoPass(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showMessage(result);
                    }
                });
    }
    public void submitForm(HashMap<String,String> nameObj) {
        if (null != referent) referent.get().onRefresh();
        // The map is handed to changeQianbaoPass without any check in this method, so an empty map
        // is sent as is. Replies go to showRecords, which only this method and submitFormData use.
        api.changeQianbaoPass(nameObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showRecords(result);
                    }
                });
    }
    //获取是否设置支付密码
    public void loadPayPassState(){
        if (null != referent) referent.get().onRefresh();
        // getLingqian takes no arguments. Its reply arrives in onMessage, the callback shared by
        // seven of the methods here.
        api.getLingqian()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().onMessage(result);
                    }
                });
    }
    //发送验证码
    public void sendVerifyCode(String phoneNo){
        if (null != referent) referent.get().onRefresh();
        // phoneNo goes to findQianbaoCheck unchecked. Nothing here stops overlapping calls, so
        // repeated taps start repeated requests.
        api.findQianbaoCheck(phoneNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showMessage(result);
                    }
                });
    }

    //提交表单
    public void submitFormData(HashMap<String,String> formObj){
        if (null != referent) referent.get().onRefresh();
        // Same flow as submitForm, but through verifyQianbaoCheck. Both replies land in
        // showRecords, so a screen that calls both has to tell them apart from the string itself.
        api.verifyQianbaoCheck(formObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().showRecords(result);
                    }
                });
    }

    //校验支付密码
    public void checkPayPass( String payPass){
        if (null != referent) referent.get().onRefresh();
        // payPass goes to listJineLog unchanged, with no trimming or empty check in this method.
        api.listJineLog( payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().onMessage(result);
                    }
                });
    }
    //重置支付密码
    public void resetPayPass( String payPass){
        if (null != referent) referent.get().onRefresh();
        // Mirrors checkPayPass but calls listZlbLog; both report through onMessage.
        api.listZlbLog(payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().onMessage(result);
                    }
                });
    }

    //转账
    public void transferMoney( String buyerCode,double payNum){
        if (null != referent) referent.get().onRefresh();
        // buyerCode and payNum are forwarded to withdraw, and a zero or negative payNum is not
        // rejected here.
        api.withdraw(buyerCode,payNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();

                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().onMessage(result);
                    }
                });
    }

    //获取单一账户余额
    public void queryBalance( String type){
        if (null != referent) referent.get().onRefresh();
        // type goes to listAdRechargeLog. As with every method here, a failure produces onLoad
        // then onReset and nothing else.
        api.listAdRechargeLog(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override public void onCompleted() {
                        if (null != referent) referent.get().onLoad();
                    }

                    @Override public void onError(Throwable e) {
                        if (null != referent) referent.get().onLoad();
                        if (null != referent) referent.get().onReset();
                    }

                    @Override public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String result) {
                        if (null != referent) referent.get().onMessage(result);
                    }
                });
    }
}
