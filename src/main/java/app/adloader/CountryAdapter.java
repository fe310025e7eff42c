/*
 * Spinner adapter over CountryItem entries. It draws each item's flag, name and code in one
 * inflated row layout, used for both the closed spinner and its drop-down list.
 */
package app.adloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landatra.friend.searchtool.simulator_fake.number.R;

import java.util.ArrayList;

public class CountryAdapter extends ArrayAdapter<CountryItem> {
    public CountryAdapter(Context context, ArrayList<CountryItem> countryList) {
        // Resource id 0 is passed because getItemView inflates its own row layout instead of using
        // ArrayAdapter's default.
        super(context, 0, countryList);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * Reuses convertView when one is given and inflates a new row only when it is null. Passing
     * false uses parent only for layout params and leaves the row unattached, because the adapter
     * view attaches it itself.
     */
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.countrylayout, parent, false);
        }

        ImageView imageViewFlag = convertView.findViewById(R.id.image_view_flag);
        TextView textViewName = convertView.findViewById(R.id.text_view_name);
        TextView textViewCode = convertView.findViewById(R.id.text_view_code);
        CountryItem currentItem = getItem(position);

        // A null item leaves a recycled row showing whatever it held before.
        if (currentItem != null) {
            imageViewFlag.setImageResource(currentItem.getFlagImage());
            textViewName.setText(currentItem.getCountryName());
            textViewCode.setText(currentItem.getCountryCode());
        }

        return convertView;
    }
}
