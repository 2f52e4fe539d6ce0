/*
 * Turns plain text into a SpannableStringBuilder whose URLs, mobile numbers and landline numbers
 * are clickable, then adds emoji spans. linkify runs three independent regex passes over the
 * original text and attaches a ClickableLinkSpan over each match range. Spans are only ever added,
 * so a range matched by two patterns carries both. A URL tap opens an in-app web page. A phone tap
 * goes to the static phoneClickListener if one is set, otherwise to the system dialer. The
 * listener is read at tap time, so setting it later also changes spans that already exist.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.dalvivio.zlapp.Personalui.allcircle.span.ClickableLinkSpan;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.emoji.EmojiManager;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.LinkPatterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneLinkifier {
    private static Pattern urlPattern = Pattern.compile(LinkPatterns.URL_REGEX);
    private static Pattern mobilePattern = Pattern.compile(LinkPatterns.MOBILE_REGEX);
    //匹配固话号码正则
    private static Pattern landlinePattern = Pattern.compile("0(10|2[0-5789]|\\d{3})(-)?\\d{7,8}");

    /**
     * 自定义拨打电话
     */
    public static void setPhoneClickListener(PhoneClickListener listener) {
        phoneClickListener = listener;
    }

    /**
     * Null by default, which makes phone spans fall back to launching ACTION_DIAL.
     */
    private static PhoneClickListener phoneClickListener;

    public static PhoneClickListener getPhoneClickListener() {
        return phoneClickListener;
    }

    public interface PhoneClickListener {
        /**
         * 点击事件的回调
         *
         * @param content 点击的号码
         * @param context 上下文
         */
        void onPhoneClick(String content, Context context);
    }

    /**
     * Null or empty text gives a new empty builder. Matching always runs against the original
     * String, so match offsets line up with the builder while spans are added. If any step throws,
     * the exception is logged and the builder comes back with whatever spans were attached before
     * it, without emoji processing.
     */
    public static SpannableStringBuilder linkify(final Context context, String text) {
        SpannableStringBuilder ss;
        if (!TextUtils.isEmpty(text)) {
            ss = new SpannableStringBuilder(text);
            try {
                //处理 URL
                Matcher matcher = urlPattern.matcher(text);
                while (matcher.find()) {
                    final String url = matcher.group();
                    if (!TextUtils.isEmpty(url)) {
                        ss.setSpan(new ClickableLinkSpan() {
                            @Override
                            public void onClick(View widget) {
                                String finalUrl = url;

                                if (!finalUrl.startsWith("http")) {
                                    finalUrl = "http://" + url;
                                }
                                try {
                                    AppNavigator.openWebPage(context, finalUrl);
                                } catch (Exception e) {
                                    // The fallback view intent uses the unprefixed url and passes
                                    // this app's package as EXTRA_APPLICATION_ID, which lets a
                                    // browser reuse one tab for links from this app.
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                                    context.startActivity(intent);
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {//设置view的样式
                                super.updateDrawState(ds);
                                // Every link kind uses the same color resource and drops the
                                // default underline after the base styling is applied.
                                ds.setColor(context.getResources().getColor(R.color.phone_blue));
                                ds.setUnderlineText(false);
                            }
                        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                //匹配手机号
                Matcher matcher1 = mobilePattern.matcher(text);
                while (matcher1.find()) {
                    final String phone = matcher1.group();
                    if (!TextUtils.isEmpty(phone)) {
                        ss.setSpan(new ClickableLinkSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The clicked view's context is used here, not the one passed to
                                // linkify, so the span works wherever the text is shown later.
                                final Context context = widget.getContext();
                                try {
                                    if (phoneClickListener != null) {
                                        phoneClickListener.onPhoneClick(phone, context);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when
                                        // the view's context is not an Activity; any failure, such
                                        // as no dialer app, is caught and only logged.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(context.getResources().getColor(R.color.phone_blue));
                                ds.setUnderlineText(false);
                            }
                        }, matcher1.start(), matcher1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                //匹配座机
                Matcher matcher2 = landlinePattern.matcher(text);
                while (matcher2.find()) {
                    final String phone = matcher2.group();
                    if (!TextUtils.isEmpty(phone)) {
                        ss.setSpan(new ClickableLinkSpan() {
                            @Override
                            public void onClick(View widget) {
                                final Context context = widget.getContext();
                                try {
                                    if (phoneClickListener != null) {
                                        phoneClickListener.onPhoneClick(phone, context);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(context.getResources().getColor(R.color.phone_blue));
                                ds.setUnderlineText(false);
                            }
                        }, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                //表情
                ss = EmojiManager.INSTANCE.applyEmojiSpans(context, ss);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            ss = new SpannableStringBuilder();
        }
        return ss;
    }

}
