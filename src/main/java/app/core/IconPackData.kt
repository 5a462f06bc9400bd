/*
 * Keeps an installed pack's Resources and its component-to-drawable map, both built by load. load
 * fetches the pack's Resources and chooses a parser for its appfilter. It then copies each item
 * element's component and drawable attributes into an insertion-ordered map.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Xml
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * A third-party icon pack: its resources and its appfilter, which maps "ComponentInfo{pkg/cls}"
 * keys to drawable names.
 */
class IconPackData(val packageName: String, val resources: Resources, val components: Map<String, String>) : IconPackResult {
    companion object {
        /**
         * Reads the appfilter from res/xml, else from assets; a pack without one maps nothing. Null
         * when the package is not installed or its appfilter is malformed, so icons stay as they were.
         */
        fun load(context: Context, packageName: String): IconPackData? {
            val resources = try {
                context.packageManager.getResourcesForApplication(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
            val components = LinkedHashMap<String, String>()
            // getIdentifier returns 0 when res/xml has no appfilter, which sends the parser to the
            // assets copy instead.
            val id = resources.getIdentifier("appfilter", "xml", packageName)
            val parser: XmlPullParser = if (id != 0) resources.getXml(id) else try {
                Xml.newPullParser().apply { setInput(resources.assets.open("appfilter.xml"), null) }
            } catch (e: IOException) {
                // With no appfilter anywhere the pack is still returned, with an empty map rather
                // than null.
                return IconPackData(packageName, resources, components)
            }
            try {
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    // Only start tags named item count; all other parser events are stepped over.
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") {
                        val component = parser.getAttributeValue(null, "component")
                        val drawable = parser.getAttributeValue(null, "drawable")
                        // An item missing either attribute is dropped; a repeated component keeps
                        // the drawable seen last.
                        if (component != null && drawable != null) components[component] = drawable
                    }
                }
            } catch (e: XmlPullParserException) {
                // A parse error drops everything gathered so far.
                return null
            }
            return IconPackData(packageName, resources, components)
        }
    }
}
