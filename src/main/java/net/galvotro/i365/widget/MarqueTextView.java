/*
 * A plain TextView that always reports itself as focused. TextView behavior that waits for focus,
 * such as marquee scrolling of ellipsized text, then runs without the view holding real input
 * focus.
 */
package net.galvotro.i365.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueTextView extends TextView {
    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Only the reported state changes; the view never actually requests focus.
        return true;
    }

}
