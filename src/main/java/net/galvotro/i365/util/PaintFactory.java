/*
 * Builds anti-aliased, dithered Paint objects from a kind code in args[0] plus ints that depend on
 * the kind.
 */
package net.galvotro.i365.util;

import android.graphics.Paint;

import net.galvotro.i365.config.Config;

public class PaintFactory implements Config {
    public static Paint getPaint(int... args) {
        BasePaint basePaint = new BasePaint();
        // TEXT needs a text size and a color, LINE a stroke width, COORDINATE a stroke width and a
        // color, and FILL nothing more. An unknown kind returns the plain stroke paint. Passing
        // fewer ints than a kind reads throws ArrayIndexOutOfBoundsException, and empty args
        // throws at args[0].
        switch(args[0]) {
        case TEXT:
            basePaint = new BasePaint(args[1],args[2]);
            break;
        case LINE:
            basePaint = new BasePaint(args[1]);
            break;
        case COORDINATE:
            basePaint = new BasePaint(args[1]);
            basePaint.setColor(args[2]);
            break;
        case FILL:
            basePaint = new BasePaint();
            basePaint.setStyle(Paint.Style.FILL);
            break;
        default:
            break;
        }
        return basePaint;
    }

    private static class BasePaint extends Paint {
        private BasePaint() {
            setFlags(ANTI_ALIAS_FLAG | DITHER_FLAG);
            setStyle(Style.STROKE);
        };

        private BasePaint(int strokeWidth) {
            this();
            setStrokeCap(Cap.ROUND);
            setStrokeWidth(strokeWidth);
        };

        private BasePaint(int textSize, int color) {
            this();
            setTextSize(textSize);
            setColor(color);
            setTextAlign(Align.CENTER);
        }
    }

}
