/*
 * Sends each message-screen request through TokenApiService and relays the raw string reply to the
 * attached MessageView. Most methods share one shape: onRefresh before the request, the call on
 * the io scheduler, results back on the Android main thread, onNext routed to one view method,
 * onLoad on completion, and onLoad then onReset on error. submitForm and loadDetail skip the
 * opening onRefresh, while sendReply, forwardMessage and loadDetail handle completion and errors
 * differently; see each method. The view is held through WeakReferenceHolder's referent, and no
 * Subscription is kept, so nothing here cancels a request already sent.
 */
package com.dalvivio.zlapp.Personalui.mzoon.presenter;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.api.TokenApiService;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MessagePresenter extends WeakReferenceHolder<MessageView> {
    /**
     * One service instance per presenter, shared by every request method below.
     */
    TokenApiService api = new TokenApiService();

    public MessagePresenter() {

    }

    // 收件箱
    public void loadInbox(int bizType) {
        // Called before subscribing so the view can show its loading state before any reply; the
        // null test only checks that a view reference has been attached.
        if (referent != null) {
            referent.get().onRefresh();
        }
        // subscribeOn moves the network call to the io pool; observeOn delivers all three
        // callbacks on the main thread, so the view methods can touch widgets.
        api.getZanList(bizType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                // onLoad comes first to end the loading state, then onReset lets the view restore
                // itself after the failed request.
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    // The reply goes to the view unparsed, as the raw string.
                    referent.get().showDetail(s);
                }
            }
        });

    }

    // 已发送
    public void loadSent(int bizType) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // Same flow as loadInbox, only the endpoint differs; the reply also goes to showDetail.
        api.listZanTo(bizType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().showDetail(s);
                }
            }
        });

    }

    //删除邮件
    public void deleteMessage(String ids) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // ids is passed through as one string, unchanged; the reply goes to onMessage rather than
        // showDetail.
        api.getKongjianFlowers(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().onMessage(s);
                }


            }
        });

    }

    // 未读
    public void loadUnread() {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listKongjianFlowers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().onMessage(s);
                }
            }
        });

    }

    /**
     * Same flow as loadSent with listFlowersTo; the reply goes to onMessage.
     */
    public void loadArchive(int bizType) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.listFlowersTo(bizType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().onMessage(s);
                }
            }
        });

    }

    //标记已读
    public void markRead(String ids) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // ids is forwarded unchanged; the reply goes to showDetail like the list loads.
        api.checkQianbaoPass(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().showDetail(s);
                }
            }
        });

    }

    /**
     * The whole map is sent as the request; the reply goes to showSorted.
     */
    public void sendMessage(HashMap<String, String> map) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        api.sendFlowerByMap(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().showSorted(s);
                }
            }
        });


    }

    public void submitForm(Map<String, String> formData, Map<String, RequestBody> imgs) {
        // No onRefresh precedes this request, yet onLoad still follows, so the view gets an
        // end-of-load call without a matching start; the reply goes to showByKey.
        api.addKongjianLink(formData, imgs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().showByKey(s);
                }
            }
        });
    }

    //附件上传
    public void uploadAttachment(String decodeId, Map<String, RequestBody> formData) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // decodeId and the multipart parts go to addKongjianRecord, the same endpoint uploadImage
        // uses; the reply goes to showByKey.
        api.addKongjianRecord(decodeId, formData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().showByKey(s);
                }
            }
        });

    }

    // 邮件回复
    public void sendReply(String decodeId, String sendIds,
                          String content, String interContent, String addIds) {
        // Neither onRefresh nor onLoad is called here, and errors are dropped, so the view hears
        // only a successful reply through onMessage.
        api.editResumeInfo(decodeId, sendIds, content, interContent, addIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) {
                            referent.get().onMessage(s);
                        }
                    }
                });

    }

    // 邮件转发
    public void forwardMessage(String decodeId, String sendIds,
                               String content, String interContent, String addIds) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // After onRefresh, success brings only onMessage with no onLoad; a failure brings onLoad
        // but no onReset.
        api.editKongjianInfo(decodeId, sendIds, content, interContent,
                addIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (referent != null) {
                            referent.get().onLoad();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) {
                            referent.get().onMessage(s);
                        }
                    }
                });


    }

    //恢复归档
    public void restoreMessage(String ids) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // ids is forwarded unchanged; the reply goes to showDetail.
        api.setKongjianSignature(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().showDetail(s);
                }
            }
        });

    }


    // 状态转换
    public void updateStatus(String ids, int status) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // ids and the status code are forwarded as given; the reply goes to onMessage.
        api.listKongjian(ids, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().onMessage(s);
                }
            }
        });

    }

    public void loadDetail(String decodeId) {
        // Silent apart from the result: no loading calls, and errors are dropped; the reply goes
        // to showFiltered.
        api.likeKongjian(decodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(String s) {
                        if (referent != null) {
                            referent.get().showFiltered(s);
                        }
                    }
                });

    }

    public void uploadImage(String appType, Map<String, RequestBody> formData) {
        if (referent != null) {
            referent.get().onRefresh();
        }
        // appType fills the same first argument that uploadAttachment uses for decodeId; the reply
        // goes to showReloaded.
        api.addKongjianRecord(appType,formData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (referent != null) {
                    referent.get().onLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (referent != null) {
                    referent.get().onLoad();
                }
                if (referent != null) {
                    referent.get().onReset();
                }
            }

            @Override
            public void onNext(String s) {
                if (referent != null) {
                    referent.get().showReloaded(s);
                }
            }
        });
    }
}
