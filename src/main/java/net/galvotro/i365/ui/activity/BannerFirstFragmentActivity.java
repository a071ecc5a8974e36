package net.galvotro.i365.ui.activity;

/**
 * The page of a home banner: Banner passes its link as the "url" extra that ActivityIndexWebView
 * shows.
 */
public class BannerFirstFragmentActivity extends ActivityIndexWebView {
}
