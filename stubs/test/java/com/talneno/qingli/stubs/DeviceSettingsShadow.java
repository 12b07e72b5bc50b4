/*
 * Stand-in for a phone's settings provider, on top of Robolectric's: like the platform, it
 * answers Settings.System reads of android_id (moved to Settings.Secure) from Settings.Secure,
 * and the device has an Android ID, made at random once per run as a phone makes one at first
 * boot. Robolectric's own settings have none, and the device report needs it (Constants.ANDROID_ID).
 * Registered for every test and the start in robolectric.properties.
 */
package com.talneno.qingli.stubs;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

import java.security.SecureRandom;

@Implements(Settings.System.class)
public class DeviceSettingsShadow extends ShadowSettings.ShadowSystem {
    private static final String DEVICE_ANDROID_ID = Long.toHexString(new SecureRandom().nextLong());

    @Implementation
    protected static String getStringForUser(ContentResolver resolver, String name, int userHandle) {
        if (Settings.Secure.ANDROID_ID.equals(name)) {
            String id = Settings.Secure.getString(resolver, name);
            return id != null ? id : DEVICE_ANDROID_ID;
        }
        return ShadowSettings.ShadowSystem.getStringForUser(resolver, name, userHandle);
    }
}
