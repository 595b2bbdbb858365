/*
 * Holds five public static int arrays of resource values, named by their length; each lists its
 * values in ascending order, and final fixes only the array references, not their entries.
 */
package com.PellaTor;

public final class R$styleable {
    public static final int[] fiveAttrs = {2130968615, 2130968634, 2130968977, 2130969166, 2130969614};
    public static final int[] sevenAttrs = {2130969216, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969287};
    public static final int[] fourAttrs = {2130969115, 2130969196, 2130969493, 2130969803};
    public static final int[] twoAttrs = {2130969485, 2130969630};
    public static final int[] otherSevenAttrs = {2130968693, 2130968795, 2130968990, 2130969292, 2130969515, 2130969574, 2130969783};
}
