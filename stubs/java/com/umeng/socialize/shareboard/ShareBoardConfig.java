// Stand-in for the Umeng share SDK's ShareBoardConfig (com.umeng.socialize.shareboard): the share
// board's look, under the member names the code calls: f = position (d: centre of the screen,
// else bottom), e = item background shape (c: none), c = cancel button shown, d(int) = background
// colour, d(boolean) = page indicator shown.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int c = 0;
    public static final int d = 1;

    public int position;
    int itemShape;
    public boolean cancelButton = true;
    public int backgroundColor = 0xFFFFFFFF;
    boolean indicator = true;

    public void f(int position) {
        this.position = position;
    }

    public void e(int itemShape) {
        this.itemShape = itemShape;
    }

    public void c(boolean cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void d(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void d(boolean indicator) {
        this.indicator = indicator;
    }
}
