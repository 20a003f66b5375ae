/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the guest-binding operation (a deprecated setting that nothing reads). */
package cn.uc.gamesdk;

public interface IUCBindGuest {
}
