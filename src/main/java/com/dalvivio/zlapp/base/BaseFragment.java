package com.dalvivio.zlapp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the fragments: inflates getLayoutId(), then, once the view exists, makes the presenter,
 * hands it this fragment as its view, and runs initView and initData. The presenter lets go of the
 * view in onDestroy.
 */
public abstract class BaseFragment<T extends WeakReferenceHolder> extends Fragment {

    protected T presenter;
    protected View rootView;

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

    protected abstract WeakReferenceHolder createPresenter();

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
