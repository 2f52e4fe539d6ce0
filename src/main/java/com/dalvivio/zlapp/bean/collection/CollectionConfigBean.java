package com.dalvivio.zlapp.bean.collection;

import java.io.Serializable;

/**
 * Payload of the collected-jobs reply; no screen reads its fields yet.
 */
public class CollectionConfigBean implements Serializable {
}
