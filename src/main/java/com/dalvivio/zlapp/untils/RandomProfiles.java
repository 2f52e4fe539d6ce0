package com.dalvivio.zlapp.untils;

import android.content.Context;

import com.dalvivio.zlapp.R;

import java.util.Random;

/**
 * Sample profiles for the previews that show how a post will look: a random avatar, a masked
 * mobile number and a signature. The other names are the same calls under the names the screens
 * use.
 */
public class RandomProfiles {

    private static final Random random = new Random();
    private static final int[] AVATARS = {R.drawable.core_avatar_1, R.drawable.core_avatar_2, R.drawable.core_avatar_3};
    private static final String[] PREFIXES = {"130", "135", "138", "150", "158", "186", "189"};

    public static int randomAvatar() {
        return AVATARS[random.nextInt(AVATARS.length)];
    }

    /** A mobile number with its middle four digits hidden, e.g. 138****1234. */
    public static String randomPhone() {
        return PREFIXES[random.nextInt(PREFIXES.length)] + "****" + String.format("%04d", random.nextInt(10000));
    }

    public static String randomSignature(Context context) {
        String[] signatures = context.getResources().getStringArray(R.array.core_sample_signatures);
        return signatures[random.nextInt(signatures.length)];
    }

    public static int randomAvatarResId() {
        return randomAvatar();
    }

    public static int getRandomAvatar() {
        return randomAvatar();
    }

    public static String getRandomPhone() {
        return randomPhone();
    }
}
