/*
 * Closes the activity's progress dialog, then posts ContactCreatedRunnable to the UI thread to
 * announce the result and show an ad.
 */
package app.adloader;

import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class ContactDismissRunnable implements Runnable {

    public final MainActivity activity;

    public ContactDismissRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        activity.runOnUiThread(new ContactCreatedRunnable(this));
    }
}
