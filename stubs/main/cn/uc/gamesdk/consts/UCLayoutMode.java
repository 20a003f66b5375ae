/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the login layout mode (a deprecated setting that nothing reads). */
package cn.uc.gamesdk.consts;

public enum UCLayoutMode {
}
