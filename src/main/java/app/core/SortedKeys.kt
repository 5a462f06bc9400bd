package app.core

/** Keys in ascending order with the value at the same index. */
class SortedKeys(val keys: IntArray, val values: Array<Any?>)
