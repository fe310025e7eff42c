/*
 * Holds one country choice: its code, display name and flag drawable resource id. CountryAdapter
 * reads it to draw rows, and CountrySelectedListener takes the code from it.
 */
package app.adloader;

public class CountryItem {
    public String mCountryName;
    public String mCountryCode;
    public int mFlagImage;

    /**
     * Arguments come in the order code, name, flag, which differs from the field order.
     */
    public CountryItem(String countryCode, String countryName, int flagImage) {
        mCountryCode = countryCode;
        mCountryName = countryName;
        mFlagImage = flagImage;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public int getFlagImage() {
        return mFlagImage;
    }

    public String getCountryCode() {
        return mCountryCode;
    }
}
