package com.dalvivio.zlapp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A fragment of a ViewPager that loads its data only when the user can see it: loadLazyData runs
 * each time the page becomes visible once its view exists, onInvisible when it is left.
 */
public abstract class LazyFrament<T extends WeakReferenceHolder> extends BaseFragment<T> {

    private boolean prepared;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepared = true;
        if (getUserVisibleHint()) {
            loadLazyData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!prepared) {
            return;
        }
        if (isVisibleToUser) {
            loadLazyData();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        prepared = false;
        super.onDestroyView();
    }

    protected abstract void loadLazyData();

    protected void onInvisible() {
    }
}
