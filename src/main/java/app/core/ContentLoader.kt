package app.core

import android.content.Context

/** Runs the loader in this scope and returns what it loaded; the other arguments only name the load. */
suspend fun CoroutineScope2.loadContent(context: Context, mode: String, value: Int, label: String, loader: suspend CoroutineScope2.() -> Any?): Any? = loader()
