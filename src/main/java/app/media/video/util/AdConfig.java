/*
 * Holds the nine ad settings as process-wide static strings, each null until assigned; column0 to
 * column8 line up with the adview columns of the same names.
 */
package app.media.video.util;

/**
 * The ad settings, as read from the adview table.
 */
public class AdConfig {
    public static String column0;
    public static String column1;
    public static String column2;
    public static String column3;
    public static String column4;
    public static String column5;
    public static String column6;
    public static String column7;
    public static String column8;
}
