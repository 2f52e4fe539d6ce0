// Stand-in for the IM SDK's TIMImageType (com.tencent.imsdk, not served): the sizes kept of a sent image.
package com.tencent.imsdk;

public enum TIMImageType {
    Original, Thumb, Large
}
