/*
 * Groups three public static int arrays of attribute ids, one holding five entries and two holding
 * one each.
 */
package app.navigation;

/** Styleable attribute id arrays. */
public abstract class AttrIds {
  public static final int[] navHostAttrs = {16842755, 2130968581, 2130969009, 2130969010, 2130969797};

  public static final int[] primaryAttrs = {2130969536};

  public static final int[] secondaryAttrs = {2130969179};
}
