/*
 * Holds three integer constants named for the indicator view in plain, large and small variants.
 */
package indicator.loading;

public final class IndicatorStyleIds {
    public static final int AVLoadingIndicatorView_Small = 2131755010;
    public static final int AVLoadingIndicatorView_Large = 2131755009;
    public static final int AVLoadingIndicatorView = 2131755008;
}
