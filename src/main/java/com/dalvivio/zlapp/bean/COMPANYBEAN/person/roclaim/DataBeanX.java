package com.dalvivio.zlapp.bean.COMPANYBEAN.person.roclaim;

import java.io.Serializable;

/**
 * Payload of the claim reply; no screen reads its fields yet.
 */
public class DataBeanX implements Serializable {
}
