/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): a paid order; this stand-in's billing answers unpaid, so it gives none. */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
