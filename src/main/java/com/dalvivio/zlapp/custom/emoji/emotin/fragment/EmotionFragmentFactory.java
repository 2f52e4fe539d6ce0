/*
 * Lazily created singleton that builds EmotiomComplateFragment instances. It packs the requested
 * map type into the arguments Bundle under MAP_TYPE_KEY, and the fragment reads it back in
 * initViews. getInstance checks for null both before and inside a class-level lock.
 */
package com.dalvivio.zlapp.custom.emoji.emotin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class EmotionFragmentFactory {

    public static final String MAP_TYPE_KEY = "EMOTION_MAP_TYPE";
    private static EmotionFragmentFactory instance;

    private EmotionFragmentFactory(){}

    public static EmotionFragmentFactory getInstance(){
        if(instance == null){
            synchronized (EmotionFragmentFactory.class){
                if(instance == null){
                    instance = new EmotionFragmentFactory();
                }
            }
        }
        return instance;
    }

    public Fragment createFragment(int emotionMapType){
        EmotiomComplateFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putInt(MAP_TYPE_KEY, emotionMapType);
        // Each call returns a new fragment with its own Bundle, so fragments for different map
        // types never share arguments.
        fragment = BaseFragment.createFragment(EmotiomComplateFragment.class, bundle);

        return fragment;
    }

}
