/*
 * An empty interface that declares no methods and extends nothing.
 */
package com.dalvivio.zlapp.tim.listener;

public interface ImListener {
}
