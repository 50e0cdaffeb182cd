/*
 * Three public age flags for a recommended app, read in a fixed order by
 * RecommAppResponse.getIntAge.
 */
package me.talnevex.app.models;

public class ResponseAge {
	public boolean is4Plus;
	public boolean is7Plus;
	public boolean isAdult;

	public ResponseAge(boolean is4Plus, boolean is7Plus, boolean isAdult) {
		this.is4Plus = is4Plus;
		this.is7Plus = is7Plus;
		this.isAdult = isAdult;
	}
}
