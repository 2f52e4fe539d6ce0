package com.dalvivio.zlapp.untils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinning "loading" dialog shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
