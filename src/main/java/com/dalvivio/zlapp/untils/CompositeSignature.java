/*
 * A Glide cache Key that pairs a string with another Key, so two entries match only when both
 * parts are equal. equals and hashCode combine the two parts, and updateDiskCacheKey feeds both
 * into the disk-cache digest.
 */
package com.dalvivio.zlapp.untils;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CompositeSignature implements Key {
    private final String key;
    private final Key wrappedKey;

    public CompositeSignature(String key, Key wrappedKey) {
        this.key = key;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CompositeSignature that = (CompositeSignature) o;

        if (!key.equals(that.key) || !wrappedKey.equals(that.wrappedKey)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        result = 31 * result + wrappedKey.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The string's UTF-8 bytes go in before the wrapped key's data. Changing that order
        // changes every digest, so images cached under the old keys are no longer found.
        messageDigest.update(key.getBytes("UTF-8"));
        wrappedKey.updateDiskCacheKey(messageDigest);
    }
}
