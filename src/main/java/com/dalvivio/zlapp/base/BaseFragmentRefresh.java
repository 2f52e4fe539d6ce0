package com.dalvivio.zlapp.base;

/**
 * A main-screen tab that reloads its list when its tab is tapped again.
 */
public abstract class BaseFragmentRefresh<T extends WeakReferenceHolder> extends BaseFragment<T> {

    public abstract void refresh();
}
