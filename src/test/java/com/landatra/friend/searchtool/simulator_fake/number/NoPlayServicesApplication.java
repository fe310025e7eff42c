package com.landatra.friend.searchtool.simulator_fake.number;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * The app's default Application, on a phone without Play services: both ad SDKs bind, from their
 * own threads, to its ad identifier service, and that bind is refused as the phone would refuse it.
 * Robolectric would answer it with a null binder (on which FAN throws), and its own refusal list is
 * cleared between tests while earlier tests' SDK threads are still binding.
 */
public class NoPlayServicesApplication extends Application {

    @Override
    public boolean bindService(Intent service, ServiceConnection connection, int flags) {
        return !"com.google.android.gms.ads.identifier.service.START".equals(service.getAction())
                && super.bindService(service, connection, flags);
    }
}
