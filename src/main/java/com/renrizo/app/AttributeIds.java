/*
 * Collects integer attribute-id arrays in one place, some written as literals and others taken
 * directly from the com.cdphpcycle.R.styleable arrays.
 */
package com.renrizo.app;

public final class AttributeIds {
    public static final int[] pairIds1 = { 2130968705, 2130968706 };
    public static final int[] pairIds2 = { 2130968894, 2130968895 };
    /**
     * These fields hold the same array objects as R.styleable, so their contents follow R rather
     * than being copied.
     */
    public static final int[] pairIds3 = com.cdphpcycle.R.styleable.MapFilterItemView;
    public static final int[] MapVehicleHubDetailsInfoView = com.cdphpcycle.R.styleable.MapVehicleHubDetailsInfoView;
    public static final int[] wideIds = com.cdphpcycle.R.styleable.MenuItemView;
    public static final int[] singleId = com.cdphpcycle.R.styleable.ProfileItemView;
    public static final int[] manyIds = { 16842970, 16843039, 16843296, 16843364, 2130968755, 2130968792, 2130968860, 2130968983, 2130969012, 2130969059, 2130969363, 2130969364, 2130969388, 2130969389, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969451, 2130969459, 2130969591 };
}
