/*
 * Runs on the UI thread after contacts are created. It shows a "Contact Created" toast, then asks
 * MainActivity to show an ad, using the activity held by the dismiss step.
 */
package app.adloader;

import android.widget.Toast;

import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class ContactCreatedRunnable implements Runnable {

    public final ContactDismissRunnable parent;

    public ContactCreatedRunnable(ContactDismissRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity, "Contact Created", Toast.LENGTH_SHORT).show();
        MainActivity.showAdForActivity(parent.activity);
    }
}
