/*
 * Static helpers for an Android app's text and selection screens. They build
 * SpannableStringBuilder text with coloured or clickable substrings, attach input filters to an
 * EditText, and turn selections into display strings. The time and area methods work in pairs
 * through shared static lists on TgcreatAty. collectSelectedTimes and buildSelectedAreas clear and
 * refill selectedTimeList or selectedAreaList while producing a summary string.
 * restoreTimeSelection, syncSelectedState and selectDefaultRegion read those lists back, or reset
 * them, to mark beans as selected again. The remaining methods format job titles, education
 * levels, city names, asset text and zodiac sign names from plain values.
 */
package com.dalvivio.zlapp.untils;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.tuiguang.fb.TgcreatAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.tgbean.TgtfdqBean;
import com.dalvivio.zlapp.bean.tgbean.TgtfdqjBean;
import com.dalvivio.zlapp.bean.tgbean.TgxzsdBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {


    /**
     * Judge char or String empty
     */
    public static boolean isNullOrEmpty(String value) {
        // Only null and the zero-length string count as empty; whitespace such as " " returns
        // false.
        return value == null || value.equals("");
    }
    /**
     * 设置两个关键字的颜色
     */
    public static SpannableStringBuilder colorTwoKeywords(String source, String word1, String word2, String color1, String color2){
        // Each word is located with indexOf, so only its first occurrence is coloured. A word
        // missing from source gives -1 and setSpan throws. parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color1)), source.indexOf(word1), source.indexOf(word1)+word1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color2)), source.indexOf(word2), source.indexOf(word2)+word2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 设置某个关键字的颜色
     */
    public static SpannableStringBuilder colorKeyword(String source, String word, String color){
        // Same first-occurrence rule as colorTwoKeywords: word must be present in source, or
        // setSpan is given a start of -1.
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), source.indexOf(word), source.indexOf(word)+word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 设置关键字点击事件
     */
    public static SpannableStringBuilder makeClickableSpan(String source, final String  word, final String color,final OnSpanClickListener listener){
        // Only the first occurrence of word becomes clickable. The TextView showing the result
        // needs a movement method such as LinkMovementMethod, or taps never reach onClick.
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        ssb.setSpan(new ClickableSpan() {
             @Override
             public void onClick(View view) {
                 // With a null listener the word is still styled but does nothing when tapped.
                 if (listener != null) {
                     listener.onClick2();
                 }
             }
             @Override
             public void updateDrawState(TextPaint ds) {
                 // Calling super first applies the default link styling; the colour and underline
                 // are then overridden so the word looks like plain coloured text.
                 super.updateDrawState(ds);
                 ds.setColor(Color.parseColor(color)); // 设置字体颜色
                 ds.setUnderlineText(false); // 去掉下划线
             }
         }, source.indexOf(word), source.indexOf(word)+word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  ssb;
    }

    /**
     * Callback for makeClickableSpan. It carries no arguments, so telling tapped words apart needs
     * a separate listener per span.
     */
    public interface  OnSpanClickListener{
        public void onClick2();

    }

    /**
     * 设置某个范围的关键字颜色
     */
    public static SpannableStringBuilder colorRange(String source, int start, int len, String color){
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        // start and len are handed to setSpan unchanged as the start and end offsets, so for
        // source "abcdef", start 2 and len 4 colour "cd".
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
    public static SpannableStringBuilder highlightRegexRed(String text, String regex) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // CASE_INSENSITIVE makes the pattern "abc" also match "ABC". An invalid regex throws
        // PatternSyntaxException to the caller here, unlike in setHighlightedText.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);

        // Every match gets its own span; for example, regex "an" in "Banana" colours offsets 1–3
        // and 3–5.
        while (matcher.find()) {
            int startIndex = matcher.start(0);
            int endIndex = matcher.end(0);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }
    public static SpannableStringBuilder highlightRegexOrange(String text, String regex) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Same matching as highlightRegexRed; only the colour differs.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            int startIndex = matcher.start(0);
            int endIndex = matcher.end(0);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ee8032"));
            spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }


    public static void setHighlightedText(TextView textView, String sourceString, String regex) {
        // Any failure, such as a malformed regex, is swallowed, and the TextView's text is then
        // left unchanged.
        try {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sourceString);
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(sourceString);
            while (matcher.find()) {
                int startIndex = matcher.start(0);
                int endIndex = matcher.end(0);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#13B7F6"));
                spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableStringBuilder);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    public static boolean isSpecialCharsOnly(String input) {
        // 正则表达式模式，匹配特殊字符
        String pattern = "[~!/@#$%^&*()-_=+\\|[{}];:'\",<.>/?]+";

        // matches() requires the whole input to consist of pattern characters, so "a!" is false
        // and "!!" is true. The + quantifier makes an empty string return false.
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(input);

        // 返回是否完全匹配特殊字符
        return matcher.matches();
    }
    /**
     * Compiled once when the class loads and shared by every emoji filter created in
     * addInputFilters.
     */
    private static Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Matches a single ASCII digit; the filter's find() rejects any chunk containing one or more
     * digits.
     */
    private static Pattern digitPattern = Pattern.compile("[0-9]");

    /**
     * setFilters replaces any filters already on the EditText, so every filter the field needs
     * must be in the array set at the end.
     */
    public static void addInputFilters(EditText editText) {
        // 特殊符号过滤器
        InputFilter symbolFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 匹配特殊符号
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@￥%……&（）|{}【】‘；：”“’。，、？]");
                // The pattern is recompiled on each keystroke or paste. A match anywhere in source
                // rejects the whole insertion, so pasting "ab#c" inserts nothing.
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    // Returning "" discards the inserted text, while returning null keeps it as
                    // typed.
                    return "";
                }
                return null;
            }
        };

        // 数字过滤器
        InputFilter digitFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 匹配数字
                Matcher matcher = digitPattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // 表情符号过滤器
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = emojiPattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // Filters run in array order, and each receives the previous one's output, so once a chunk
        // is rejected the later filters see an empty chunk.
        editText.setFilters(new InputFilter[]{symbolFilter, emojiFilter, digitFilter});
    }

    /**
     * Collapses hour values into runs of consecutive hours, each shown as its first hour to its
     * last hour plus one, with 24 shown as 00. Type 23 separates runs with a comma; any other type
     * uses "/". Trace with type 23: [1,2,3,7] gives "01:00 - 04:00,07:00", [22,23] gives "22:00 -
     * 00:00", and [5] gives "05:00". The list must be non-empty, since get(0) runs before the
     * loop, and it must be ascending for runs to be found.
     */
    public static String formatTimeRanges(int type, List<Integer> inputList) {
        String brswitch = "/";
        switch (type) {
            case 23:
                brswitch = ",";
                break;
            case 24:
                brswitch = "/";
                break;
        }
        // p holds the current run: p[0] is its first hour, and p[1] is its last hour or null while
        // the run has only one hour. pres is the index where the current run began.
        Integer[] p;
        int pres = 0;
        String result = "";
        p = new Integer[2];
        p[0] = inputList.get(0);
        for (int i = 0; i < inputList.size(); i++) {
            if (i == 0) {
                if (inputList.size() <= 1) {
                    result += String.format("%02d:00", p[0]);
                }
            } else {
                if (pres < i) {
                    // A gap larger than one closes the current run at the previous hour, unless
                    // the run began at i-1 and so has a single hour.
                    if (inputList.get(i) - inputList.get(i - 1) > 1) {
                        if (pres != i - 1) {
                            p[1] = inputList.get(i - 1);
                        }
                        // On the last index the closed run is written with a separator, and the
                        // final hour is then written alone as a run of its own, with no trailing
                        // separator.
                        if (i == inputList.size() - 1) {
                            if ((inputList.get(i) - inputList.get(i - 1)) == 1) {
                                p[1] = inputList.get(i);
                            } else {
                                if (p[1] != null)
                                    result += String.format("%02d:00 - %02d:00", p[0], (p[1] + 1 == 24 ? 0 : p[1] + 1)) + brswitch;
                                else
                                    result += String.format("%02d:00", p[0]) + brswitch;
                                p = new Integer[2];
                                p[0] = inputList.get(i);
                                pres = i;
                            }
                            if (p[1] != null)
                                result += String.format("%02d:00 - %02d:00", p[0], (p[1] + 1 == 24 ? 0 : p[1] + 1)) + "";
                            else
                                result += String.format("%02d:00", p[0]);

                        } else {
                            if (p[1] != null)
                                result += String.format("%02d:00 - %02d:00", p[0], (p[1] + 1 == 24 ? 0 : p[1] + 1)) + brswitch;
                            else
                                result += String.format("%02d:00", p[0]) + brswitch;
                            // A new run starts at the hour after the gap; its end is filled in
                            // when that run closes.
                            p = new Integer[2];
                            p[0] = inputList.get(i);

                            pres = i;
                        }

                    } else {
                        // A consecutive hour just extends the run. Only on the last index is the
                        // run written, with no trailing separator.
                        if (i == inputList.size() - 1) {
                            p[1] = inputList.get(i);
                            if (p[0] == p[1]) {
                                p[1] = null;
                            }
                            if (p[1] != null)
                                result += String.format("%02d:00 - %02d:00", p[0], (p[1] + 1 == 24 ? 0 : p[1] + 1)) + "";
                            else
                                result += String.format("%02d:00", p[0]);
                        }
                    }
                } else if (pres == i && i == inputList.size() - 1) {
                    result += String.format("%02d:00", p[0]);
                }
                }
                }
                return result;
                }

    /**
     * Clears TgcreatAty.selectedTimeList and refills it with each time_data entry whose own hour
     * list is non-empty, so the list matches the returned string. Each such entry adds a space,
     * its time_str, its comma-separated ranges and "/". For example, entry A with [9,10] and entry
     * B with [] give " A09:00 - 11:00".
     */
    public static String collectSelectedTimes(TgxzsdBean tgxzsdBean) {
        TgcreatAty.selectedTimeList.clear();
        String bundString = "";
        for (int i = 0; i < tgxzsdBean.getTime_data().size(); i++) {

            if ( tgxzsdBean.getTime_data().get(i).getTime_data().size() > 0){
                TgcreatAty.selectedTimeList.add(tgxzsdBean.getTime_data().get(i));
                bundString +=
                        " " + tgxzsdBean.getTime_data().get(i).getTime_str()+ formatTimeRanges(23, tgxzsdBean.getTime_data().get(i).getTime_data())+ "/";
            }

        }
        // Only the trailing separator is removed; if nothing is selected the result is "".
        if (bundString.endsWith("/")) {
           bundString = bundString.substring(0, bundString.length() - 1);
    }

        return bundString;
}

    /**
     * Inverse of collectSelectedTimes: each saved entry hands its hour list to the first bean
     * entry with an equal time_str. Entries with no saved match keep their current list. The
     * passed bean is changed in place and returned.
     */
    public static TgxzsdBean restoreTimeSelection(TgxzsdBean tgxzsdBean) {
        for (int j = 0; j < TgcreatAty.selectedTimeList.size(); j++) {
            TgxzsdBean.Tgxzsd temp = TgcreatAty.selectedTimeList.get(j);
            for (int i = 0; i < tgxzsdBean.getTime_data().size(); i++) {
                if (temp.getTime_str().equals(tgxzsdBean.getTime_data().get(i).getTime_str())) {
                    tgxzsdBean.getTime_data().get(i).setTime_data(temp.getTime_data());
                    break;
                }
            }
        }
        return tgxzsdBean;
    }
    /**
     * Reads an asset through the resources of Zlapp.getInstance() and concatenates its lines.
     * readLine strips line terminators, so a file holding "a\nb" comes back as "ab". Returns null
     * when the asset cannot be opened or read.
     */
    public static String readAssetText( String fileName){
        StringBuffer stringBuffer = null;
        try {
            stringBuffer = new StringBuffer();
            InputStreamReader inputReader = new InputStreamReader(Zlapp.getInstance().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            bufReader.close();
            inputReader.close();
            return stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the names of selected entries with "/": selecting A and C out of A, B, C gives "A/C",
     * and nothing selected gives "". No shared state is touched.
     */
    public static String joinSelectedAreaNames(List<TgtfdqjBean.DataBean> AreaBeans) {
        String bundString = "";

        for (int i = 0; i < AreaBeans.size(); i++) {
            if (AreaBeans.get(i).isIsselect()) {
                bundString =
                        bundString + AreaBeans.get(i).getArea_name()+ "/";

            }
        }
        if (bundString.endsWith("/")) {
            bundString = bundString.substring(0, bundString.length() - 1);
        }

        return bundString;
    }

    /**
     * 构建选中的地区字符串
     *
     * @param AreaBeans 地区数据列表
     * @return 选中的地区字符串
     */
    public static String buildSelectedAreas(List<TgtfdqjBean> AreaBeans) {
        // The shared list is cleared first and rebuilt from the current selection;
        // syncSelectedState later reads it back.
        TgcreatAty.selectedAreaList.clear();
        String bundString = "";

        for (int i = 0; i < AreaBeans.size(); i++) {
            TgtfdqjBean area = AreaBeans.get(i);
            TgtfdqBean selectedArea = new TgtfdqBean();

            if (area.isIsselect()) {
                // A top-level id of 0 stands for every area. Its name alone is returned and the
                // loop stops, but selected areas earlier in the list have already been added to
                // the shared list.
                if (area.getId() == 0) {
                    // 选择了全部地区的情况
                    bundString = area.getArea_name();
                    selectedArea.setArea_name(area.getArea_name());
                    selectedArea.setId(0);
                    TgcreatAty.selectedAreaList.add(selectedArea);
                    return bundString;
                } else {
                    // 其他地区情况
                    selectedArea.setArea_name(area.getArea_name());
                    selectedArea.setId(area.getId());
                    List<TgtfdqBean.CBean> temp = new ArrayList<>();

                    // A selected child with id 0 stands for its whole parent: the parent's name
                    // goes into the string, but no child is added, so the parent is saved with an
                    // empty child list. For parent P, selecting its id-0 child gives "P", while
                    // selecting children X and Y gives "X/Y".
                    for (TgtfdqjBean.DataBean dataBean : area.getData()) {
                        TgtfdqBean.CBean c = new TgtfdqBean.CBean();
                        if (dataBean.isIsselect()) {
                            if (dataBean.getId() != 0) {
                                bundString += dataBean.getArea_name()+ "/";
                                c.setArea_name(dataBean.getArea_name());
                                c.setId(dataBean.getId());
                                temp.add(c);
                            } else {
                                bundString += area.getArea_name()+ "/";
                            }
                        }
                    }

                    selectedArea.setC(temp);
                    TgcreatAty.selectedAreaList.add(selectedArea);
                }
            }
        }

        // 去掉最后一个 "/" 符号
        if (bundString.endsWith("/")) {
            bundString = bundString.substring(0, bundString.length() - 1);
        }

        return bundString;
    }

    /**
     * 同步选中状态
     *
     * @param AreaBeans 地区数据列表
     * @return 同步后的地区数据列表
     */
    public static List<TgtfdqjBean> syncSelectedState(List<TgtfdqjBean> AreaBeans) {
        for (int i = 0; i < AreaBeans.size(); i++) {
                TgtfdqjBean area = AreaBeans.get(i);
            for (int k = 0; k < TgcreatAty.selectedAreaList.size(); k++) {
                TgtfdqBean selectedArea = TgcreatAty.selectedAreaList.get(k);

                if (area.getId() == selectedArea.getId()) {
                    AreaBeans.get(i).setIsselect(true);
                    // When a parent has no children this loop body never runs, so the id-0 option
                    // is only added to parents that have at least one child.
                    for (int l = 0; l < area.getData().size(); l++) {
                        if (selectedArea.getC().size() != 0) {
                            for (int j = 0; j < selectedArea.getC().size(); j++) {
                                if (area.getData().get(l).getId() == selectedArea.getC().get(j).getId()) {
                                    AreaBeans.get(i).getData().get(l).setIsselect(true);
                                }
                            }
                        } else {
                            boolean hasAllOption = false;
                            for (TgtfdqjBean.DataBean cBean : area.getData()) {
                                if (cBean.getId() == 0) {
                                    hasAllOption = true;
                                    break;
                                }
                            }
                            if (!hasAllOption) {
                                TgtfdqjBean.DataBean newBean = new TgtfdqjBean.DataBean();
                                newBean.setArea_name("全" + area.getArea_name() );
                                newBean.setId(0);
                                newBean.setIsselect(true);
                                AreaBeans.get(i).getData().add(0, newBean);
                                // The break leaves the l loop right after the insertion, which has
                                // shifted every child index by one.
                                break;
                            }
                        }
                    }
                }
            }
        }

        return AreaBeans;
    }

    /**
     * 选择默认地区
     *
     * @param AreaBeans 地区数据列表
     */
    public static void selectDefaultRegion(List<TgtfdqjBean> AreaBeans) {
        // Resets the shared list to one default: the first top-level area with id 130000 and,
        // inside it, each child with id 130100, all marked selected. If no area has that id, the
        // shared list stays empty and no bean changes.
        TgcreatAty.selectedAreaList.clear();

        for (int i = 0; i < AreaBeans.size(); i++) {
            TgtfdqjBean area = AreaBeans.get(i);
            TgtfdqBean selectedArea = new TgtfdqBean();

            if (area.getId() == 130000) {
                AreaBeans.get(i).setIsselect(true);
                selectedArea.setArea_name(area.getArea_name());
                selectedArea.setId(area.getId());
                List<TgtfdqBean.CBean> temp = new ArrayList<>();

                for (int j = 0; j < area.getData().size(); j++) {
                    TgtfdqBean.CBean c = new TgtfdqBean.CBean();
                    if (area.getData().get(j).getId() == 130100) {
                        c.setArea_name(area.getData().get(j).getArea_name());
                        c.setId(area.getData().get(j).getId());
                        temp.add(c);
                        AreaBeans.get(i).getData().get(j).setIsselect(true);
                    }
                }

                selectedArea.setC(temp);
                TgcreatAty.selectedAreaList.add(selectedArea);
                // Stopping at the first match keeps the shared list at one entry at most.
                break;
            }
        }
    }

    /**
     * A value that StringUtils.isNullOrEmpty reports as empty shows the default "不限号". Otherwise
     * every comma becomes "和", so "1,3" gives "1和3".
     */
    public static String formatDisplayValue(String value) {
        String text = "不限号";
        if (!StringUtils.isNullOrEmpty(value)) {
            if (value.contains(",")) {
                text = value.replace(",", "和");
            } else  {
                text = value;
            }
        }
        return text;
    }
    /**
     * Only condition 1 changes the text. Anything containing "高中" becomes exactly "高中及以上", and
     * other text gets "及以上" appended, so "本科" gives "本科及以上".
     */
    public static String appendAndAbove(String message, int condition) {
        if (1 == condition) {
            if (message.contains("高中")) {
                message = "高中及以上";

            } else {
                message = message + "及以上";
            }
        }
        return message;
    }
    /**
     * Builds "【app name】" + m + "找", then s + "工作" if s is non-empty, then "-" and e. "工作经验" is
     * added only when e contains "年", followed by q + "学历 ！". For example, m "北京", s "Java", e
     * "3年" and q "本科" give "【app name】北京找Java工作-3年工作经验本科学历 ！". e must be non-null because contains
     * is called on it.
     */
    public static String buildJobTitle(String m, String s, String e, String q) {
        String message = "【" + Zlapp.getInstance().getResources().getString(R.string.app_name) + "】" + m + "找";
        if (!StringUtils.isNullOrEmpty(s)) {
            message = message + s + "工作";
        }
        message = message + "-";
        // 添加工作经验和学历信息
        message = message + e;
        if (e.contains("年")) {
            message = message + "工作经验";
        }
        message = message + q + "学历 ！";

        return message;
    }
    /**
     * Returns the text before the first "市", so "广东省深圳市南山区" gives "广东省深圳". An address without "市"
     * gives "", and so does one that starts with it.
     */
    public static String extractCity(String address) {
        if (address.contains("市")) {
            String[] addressParts = address.split("市");
            return addressParts[0];

        }
        return "";
    }
    /**
     * 根据月份和日期确定星座
     *
     * @param month 月份
     * @param day 日期
     * @return 星座名称
     */
    public static String getZodiacSign(int month, int day) {
        // Each month splits at one cutoff day, and days on or after it take the later sign: month
        // 3 day 21 gives "白羊座", while day 20 gives "双鱼座". Months outside 1–12 return "", and the
        // day is not range-checked.
        String sign = "";
        switch (month) {
            case 1:
                sign = (day >= 21) ? "水瓶座" : "摩羯座";
                break;
            case 2:
                sign = (day >= 20) ? "双鱼座" : "水瓶座";
                break;
            case 3:
                sign = (day >= 21) ? "白羊座" : "双鱼座";
                break;
            case 4:
                sign = (day >= 21) ? "金牛座" : "白羊座";
                break;
            case 5:
                sign = (day >= 22) ? "双子座" : "金牛座";
                break;
            case 6:
                sign = (day >= 22) ? "巨蟹座" : "双子座";
                break;
            case 7:
                sign = (day >= 23) ? "狮子座" : "巨蟹座";
                break;
            case 8:
                sign = (day >= 23) ? "处女座" : "狮子座";
                break;
            case 9:
                sign = (day >= 23) ? "天秤座" : "处女座";
                break;
            case 10:
                sign = (day >= 24) ? "天蝎座" : "天秤座";
                break;
            case 11:
                sign = (day >= 23) ? "射手座" : "天蝎座";
                break;
            case 12:
                sign = (day >= 22) ? "摩羯座" : "射手座";
                break;
        }
        return sign;
    }
}
