package com.landatra.friend.searchtool.simulator_fake.number;

import static org.junit.Assert.assertEquals;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachScreenOpensAndResumes() {
        for (Class<? extends AppCompatActivity> screen : new Class[] {HomeActivity.class, MainActivity.class, ExitActivity.class}) {
            AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(screen.getSimpleName(), Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        }
    }
}
