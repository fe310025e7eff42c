/*
 * Background thread that adds a run of consecutive phone numbers as contacts. Each contact name is
 * numbered from a stored running total, and the new total is saved at the end. For example, start
 * "5000", selection "3" and stored total 7 give contacts prefix8 to prefix10 with numbers 5000 to
 * 5002, then save 10.
 */
package app.adloader;

import com.landatra.friend.searchtool.simulator_fake.number.MainActivity;

public class ContactCreatorThread extends Thread {
    public final MainActivity activity;
    public final String startNumberText;

    public ContactCreatorThread(MainActivity activity, String startNumberText) {
        super();
        this.activity = activity;
        this.startNumberText = startNumberText;
    }

    @Override
    public void run() {
        // Non-numeric text throws NumberFormatException here and ends the thread before any
        // contact is made.
        long currentNumber = Long.parseLong(startNumberText);
        int totalContacts = activity.preferences.getInt("TOTALCONTACT", 1);

        activity.createdNumbers.clear();

        for (int i = 0; i < Integer.parseInt(activity.selectedWish); i++){
            MainActivity.createContactFor(activity, activity.contactPrefix + ++totalContacts, String.valueOf(currentNumber + i));
            activity.createdNumbers.add(String.valueOf(currentNumber + i));

        }
        activity.preferences.edit().putInt("TOTALCONTACT",totalContacts).apply();

    }
}
