/*
 * Runs the contact screens under Robolectric against a ContentProvider registered at the contacts
 * authority and backed by an in-memory SQLite database with contacts, raw_contacts and phones
 * tables. Each test seeds rows with add, opens a screen, drives it with clicks, then checks the
 * listed names, the dialogs, the started intents and the deleted column read straight from the
 * database. setUp registers a fresh provider before each test, so no rows carry over between
 * tests.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactListActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactRecoveryActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Contact_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.RestoreResultsActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ContactModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The contact screens against a contacts provider holding the test's rows. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
  /**
   * The host's stand-in for the device's contacts provider, which Robolectric lacks: the contacts,
   * raw contacts and phone numbers the app reads, kept in an in-memory database.
   */
  public static class HostContactsProvider extends ContentProvider {
    /**
     * Created in onCreate; deletedFlag reads it directly to see what an update wrote, without
     * going through the provider.
     */
    SQLiteDatabase db;

    @Override public boolean onCreate() {
      // A null path gives an in-memory database, so each provider instance starts with empty
      // tables.
      db = SQLiteDatabase.create(null);
      db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT,"
          + " has_phone_number INTEGER, name_raw_contact_id INTEGER)");
      db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, display_name TEXT,"
          + " sort_key TEXT, deleted INTEGER)");
      // One contact may have several rows here, as Ann does; data1 holds the number as text.
      db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
      return true;
    }

    private static String table(Uri uri) {
      switch (uri.getPath()) {
        case "/contacts": return "contacts";
        case "/raw_contacts": return "raw_contacts";
        case "/data/phones": return "phones";
        default: return null; // e.g. a contact's photo: none here
      }
    }

    /**
     * Takes alternating column names and values; each value is stored as String.valueOf(value), so
     * 1 becomes "1", and SQLite's INTEGER affinity turns numeric text back into an integer in
     * INTEGER columns. An odd number of arguments throws at pairs[i + 1].
     */
    void add(String table, Object... pairs) {
      ContentValues values = new ContentValues();
      for (int i = 0; i < pairs.length; i += 2) values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
      db.insert(table, null, values);
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      String table = table(uri);
      // An unmapped path returns null instead of throwing; selection, arguments and sort order go
      // to SQLite unchanged.
      return table == null ? null : db.query(table, projection, selection, args, null, null, order);
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      // The recover tests expect raw_contacts.deleted to read 0 afterwards, and only this method
      // can change a row, because insert and delete touch nothing.
      return db.update(table(uri), values, selection, args);
    }

    /**
     * Inserts add no row and deletes remove none, so the tests see only rows seeded with add.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public String getType(Uri uri) { return null; }
  }

  private HostContactsProvider contacts;

  @Before
  public void setUp() {
    // Robolectric builds the provider, calls onCreate and registers it under
    // ContactsContract.AUTHORITY, so the app's ContentResolver queries land here.
    contacts = Robolectric.setupContentProvider(HostContactsProvider.class, ContactsContract.AUTHORITY);
  }

  /**
   * Idles the main looper for 600 ms, then polls up to 500 times, sleeping 10 ms before each idle
   * (about 5 s in all), until progressDialogFragment is no longer added; the sleep gives any work
   * off the main thread time to post back.
   */
  private static ContactListActivityAF openList(String cat) throws InterruptedException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactListActivityAF.class).putExtra("cat", cat);
    ContactListActivityAF activity = Robolectric.buildActivity(ContactListActivityAF.class, intent).setup().get();
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    for (int i = 0; i < 500 && activity.progressDialogFragment.isAdded(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Fails when the progress fragment is still attached after the whole polling budget.
    assertTrue(!activity.progressDialogFragment.isAdded());
    return activity;
  }

  /**
   * Keeps adapter order, so the assertions check the order of rows as well as the names.
   */
  private static List<String> names(List<ContactModel> models) {
    List<String> names = new ArrayList<>();
    for (ContactModel model : models) names.add(model.name);
    return names;
  }

  /**
   * Without a measure and layout the RecyclerView has no view holders and
   * findViewHolderForAdapterPosition returns null; the latest dialog is the one the row click
   * opened.
   */
  private static Dialog tapRow(RecyclerView list, int position) {
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void entriesAskForContactsPermissionsThenOpenTheLists() {
    ContactRecoveryActivityAF activity = Robolectric.buildActivity(ContactRecoveryActivityAF.class).setup().get();
    // Without the contacts permissions the click asks for them with request code 101, which
    // Robolectric records as a started REQUEST_PERMISSIONS activity.
    activity.findViewById(R.id.rl_all_contacts).performClick();
    assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

    // With both permissions granted, each entry opens the list with its own "cat" extra.
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    activity.findViewById(R.id.rl_all_contacts).performClick();
    assertEquals("allcontacts", shadowOf(activity).getNextStartedActivity().getStringExtra("cat"));
    activity.findViewById(R.id.rl_Deleted_Contact).performClick();
    assertEquals("deletedcontacts", shadowOf(activity).getNextStartedActivity().getStringExtra("cat"));
    activity.findViewById(R.id.iv_back).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void allContactsListsEachNumberedContactOnceAndDials() throws Exception {
    // Cy has has_phone_number 0 and no phones rows, so only Ann and Bob are expected; Ann has two
    // numbers but one row, showing her first number 5550101.
    contacts.add("contacts", "_id", 1, "display_name", "Ann", "has_phone_number", 1, "name_raw_contact_id", 11);
    contacts.add("contacts", "_id", 2, "display_name", "Bob", "has_phone_number", 1, "name_raw_contact_id", 12);
    contacts.add("contacts", "_id", 3, "display_name", "Cy", "has_phone_number", 0, "name_raw_contact_id", 13);
    contacts.add("phones", "contact_id", 1, "data1", "5550101");
    contacts.add("phones", "contact_id", 1, "data1", "5550102");
    contacts.add("phones", "contact_id", 2, "data1", "5550201");

    ContactListActivityAF activity = openList("allcontacts");
    assertEquals(List.of("Ann", "Bob"), names(activity.contactAdapter.contacts));
    assertEquals("5550101", activity.contactAdapter.contacts.get(0).mobileNumber);

    Dialog dialog = tapRow(activity.rv_contact_list, 0);
    assertEquals("Ann", ((TextView) dialog.findViewById(R.id.txt_name)).getText().toString());
    TextView number = dialog.findViewById(R.id.txt_contact_number);
    assertEquals("5550101", number.getText().toString());
    // Tapping the number in the detail dialog starts ACTION_DIAL with "tel:5550101".
    number.performClick();
    Intent dial = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals(Uri.parse("tel:5550101"), dial.getData());
  }

  /**
   * Dee (21) is flagged deleted and Eve (22) is not, so only Dee counts as recoverable.
   */
  private void addDeletedAndKept() {
    contacts.add("raw_contacts", "_id", 21, "display_name", "Dee", "sort_key", "Dee", "deleted", 1);
    contacts.add("raw_contacts", "_id", 22, "display_name", "Eve", "sort_key", "Eve", "deleted", 0);
  }

  private int deletedFlag(int id) {
    try (Cursor c = contacts.db.query("raw_contacts", new String[] {"deleted"}, "_id = ?",
        new String[] {String.valueOf(id)}, null, null, null)) {
      // Assumes the row exists; getInt reads the column whether the update stored it as an integer
      // or as numeric text.
      c.moveToFirst();
      return c.getInt(0);
    }
  }

  @Test
  public void deletedContactsListsFlaggedOnesAndRecoversOne() throws Exception {
    addDeletedAndKept();
    // A second flagged contact, so after one recovery a row is still left: the list goes from Dee
    // and Fay to Fay alone.
    contacts.add("raw_contacts", "_id", 23, "display_name", "Fay", "sort_key", "Fay", "deleted", 1);

    ContactListActivityAF activity = openList("deletedcontacts");
    assertEquals(List.of("Dee", "Fay"), names(activity.contactAdapter.contacts));

    Dialog dialog = tapRow(activity.rv_contact_list, 0);
    assertTrue(((TextView) dialog.findViewById(R.id.txt_name)).getText().toString().contains("Dee"));
    // Confirming clears Dee's flag in the provider and drops her from the activity's list and its
    // adapter.
    dialog.findViewById(R.id.btn_yes).performClick();
    assertEquals(0, deletedFlag(21));
    assertEquals(List.of("Fay"), names(activity.contacts));
    assertEquals(1, activity.rv_contact_list.getAdapter().getItemCount());
  }

  @Test
  public void restoreScreenRestoresAndShowsEmptyView() {
    addDeletedAndKept();
    RestoreResultsActivityAF results = Robolectric.buildActivity(RestoreResultsActivityAF.class).setup().get();
    // The screen is opened through the intent that the restore results screen starts, so that
    // intent must carry everything the screen needs.
    results.findViewById(R.id.restored_contact).performClick();
    Intent open = shadowOf(results).getNextStartedActivity();
    Restore_Contact_Activity activity = Robolectric.buildActivity(Restore_Contact_Activity.class, open).setup().get();
    assertEquals(View.GONE, activity.emptyView.getVisibility());
    assertEquals(List.of("Dee"), names(activity.contacts));

    // Recovering the only flagged contact leaves the adapter empty and shows the empty view.
    tapRow(activity.recyclerView, 0).findViewById(R.id.btn_yes).performClick();
    assertEquals(0, deletedFlag(21));
    assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
  }
}
