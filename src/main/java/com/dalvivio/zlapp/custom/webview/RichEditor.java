package com.dalvivio.zlapp.custom.webview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich-text editor in a WebView: an editable page whose script formats the selection (bold,
 * italic, underline, alignment, indent, size, colour, undo / redo) and reports each change of the
 * content (as HTML) to the text listener and the styles at the cursor to the style listener. The
 * screen keeps its own undo / redo marks in undoStack and redoStack.
 */
public class RichEditor extends WebView {

    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    public interface StyleListener {
        void onStyleChanged(String styleStr);

        void onFontSizeChanged(String styleStr);

        void onIndentChanged(String styleStr);
    }

    private static final String CALLBACK = "re-callback://";
    private static final String STATE = "re-state://";
    private static final String PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{margin:0;padding:8px;}#editor{outline:0;min-height:100%;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.callback=function(){window.location.href='" + CALLBACK + "'+encodeURIComponent(RE.editor.innerHTML);};"
            + "RE.state=function(){var s=[];['bold','italic','underline','justifyLeft','justifyCenter','justifyRight']"
            + ".forEach(function(c){if(document.queryCommandState(c))s.push(c);});"
            + "window.location.href='" + STATE + "'+encodeURIComponent(s.join(','));};"
            + "RE.editor.addEventListener('input',RE.callback);RE.editor.addEventListener('keyup',RE.state);"
            + "RE.editor.addEventListener('click',RE.state);"
            + "RE.exec=function(c,v){RE.editor.focus();document.execCommand(c,false,v);RE.callback();RE.state();};"
            + "RE.setHtml=function(h){RE.editor.innerHTML=decodeURIComponent(h);RE.callback();};"
            + "RE.css=function(k,v){RE.editor.style[k]=v;};"
            + "RE.placeholder=function(p){RE.editor.setAttribute('placeholder',decodeURIComponent(p));};"
            + "</script></body></html>";

    public List<String> undoStack = new ArrayList<>();
    public List<String> redoStack = new ArrayList<>();
    private String html = "";
    private TextChangeListener textChangeListener;
    private StyleListener styleListener;
    private boolean pageReady;
    private final List<String> pending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageReady = true;
                for (String script : pending) {
                    run(script);
                }
                pending.clear();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(CALLBACK)) {
                    html = decode(url.substring(CALLBACK.length()));
                    if (textChangeListener != null) {
                        textChangeListener.onTextChanged(html);
                    }
                    return true;
                }
                if (url.startsWith(STATE)) {
                    if (styleListener != null) {
                        styleListener.onStyleChanged(decode(url.substring(STATE.length())));
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private void run(String script) {
        if (!pageReady) {
            pending.add(script);
            return;
        }
        loadUrl("javascript:" + script);
    }

    private void exec(String command, String value) {
        run("RE.exec('" + command + "'" + (value == null ? "" : ",'" + value + "'") + ");");
    }

    private static String cssColor(int color) {
        return String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color);
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setStyleListener(StyleListener listener) {
        this.styleListener = listener;
    }

    public void setHtml(String html) {
        this.html = html == null ? "" : html;
        run("RE.setHtml('" + encode(this.html) + "');");
    }

    public String getHtml() {
        return html;
    }

    /** The content as plain text. */
    public String getTextstr() {
        return Html.fromHtml(html).toString().trim();
    }

    public void setPlaceholder(String placeholder) {
        run("RE.placeholder('" + encode(placeholder) + "');");
    }

    public void setEditorFontColor(int color) {
        run("RE.css('color','" + cssColor(color) + "');");
    }

    public void setLineHeight(String lineHeight) {
        run("RE.css('lineHeight','" + lineHeight + "');");
    }

    /** Size of the selected text, 1 (smallest) to 7. */
    public void setFontSize(final int size) {
        exec("fontSize", String.valueOf(size));
        // Reported once this call has returned, as the page reports the other styles, so a screen
        // that sets the size while it is still building its menus is not called back half-built.
        post(new Runnable() {
            @Override
            public void run() {
                if (styleListener != null) {
                    styleListener.onFontSizeChanged(String.valueOf(size));
                }
            }
        });
    }

    public void setTextColor(int color) {
        exec("foreColor", cssColor(color));
    }

    public void toggleBold() {
        exec("bold", null);
    }

    public void toggleItalic() {
        exec("italic", null);
    }

    public void toggleUnderline() {
        exec("underline", null);
    }

    public void alignLeft() {
        exec("justifyLeft", null);
    }

    public void alignCenter() {
        exec("justifyCenter", null);
    }

    public void alignRight() {
        exec("justifyRight", null);
    }

    public void indent() {
        exec("indent", null);
        if (styleListener != null) {
            styleListener.onIndentChanged("indent");
        }
    }

    public void outdent() {
        exec("outdent", null);
        if (styleListener != null) {
            styleListener.onIndentChanged("outdent");
        }
    }

    public void undo() {
        exec("undo", null);
    }

    public void redo() {
        exec("redo", null);
    }
}
