/*
 * Checks that the friends list built by PhoneNumberFriendsListViewModel mirrors the contacts saved
 * on the phone. Each test registers ContactsStandIn under the contacts authority and signs in as a
 * guest to get a TutorialActivity. It then saves contacts through the content resolver, one batch
 * per contact, and reads the view model's list. ContactsStandIn stores what each batch inserts in
 * an in-memory SQLite database and answers every query from a view that adds the contact's name to
 * each data row. The order matters: the provider is registered before sign-in, and all contacts
 * are saved before friends() reads the list once.
 */
package com.callalin.tm.jobs.nofront

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.GroupMembership
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.data.model.PhoneNumber
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.PhoneNumberFriendsListViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Phone-contact friends, read through ContactsContract by the app's PhoneNumberFriendsListViewModel. */
@RunWith(RobolectricTestRunner::class)
class PhoneFriendsTest {
    private lateinit var tutorial: TutorialActivity

    @Before
    fun signIn() {
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        tutorial = AppRun.signInAsGuest()
    }

    /** Another app saving a contact: a raw contact with its name, phone, e-mail, group and photo rows, in one batch. */
    private fun saveContact(name: String, numbers: List<String>, email: String? = null, group: Long? = null) {
        // Builds a data-row insert whose raw_contact_id is taken from result 0 of the batch, the
        // raw contact inserted first. All rows of one call therefore point at the same new raw
        // contact.
        fun row(type: String) = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, type)
        // The raw contact has to stay at index 0, since every back-reference points there. Its
        // insert goes to the raw_contacts table, the last path segment of RawContacts.CONTENT_URI.
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null).build(),
            row(StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, name).build()
        )
        // Adds one mobile phone row per number, in list order; an empty list adds none, as for Bo
        // below.
        numbers.forEach { ops += row(Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, it).withValue(Phone.TYPE, Phone.TYPE_MOBILE).build() }
        // The e-mail row is added only for a non-null email. A non-null group adds both a
        // membership row and a photo row with no values of its own.
        email?.let { ops += row(Email.CONTENT_ITEM_TYPE).withValue(Email.ADDRESS, it).build() }
        group?.let { ops += row(GroupMembership.CONTENT_ITEM_TYPE).withValue(GroupMembership.GROUP_ROW_ID, it).build(); ops += row(Photo.CONTENT_ITEM_TYPE).build() }
        // Runs the operations in order against ContactsStandIn, which turns each one into a SQLite
        // insert.
        RuntimeEnvironment.getApplication().contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /**
     * Takes the view model scoped to the tutorial activity and reads its current value.
     */
    private fun friends() = ViewModelProvider(tutorial)[PhoneNumberFriendsListViewModel::class.java].friendsList.value

    @Test
    fun contactsSavedOnThePhoneAreTheFriendsList() {
        saveContact("Mina", listOf("010-1234-5678"))
        saveContact("Joon", listOf("01099998888"))
        // Both contacts come back in the order they were saved, each paired with its number
        // exactly as written.
        assertEquals(listOf(PhoneNumber("Mina", "010-1234-5678"), PhoneNumber("Joon", "01099998888")), friends())
    }

    @Test
    fun onlyNumbersOfDigitsAndHyphensAreKept() {
        // Of Ara's four numbers, only the last two are made of digits and hyphens alone. The
        // e-mail row must not turn into a friend.
        saveContact("Ara", listOf("+82 10 2222 3333", "010 2222 3333", "0102222-3333", "010-4444-5555"), "ara@example.com")
        saveContact("Bo", emptyList(), "bo@example.com")
        // Bo has no phone rows, so Bo is absent. The plus-sign and spaced forms of Ara's number
        // are dropped.
        assertEquals(listOf(PhoneNumber("Ara", "0102222-3333"), PhoneNumber("Ara", "010-4444-5555")), friends())
    }

    @Test
    fun aContactInAGroupWithAPhotoIsListedOnceAndTheNextOnesToo() {
        // Group 6 gives Mina a membership row and a photo row next to the phone row, all sharing
        // one display name.
        saveContact("Mina", listOf("010-1234-5678"), group = 6)
        saveContact("Joon", listOf("01099998888"))
        // Mina is listed once despite the extra rows, and Joon, saved after Mina, is still listed.
        assertEquals(listOf(PhoneNumber("Mina", "010-1234-5678"), PhoneNumber("Joon", "01099998888")), friends())
    }
}

/**
 * Stands in for the system's contacts provider (Robolectric has none): raw contacts and their data
 * rows kept in SQLite; the data rows are read with the contact's display name, as ContactsContract.Data.
 */
class ContactsStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // The database is in memory, so every new provider instance starts without contacts.
        db = SQLiteDatabase.create(null)
        // Column names follow ContactsContract. data1 holds the name, number, e-mail address or
        // group row id, depending on mimetype, and data2 holds the phone type.
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)")
        // Adds display_name to every data row by looking up the structured-name row of the same
        // raw contact. A raw contact without one gets null.
        db.execSQL(
            "CREATE VIEW data_view AS SELECT d.*, (SELECT n.data1 FROM data n WHERE n.raw_contact_id = d.raw_contact_id" +
                " AND n.mimetype = '${StructuredName.CONTENT_ITEM_TYPE}') AS display_name FROM data d"
        )
        return true
    }

    /**
     * The table is the URI's last path segment: raw_contacts or data for the two URIs saveContact
     * uses. The returned URI carries the new row id, which the batch's back-references read.
     * insertOrThrow makes a failed insert throw out of the batch.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insertOrThrow(uri.lastPathSegment!!, null, values))

    /**
     * Every query, whatever its URI, is served from data_view with the caller's projection,
     * selection and order. The columns the app asks for therefore have to exist in the view.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        db.query("data_view", projection, selection, args, null, null, order)

    /**
     * The tests only insert, so type, update and delete do nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = 0
}
