/*
 * Round-trips PhotoModel through a Moshi adapter built with no extra factories, and pins the
 * adapter's defaults and error messages. The base JSON holds all nine fields in constructor order.
 * The other tests derive their input from it by text replacement, so editing that string changes
 * what each test removes.
 */
package com.tools.animation.batterycharging.chargingeffect.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PhotoModelJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(PhotoModel::class.java)
    private val json = """{"id":1,"categoryCode":"c","previewAnimation":"a","lottieFilesPreview":"l","path":"p",""" +
        """"premium":1,"isCreator":true,"type":"t","viewType":2}"""

    @Test
    fun readsAndWritesEveryField() {
        val model = PhotoModel(1, "c", "a", "l", "p", 1, true, "t", 2)
        assertEquals(model, adapter.fromJson(json))
        // Output must equal the input text exactly, so the field order written and the lack of
        // spacing are both fixed.
        assertEquals(json, adapter.toJson(model))
    }

    @Test
    fun absentCategoryCodeAndViewTypeTakeDefaultsAndUnknownKeysAreSkipped() {
        // categoryCode is swapped for an unknown key holding an array, and viewType is dropped.
        // The expected model shows "" and 0 as their defaults.
        val partial = json.replace(""""categoryCode":"c",""", """"x":[1],""").replace(""","viewType":2""", "")
        assertEquals(PhotoModel(1, "", "a", "l", "p", 1, true, "t", 0), adapter.fromJson(partial))
    }

    @Test
    fun missingOrNullRequiredValueFails() {
        fun error(s: String) = assertThrows(JsonDataException::class.java) { adapter.fromJson(s) }.message
        assertEquals("Required value 'id' missing at \$", error(json.replace(""""id":1,""", "")))
        // Replacing "p", turns path's value into null, and the message points at $.path.
        assertEquals("Non-null value 'path' was null at \$.path", error(json.replace(""""p",""", "null,")))
    }
}
