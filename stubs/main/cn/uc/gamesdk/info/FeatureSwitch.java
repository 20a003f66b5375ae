/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): the feature switches given at init. */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean payHistoryEnabled;
	private final boolean logoutEnabled;

	public FeatureSwitch(boolean payHistoryEnabled, boolean logoutEnabled) {
		this.payHistoryEnabled = payHistoryEnabled;
		this.logoutEnabled = logoutEnabled;
	}

	public boolean isPayHistoryEnabled() {
		return payHistoryEnabled;
	}

	public boolean isLogoutEnabled() {
		return logoutEnabled;
	}
}
