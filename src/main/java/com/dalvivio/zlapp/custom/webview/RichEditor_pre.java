package com.dalvivio.zlapp.custom.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Read-only preview of an edited article in a WebView: title, the header line (author and time)
 * and the body HTML, in the given text colour and size.
 */
public class RichEditor_pre extends WebView {

    private String title = "";
    private String header = "";
    private String body = "";
    private String color = "#333333";
    private int fontSize = 16;

    public RichEditor_pre(Context context) {
        super(context);
    }

    public RichEditor_pre(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmltitle(String title) {
        this.title = title == null ? "" : title;
        render();
    }

    public void setHtmlde(String header) {
        this.header = header == null ? "" : header;
        render();
    }

    public void setHtml(String body) {
        this.body = body == null ? "" : body;
        render();
    }

    public void setEditorFontColor(int color) {
        this.color = String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color);
        render();
    }

    public void setFontSize(int px) {
        this.fontSize = px;
        render();
    }

    private void render() {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>"
                + "<body style=\"margin:0;padding:8px;color:" + color + ";font-size:" + fontSize + "px;\">"
                + "<h2>" + TextUtils.htmlEncode(title) + "</h2><div style=\"color:#999;font-size:0.8em;\">" + header + "</div>"
                + "<div>" + body + "</div></body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
