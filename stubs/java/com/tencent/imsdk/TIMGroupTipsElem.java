// Stand-in for the IM SDK's TIMGroupTipsElem (com.tencent.imsdk, not served): a group event notice.
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
