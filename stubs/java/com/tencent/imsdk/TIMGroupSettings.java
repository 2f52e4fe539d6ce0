// Stand-in for the IM SDK's TIMGroupSettings (com.tencent.imsdk, not served): group options of the user config.
package com.tencent.imsdk;

public class TIMGroupSettings {
}
