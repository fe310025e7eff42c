/*
 * Click handler that finishes the exit screen's activity. This closes it and returns to whatever
 * lies below it in the back stack.
 */
package app.adloader;

import android.view.View;

import com.landatra.friend.searchtool.simulator_fake.number.ExitActivity;

public class ExitButtonListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitButtonListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
