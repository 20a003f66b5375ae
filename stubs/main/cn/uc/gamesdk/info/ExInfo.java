/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): extra user-center data (a deprecated argument that nothing reads). */
package cn.uc.gamesdk.info;

public class ExInfo {
}
