package app.core

/** Marks an item that popups show but can't act on. */
interface StaticItem
