/*
 * Converts PhotoModel to and from JSON with Moshi, reading the nine known keys in any order,
 * skipping unknown ones and rejecting explicit nulls. fromJson gathers values into locals plus a
 * bit mask that records whether categoryCode and viewType were seen. When both were seen it calls
 * the regular constructor; otherwise it looks up Kotlin's synthetic default-argument constructor
 * once by reflection and caches it. toJson writes every property in a fixed order, using the same
 * three shared primitive adapters that fromJson reads with.
 */
package com.tools.animation.batterycharging.chargingeffect.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PhotoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoModel>() {

    /**
     * Key order must match the when branches in fromJson: selectName returns the index of the
     * matched string, so inserting or reordering a key shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "categoryCode",
        "previewAnimation",
        "lottieFilesPreview",
        "path",
        "premium",
        "isCreator",
        "type",
        "viewType"
    )

    /**
     * One adapter per value type serves every field of that type; this one also reads and writes
     * premium and viewType, and the name argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCreator")

    /**
     * Filled on the first payload that lacks categoryCode or viewType. It is volatile so other
     * threads see the stored constructor, and two threads racing only repeat the reflective
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<PhotoModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PhotoModel)"

    override fun fromJson(reader: JsonReader): PhotoModel {
        // Starts with every bit set, and a cleared bit means the parameter at that position was
        // read. Only bits 1 (categoryCode) and 8 (viewType) are ever cleared, and the
        // default-argument constructor uses its default for each parameter whose bit is still set.
        var mask: Int = -1
        var id: Int? = null
        var categoryCode: String? = null
        var previewAnimation: String? = null
        var lottieFilesPreview: String? = null
        var path: String? = null
        var premium: Int? = null
        var isCreator: Boolean? = null
        var type: String? = null
        // Starts at 0 rather than null, so a non-null placeholder still reaches the constructor
        // when the key is absent; bit 8 then stays set and the placeholder is ignored.
        var viewType: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, meaning the name is not in options, so the name and
                    // its whole value, including nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A key present with a null value fails here, while the object is still being
                    // read; a required key that is absent fails later, at construction.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    categoryCode = stringAdapter.fromJson(reader)
                    if (categoryCode == null) throw Util.unexpectedNull("categoryCode", "categoryCode", reader)
                    // Bit 1 is categoryCode's parameter position, and 2.inv() clears only that
                    // bit.
                    mask = mask and 2.inv()
                }
                2 -> {
                    previewAnimation = stringAdapter.fromJson(reader)
                    if (previewAnimation == null) throw Util.unexpectedNull("previewAnimation", "previewAnimation", reader)
                }
                3 -> {
                    lottieFilesPreview = stringAdapter.fromJson(reader)
                    if (lottieFilesPreview == null) throw Util.unexpectedNull("lottieFilesPreview", "lottieFilesPreview", reader)
                }
                4 -> {
                    path = stringAdapter.fromJson(reader)
                    if (path == null) throw Util.unexpectedNull("path", "path", reader)
                }
                5 -> {
                    premium = intAdapter.fromJson(reader)
                    if (premium == null) throw Util.unexpectedNull("premium", "premium", reader)
                }
                6 -> {
                    isCreator = booleanAdapter.fromJson(reader)
                    if (isCreator == null) throw Util.unexpectedNull("isCreator", "isCreator", reader)
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
                8 -> {
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) throw Util.unexpectedNull("viewType", "viewType", reader)
                    // 0x100 is bit 8, viewType's parameter position.
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffefd is -1 with bits 1 and 8 cleared, so this holds only when both categoryCode
        // and viewType were read. Example: input without viewType leaves the mask at 0xfffffeff,
        // which differs and takes the reflective branch.
        return if (mask == 0xfffffefd.toInt()) {
            // The cast and the !! cannot fail here: the mask proves categoryCode was set, and
            // viewType never holds null. Required keys that were never seen still throw
            // missingProperty.
            PhotoModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                categoryCode = categoryCode as String,
                previewAnimation = previewAnimation ?: throw Util.missingProperty("previewAnimation", "previewAnimation", reader),
                lottieFilesPreview = lottieFilesPreview ?: throw Util.missingProperty("lottieFilesPreview", "lottieFilesPreview", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                premium = premium ?: throw Util.missingProperty("premium", "premium", reader),
                isCreator = isCreator ?: throw Util.missingProperty("isCreator", "isCreator", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                viewType = viewType!!
            )
        } else {
            val localConstructor = constructorCache ?: run {
                // The signature is the nine property types, then the Int mask and the marker type
                // that Kotlin appends to the synthetic default-argument constructor.
                val c = PhotoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorCache = c
                c
            }
            // categoryCode may be null here; because its mask bit is still set, the constructor
            // ignores that null and uses the default. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                categoryCode,
                previewAnimation ?: throw Util.missingProperty("previewAnimation", "previewAnimation", reader),
                lottieFilesPreview ?: throw Util.missingProperty("lottieFilesPreview", "lottieFilesPreview", reader),
                path ?: throw Util.missingProperty("path", "path", reader),
                premium ?: throw Util.missingProperty("premium", "premium", reader),
                isCreator ?: throw Util.missingProperty("isCreator", "isCreator", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                viewType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PhotoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written on every call, in the same order as options, including the two
        // that fromJson treats as optional.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("categoryCode")
        stringAdapter.toJson(writer, value.categoryCode)
        writer.name("previewAnimation")
        stringAdapter.toJson(writer, value.previewAnimation)
        writer.name("lottieFilesPreview")
        stringAdapter.toJson(writer, value.lottieFilesPreview)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("isCreator")
        booleanAdapter.toJson(writer, value.isCreator)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("viewType")
        intAdapter.toJson(writer, value.viewType)
        writer.endObject()
    }
}
