/*
 * Robolectric tests of MainActivity: its country-code and wish spinners, and creating numbered
 * friend contacts on a background thread while a progress dialog shows. The running total is kept
 * in preferences under TOTALCONTACT, and the tests also cover rejecting numbers that are not ten
 * digits, deleting the friends, reloading a closed interstitial and going back home. JUnit builds
 * a new test instance per test, so each test gets a fresh activity and a shadow resolver that
 * records inserts and deletes from that point on.
 */
package com.landatra.friend.searchtool.simulator_fake.number;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowContentResolver contacts = shadowOf(main.getContentResolver());

    private void assertRow(int position, int flag, String name, String code) {
        // Builds one row through the adapter with no view to reuse, then checks its flag resource,
        // name and dialling code.
        View row = main.countryCodeSpinner.getAdapter().getView(position, null, main.countryCodeSpinner);
        assertEquals(flag, shadowOf(((ImageView) row.findViewById(R.id.image_view_flag)).getDrawable()).getCreatedFromResId());
        assertEquals(name, ((TextView) row.findViewById(R.id.text_view_name)).getText().toString());
        assertEquals(code, ((TextView) row.findViewById(R.id.text_view_code)).getText().toString());
    }

    /** Types the number, taps create and waits for the creating thread to save the new total. */
    private void create(String number, int totalAfter) throws InterruptedException {
        main.numberEditText.setText(number);
        main.createButton.performClick();
        // Not AppTesting.idleUntil: the looper's clock must stay short of the 7.5 s dismissal.
        for (int i = 0; i < 200 && main.preferences.getInt("TOTALCONTACT", 1) != totalAfter; i++) {
            Thread.sleep(50);
        }
        assertEquals(totalAfter, main.preferences.getInt("TOTALCONTACT", 1));
    }

    @Test
    public void countrySpinnerListsTheCountriesAndChoosingOneSetsItsCode() {
        // 79 countries with India first, which is why the default code is +91 before any
        // selection.
        assertEquals(79, main.countryCodeSpinner.getAdapter().getCount());
        assertRow(0, R.drawable.flag_india, "India", "+91");
        assertRow(29, R.drawable.flag_british_virgin_islands, "British Virgin Islands", "+1-284");
        assertRow(78, R.drawable.flag_turkey, "Turkey", "+90");
        assertEquals("+91", main.countryCode);

        main.countryCodeSpinner.setSelection(5);
        // The selection callback is posted to the main looper, so it runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+376", main.countryCode);
        assertEquals("+376 selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countSpinnerShowsTheWishesAndChoosingOneSetsIt() {
        String[] wishes = main.getResources().getStringArray(R.array.wish);
        SpinnerAdapter adapter = main.wishSpinner.getAdapter();
        assertEquals(wishes.length, adapter.getCount());
        for (int i = 0; i < wishes.length; i++) {
            assertEquals(wishes[i], adapter.getItem(i).toString());
        }

        main.wishSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(wishes[2], main.selectedWish);
        assertEquals(wishes[2], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createMakesTheChosenNumberOfFriendsAndGoesOnNumberingNextTime() throws InterruptedException {
        // Position 13 gives the +61 code seen in the numbers below; wish 0 is a number used as the
        // count of friends to create.
        main.countryCodeSpinner.setSelection(13);
        main.wishSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        int count = Integer.parseInt(main.selectedWish);

        // The total starts at 1, so creating count friends leaves it at 1 + count.
        create("9876543210", 1 + count);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        List<ShadowContentResolver.InsertStatement> inserts = contacts.getInsertStatements();
        // Two inserts per friend, a person row followed by its phone row.
        assertEquals(2 * count, inserts.size());
        for (int i = 0; i < count; i++) {
            ContentValues person = inserts.get(2 * i).getContentValues(), phone = inserts.get(2 * i + 1).getContentValues();
            // Numbers count up from the typed one with the code in front: for i = 1 the number is
            // +619876543211. Names start at 2 because the stored total was 1.
            String number = "+61" + (9876543210L + i);
            assertEquals(Contacts.People.CONTENT_URI, inserts.get(2 * i).getUri());
            assertEquals(List.of("==Friend== " + (2 + i), number), List.of(person.getAsString("name"), person.getAsString("number")));
            assertTrue(inserts.get(2 * i + 1).getUri().toString().matches(Contacts.People.CONTENT_URI + "/\\d+/phones"));
            assertEquals(List.of(Contacts.People.Phones.TYPE_MOBILE, number),
                    List.of(phone.getAsInteger(Contacts.People.Phones.TYPE), phone.getAsString(Contacts.People.NUMBER)));
        }

        // After 7.5 seconds on the looper's clock the dialog is dismissed and the success toast
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        assertFalse(dialog.isShowing());
        assertEquals("Contact Created", ShadowToast.getTextOfLatestToast());

        // A second run goes on from the saved total: its first name is numbered 2 + count, and the
        // total becomes 1 + 2 × count.
        create("1000000000", 1 + 2 * count);
        assertEquals("==Friend== " + (2 + count), inserts.get(2 * count).getContentValues().getAsString("name"));
    }

    @Test
    public void createTakesOnlyTenDigits() {
        // Nine digits, eleven digits and empty text are all rejected with the same toast, and no
        // dialog opens.
        for (String number : new String[] {"987654321", "98765432101", ""}) {
            main.numberEditText.setText(number);
            main.createButton.performClick();

            assertEquals("Please Enter 10 Digits", ShadowToast.getTextOfLatestToast());
            assertFalse(main.progressDialog.isShowing());
        }
        assertEquals(0, contacts.getInsertStatements().size());
    }

    @Test
    public void deleteRemovesTheFriendsAndToastsWhetherACreateCameFirst() throws InterruptedException {
        // Before any create the toast says no number was created, yet the delete still runs: a
        // LIKE match on display names beginning with the friend prefix.
        main.deleteButton.performClick();
        assertEquals("Number Not Created", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.DeleteStatement delete = contacts.getDeleteStatements().get(0);
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, delete.getUri());
        assertEquals("display_name like ?", delete.getWhere());
        assertArrayEquals(new String[] {"==Friend== %"}, delete.getSelectionArgs());

        create("9876543210", 1 + Integer.parseInt(main.selectedWish));
        // After a create the same delete runs again, this time with the success toast.
        main.deleteButton.performClick();
        assertEquals("Contacts Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, contacts.getDeleteStatements().size());

        // The first request is still loading, offline: an idle interstitial in its place shows
        // the next request.
        AdListener closed = main.mInterstitialAd.getAdListener();
        // The first interstitial is still loading offline; the idle replacement lets isLoading
        // prove that a new request was made.
        main.mInterstitialAd = new InterstitialAd(main);
        main.mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        closed.onAdClosed();
        assertTrue(main.mInterstitialAd.isLoading());
    }

    @Test
    public void backOpensHome() {
        // Back on the main screen opens HomeActivity.
        main.onBackPressed();

        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
