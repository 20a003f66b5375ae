/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the commands that the SDK entry points dispatch. */
package cn.uc.gamesdk.iface;

public enum Commands {
	BindGuest, CreateFloatButton, DestroyFloatButton, EnterUI, EnterUserCenter, ExitSdk, GetSid, GetUCVipInfo, IsUCVip, Login,
	Logout, NotifyZone, Pay, ShowFloatButton, SubmitExtendData, UPointCharge
}
