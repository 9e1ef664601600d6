/*
 * Holds the global debug switch that ZLog and AdUtils.makeToast read.
 */
package fun.brariza.sdk;

public class Config {
    public static boolean LOG_DEBUG = false; // 是否显示log
}
