/*
 * Immutable pair of a kid id and a reward length in minutes, both fixed by the constructor.
 */
package me.talnevex.app.models;

public class Reward {
	private int kidId;
	private int rewardTimeMinutes;

	public Reward(int kidId, int rewardTimeMinutes) {
		this.kidId = kidId;
		this.rewardTimeMinutes = rewardTimeMinutes;
	}

	public int getKidId() {
		return kidId;
	}

	public int getRewardTimeMinutes() {
		return rewardTimeMinutes;
	}
}
