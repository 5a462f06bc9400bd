/*
 * Shared mutable state. snapshotExtrasToUri writes every bundle entry as a query parameter using
 * the value's toString, so a null value becomes the text null, and it stores the result in
 * lastUri.
 */
package app.core

import android.net.Uri
import android.os.Bundle

// Extras kept for a pending request, turned into a uri when the request is made.
object ExtrasSnapshot {
  @JvmField val extras = Bundle()
  @JvmField var lastUri: Uri? = null

  @JvmStatic
  fun snapshotExtrasToUri(): Uri {
    val b = Uri.Builder().scheme("content").authority("extras")
    for (k in extras.keySet()) b.appendQueryParameter(k, extras.get(k).toString())
    return b.build().also { lastUri = it }
  }
}
