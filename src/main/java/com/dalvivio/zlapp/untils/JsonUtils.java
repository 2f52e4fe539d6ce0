package com.dalvivio.zlapp.untils;

/**
 * GsonHelper under the name some screens use.
 */
public class JsonUtils extends GsonHelper {
}
