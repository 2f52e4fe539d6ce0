package com.dalvivio.zlapp.bean.COMPANYBEAN.currnew;

import java.io.Serializable;

/**
 * A newly refreshed resume; imported by the pager adapter, which reads none of its fields yet.
 */
public class CurrnewBean implements Serializable {
}
