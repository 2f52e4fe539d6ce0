/*
 * Empty Serializable type with no fields or methods.
 */
package com.dalvivio.zlapp.bean;

import java.io.Serializable;

public class MenuShowBean implements Serializable {
}
