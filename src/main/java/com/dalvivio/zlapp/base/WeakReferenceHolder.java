package com.dalvivio.zlapp.base;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds the view weakly, so a request that ends after the screen closed
 * reaches no dead view. The screen sets it in onCreate and clears it in onDestroy.
 */
public class WeakReferenceHolder<V> {

    protected WeakReference<V> referent;
    /** The same reference, under the name some presenters read. */
    protected WeakReference<V> viewRef;

    public void setReferent(V view) {
        referent = new WeakReference<V>(view);
        viewRef = referent;
    }

    public void clearReferent() {
        if (referent != null) {
            referent.clear();
            referent = null;
            viewRef = null;
        }
    }
}
