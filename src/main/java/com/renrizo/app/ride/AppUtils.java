/*
 * Static helpers for the ride screens. They check location permission and connectivity through the
 * application context, format prices, durations and decimals, and order hubs, vehicles, networks
 * and search points by distance to a location using the Comparators classes. Other helpers hide
 * the soft keyboard, start activities with custom transition animations, open system settings
 * screens, update the security provider on older platforms and test numeric codes for simple digit
 * patterns. The class has no fields, and every method is static, working only on its arguments or
 * the application context.
 */
package com.renrizo.app.ride;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.cdphpcycle.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renrizo.app.app.App;
import com.renrizo.app.common.Comparators;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Locatable;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Utility helpers.
 */

@SuppressWarnings("deprecation")
public class AppUtils {

    public static void noOpFirst() {
    }

    public static boolean hasLocationPermission() {

        boolean isPermitted = false;
        try {
            // Either coarse or fine location is enough to count as permitted.
            if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

            ) {
                isPermitted = true;
            }
        } catch (Exception e) {
            // Any exception from the permission check is reported as not permitted instead of
            // being thrown to the caller.
            isPermitted = false;
        }

        return isPermitted;
    }

    public static int batteryIconForLevel(double battery) {
        int res = R.drawable.ic_battery_level_low;
        // The bands are inclusive at their upper bound, e.g. 50 gives the half icon while 60 gives
        // the 75 icon; anything above 75, including values over 100, gets the full icon, and
        // negative values get the low icon.
        if (battery <= 25) {
            res = R.drawable.ic_battery_level_low;
        } else if (battery <= 50) {
            res = R.drawable.ic_battery_level_50;
        } else if (battery <= 75) {
            res = R.drawable.ic_battery_level_75;
        } else {
            res = R.drawable.ic_battery_level_100;
        }
        return res;
    }

    public static String formatCurrency(double price, Network station) {

        // Without a network there is no currency to format with, so an empty string is returned.
        if (station == null)
            return "";

        NumberFormat fmt = NumberFormat.getCurrencyInstance();

        String currency = station.getDetails().getCurrency();
        // The format keeps the default locale's symbol placement and separators but uses the
        // network's currency code, capped at two fraction digits.
        fmt.setMaximumFractionDigits(2);

        if (currency != null) {
            try {
                fmt.setCurrency(Currency.getInstance(currency));
                return fmt.format(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when the currency code is null or rejected by Currency.getInstance; the raw
        // double is concatenated with no symbol, e.g. 2.5 becomes "2.5".
        return "" + price;
    }

    public static String formatDuration(int seconds) {
        // ignore seconds for longer durations
        return seconds < 3600 ?
                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60) :
                String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    public static String formatDecimal(double value, int fraction) {
        NumberFormat fmt = NumberFormat.getNumberInstance();
        // Setting both minimum and maximum forces exactly that many fraction digits, e.g. 3.14159
        // with 2 gives 3.14 and 3 with 2 gives 3.00, using the default locale's separators.
        fmt.setMinimumFractionDigits(fraction);
        fmt.setMaximumFractionDigits(fraction);
        return fmt.format(value);
    }

    /**
     * Joins array of bytes to hex sequence.
     */
    public static String toHex(byte[] arr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : arr) {
            // Masking turns a negative byte such as -1 into 255, so it prints as ff instead of a
            // sign-extended value.
            int bi = b & 0xFF;
            // Pads small values so every byte takes two characters, e.g. 10 becomes 0a.
            if (bi < 16) sb.append("0");
            sb.append(Integer.toHexString(bi));
        }
        return sb.toString();
    }

    public static List<? extends HubInfo> sortByDistance(Location position, List<? extends HubInfo> vehicles) {
        List<HubInfo> result = new ArrayList<>();
        if (position == null) {
            // Without a position the caller's list comes back unsorted, or an empty list for null
            // input.
            return vehicles == null ? result : vehicles;
        }
        // Sorting works on a copy, so the caller's list is never reordered.
        if (vehicles != null) result.addAll(vehicles);
        Collections.sort(result, new Comparators.ItemDistanceComparator(position));
        return result;
    }

    public static List<HubInfo> mergeByDistance(Location position, List<Hub> rooms, List<Vehicle> vehicles) {
        // Hubs are added before vehicles, and that order is what comes back when the position is
        // null.
        if (rooms == null && vehicles == null) return new ArrayList<>();
        List<HubInfo> merged = new ArrayList<>();
        if (rooms != null) merged.addAll(rooms);
        if (vehicles != null) merged.addAll(vehicles);
        // The cast is needed because sortByDistance returns a wildcard list; here it always
        // returns merged or its sorted copy, both lists of HubInfo.
        return (List<HubInfo>) sortByDistance(position, merged);
    }

    /**
     * Sorts list of element by distance to given position ascending.
     */
    public static List<Network> sortStationsByDistance(Location position, List<Network> vehicles) {
        // Null handling and copying match sortByDistance; only the comparator differs.
        List<Network> result = new ArrayList<>();
        if (position == null) {
            return vehicles == null ? result : vehicles;
        }
        if (vehicles != null) result.addAll(vehicles);
        Collections.sort(result, new Comparators.NetDistanceComparator(position));
        return result;
    }

    /**
     * Sorts list of element by distance to given position ascending.
     */
    public static List<Locatable> sortPointsByDistance(Location position, List<Locatable> vehicles) {
        // Null handling and copying match sortByDistance; only the comparator differs.
        List<Locatable> result = new ArrayList<>();
        if (position == null) {
            return vehicles == null ? result : vehicles;
        }
        if (vehicles != null) result.addAll(vehicles);
        Collections.sort(result, new Comparators.SearchDistanceComparator(position));
        return result;
    }

    /**
     * Hides current keyboard
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, so the keyboard is left as it is.
        if (view != null) {
            // HIDE_NOT_ALWAYS keeps a keyboard that the user opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Runs platform setup on API < 22
     */
    public static void initPlatform(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                noOpFirst();
                // Updates the security provider through Google Play services; failures, for
                // example when Play services are unavailable, are printed and ignored so that
                // setup continues.
                com.google.android.gms.security.ProviderInstaller.installIfNeeded(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        noOpFirst();
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Verifies that we have internet connection
     */
    public static boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network, which falls through to false.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            try {
                return ni.isConnected();
            } catch (NullPointerException e) {
                // A NullPointerException from isConnected is recorded in Crashlytics and treated
                // as offline instead of being thrown.
                FirebaseCrashlytics.getInstance().recordException(e);
                return false;
            }
        }

        return false;
    }

    /**
     * Verifies that code has ascending sequence of digits eg 123456
     */
    public static boolean isAscendingDigits(char[] code) {
        int prev;
        // Codes with fewer than two characters never count as ascending.
        if (code.length < 2) return false;
        prev = Character.getNumericValue(code[0]);
        for (int i = 1; i < code.length; i++) {
            int num = Character.getNumericValue(code[i]);
            // Each digit must be exactly one more than the one before it, so 123456 passes, while
            // 1235 and 6543 fail, and 890 fails because 0 is not 10.
            if (num != prev + 1) return false;
            prev = num;
        }
        return true;
    }

    /**
     * Check that given array has all elements equal.
     *
     * @return True for 1111, false for 1123 or single digit code
     */
    public static boolean isRepeatedDigits(char[] code) {
        int prev;
        if (code.length < 2) return false;
        prev = Character.getNumericValue(code[0]);
        for (int i = 1; i < code.length; i++) {
            int num = Character.getNumericValue(code[i]);
            // Every digit is compared with the previous one, which chains back to the first, so a
            // single mismatch anywhere returns false.
            if (num != prev) return false;
            prev = num;
        }
        return true;
    }

    public static void validateNames(String[] names) {
        if (names == null || names.length < 3) return;
    }

    /**
     * Disables input filters of given editable text to allow copy - paste
     */
    public static void setTextWithoutFilter(Editable editable, CharSequence text) {
        InputFilter[] filters = editable.getFilters();
        // The saved filters are removed only for the replace and then restored, so pasted text
        // that a filter would reject is inserted whole while later typing is filtered again.
        editable.setFilters(new InputFilter[0]);
        // Replacing the range from 0 to the current length swaps out the whole content.
        editable.replace(0, editable.length(), text);
        editable.setFilters(filters);
    }

    public static void noOpSecond() {

    }

    /**
     * shows system app settings screen
     *
     * @param context used to start the settings screen
     */
    public static void openAppSettings(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.example.bikeshare")));
    }

    public static void openLocationSettings(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void startActivityWithAnimation(Activity context, Intent intent, int enterRes, int exitRes) {
        if (context == null || intent == null) return;
        // The two animation resource ids become an options bundle for the enter and exit
        // transitions; a null activity or intent is ignored without starting anything.
        Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(context, enterRes, exitRes).toBundle();
        context.startActivity(intent, bundle);

    }

    public static void startActivityForResultWithAnimation(Activity context, Intent intent, int enterRes, int exitRes, int requestCode) {
        if (context == null || intent == null) return;
        Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(context, enterRes, exitRes).toBundle();
        // Same as startActivityWithAnimation, but the result is delivered to the activity's
        // onActivityResult under requestCode.
        context.startActivityForResult(intent, requestCode, bundle);
    }
}
