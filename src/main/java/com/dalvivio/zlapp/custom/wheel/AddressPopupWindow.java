package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;

/**
 * Province / city / district picker under the name the part-time screens use: the same popup as
 * RegionPickerPopup.
 */
public class AddressPopupWindow extends RegionPickerPopup {

    public interface OnAddressSelectedListener extends RegionSelectListener {
    }

    public AddressPopupWindow(Context context, int provinceId, int cityId, int districtId,
                              OnAddressSelectedListener listener) {
        super(context, provinceId, cityId, districtId, listener);
    }
}
