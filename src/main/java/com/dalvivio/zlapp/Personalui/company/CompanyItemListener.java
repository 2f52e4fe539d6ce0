/*
 * Callback that reports the list position a user selected.
 */
package com.dalvivio.zlapp.Personalui.company;

interface CompanyItemListener {
    public void onItemSelected(int position);
}
