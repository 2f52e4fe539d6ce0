package com.dalvivio.zlapp.untils;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 of the signed request parameters, as 32 lower-case hex digits.
 */
public class Md5Util {

    public static String md5(String text) {
        return DigestUtils.md5Hex(text);
    }
}
