/*
 * With only two constants, a switch over them needs just two cases.
 */
package app.core;

// Where a selection applies: the home favorites or all apps.
public enum LocationTarget {
    HOME,
    ALL
}
