/*
 * Holds one app's display name, package name, install time and whether it requests overlay
 * permission. Name and package can be changed through setters, while install time and the overlay
 * flag are fixed at construction.
 */
package me.talnevex.app.models;

public class AppItem {
  private String name;
  private String pkgName;
  private long installTime;
  private boolean isRequestOverlayPermission;

  public AppItem(String name, String pkgName, long installTime,
                 boolean isRequestOverlayPermission) {
    this.name = name;
    this.pkgName = pkgName;
    this.installTime = installTime;
    this.isRequestOverlayPermission = isRequestOverlayPermission;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPkgName() {
    return pkgName;
  }

  public void setPkgName(String pkgName) {
    this.pkgName = pkgName;
  }

  public long getInstallTime() {
    return installTime;
  }

  public boolean isRequestOverlayPermission() {
    return isRequestOverlayPermission;
  }
}
