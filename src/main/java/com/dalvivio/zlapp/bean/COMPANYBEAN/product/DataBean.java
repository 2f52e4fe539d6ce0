package com.dalvivio.zlapp.bean.COMPANYBEAN.product;

import java.io.Serializable;

/**
 * Payload of the product list reply; no screen reads its fields yet.
 */
public class DataBean implements Serializable {
}
