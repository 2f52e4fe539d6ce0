package com.dalvivio.zlapp.custom.photopicker;

/**
 * Whether the photo picker returns one photo (at the first tap) or several.
 */
public enum PhotoPickMode {
    SINGLE, MULTI
}
