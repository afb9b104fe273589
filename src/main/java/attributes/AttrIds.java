/*
 * Holds one shared constant array, ATTR_IDS, of ten int values.
 */
package attributes;

public abstract class AttrIds {

    public static final int[] ATTR_IDS = {2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979,
            2130969980, 2130969981, 2130969982, 2130969983};
}
