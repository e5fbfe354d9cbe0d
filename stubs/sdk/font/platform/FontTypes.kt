/* Stand-in for the font resolution types of the UI toolkit that AsyncTypefaceLoad was cut from: the request, the family kinds, the platform resolver and the result. */
package font.platform

import android.graphics.Typeface

sealed class FontFamily
object DefaultFontFamily : FontFamily()
class NamedFontFamily(val name: String) : FontFamily()
class FontListFontFamily : FontFamily()
class TypefaceFontFamily(val typeface: Typeface) : FontFamily()

class FontWeight(val weight: Int)

class TypefaceRequest(val fontFamily: FontFamily?, val fontWeight: FontWeight?, val fontStyle: Int?)

/** Builds platform typefaces: the default one, or a system family by its name, in the weight and style asked for. */
class TypefaceResolver {
    fun createDefault(fontWeight: FontWeight?, fontStyle: Int?): Typeface = create(Typeface.DEFAULT, fontWeight, fontStyle)

    fun createNamed(family: NamedFontFamily, fontWeight: FontWeight?, fontStyle: Int?): Typeface =
        create(Typeface.create(family.name, Typeface.NORMAL), fontWeight, fontStyle)

    private fun create(base: Typeface, fontWeight: FontWeight?, fontStyle: Int?): Typeface =
        Typeface.create(base, fontWeight?.weight ?: 400, fontStyle == 1)
}

class PlatformAdapter(val typefaceResolver: TypefaceResolver)

class FontResolverContext(val platformAdapter: PlatformAdapter)

sealed class TypefaceResult {
    class Resolved(val value: Typeface, val cacheable: Boolean) : TypefaceResult()
}
