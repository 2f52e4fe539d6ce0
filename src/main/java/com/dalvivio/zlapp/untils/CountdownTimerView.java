package com.dalvivio.zlapp.untils;

/**
 * Type of a helper field of CircleAdapter that the adapter declares and never uses.
 */
public class CountdownTimerView {
}
