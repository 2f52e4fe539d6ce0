/*
 * Shows one TextView whose text is the string stored under "Interge" in the fragment arguments.
 * args must be non-null, so arguments have to be set before onCreate.
 */
package com.dalvivio.zlapp.custom.emoji.emotin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

public class Fragment1 extends BaseFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment1,null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(args.getString("Interge"));
        return view;
    }
}
