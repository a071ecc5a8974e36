package net.galvotro.i365.adapter;

import net.galvotro.i365.base.BaseActivity;

/**
 * The shop list of the search and category screens: the same rows as Shop1Adapter.
 */
public class Shop2Adapter extends Shop1Adapter {

    /**
     * Adds nothing, so rows, layout and taps all come from Shop1Adapter.
     */
    public Shop2Adapter(BaseActivity context) {
        super(context);
    }
}
