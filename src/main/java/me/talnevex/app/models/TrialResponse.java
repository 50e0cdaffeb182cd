/*
 * Gson model of a trial state: an active flag, an eternal flag, and start and end times in
 * milliseconds, each read from its @SerializedName key.
 */
package me.talnevex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrialResponse {
	@SerializedName("active")
	@Expose
	private boolean active;
	/**
	 * The JSON key is spelled ethernal, as written here; the field has a getter but no setter.
	 */
	@SerializedName("ethernal")
	@Expose
	private boolean eternal;
	@SerializedName("start")
	@Expose
	private long startTimeMilliseconds;
	@SerializedName("end")
	@Expose
	private long endTimeMilliseconds;

	/**
	 * Sets only active; the other fields keep false and 0 unless setters or Gson fill them.
	 */
	public TrialResponse(boolean active) {
		this.active = active;
	}

	public long getEndTimeMilliseconds() {
		return endTimeMilliseconds;
	}

	public long getStartTimeMilliseconds() {
		return startTimeMilliseconds;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isEternal() {
		return eternal;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setEndTimeMilliseconds(long endTimeMilliseconds) {
		this.endTimeMilliseconds = endTimeMilliseconds;
	}

	public void setStartTimeMilliseconds(long startTimeMilliseconds) {
		this.startTimeMilliseconds = startTimeMilliseconds;
	}
}
