/*
 * Wraps one MediaRecorder at a time for microphone capture. start() writes AAC to a timestamped
 * file in the save directory, then pollAmplitude re-posts itself on the handler every
 * pollIntervalMs, reporting a dB level to the listener until the recorder is cleared.
 * stopRecording reports the file path and length to the listener; cancel deletes the file instead.
 * startRecordingTo and release form a second pair that records AMR to a path under external
 * storage, and getSmoothedVolume gives a filtered level for drawing.
 */
package com.dalvivio.zlapp.untils;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    public interface RecordListener {
        void onAmplitude(double rmsDb, long tSinceStartMs); // rmsDb: 0..~100 (相对)
        void onRecordingSaved(String path, long elapsedTime); //返回保存的文件
    }
  private RecordListener listener;
  private String currentFilePath;
  /**
   * Built with no Looper argument, so it binds to the constructing thread's Looper and polling
   * runs on that thread.
   */
  private final Handler handler = new Handler();

    private Runnable amplitudePoller = new Runnable() {
        @Override public void run() { pollAmplitude(); }
    };

    private MediaRecorder recorder;

    private String saveDirectory = "";

    private int amplitudeReference = 1;
    private long startTime;
    private long stopTime ;
    private int pollIntervalMs = 100;
    // 平滑系数（低通/指数滑动平均）
    private final static double SMOOTHING = 0.6;  // 0~1，越小越稳
    private double smoothedLevel = 0;
    public static final int MAX_DURATION_MS = 10 * 60 * 1000;

  private final String tag = "TAG";

  /**
   * Creates the directory if absent; file names are appended directly, so the path must end with a
   * separator, as the default "/record/" does.
   */
  public AudioRecorder(String saveDirectory) {
    File file = new File(saveDirectory);
    if (!file.exists()) {
      file.mkdirs();
    }
    this.saveDirectory = saveDirectory ;
  }

  public AudioRecorder() {
    this(Environment.getExternalStorageDirectory()+"/record/");
  }
  public void start(){
      if (recorder == null) {
          recorder = new MediaRecorder();
      }
      // The setters follow the order MediaRecorder requires: source, format, encoder, output file,
      // then prepare and start.
      try {
          recorder.setAudioSource(MediaRecorder.AudioSource.MIC);  //设置麦克风
          recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
          recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
          currentFilePath = saveDirectory + DateUtils.compactNow() + ".aac";
          recorder.setOutputFile(currentFilePath); //设置文件存放路径
          recorder.setMaxDuration(MAX_DURATION_MS);
          recorder.prepare();
          recorder.start();//开始录音
      } catch (Exception e) {
          Log.e(tag, "start failed", e);
          recorder.release();
          recorder = null;
          return;
      }
      startTime = System.currentTimeMillis();
      stopTime = 0 ;
      pollAmplitude();     // 开始轮询
  }

    public long stopRecording() {
      if (recorder == null) {
          return 0;
      }
      stopTime = System.currentTimeMillis();
      try {
          recorder.setOnErrorListener(null);
      } catch (Exception e) {
      }
      try {
          recorder.setOnInfoListener(null);
      } catch (Exception e) {
      }
      try {
          recorder.setPreviewDisplay(null);
      } catch (Exception e) {
      }

      boolean saved = true;
      try {
          // stop() throws when no valid audio was captured, for instance right after start; the
          // recorder is still freed, but the listener gets a length of 0.
          recorder.stop();
      } catch (Exception e) {
          saved = false;
      }
      recorder.reset();   //重置
      recorder.release(); //释放资源
        // Clearing the recorder also ends polling, because the next pollAmplitude returns before
        // re-posting.
        recorder = null;
        if (listener != null) {
            listener.onRecordingSaved(currentFilePath,saved ? stopTime  - startTime : 0);
        }
        currentFilePath ="" ;
        return (stopTime  - startTime);
    }

    public void cancel() {
        // Each teardown step has its own try so one failure does not skip the rest, ending with
        // deletion of the partial file at currentFilePath.
        try {
            recorder.setOnErrorListener(null);
        } catch (Exception e) {
        }
        try {
            recorder.setOnInfoListener(null);
        } catch (Exception e) {
        }
        try {
            recorder.setPreviewDisplay(null);
        } catch (Exception e) {
        }
        try {
            recorder.stop();
        } catch (Exception e) {
        }
        try {
            recorder.reset();   //重置
            recorder.release(); //释放资源
            recorder = null;
            File dir = new File(currentFilePath);
            if (dir.exists()) {
                dir.delete();
            }
        } catch (Exception e) {
        }
        currentFilePath ="" ;
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    private void pollAmplitude() {
        if (recorder == null) return;
        double amp = recorder.getMaxAmplitude(); // 0..32767
        // getMaxAmplitude gives the peak since the previous call. With the reference at 1, an
        // amplitude of 100 gives 40 dB and 32767 about 90.3 dB; 0 or 1 give no callback, but the
        // next poll is still scheduled.
        double ratio = amp / (double) amplitudeReference;
        if (ratio > 1.0) {
            double rmsDb = 20.0 * Math.log10(ratio); // 相对dB
            if (listener != null) {
                listener.onAmplitude(rmsDb, System.currentTimeMillis() - startTime);
            }
        }
        handler.postDelayed(amplitudePoller, pollIntervalMs);
    }


  /**
   * 开始录音 使用amr格式
   */
  public void startRecordingTo(String filepath) {
    String state = android.os.Environment.getExternalStorageState();
    // Does nothing unless external storage is mounted or if a recorder already exists; the path is
    // taken relative to the storage root.
    if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
      return;
    }
    if (recorder == null) {
      recorder = new MediaRecorder();
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      recorder
        .setOutputFile(Environment.getExternalStorageDirectory() + "/" + filepath);
      try {
        recorder.prepare();
        recorder.start();
          smoothedLevel = 0;  // 重置平滑值
      } catch (IllegalStateException e) {
          System.out.print(e.getMessage());
      } catch (IOException e) {
          System.out.print(e.getMessage());
      }
    }
  }

  /**
   * 停止录音
   */
  public void release() {
    if (recorder != null) {
      try {
        recorder.stop();
      } catch (Exception e) {
      }
      recorder.release();
      recorder = null;
    }
  }

  /**
   * 暂停录音
   */
  public void pause() {
    if (recorder != null) {
      // From API 24 the recorder pauses and resumes in place; on older versions stop and start are
      // called instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        recorder.pause();
      } else {
        recorder.stop();
      }
    }
  }

  /**
   * 开始录音
   */
  public void resume() {
    if (recorder != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        recorder.resume();
      } else {
        recorder.start();
      }
    }
  }

  /**
   * 获取当前振幅（用于声音可视化）
   *
   * @return 当前振幅
   */
  public double getNormalizedAmplitude() {
    if (recorder != null) {
      // Peak since the last call divided by 2700, so 2700 maps to 1.0 and 32767 to about 12.1.
      return  recorder.getMaxAmplitude() /2700.0;
    }
    return 0;
  }

    public double getSmoothedVolume() {
        double n = getNormalizedAmplitude();
        // 低通滤波
        smoothedLevel = SMOOTHING * n + (1 - SMOOTHING) * smoothedLevel;
        return smoothedLevel;
    }

  public void onElapsed(long elapsedTime) {
  }
}
