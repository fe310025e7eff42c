/*
 * Click handler that opens MainActivity from the exit screen with an explicit intent. The exit
 * activity is not finished, so it stays in the back stack beneath the new screen.
 */
package app.adloader;

import android.content.Intent;
import android.view.View;

import com.landatra.friend.searchtool.simulator_fake.number.ExitActivity;
import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class ExitHomeClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitHomeClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
