/*
 * Holds two constant integer id arrays, read through static fields; the class itself has no
 * instance members.
 */
package app.core;

public abstract class AttrIds {
	public static final int[] ids1 = { 2130969282, 2130969766 };

	public static final int[] ids2 = { 16842931, 2130969295, 2130969296, 2130969297, 2130969346, 2130969356, 2130969357 };

}
