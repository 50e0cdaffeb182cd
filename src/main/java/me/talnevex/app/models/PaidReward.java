/*
 * Value object for a reward paid to a kid: app package, kid id, minutes and pay time. payTime has
 * no setter, so it is fixed at construction while the other three fields can change.
 */
package me.talnevex.app.models;

public class PaidReward {
	private String pkgName;
	private int kidId;
	private int rewardMinutes;
	private long payTime;

	public PaidReward(String pkgName, int kidId, int rewardMinutes, long time) {
		this.pkgName = pkgName;
		this.kidId = kidId;
		this.rewardMinutes = rewardMinutes;
		payTime = time;
	}

	public int getKidId() {
		return kidId;
	}

	public long getPayTime() {
		return payTime;
	}

	public String getPkgName() {
		return pkgName;
	}

	public int getRewardMinutes() {
		return rewardMinutes;
	}

	public void setKidId(int kidId) {
		this.kidId = kidId;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public void setRewardMinutes(int rewardMinutes) {
		this.rewardMinutes = rewardMinutes;
	}
}
