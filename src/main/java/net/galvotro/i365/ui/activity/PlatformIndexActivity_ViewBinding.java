/*
 * Attaches PlatformIndexActivity's eight text views and detaches them again. The constructor looks
 * up each id in the source view, casts it and stores it in the activity's field. unbind nulls
 * those fields and drops the held activity.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class PlatformIndexActivity_ViewBinding<T extends PlatformIndexActivity> implements Unbinder {

    /**
     * The bound activity. It is null once unbind has run, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public PlatformIndexActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires its view: a missing id or a view of another type throws instead of
        // leaving the field null. The quoted text names the field in that error.
        target.radio = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'radio'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.name_3, "field 'date'", TextView.class);
        target.sb_total = Utils.findRequiredViewAsType(source, R.id.name_4, "field 'sb_total'", TextView.class);
        target.gb_total = Utils.findRequiredViewAsType(source, R.id.name_5, "field 'gb_total'", TextView.class);
        target.diamond = Utils.findRequiredViewAsType(source, R.id.name_6, "field 'diamond'", TextView.class);
        target.goldegg = Utils.findRequiredViewAsType(source, R.id.name_7, "field 'goldegg'", TextView.class);
        target.colligate = Utils.findRequiredViewAsType(source, R.id.name_8, "field 'colligate'", TextView.class);
        target.totalPublic = Utils.findRequiredViewAsType(source, R.id.name_9, "field 'totalPublic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops holding the activity even though the
        // activity's fields are reset next.
        this.target = null;

        target.radio = null;
        target.date = null;
        target.sb_total = null;
        target.gb_total = null;
        target.diamond = null;
        target.goldegg = null;
        target.colligate = null;
        target.totalPublic = null;
    }

}
