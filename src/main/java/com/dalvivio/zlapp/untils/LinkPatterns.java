package com.dalvivio.zlapp.untils;

/**
 * Patterns of the links found in posts: web addresses and mobile numbers.
 */
public class LinkPatterns {

    public static final String URL_REGEX =
            "((https?|ftp)://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+";
    public static final String MOBILE_REGEX = "1[3-9]\\d{9}";
}
