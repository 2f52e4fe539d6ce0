package com.dalvivio.zlapp.Personalui.allcircle.mvp;

import com.dalvivio.zlapp.base.UiCallback;

/**
 * View of CirclePresenter. Every callback has an empty default, since each circle screen handles
 * only the requests it makes. Loading and errors follow UiCallback like the other views:
 * showLoading is onRefresh, hideLoading is onLoad and showError is onReset, unless a screen
 * handles them itself.
 */
public interface CircleView extends UiCallback {

    @Override
    default void onRefresh() {
    }

    @Override
    default void onLoad() {
    }

    @Override
    default void onReset() {
    }

    @Override
    default void onMessage(String message) {
    }

    default void showLoading() {
        onRefresh();
    }

    default void hideLoading() {
        onLoad();
    }

    default void showError() {
        onReset();
    }

    /** Circle feed page (listZlq). */
    default void showSearchResults(String data) {
    }

    /**
     * Lists and detail pages: getKongjianXiaoxi, loadHotPosts, viewKongjianRecord, listZlqWz and
     * others.
     */
    default void showItems(String data) {
    }

    /** Result of loadReplies, with the id that was sent. */
    default void showReplies(String data, int id) {
    }

    default void showDetail(String data) {
    }

    default void showList(String data) {
    }

    default void showCount(String data) {
    }

    default void showPublishResult(String data) {
    }

    /** Result of a request made for one row; position is the caller's row. */
    default void showPostResult(String data, int position) {
    }

    default void showReportResult(String data) {
    }

    /** Result of a comment sent for one row; position is the caller's row. */
    default void showEditResult(String data, int position) {
    }

    /** Following pages of a list. */
    default void showPosts(String data) {
    }

    default void showSubmitResult(String data) {
    }

    // ===== Handlers that the circle screens declare for their own flows. =====
    // A screen overrides the ones it uses; the presenter calls the callbacks above.

    default void showResult(String data) {
    }

    default void onActionResult(String data, int position) {
    }

    default void onBlockDone(String data) {
    }

    default void onBlockResult(String data) {
    }

    default void onCancelLikeResult(String data) {
    }

    default void onCircleDetailResult(String data) {
    }

    default void onCircleListResult(String data) {
    }

    default void onCommentActionDone(String data, int position) {
    }

    default void onCommentDeleted(String data, int position) {
    }

    default void onCommentDone(String data, int position) {
    }

    default void onCommentListLoaded(String data) {
    }

    default void onCommentListResult(String data) {
    }

    default void onCommentPosted(String data) {
    }

    default void onCommentPosted(String data, int position) {
    }

    default void onCommentResult(String data, int position) {
    }

    default void onDeleteDone(String data) {
    }

    default void onDeleteDone(String data, int position) {
    }

    default void onDeleteResult(String data, int position) {
    }

    default void onDeleteStatus(String data, int position) {
    }

    default void onDetailLoaded(String data) {
    }

    default void onDetailUpdated(String data) {
    }

    default void onEmptyResult(String data) {
    }

    default void onFailure(String data) {
    }

    default void onFollowDone(String data) {
    }

    default void onFollowResult(String data) {
    }

    default void onItemActionDone(String data, int position) {
    }

    default void onLikeDone(String data) {
    }

    default void onLikeResult(String data) {
    }

    default void onLikeResult(String data, int position) {
    }

    default void onListLoaded(String data) {
    }

    default void onListResult(String data, int position) {
    }

    default void onLoadResult(String data) {
    }

    default void onMessagesLoaded(String data) {
    }

    default void onNetworkError() {
    }

    default void onPraiseCountUpdated(String data) {
    }

    default void onPraiseDone(String data, int position) {
    }

    default void onPublishDone(String data) {
    }

    default void onPublishResult(String data) {
    }

    default void onRefreshResult(String data) {
    }

    default void onReplyDone(String data, int position) {
    }

    default void onReplyResult(String data) {
    }

    default void onReportDone(String data) {
    }

    default void onReportResult(String data) {
    }

    default void onRetry() {
    }

    default void onRewardResult(String data) {
    }

    default void onRewardResult(String data, int position) {
    }

    default void onSaveResult(String data) {
    }

    default void onShareDone(String data) {
    }

    default void onShareResult(String data) {
    }

    default void onShareResult(String data, int position) {
    }

    default void onStatusResult(String data, int position) {
    }

    default void onTopicsLoaded(String data) {
    }

    default void onUnfollowResult(String data) {
    }

    default void onUnzanResult(String data) {
    }

    default void onUploadDone(String data) {
    }

    default void onUploadResult(String data) {
    }

    default void onUserInfoLoaded(String data) {
    }

    default void onUserInfoResult(String data) {
    }

    default void showContent(String data) {
    }

    default void showDialog(String data) {
    }

    default void showEmpty(String data) {
    }

    default void showError(String data) {
    }

    default void showErrorWithDuration(String data, int position) {
    }

    default void showFailure(String data) {
    }

    default void showInfo(String data) {
    }

    default void showInfoAt(String data, int position) {
    }

    default void showLoadingView() {
    }

    default void showMessage(String data) {
    }

    default void showNetworkError(String data) {
    }

    default void showProgress(String data) {
    }

    default void showSuccess(String data) {
    }

    default void showSuccessWithDuration(String data, int position) {
    }

    default void showTip(String data) {
    }

    default void showTipAt(String data, int position) {
    }

    default void showToastAt(String data, int position) {
    }

    default void showToastWithDuration(String data, int position) {
    }

    default void showWarning(String data) {
    }

    default void showWarningAt(String data, int position) {
    }

    default void showWarningWithDuration(String data, int position) {
    }
}
