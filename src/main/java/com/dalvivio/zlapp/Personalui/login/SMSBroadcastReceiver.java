/*
 * BroadcastReceiver that scans SMS deliveries. It rebuilds each message from the "pdus" extra and
 * passes each body containing AppConstants.appName to a registered SmsListener. The listener lives
 * in a static field, so one set through any instance serves every receiver instance. Any exception
 * in the loop, including a missing extra or an unset listener, is caught and discarded.
 */
package com.dalvivio.zlapp.Personalui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import com.dalvivio.zlapp.base.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SMSBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SMSBroadcastReceiver";
    /**
     * Static because setListener writes through the instance to this shared field, which the
     * receiver instance created for each delivery then reads.
     */
    private static SmsListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
    	Log.i(TAG, "jie shou dao" );
        try {
            // Each element is one PDU byte array; a long message can arrive split across several.
            Object[] objects = (Object[]) intent.getExtras().get("pdus");
            for(Object object : objects){
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) object);
                sms.getDisplayOriginatingAddress();
                String fullMessage = sms.getMessageBody();
                long tiem = sms.getTimestampMillis();
                Date date = new Date(tiem);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.format(date);

                // Only bodies containing the app name reach the listener; all other messages are
                // skipped.
                if(fullMessage.contains(AppConstants.appName)){

                    listener.onSmsReceived(fullMessage);

                }
            }
        } catch(Exception e) {
        }
    }
    // Callback for incoming SMS messages
    public interface SmsListener {
        public void onSmsReceived(String message);
    }
    public void setListener(SmsListener listener){
        this.listener = listener;
    }
    
}
