// Stand-in for the Umeng share SDK's SnsPlatform (com.umeng.socialize.shareboard): one entry of the
// share board; b is its label, as the code reads it.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public final String b;

    public SnsPlatform(String label) {
        this.b = label;
    }
}
