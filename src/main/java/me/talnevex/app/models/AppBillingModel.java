/*
 * Observable billing state for data binding: subscription, donation purchase, trial, lock, trial
 * start and end times, and SKU. Every setter calls notifyChange(), so bound views refresh all of
 * this object's properties, not just the one that changed.
 */
package me.talnevex.app.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class AppBillingModel extends BaseObservable {

  private boolean isSubscribed;

  private boolean isBoughtByDonate;

  private boolean isTrial;

  private boolean isLocked;

  private long trialStartTime;

  private long trialEndTime;

  /**
   * Null until setSku is called.
   */
  private String sku;

  @Bindable
  public boolean isSubscribed() {
    return isSubscribed;
  }

  public void setSubscribed(boolean subscribed) {
    isSubscribed = subscribed;
    // notifyChange() invalidates every bindable property of the object, so a single setter
    // refreshes all views bound to it.
    notifyChange();
  }

  @Bindable
  public boolean isBoughtByDonate() {
    return isBoughtByDonate;
  }

  public void setBoughtByDonate(boolean isBoughtByDonate) {
    this.isBoughtByDonate = isBoughtByDonate;
    notifyChange();
  }

  @Bindable
  public boolean isTrial() {
    return isTrial;
  }

  public void setTrial(boolean trial) {
    isTrial = trial;
    notifyChange();
  }

  @Bindable
  public void setLocked(boolean locked) {
    isLocked = locked;
    notifyChange();
  }

  public boolean isLocked() {
    return isLocked;
  }

  public long getTrialStartTime() {
    return trialStartTime;
  }

  public void setTrialStartTime(long trialStartTime) {
    this.trialStartTime = trialStartTime;
    notifyChange();
  }

  public long getTrialEndTime() {
    return trialEndTime;
  }

  public void setTrialEndTime(long trialEndTime) {
    this.trialEndTime = trialEndTime;
    notifyChange();
  }

  public String getSku() {
    return sku;
  }

  public void setSku(String sku) {
    this.sku = sku;
    notifyChange();
  }
}
