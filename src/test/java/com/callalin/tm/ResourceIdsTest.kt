/*
 * Guards the app's recorded resource ids. One test compares, by reflection, every field of
 * AppResourceIds' nested classes with the R field of the same name. The other checks that numbers
 * used literally in code resolve to recorded string entries that have text.
 */
package com.callalin.tm

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AppResourceIds is the record of the app's resource ids; aapt's R must give every one the same value. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun everyRecordedIdEqualsR() {
        var checked = 0
        for (type in AppResourceIds::class.java.declaredClasses) {
            // Each nested class is matched to the R class with the same simple name. A name
            // missing from R makes Class.forName or getField throw, which errors the test.
            val r = Class.forName("com.callalin.tm.R$" + type.simpleName)
            for (field in type.declaredFields) {
                val rField = r.getField(field.name)
                if (field.type.isArray) {
                    assertArrayEquals(field.name, field.get(null) as IntArray, rField.get(null) as IntArray)
                } else {
                    assertEquals("${type.simpleName}.${field.name}", field.getInt(null), rField.getInt(null))
                }
                checked++
            }
        }
        // Keeps the check from passing when the record is almost empty.
        assertTrue(checked > 3000)
    }

    @Test
    fun literalIdsInTheCodeResolve() {
        val resources = RuntimeEnvironment.getApplication().resources
        // PermissionUtil and AlarmUtil read these strings by number
        for (id in intArrayOf(2131955675, 2131955435)) {
            val name = resources.getResourceEntryName(id)
            assertEquals(AppResourceIds.string::class.java.getField(name).getInt(null), id)
            assertTrue(resources.getText(id).isNotEmpty())
        }
    }
}
