/*
 * When a country row is picked, stores its code in the activity's countryCode, shows a toast and
 * logs the code.
 */
package app.adloader;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class CountrySelectedListener implements AdapterView.OnItemSelectedListener {

    public final MainActivity activity;

    public CountrySelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds only while the spinner's adapter supplies CountryItem objects, as
        // CountryAdapter does. Any other adapter would throw ClassCastException here.
        CountryItem clickedItem = (CountryItem) parent.getItemAtPosition(position);
        activity.countryCode = clickedItem.getCountryCode();
        Toast.makeText(activity, activity.countryCode + " selected", Toast.LENGTH_SHORT).show();

        Log.i(MainActivity.TAG, "onItemSelected: " + activity.countryCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
