/*
 * Builds a screen where the user picks a country code and a label from two spinners, types a
 * 10-character number and creates phone contacts through a background ContactCreatorThread, or
 * deletes contacts by name prefix. The listener and thread classes in app.adloader call back into
 * this activity through the public fields and the static helpers createContactFor,
 * showAdForActivity and getInterstitialAd. insertContact prepends the countryCode field to the
 * number, so that field must be filled before a contact is written. Banner, interstitial and
 * native ads are loaded alongside, with the native ad attached in onStart and detached in onStop.
 */
package com.landatra.friend.searchtool.simulator_fake.number;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.adloader.AdManager;
import app.adloader.ContactCreatorThread;
import app.adloader.ContactDismissRunnable;
import app.adloader.ContactSelectedListener;
import app.adloader.CountryAdapter;
import app.adloader.CountryItem;
import app.adloader.CountrySelectedListener;
import app.adloader.MainInterstitialListener;
import app.adloader.MainNativeAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
	public static final String TAG = "MainActivity+Main";
	public SharedPreferences preferences;
	public EditText numberEditText;
	public Button createButton, deleteButton;
	public String selectedWish;
	public ProgressDialog progressDialog;
	/**
	 * Lives only in this activity instance, so its contents do not survive the activity being
	 * recreated.
	 */
	public ArrayList<String> createdNumbers = new ArrayList<>();
	public Spinner countryCodeSpinner, wishSpinner;
    public CountryAdapter countryAdapter;

    public ArrayList<CountryItem> countries = new ArrayList<>();
	public RelativeLayout adContainer;
    public AdView mAdView;
	/**
	 * Deletion matches any raw contact whose primary display name begins with contactPrefix, so
	 * contacts created with other names are left untouched.
	 */
	public String countryCode,contactPrefix="==Friend== ";
	/**
	 * Set when a create starts with the dialog showing and cleared after a delete; it only picks
	 * which toast a delete shows and is not persisted.
	 */
	public boolean contactsCreated = false;

	public InterstitialAd mInterstitialAd;

    /**
     * Native ads are requested only when a connection is up, and any exception from the ad loader
     * is swallowed so a failed load cannot crash the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        try{
           if (isNetworkAvailable()) AdManager.getInstance().loadNativeAd(this,adContainer,new MainNativeAdListener(this));
           }catch (Exception e){

        }

    }

    /**
     * Clears the native ad views so the next onStart attaches a fresh ad instead of stacking them
     * in adContainer.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        try{
            adContainer.removeAllViews();
         }catch (Exception e){

        }

    }

    /**
     * super.onBackPressed() finishes this activity first, and HomeActivity is then started as a
     * new screen rather than returned to on the back stack.
     */
    @Override
    public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(MainActivity.this,HomeActivity.class);
		startActivity(intent);

	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		countryCodeSpinner = findViewById(R.id.codespinner);
		wishSpinner = findViewById(R.id.wishSpinner);
		numberEditText = findViewById(R.id.number);
		createButton = findViewById(R.id.createbtn);
		deleteButton = findViewById(R.id.deletebtn);
		adContainer = findViewById(R.id.facebookad);
		// The banner and the interstitial are both requested during creation, so
		// showInterstitialAd can show the interstitial only if this load has finished by the time
		// it is called.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		// List order is the spinner order, so India at index 0 is what the spinner starts on;
		// codes are kept as strings with the leading '+', and the same code can appear for more
		// than one country, such as +61.
		countries.add(new CountryItem("+91", "India",R.drawable.flag_india));
		countries.add(new CountryItem( "+93", "Afghanistan",R.drawable.flag_afghanistan));
		countries.add(new CountryItem( "+355", "Albania",R.drawable.flag_albania));
		countries.add(new CountryItem( "+213", "Algeria",R.drawable.flag_algeria));
		countries.add(new CountryItem( "+1684", "American Samoa",R.drawable.flag_american_samoa));
		countries.add(new CountryItem( "+376", "Andorra",R.drawable.flag_andorra));
		countries.add(new CountryItem( "+244", "Angola",R.drawable.flag_angola));
		countries.add(new CountryItem( "+1264", "Anguilla",R.drawable.flag_anguilla));
		countries.add(new CountryItem( "+672", "Antarctica",R.drawable.flag_antarctica));
		countries.add(new CountryItem( "+1268", "Antigua and Barbuda",R.drawable.flag_antigua_and_barbuda));
		countries.add(new CountryItem("+54", "Argentina", R.drawable.flag_argentina));
		countries.add(new CountryItem("+374", "Armenia", R.drawable.flag_armenia));
		countries.add(new CountryItem("+297", "Aruba", R.drawable.flag_aruba));
		countries.add(new CountryItem("+61", "Australia", R.drawable.flag_australia));
		countries.add(new CountryItem("+43", "Austria", R.drawable.flag_austria));
		countries.add(new CountryItem("+994", "Azerbaijan", R.drawable.flag_azerbaijan));
		countries.add(new CountryItem("+1242", "Bahamas", R.drawable.flag_bahamas));
		countries.add(new CountryItem("+973", "Bahrain", R.drawable.flag_bahrain));
		countries.add(new CountryItem("+880", "Bangladesh", R.drawable.flag_bangladesh));
		countries.add(new CountryItem("+375", "Belarus", R.drawable.flag_belarus));
		countries.add(new CountryItem("+32", "Belgium", R.drawable.flag_belgium));
		countries.add(new CountryItem("+501", "Belize", R.drawable.flag_belize));
		countries.add(new CountryItem("+229", "Benin", R.drawable.flag_benin));
		countries.add(new CountryItem("+1441", "Bermuda", R.drawable.flag_bermuda));
		countries.add(new CountryItem("+975", "Bhutan", R.drawable.flag_bhutan));
		countries.add(new CountryItem("+591", "Bolivia", R.drawable.flag_bolivia));
		countries.add(new CountryItem("+267", "Botswana", R.drawable.flag_botswana));
		countries.add(new CountryItem("+55", "Brazil", R.drawable.flag_brazil));
		countries.add(new CountryItem("+246", "British Indian Ocean Territory", R.drawable.flag_british_indian_ocean_territory));
		countries.add(new CountryItem("+1-284", "British Virgin Islands", R.drawable.flag_british_virgin_islands));
		countries.add(new CountryItem("+673", "Brunei", R.drawable.flag_brunei));
		countries.add(new CountryItem("+359", "Bulgaria", R.drawable.flag_bulgaria));
		countries.add(new CountryItem("+226", "Burkina Faso", R.drawable.flag_burkina_faso));
		countries.add(new CountryItem("+257", "Burundi", R.drawable.flag_burundi));
		countries.add(new CountryItem("+855", "Cambodia", R.drawable.flag_cambodia));
		countries.add(new CountryItem("+237", "Cameroon", R.drawable.flag_cameroon));
		countries.add(new CountryItem("+1", "Canada", R.drawable.flag_canada));
		countries.add(new CountryItem("+56", "Chile", R.drawable.flag_chile));
		countries.add(new CountryItem("+61", "Christmas Island", R.drawable.flag_christmas_island));
		countries.add(new CountryItem("+682", "Cook Islands", R.drawable.flag_cook_islands));
		countries.add(new CountryItem("+420", "Czech Republic", R.drawable.flag_czech_republic));
		countries.add(new CountryItem("+45", "Denmark", R.drawable.flag_denmark));
		countries.add(new CountryItem("+20", "Egypt", R.drawable.flag_egypt));
		countries.add(new CountryItem("+500", "Falkland Islands", R.drawable.flag_falkland_islands));
		countries.add(new CountryItem("+679", "Fiji", R.drawable.flag_fiji));
		countries.add(new CountryItem("+33", "France", R.drawable.flag_france));
		countries.add(new CountryItem("+241", "Gabon", R.drawable.flag_gabon));
		countries.add(new CountryItem("+220", "Gambia", R.drawable.flag_gambia));
		countries.add(new CountryItem("+49", "Germany", R.drawable.flag_germany));
		countries.add(new CountryItem("+350", "Gibraltar", R.drawable.flag_gibraltar));
		countries.add(new CountryItem("+30", "Greece", R.drawable.flag_greece));
		countries.add(new CountryItem("+590", "Saint Barthelemy", R.drawable.flag_saint_barthelemy));
		countries.add(new CountryItem("+44", "United Kingdom", R.drawable.flag_united_kingdom));
		countries.add(new CountryItem("+224", "Guinea", R.drawable.flag_guinea));
		countries.add(new CountryItem("+592", "Guyana", R.drawable.flag_guyana));
		countries.add(new CountryItem("+504", "Honduras", R.drawable.flag_honduras));
		countries.add(new CountryItem("+964", "Iraq", R.drawable.flag_iraq));
		countries.add(new CountryItem("+92", "Pakistan", R.drawable.flag_pakistan));
		countries.add(new CountryItem("+81", "Japan",  R.drawable.flag_japan));
		countries.add(new CountryItem("+962", "Jordan", R.drawable.flag_jordan));
		countries.add(new CountryItem("+7", "Kazakhstan", R.drawable.flag_kazakhstan));
		countries.add(new CountryItem("+370", "Lithuania", R.drawable.flag_lithuania));
		countries.add(new CountryItem("+352", "Luxembourg", R.drawable.flag_luxembourg));
		countries.add(new CountryItem("+52", "Mexico", R.drawable.flag_mexico));
		countries.add(new CountryItem("+31", "Netherlands", R.drawable.flag_netherlands));
		countries.add(new CountryItem("+505", "Nicaragua", R.drawable.flag_nicaragua));
		countries.add(new CountryItem("+47", "Norway", R.drawable.flag_norway));
		countries.add(new CountryItem("+974", "Qatar", R.drawable.flag_qatar));
		countries.add(new CountryItem("+508", "Saint Pierre and Miquelon", R.drawable.flag_saint_pierre));
		countries.add(new CountryItem("+65", "Singapore", R.drawable.flag_singapore));
		countries.add(new CountryItem("+386", "Slovenia", R.drawable.flag_slovenia));
		countries.add(new CountryItem("+27", "South Africa",  R.drawable.flag_south_africa));
		countries.add(new CountryItem("+82", "South Korea",  R.drawable.flag_south_korea));
		countries.add(new CountryItem("+34", "Spain",  R.drawable.flag_spain));
		countries.add(new CountryItem("+94", "Sri Lanka",  R.drawable.flag_sri_lanka));
		countries.add(new CountryItem("+249", "Sudan",  R.drawable.flag_sudan));
		countries.add(new CountryItem("+41", "Switzerland",  R.drawable.flag_switzerland));
		countries.add(new CountryItem("+66", "Thailand",  R.drawable.flag_thailand));
		countries.add(new CountryItem("+90", "Turkey" ,R.drawable.flag_turkey));

		// Each selection is handled by CountrySelectedListener, which receives this activity and
		// can write its public fields.
		countryAdapter = new CountryAdapter(this, countries);
		countryCodeSpinner.setAdapter(countryAdapter);
		countryCodeSpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
		ArrayAdapter<CharSequence> wishAdapter = ArrayAdapter.createFromResource(this,
				R.array.wish, android.R.layout.simple_spinner_item);
		wishAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		wishSpinner.setAdapter(wishAdapter);
		wishSpinner.setOnItemSelectedListener(new ContactSelectedListener(this));
		
		// Opened once in onCreate; nothing in this class reads or writes the preferences.
		preferences = getSharedPreferences("FRIENDSEARCHTOOL", Context.MODE_PRIVATE);
		
		createButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.createbtn:
			// A new dialog is built on every press, so the isShowing check below only sees the
			// dialog from this press.
			progressDialog = new ProgressDialog(MainActivity.this, R.style.MyDialogueStyle);
			progressDialog.setMessage("Loading");
			String number = numberEditText.getText().toString();
			// Only the character count is checked; a number of any other length shows the toast,
			// leaves the dialog hidden and starts no thread.
			if (number.length() == 10) {
				progressDialog.setMessage("Please Wait Contact Create");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.show();
				new ContactCreatorThread(this, number).start();
			}
			else
				Toast.makeText(this, "Please Enter 10 Digits", Toast.LENGTH_SHORT).show();
			// True only on the 10-character path, so the flag and the 7500 ms
			// ContactDismissRunnable are scheduled only when a creation thread was started.
			if (progressDialog.isShowing())
			{
				contactsCreated = true;
				new Handler().postDelayed(new ContactDismissRunnable(this), 7500);
			}
			break;
		case R.id.deletebtn:
			// The delete always runs, whether or not this instance created contacts; e.g. with
			// prefix "==Friend== " the selection argument is "==Friend== %", matching every name
			// that starts with it.
			getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
					ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY + " like ?", new String[]
					{ contactPrefix + '%' });
			if (contactsCreated)
			{
				Toast.makeText(this, "Contacts Deleted", Toast.LENGTH_SHORT).show();
				contactsCreated = false;
			}
			else
				Toast.makeText(this, "Number Not Created", Toast.LENGTH_SHORT).show();
			// Reached only from the delete button; the create branch does not call it.
			showInterstitialAd();
		}
	}
	/**
	 * Shows the interstitial only if it has already loaded, otherwise does nothing visible; the
	 * listener is installed after show() and replaced on every call.
	 */
	public final void showInterstitialAd()
	{
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		mInterstitialAd.setAdListener(new MainInterstitialListener(this));
	}
	/**
	 * Static entry point that lets the app.adloader helper classes trigger the interstitial
	 * without holding the ad themselves.
	 */
	public static void showAdForActivity(MainActivity activity) {
		activity.showInterstitialAd();
	}

    /**
     * Static entry point for the creation thread; it delegates to insertContact, which uses this
     * activity's content resolver and countryCode.
     */
    public static void createContactFor(MainActivity activity, String name, String number) {
		activity.insertContact(name, number);
	}
    /**
     * Writes a person row through the legacy Contacts.People provider and then a mobile phone row
     * under that person's phones directory, reusing one ContentValues object.
     */
    public final void insertContact(String name, String number)
	{
		// Packing up data
		ContentValues values = new ContentValues();
		// Plain concatenation: countryCode "+91" and number "9876543210" give "+919876543210",
		// stored both on the person row and on the phone row.
		String newNumber = countryCode + number;
		values.put("number", newNumber);
		values.put("type", Contacts.People.TYPE_CUSTOM);
		values.put("label", name);
		values.put("name", name);
		Uri uri = getContentResolver().insert(Contacts.People.CONTENT_URI, values);
		// The phone row is addressed under the URI returned by the first insert, so that insert
		// must succeed before this one.
		Uri numberUri = Uri.withAppendedPath(uri, Contacts.People.Phones.CONTENT_DIRECTORY);
		// Clears the person fields so the phone insert carries only the type and number.
		values.clear();
		values.put(Contacts.People.Phones.TYPE, Contacts.People.Phones.TYPE_MOBILE);
		values.put(Contacts.People.NUMBER, newNumber);
		getContentResolver().insert(numberUri, values);
	}

	public static InterstitialAd getInterstitialAd(MainActivity activity) {
		return activity.mInterstitialAd;
	}

	public boolean isNetworkAvailable() {
		// Returns false when the service is missing, when there is no active network, or when the
		// network is available but not yet connected.
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null)
		{
			NetworkInfo ni = cm.getActiveNetworkInfo();
			return ((ni != null) && (ni.isAvailable()) && (ni.isConnected()));
		}
		return false;
	}
}
