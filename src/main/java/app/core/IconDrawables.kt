/*
 * Read-only view of one icon pack: its package name, its Resources and an ordered list of category
 * and drawable name pairs.
 */
package app.core

import android.content.res.Resources

/** The drawable entries an icon pack lists in res/xml/drawable.xml, as (category, drawable) pairs. */
interface IconDrawables {
    val packageName: String
    val resources: Resources
    val entries: List<Pair<String, String>>
}
