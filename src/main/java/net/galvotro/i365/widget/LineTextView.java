/*
 * Draws a one-pixel outline around an ordinary text view in a color taken from the app resources.
 * The paint is colored once in the constructor and reused on every draw.
 */
package net.galvotro.i365.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import net.galvotro.i365.R;

public class LineTextView extends AppCompatTextView {
    /**
     * Left at the default stroke width of 0, which Android draws as a hairline one pixel wide.
     */
    Paint paint = new Paint();

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.view_line_1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the border sits over the text. The edges use width - 1 and
        // height - 1 because pixel coordinates start at 0: for a 100 by 40 view, the right line is
        // at x = 99 and the bottom line at y = 39.
        canvas.drawLine(0, 0, getWidth() - 1, 0, paint);
        canvas.drawLine(0, 0, 0, getHeight() - 1, paint);
        canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1, paint);
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, paint);
    }
}
