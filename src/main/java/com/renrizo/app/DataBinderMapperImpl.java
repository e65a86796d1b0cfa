/*
 * Picks the ViewDataBinding class for an inflated layout of this module. A static table turns each
 * known layout resource id into a small case number, and getDataBinder switches on that number. It
 * then checks that the view's tag is the one string expected for that layout and constructs the
 * matching binding. An unknown layout yields null, a missing tag throws RuntimeException and a
 * wrong tag throws IllegalArgumentException. collectDependencies names the other mappers reported
 * alongside this one: one base-adapters mapper and ten from sub-packages of com.renrizo.app.
 */
package com.renrizo.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Maps a layout resource id to the case number used in getDataBinder. SparseIntArray.get returns
   * 0 for a key that was never put, so 0 means "not a layout of this module" and every stored
   * value must be positive. The 41 passed in is only the starting capacity.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(41);

  static {
    // Each value here must equal a case label below; for example help_list_item is stored as 5,
    // and case 5 builds HelpListItemBindingImpl. A value without a case would fall through the
    // switch and make getDataBinder return null.
    layoutIdMap.put(R.layout.account_rfid_activity, 1);
    layoutIdMap.put(R.layout.full_screen_loading_view, 2);
    layoutIdMap.put(R.layout.help_activity, 3);
    layoutIdMap.put(R.layout.help_list_fragment, 4);
    layoutIdMap.put(R.layout.help_list_item, 5);
    layoutIdMap.put(R.layout.help_networks_list_item, 6);
    layoutIdMap.put(R.layout.help_page_attachment_list_item, 7);
    layoutIdMap.put(R.layout.help_page_content, 8);
    layoutIdMap.put(R.layout.help_page_fragment, 9);
    layoutIdMap.put(R.layout.help_page_issue, 10);
    // Values need only be distinct and positive, since the switch dispatches on the exact number;
    // with distinct keys the order of these put calls does not matter.
    layoutIdMap.put(R.layout.login_sso_activity, 11);
    layoutIdMap.put(R.layout.main_activity, 12);
    layoutIdMap.put(R.layout.map_filters_activity, 13);
    layoutIdMap.put(R.layout.profile_activity, 14);
    layoutIdMap.put(R.layout.rental_activity, 15);
    layoutIdMap.put(R.layout.rental_bottom_sheet, 16);
    layoutIdMap.put(R.layout.rental_bottom_sheet_bike_info, 17);
    layoutIdMap.put(R.layout.rental_bottom_sheet_how_to_start, 18);
    layoutIdMap.put(R.layout.rental_bottom_sheet_report_cancel, 19);
    layoutIdMap.put(R.layout.rental_bottom_sheet_unlock_pin, 20);
    layoutIdMap.put(R.layout.rental_map_buttons_bottom, 21);
    layoutIdMap.put(R.layout.ride_bottom_sheet_end_ride, 22);
    layoutIdMap.put(R.layout.ride_bottom_sheet_how_to, 23);
    layoutIdMap.put(R.layout.ride_bottom_sheet_how_to_item, 24);
    layoutIdMap.put(R.layout.ride_bottom_sheet_on_hold, 25);
    layoutIdMap.put(R.layout.ride_bottom_sheet_rental_info, 26);
    layoutIdMap.put(R.layout.ride_bottom_sheet_route_info, 27);
    layoutIdMap.put(R.layout.ride_bottom_sheet_trip_info_item, 28);
    layoutIdMap.put(R.layout.ride_bottom_sheet_vehicle_info, 29);
    layoutIdMap.put(R.layout.ride_bottom_sheet_view_pager_item, 30);
    layoutIdMap.put(R.layout.ride_buttons_bottom, 31);
    layoutIdMap.put(R.layout.ride_extend_hold_view, 32);
    layoutIdMap.put(R.layout.ride_fragment, 33);
    layoutIdMap.put(R.layout.ride_help_activity, 34);
    layoutIdMap.put(R.layout.ride_help_network_info, 35);
    layoutIdMap.put(R.layout.ride_help_page_item, 36);
    layoutIdMap.put(R.layout.ride_rack_details, 37);
    layoutIdMap.put(R.layout.scan_to_unlock_activity, 38);
    layoutIdMap.put(R.layout.scan_to_unlock_scanner_fragment, 39);
    layoutIdMap.put(R.layout.sign_up_activity, 40);
    // A further layout would take 42 here plus a case 42 below; the map grows past its initial
    // capacity on its own.
    layoutIdMap.put(R.layout.splash_activity, 41);
  }

  /**
   * Returns the mappers this one reports as dependencies: the androidx base-adapters mapper first,
   * then one per module package. A new list with fresh mapper instances is built on every call.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity 11 equals the number of add calls below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Ten module mappers follow, from uicore through uiwalkthrough. Adding a module means adding
    // its mapper here; the capacity is only a sizing hint, so the list still grows if it is not
    // raised.
    result.add(new com.renrizo.app.uicore.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uicoremap.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uifirstride.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uilegal.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uinavigation.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uireport.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uiroute.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uisponsorship.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uitopnotification.DataBinderMapperImpl());
    result.add(new com.renrizo.app.uiwalkthrough.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The layout id is first translated through
   * layoutIdMap, and only a mapped id reaches the tag check, so an unmapped id returns null
   * without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.ride_fragment gives 33, while any layout not put in the static block
    // gives 0.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Zero, and therefore every unknown layout, skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a tagless view of some other layout never
      // causes an exception here.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag breaks a precondition and throws RuntimeException
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in layoutIdMap, 1 through 41, has a case, and each case either returns
      // a binding or throws, so no mapped id leaves the switch.
      switch(localizedLayoutId) {
        // Case 1 accepts only the exact tag "layout/account_rfid_activity_0" and returns
        // ToolbarContentBinding. A tag such as "layout/account_rfid_activity_1" or
        // "account_rfid_activity" reaches the throw below.
        case  1: {
          // Calling equals on the literal lets tag be any Object; a non-String tag, such as an
          // Integer, simply fails the match instead of raising ClassCastException.
          if ("layout/account_rfid_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.ToolbarContentBinding(component, view);
          }
          // The message appends the received tag through string concatenation, so the tag's
          // toString is what appears.
          throw new IllegalArgumentException("The tag for account_rfid_activity is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names: full_screen_loading_view yields
        // RentalWaitBinding. The pairing lives only in these cases, so renaming a binding class
        // means editing its case.
        case  2: {
          if ("layout/full_screen_loading_view_0".equals(tag)) {
            return new com.renrizo.app.binding.RentalWaitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_loading_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/help_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.MainContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
        }
        // Some cases build *BindingImpl classes and others plain *Binding classes; all are
        // returned through the ViewDataBinding return type.
        case  4: {
          if ("layout/help_list_fragment_0".equals(tag)) {
            return new com.renrizo.app.binding.HelpListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_list_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/help_list_item_0".equals(tag)) {
            return new com.renrizo.app.binding.HelpListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_list_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/help_networks_list_item_0".equals(tag)) {
            return new com.renrizo.app.binding.ClickableDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_networks_list_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/help_page_attachment_list_item_0".equals(tag)) {
            return new com.renrizo.app.binding.HelpPageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_page_attachment_list_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/help_page_content_0".equals(tag)) {
            return new com.renrizo.app.binding.InfoScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_page_content is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/help_page_fragment_0".equals(tag)) {
            return new com.renrizo.app.binding.HelpPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_page_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/help_page_issue_0".equals(tag)) {
            return new com.renrizo.app.binding.SupportHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for help_page_issue is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/login_sso_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.ContentWithToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for login_sso_activity is invalid. Received: " + tag);
        }
        // main_activity yields DrawerMainBinding, constructed with the same component and root
        // view as every other case.
        case  12: {
          if ("layout/main_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.DrawerMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/map_filters_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.HeaderPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for map_filters_activity is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/profile_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.ContentFrameNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
        }
        // rental_activity (15) yields RentalBottomSheetBinding, while rental_bottom_sheet (16)
        // below yields RentalBottomSheetViewBindingImpl. The two names are close, so check the
        // case number when editing either.
        case  15: {
          if ("layout/rental_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.RentalBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_activity is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/rental_bottom_sheet_0".equals(tag)) {
            return new com.renrizo.app.binding.RentalBottomSheetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_bottom_sheet is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/rental_bottom_sheet_bike_info_0".equals(tag)) {
            return new com.renrizo.app.binding.RentalSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_bottom_sheet_bike_info is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/rental_bottom_sheet_how_to_start_0".equals(tag)) {
            return new com.renrizo.app.binding.RentalHowToStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_bottom_sheet_how_to_start is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/rental_bottom_sheet_report_cancel_0".equals(tag)) {
            return new com.renrizo.app.binding.RentalActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_bottom_sheet_report_cancel is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/rental_bottom_sheet_unlock_pin_0".equals(tag)) {
            return new com.renrizo.app.binding.PinEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_bottom_sheet_unlock_pin is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/rental_map_buttons_bottom_0".equals(tag)) {
            return new com.renrizo.app.binding.RentalButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_map_buttons_bottom is invalid. Received: " + tag);
        }
        // Cases 22 to 37 handle the ride layouts; like the rest, each accepts one tag ending in
        // _0.
        case  22: {
          if ("layout/ride_bottom_sheet_end_ride_0".equals(tag)) {
            return new com.renrizo.app.binding.RideBottomSheetEndRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_end_ride is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/ride_bottom_sheet_how_to_0".equals(tag)) {
            return new com.renrizo.app.binding.SectionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_how_to is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/ride_bottom_sheet_how_to_item_0".equals(tag)) {
            return new com.renrizo.app.binding.RideBottomSheetHowToItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_how_to_item is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/ride_bottom_sheet_on_hold_0".equals(tag)) {
            return new com.renrizo.app.binding.RideBottomSheetOnHoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_on_hold is invalid. Received: " + tag);
        }
        // ride_bottom_sheet_rental_info yields RideTripInfoBinding, while the route info in case
        // 27 yields RideBottomSheetTripInfoBinding, so the trip-info names are split across two
        // different layouts.
        case  26: {
          if ("layout/ride_bottom_sheet_rental_info_0".equals(tag)) {
            return new com.renrizo.app.binding.RideTripInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_rental_info is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/ride_bottom_sheet_route_info_0".equals(tag)) {
            return new com.renrizo.app.binding.RideBottomSheetTripInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_route_info is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/ride_bottom_sheet_trip_info_item_0".equals(tag)) {
            return new com.renrizo.app.binding.LabeledValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_trip_info_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/ride_bottom_sheet_vehicle_info_0".equals(tag)) {
            return new com.renrizo.app.binding.RideDistanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_vehicle_info is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/ride_bottom_sheet_view_pager_item_0".equals(tag)) {
            return new com.renrizo.app.binding.RideBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_bottom_sheet_view_pager_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/ride_buttons_bottom_0".equals(tag)) {
            return new com.renrizo.app.binding.RideStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_buttons_bottom is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/ride_extend_hold_view_0".equals(tag)) {
            return new com.renrizo.app.binding.HoldTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_extend_hold_view is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/ride_fragment_0".equals(tag)) {
            return new com.renrizo.app.binding.RideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_fragment is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/ride_help_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.RideHelpActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_help_activity is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/ride_help_network_info_0".equals(tag)) {
            return new com.renrizo.app.binding.RideInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_help_network_info is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/ride_help_page_item_0".equals(tag)) {
            return new com.renrizo.app.binding.HelpItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_help_page_item is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/ride_rack_details_0".equals(tag)) {
            return new com.renrizo.app.binding.RideRackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ride_rack_details is invalid. Received: " + tag);
        }
        // Case 38 and the scanner fragment in case 39 build ToolbarCloseFrameBinding and
        // ScanToUnlockBarcodeBinding respectively.
        case  38: {
          if ("layout/scan_to_unlock_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.ToolbarCloseFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_to_unlock_activity is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/scan_to_unlock_scanner_fragment_0".equals(tag)) {
            return new com.renrizo.app.binding.ScanToUnlockBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_to_unlock_scanner_fragment is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/sign_up_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.ToolbarNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_activity is invalid. Received: " + tag);
        }
        // Case 41 is the highest value stored in layoutIdMap; splash_activity yields
        // TopBarBinding.
        case  41: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new com.renrizo.app.binding.TopBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutIdMap, since every mapped id returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Handles layouts whose root is several views. It returns null for a null or empty array and
   * checks the first view's tag only when the id is mapped. Otherwise it returns null for every
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array cannot cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unmapped id gives 0 and skips the tag
    // check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      // A mapped layout with an untagged first view still throws, even though no binding would be
      // built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all 41 mapped
    // layouts as well as for unmapped ones.
    return null;
  }
}
