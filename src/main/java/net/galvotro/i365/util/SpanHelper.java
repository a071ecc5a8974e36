/*
 * Builds styled SpannableStrings for text views by attaching a foreground color, an absolute size,
 * an underline or an image span over a chosen range. Most helpers find a tab or newline with
 * indexOf or lastIndexOf and pass that offset as the start or end to getColorStr or getSizeStr,
 * which do the wrapping. Helpers that apply two styles feed the first result into the second call,
 * and the SpannableString copy constructor carries the earlier span along. A range that starts at
 * the separator it found styles the tab or newline itself too.
 */
package net.galvotro.i365.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;

import net.galvotro.i365.R;
import net.galvotro.i365.config.Config;

/**
 * 文字处理
 */
public class SpanHelper implements Config {
    /**
     * 给文字设置需要的颜色
     */
    public static SpannableString getColorStr(CharSequence sequence, int color) {
        // Colors the whole text; an empty sequence gives the range 0..0.
        return getColorStr(sequence, color, 0, sequence.length());
    }

    /**
     * 给文字设置需要的颜色
     */
    public static SpannableString getColorStr(CharSequence sequence, int color, int start, int end) {
        // Each call wraps the input in a new SpannableString and sets the span on that, so the
        // caller's sequence object is not the one styled.
        SpannableString ss = new SpannableString(sequence);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The bounds must satisfy 0 <= start <= end <= length, or setSpan throws
        // IndexOutOfBoundsException; an indexOf result of -1 passed in by a caller hits this.
        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 给第一个制表符之后的文字设置大小和颜色
     */
    public static SpannableString getGIndexPercentStr(CharSequence sequence, int size, int color) {
        // For "Index\t12%" the tab is at 5, so both size and color cover 5..9, the tab plus "12%";
        // without a tab the start is -1 and setSpan throws.
        sequence = getSizeStr(sequence, size, sequence.toString().indexOf("\t"), sequence.length());
        sequence = getColorStr(sequence, color, sequence.toString().indexOf("\t"), sequence.length());
        // The cast holds because getColorStr returns a SpannableString.
        return (SpannableString) sequence;
    }

    public static SpannableString getImgStr(Context context, CharSequence sequence, int imgId) {
        SpannableString ss = new SpannableString(sequence);
        ImageSpan span = new ImageSpan(context, imgId);
        // The image replaces only the last character, so callers must end the text with a
        // placeholder char for it; an empty sequence gives start -1 and throws.
        ss.setSpan(span, sequence.length() - 1, sequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString getIndexStr(CharSequence sequence, int size, int color) {
        // Size runs from the first newline but color from the last newline via getRedStr; with a
        // single newline both cover the same tail.
        sequence = getSizeStr(sequence, size, sequence.toString().indexOf("\n"), sequence.length());
        return getRedStr(sequence, color);
    }

    public static SpannableString getIndexStr2(CharSequence sequence, int size, int color) {
        // Styles the head before the first newline: for "12\nscore" end is 2, covering "12"; with
        // no newline end is -1 and setSpan throws.
        int end = sequence.toString().indexOf("\n");
        sequence = getSizeStr(sequence, size, 0, end);
        sequence = getColorStr(sequence, color, 0, end);
        return (SpannableString) sequence;
    }

    public static SpannableString getInfoStr(Context context, CharSequence sequence, int size, int color) {
        SpannableString ss = getIndexStr2(sequence, size, color);
        // The first 'r' anywhere in the text, including the styled head, is drawn as the red_point
        // image; text without an 'r' gives index -1 and throws.
        int index = ss.toString().indexOf("r");
        ImageSpan span = new ImageSpan(context, R.mipmap.red_point);
        ss.setSpan(span, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString getLightGrayStr(CharSequence sequence, int color) {
        // Colors from the last tab to the end, the same range getOrderRedStr uses.
        int start = sequence.toString().lastIndexOf("\t");
        return getColorStr(sequence, color, start, sequence.length());
    }

    public static SpannableString getMyIndexStr(CharSequence sequence, int size) {
        // Sizes from the last newline onward, so in multi-line text only the final line and its
        // newline change.
        int start = sequence.toString().lastIndexOf("\n");
        return getSizeStr(sequence, size, start, sequence.length());
    }

    public static SpannableString getOrderRedStr(CharSequence sequence, int color) {
        int start = sequence.toString().lastIndexOf("\t");
        return getColorStr(sequence, color, start, sequence.length());
    }

    /**
     * 给第一个换行之后的文字设置大小和颜色
     */
    public static SpannableString getRecordTitleStr(CharSequence sequence, int size, int color) {
        sequence = getSizeStr(sequence, size, sequence.toString().indexOf("\n"), sequence.length());
        sequence = getColorStr(sequence, color, sequence.toString().indexOf("\n"), sequence.length());
        return (SpannableString) sequence;
    }

    /**
     * 给最后一个换行之后的文字设置颜色
     */
    public static SpannableString getRedStr(CharSequence sequence, int color) {
        int start = sequence.toString().lastIndexOf("\n");
        return getColorStr(sequence, color, start, sequence.length());
    }


    /**
     * 给第一个换行之前的文字设置大小
     */
    public static SpannableString getSizeGoodHotStr(CharSequence sequence, int size) {
        // For "Hot\nitem" the first newline is at 3, so the range 0..3 covers "Hot".
        return getSizeStr(sequence, size, 0, sequence.toString().indexOf("\n"));
    }

    /**
     * 设置文字大小
     */
    public static SpannableString getSizeStr(CharSequence sequence, int size, int start, int end) {
        SpannableString ss = new SpannableString(sequence);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
        // The single-int AbsoluteSizeSpan constructor takes pixels, so size must already be
        // converted from dp or sp.
        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 给文字设置需要的效果
     */
    public static SpannableString getSpecifiedStr(String sequence, int... style) {
        SpannableString ss = null;
        // Only the first style value is read; an empty varargs array throws
        // ArrayIndexOutOfBoundsException, and any value other than UNDERLINE returns null.
        switch (style[0]) {
            case UNDERLINE:
                ss = getUnderlineStr(sequence);
                break;
            default:
                break;
        }
        return ss;
    }

    public static SpannableString getStarStr(Context context, int cnt) {
        // cnt must be 0..5 or substring throws; cnt 3 yields "sss", and the loop then gives each
        // placeholder char its own icon_temperatures image, showing three icons.
        String str = "sssss".substring(0, cnt);
        SpannableString ss = new SpannableString(str);
        for (int i = 0; i < ss.length(); i++) {
            ImageSpan span = new ImageSpan(context, R.mipmap.icon_temperatures);
            ss.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 给第一个制表符之后的文字设置颜色
     */
    public static SpannableString getTColorStr(CharSequence sequence, int color) {
        // Starts at the first tab, unlike getLightGrayStr, which starts at the last one.
        int start = sequence.toString().indexOf("\t");
        return getColorStr(sequence, color, start, sequence.length());
    }

    /**
     * 给文字设置下划线
     */
    private static SpannableString getUnderlineStr(CharSequence sequence) {
        return getUnderlineStr(sequence, 0, sequence.length());
    }

    /**
     * 给文字设置下划线
     */
    private static SpannableString getUnderlineStr(CharSequence sequence, int start, int end) {
        SpannableString ss = new SpannableString(sequence);
        UnderlineSpan span = new UnderlineSpan();
        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
