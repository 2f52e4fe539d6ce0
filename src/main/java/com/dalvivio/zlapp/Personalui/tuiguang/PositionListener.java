/*
 * Declares one callback that receives a new integer position.
 */
package com.dalvivio.zlapp.Personalui.tuiguang;

public interface PositionListener {
     void onPositionChanged(int position);
}
