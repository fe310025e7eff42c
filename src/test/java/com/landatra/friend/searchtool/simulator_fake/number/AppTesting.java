package com.landatra.friend.searchtool.simulator_fake.number;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests that wait on a background thread share. */
public final class AppTesting {

    /**
     * Lets the SDKs' and the app's background threads work while the main looper's clock runs on,
     * until the condition holds; false after ten seconds of real time.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of a 50 ms sleep come to about ten seconds. Each round also moves the
        // looper's clock on one second, so delayed posts fire.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return condition.getAsBoolean();
    }
}
