package com.dalvivio.zlapp.bean.COMPANYBEAN.curr;

import java.io.Serializable;

/**
 * A pinned resume of the resume list; the list screen only keeps and clears them so far.
 */
public class TopBean implements Serializable {
}
