package com.dalvivio.zlapp.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mine.MIneBean;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the fragments: inflates getLayoutId(), then, once the view exists, makes the presenter,
 * hands it this fragment as its view, and runs initView and initData. The presenter lets go of the
 * view in onDestroy. It also opens screens, shows the loading dialog and asks for permissions for
 * the fragments.
 */
public abstract class BaseFragment<T extends WeakReferenceHolder> extends Fragment implements View.OnClickListener {

    private static final int PERMISSION_REQUEST = 0x77;

    protected T presenter;
    protected View rootView;
    /** Set by fragments once their first load is done. */
    protected boolean isReady;
    private LoadingDialog loadingDialog;
    private String[] permissions = new String[0];
    private String permissionRationale = "";
    private PermissionCallback permissionCallback;

    /** Told whether every permission asked by checkPermissions was granted. */
    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        presenter = (T) createPresenter();
        if (presenter != null) {
            presenter.setReferent(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.clearReferent();
        }
        super.onDestroy();
    }

    public void navigate(Class<? extends Activity> cls) {
        navigate(cls, null);
    }

    public void navigate(Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivity(Class<? extends Activity> cls) {
        navigate(cls, null);
    }

    public void openActivity(Class<? extends Activity> cls, Bundle extras) {
        navigate(cls, extras);
    }

    /** Shows the loading dialog with message, or "正在加载" when it is empty. */
    public void showLoading(String message) {
        showLoading(message, getActivity());
    }

    public void showLoading(String message, Activity activity) {
        if (activity == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.setMessage(message == null || message.length() == 0 ? "正在加载" : message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tells the host tab activity the tab's state as its scroll code does (true hides the host's
     * bottom bar, false shows it): a tab still waiting for a refresh hides it, a built tab keeps it
     * in view. view, when there is one, shows only once the tab has loaded.
     */
    public void setupBackButton(boolean needRefresh, View root, LoadStateListener listener, View view) {
        if (listener != null) {
            listener.onLoadStateChanged(needRefresh);
        }
        if (view != null) {
            view.setVisibility(needRefresh ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void initHeader(boolean needRefresh, View root, LoadStateListener listener, View view) {
        setupBackButton(needRefresh, root, listener, view);
    }

    /** Shows the user's zone pictures behind the header: the first one in iv_bg_mine. */
    public void setupGallery(Activity activity, List<MIneBean.KongjianPicBean> pics, View root) {
        View view = root == null ? null : root.findViewById(R.id.iv_bg_mine);
        if (activity == null || !(view instanceof ImageView) || pics == null || pics.isEmpty()) {
            return;
        }
        MIneBean.KongjianPicBean pic = pics.get(0);
        String url = pic.getUrl() != null && pic.getUrl().length() > 0 ? pic.getUrl() : pic.getImg_path();
        ImageLoader.loadImageSource(url, activity, (ImageView) view);
    }

    /** The permissions checkPermissions asks for, and why (shown when one is refused). */
    public void setPermissions(String[] permissions, String rationale) {
        this.permissions = permissions == null ? new String[0] : permissions;
        this.permissionRationale = rationale == null ? "" : rationale;
    }

    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    /** Asks for the permissions not yet granted; the callback hears the outcome. */
    public void checkPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (permissionCallback != null) {
                permissionCallback.onResult(true);
            }
        } else {
            requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        boolean allGranted = true;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!allGranted && permissionRationale.length() > 0 && getActivity() != null) {
            com.dalvivio.zlapp.untils.UiUtils.showToast(permissionRationale);
        }
        if (permissionCallback != null) {
            permissionCallback.onResult(allGranted);
        }
    }

    protected abstract WeakReferenceHolder createPresenter();

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
