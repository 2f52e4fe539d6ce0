/*
 * Plays short notification sounds through cached static Ringtone objects unless
 * UserSession.getSoud() returns "0". playResourceSound plays a ringtone from an android.resource
 * URI under the app's package. playDefaultRingtone plays the system notification sound, and
 * stopHandler cuts that sound off two seconds later.
 */
package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

public class RingtonePlayer {

    static Ringtone resourceRingtone;
    static Ringtone defaultRingtone;
    // 延时停止默认提示音
    public static Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0, posted by playDefaultRingtone, stops the default ringtone. The
            // no-argument Handler is bound to the looper of the thread that first initializes this
            // class.
            if(msg.what==0){
                try {

                    if (defaultRingtone != null && defaultRingtone.isPlaying())
                        defaultRingtone.stop();
                }catch (Exception e){

                }

            }

        }
    };


  private   SoundPool  soundPool  = null;
    static MediaPlayer mediaPlayer;
    public   static void initSounds(Context context) {

    }

    public  static void playResourceSound(Context context, final AssetManager assetManager) {
        if ("0".equals(UserSession.getSoud()))
            return;
        try {
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131755012");
            // The Ringtone is created on the first call and reused afterwards. Stopping it before
            // play restarts the sound rather than overlapping it.
            if (resourceRingtone == null)
                resourceRingtone = RingtoneManager.getRingtone(context, uri);
            if (resourceRingtone.isPlaying())
                resourceRingtone.stop();
            resourceRingtone.play();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

  public static   void playDefaultRingtone(Context context){

      if ("0".equals(UserSession.getSoud()))
          return;

      try {
          Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
          if (defaultRingtone == null)
              defaultRingtone = RingtoneManager.getRingtone(context, uri);
          if (defaultRingtone.isPlaying())
              defaultRingtone.stop();
          defaultRingtone.play();
          // Each call queues another stop for 2000 ms later, so a quick second play can still be
          // cut short by the first call's pending stop.
          stopHandler.sendEmptyMessageDelayed(0,2000);
      }catch (Exception e){
          e.printStackTrace();
      }

    }

}
