/*
 * Reads every phone data row from the contacts provider and returns the name and number pairs
 * whose number passes RegularExpressionUtil.isPhoneValid. The query runs again on each access of
 * phoneNumbers, and nothing is cached. Contacts read permission must be granted before access.
 */
package com.callalin.tm.data.datasource.local

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import com.callalin.tm.data.model.PhoneNumber
import com.callalin.tm.util.RegularExpressionUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PhoneLocalDataSource @Inject constructor(@param:ApplicationContext private val context: Context) {
    private val contentResolver: ContentResolver = context.contentResolver

    @get:SuppressLint("Recycle", "Range")
    val phoneNumbers: List<PhoneNumber>
        get() {
            val phoneNumberList: MutableList<PhoneNumber> = ArrayList()
            // Only the name and number columns of the phone rows are read; a contact yields one row
            // per phone number.
            val projection =
                arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
            // Filtering on the phone item MIME type keeps email, address and other data rows out
            // of the cursor.
            val phones = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
                null,
            )
            try {
                // A null cursor throws here and the exception is caught, so the result is an empty
                // list. A failure partway through keeps the rows gathered so far.
                while (phones!!.moveToNext()) {
                    val name =
                        phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val phoneNumber = phones.getString(
                        phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER),
                    )
                    // Numbers that fail validation are skipped without any error.
                    if (RegularExpressionUtil.isPhoneValid(phoneNumber)) {
                        val contact = PhoneNumber(name, phoneNumber)
                        phoneNumberList.add(contact)
                    }
                }
            } catch (_: Exception) {
            } finally {
                // Closing in finally releases the cursor whether the loop ends normally or by
                // exception.
                phones?.close()
            }
            return phoneNumberList
        }
}
