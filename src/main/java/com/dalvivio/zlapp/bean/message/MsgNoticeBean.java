/*
 * Declares no fields or methods, so it is a Serializable type that carries no data.
 */
package com.dalvivio.zlapp.bean.message;

import java.io.Serializable;

public class MsgNoticeBean implements Serializable {
}
