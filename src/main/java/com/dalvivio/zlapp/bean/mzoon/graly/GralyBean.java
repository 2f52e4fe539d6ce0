/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.dalvivio.zlapp.bean.mzoon.graly;

import java.io.Serializable;

public class GralyBean implements Serializable{
}
