/*
 * Base class for the fragments in this package: the static factory builds a fragment reflectively
 * and attaches an arguments Bundle, and onCreate copies that Bundle into args so subclasses can
 * read it in onCreateView. hideKeyboard closes the soft input for a given EditText.
 */
package com.dalvivio.zlapp.custom.emoji.emotin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseFragment extends Fragment {
    /**
     * Arguments passed to this fragment
     */
    protected Bundle args;

    /**
     * Instantiates clz through its no-argument constructor and attaches args before returning; the
     * result is cast unchecked to the caller's type T.
     */
    public static <T extends Fragment> T createFragment(Class clz, Bundle args) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) clz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fragment.setArguments(args);
        return (T) fragment;
    }

    /**
     * Initialization parameters
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }

    /**
     * Hide the soft keyboard
     * @param editText
     */
    public void hideKeyboard(EditText editText){
        // Needs the fragment attached to an activity, because the input manager is looked up
        // through it; flag 0 passes no extra hide conditions.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
