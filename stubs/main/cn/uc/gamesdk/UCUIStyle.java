/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the UI style (a deprecated setting that nothing reads). */
package cn.uc.gamesdk;

public enum UCUIStyle {
}
