/*
 * Holds one app-wide map filter in static fields. `selectedType` picks the mode, and
 * `selectableTypes` holds the codes enabled in that mode. `matchesFilter` reads both fields.
 * `reset` restores the starting state of mode 1 with codes 1, 2, 3, 21, 22 and 23.
 */
package com.renrizo.app.ui.map.symbol;

import com.renrizo.app.domain.Hub;

import java.util.Arrays;
import java.util.HashSet;

public class SymbolFilter {

    private static HashSet<Integer> selectableTypes = new HashSet<>(Arrays.asList(1,
            2,
            3,
            21,
            22,
            23));

    private static int selectedType = 1;

    public static int getSelectedType() {
        return selectedType;
    }

    /**
     * Returns the live set, so changes made through it change the filter directly.
     */
    public static HashSet<Integer> getSelectableTypes() {
        return selectableTypes;
    }

    /**
     * Builds a fresh set, so any set a caller got earlier is no longer tied to the filter.
     */
    public static void reset() {
        selectableTypes = new HashSet<>(Arrays.asList(1,
                2,
                3,
                21,
                22,
                23));

        selectedType = 1;
    }

    public static boolean hasModeOneAndThree() {
        return selectedType == 1 && selectableTypes.contains(3);
    }

    public static boolean matchesFilter(Hub hub) {
        if (hub == null) return false;

        // Mode 1 checks vehicles, with code 1 for hubs that have vehicles and code 2 for hubs that
        // have none; mode 2 checks racks with codes 21 and 22. Example: in mode 1 with {1, 3}, a
        // hub without vehicles fails.
        switch (selectedType) {
            case 1:
                return (selectableTypes.contains(1) && hub.hasAvailableVehicles()
                        || selectableTypes.contains(2) && !hub.hasAvailableVehicles());

            case 2:
                return (selectableTypes.contains(21) && hub.hasFreeRacks()
                        || selectableTypes.contains(22) && !hub.hasFreeRacks());
            default:
                return false;
        }
    }

    public static boolean hasModeOneAndOne() {
        return selectedType == 1 && selectableTypes.contains(1);
    }

    public static void setSelectedType(int selectedType) {
        // -1 is ignored, so the current mode stays.
        if (selectedType != -1) {
            SymbolFilter.selectedType = selectedType;
        }
    }

    public static void setSelectableTypes(HashSet<Integer> selectableTypes) {
        // Stores the caller's set itself rather than a copy; null is ignored.
        if (selectableTypes != null) {
            SymbolFilter.selectableTypes = selectableTypes;
        }
    }
}
