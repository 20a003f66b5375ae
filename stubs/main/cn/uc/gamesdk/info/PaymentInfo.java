/* Stand-in for the UC game SDK (sign-in and billing service, not rebuilt): what the game asks to pay for. */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private String customInfo;
	private int serverId;
	private String roleId;
	private String roleName;
	private String grade;
	private float amount;
	private boolean allowContinuousPay;
	private String notifyUrl;
	private String transactionNumCP;

	public String getCustomInfo() {
		return customInfo;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public int getServerId() {
		return serverId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	/**
	 * No setters here for allowContinuousPay and notifyUrl, unlike the SDK's PaymentInfo, so their
	 * getters always give false and null.
	 */
	public boolean isAllowContinuousPay() {
		return allowContinuousPay;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getTransactionNumCP() {
		return transactionNumCP;
	}
}
