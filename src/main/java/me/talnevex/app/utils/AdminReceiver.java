package me.talnevex.app.utils;

import android.app.admin.DeviceAdminReceiver;

/**
 * Handles enable, disable admin, etc
 */
public class AdminReceiver extends DeviceAdminReceiver {

}
