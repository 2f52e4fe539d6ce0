// Stand-in for the IM SDK's TIMSNSChangeInfo (com.tencent.imsdk, not served): a changed friend profile.
package com.tencent.imsdk;

public class TIMSNSChangeInfo {
    private final String identifier;

    public TIMSNSChangeInfo(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
