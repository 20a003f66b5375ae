/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the game's own old-account login, offered by the login UI. */
package cn.uc.gamesdk;

public interface IGameUserLogin {
}
