package com.dalvivio.zlapp.custom.zxing.zxinglibrary.config;

import java.io.Serializable;

/**
 * Options of the QR scanner screen, passed to it in the intent as "zxingConfig". Beep, bottom bar
 * and flash light belong to the camera scanning that the screen does not drive.
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep = true;
    private boolean shake = true;
    private boolean showAlbum = true;
    private boolean showBottomLayout = true;
    private boolean showFlashLight = true;
    private boolean showTip = true;
    private int frameColor;
    private int frameBackgroundColor;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isShowAlbum() {
        return showAlbum;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    public void setShowBottomLayout(boolean showBottomLayout) {
        this.showBottomLayout = showBottomLayout;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        this.showFlashLight = showFlashLight;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    /** Colour resource of the scan frame. */
    public int getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(int frameColor) {
        this.frameColor = frameColor;
    }

    /** Colour resource behind the scan frame. */
    public int getFrameBackgroundColor() {
        return frameBackgroundColor;
    }

    public void setFrameBackgroundColor(int frameBackgroundColor) {
        this.frameBackgroundColor = frameBackgroundColor;
    }
}
