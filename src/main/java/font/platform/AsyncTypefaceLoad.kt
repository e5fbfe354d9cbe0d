/*
 * Turns a typeface request into a resolved typeface result. The request's font family picks the
 * source: a default typeface or a named one built by the platform's typeface resolver, or a
 * typeface the family already holds.
 */
package font.platform

import android.graphics.Typeface
import kotlin.jvm.internal.Lambda

class AsyncTypefaceLoad(
    private val fontResolver: FontResolverContext,
    private val typefaceRequest: TypefaceRequest
) : Lambda<Any>(1), (Function1<*, *>) -> Any {
    override fun invoke(onAsyncCompletion: Function1<*, *>): Any {
        val typefaceRequest = typefaceRequest
        val fontFamily = typefaceRequest.fontFamily

        // Font-list families carry no fonts at this point and cannot be resolved
        if (fontFamily is FontListFontFamily) {
            throw NullPointerException("fontList")
        }

        val typefaceResolver = fontResolver.platformAdapter.typefaceResolver
        val fontWeight = typefaceRequest.fontWeight
        val fontStyle = typefaceRequest.fontStyle
        // A null family gets the same default typeface as an explicit default family, with the
        // request's weight and style applied.
        val typeface: Typeface = if (fontFamily == null || fontFamily is DefaultFontFamily) {
            typefaceResolver.createDefault(fontWeight, fontStyle)
        } else if (fontFamily is NamedFontFamily) {
            typefaceResolver.createNamed(fontFamily, fontWeight, fontStyle)
        } else if (fontFamily is TypefaceFontFamily) {
            fontFamily.typeface
        } else {
            // Any family type not matched above ends here, so each new kind of family needs its
            // own branch.
            throw IllegalStateException("Could not load font")
        }
        return TypefaceResult.Resolved(typeface, true)
    }
}
