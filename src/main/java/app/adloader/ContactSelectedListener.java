/*
 * Stores the string form of the spinner's selected entry in the activity's selectedWish.
 * ContactCreatorThread later parses that value as the number of contacts to create. Each pick also
 * shows a toast and logs the value.
 */
package app.adloader;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class ContactSelectedListener implements AdapterView.OnItemSelectedListener {

    public final MainActivity activity;

    public ContactSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedWish = parent.getItemAtPosition(position).toString();
        Toast.makeText(activity, activity.selectedWish, Toast.LENGTH_SHORT).show();
        Log.i(MainActivity.TAG, "onItemSelected: "+activity.selectedWish);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
