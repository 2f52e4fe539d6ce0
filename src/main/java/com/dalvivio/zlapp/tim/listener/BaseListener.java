/*
 * Empty marker interface extended by several listener interfaces in this package.
 */
package com.dalvivio.zlapp.tim.listener;

public interface BaseListener {
}
