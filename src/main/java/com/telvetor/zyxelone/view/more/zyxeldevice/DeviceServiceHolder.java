/*
 * Exposes the device service through one static companion instance; each call to getDeviceService
 * forwards to the shared provider instead of keeping a reference here.
 */
package com.telvetor.zyxelone.view.more.zyxeldevice;

import unnamed.ConstructorMarker;
import unnamed.DeviceService;
import unnamed.DeviceServiceProvider;

/**
 * Provide static access to a resolved {@link DeviceService} instance.
 */
public abstract class DeviceServiceHolder {
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        /**
         * Takes a marker argument but ignores it and delegates to the no-argument constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final DeviceService getDeviceService() {
            return DeviceServiceProvider.INSTANCE.getDeviceService();
        }
    }
}
