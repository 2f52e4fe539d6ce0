package com.dalvivio.zlapp.untils;

/**
 * LayoutHelper under the name some screens use.
 */
public class RecyclerViewHelper extends LayoutHelper {
}
