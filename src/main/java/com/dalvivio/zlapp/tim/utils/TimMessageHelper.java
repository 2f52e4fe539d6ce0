package com.dalvivio.zlapp.tim.utils;

/**
 * Held by the part-time chat screens; they call nothing on it.
 */
public class TimMessageHelper {
}
