/*
 * Maps an inflated layout to its data binding object, and a root tag string back to its layout.
 * getDataBinder first turns a layout resource id into a small local index from 1 to 36 through
 * layoutIds. It then switches on that index, checks the root view's tag string and constructs the
 * matching binding class around the view. getLayoutId goes the other way, from a tag such as
 * "layout/fragment_home_0" to the resource id, through the string map in InnerLayoutIdLookup. The
 * LAYOUT_ constants, layoutIds, the switch cases and sKeys must stay in step: a layout added to
 * only some of them gives null from getDataBinder or 0 from getLayoutId.
 */
package com.tools.animation.batterycharging.chargingeffect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityApplyBatteryBinding;
import app.databinding.ActivityBatteryChargingBinding;
import app.databinding.ActivityDeviceBinding;
import app.databinding.ActivityIapBinding;
import app.databinding.ActivityLanguageBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityOnboardingBinding;
import app.databinding.ActivitySeeMoreBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.BottomBarMainBinding;
import app.databinding.BottomSheetColorBinding;
import app.databinding.ChargingDialogBinding;
import app.databinding.DialogDeleteBinding;
import app.databinding.DialogDownloadingBinding;
import app.databinding.DialogHelpXiaomiDeviceBinding;
import app.databinding.DialogNoNetworkBinding;
import app.databinding.DialogPermissionMediaBinding;
import app.databinding.DialogUnlockPremiumBinding;
import app.databinding.FragmentDownloadedBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentSettingBinding;
import app.databinding.ItemAdsBinding;
import app.databinding.ItemColorBinding;
import app.databinding.ItemLanguageBinding;
import app.databinding.ItemOnBoardingBinding;
import app.databinding.ItemPhotoInListBinding;
import app.databinding.ListSectionBinding;
import app.databinding.NativeAdBinding;
import app.databinding.PermissionBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.PolicyBinding;
import app.databinding.PremiumDownloadBinding;
import app.databinding.RateThanksBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.ShimmerAdBinding;
import app.databinding.SingleButtonBinding;

/**
 * DataBinderMapper for this module's layouts; it keeps no instance state, since every table is
 * static and shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of these layouts" in getDataBinder's > 0 test; the values mean nothing outside this
   * class.
   */
  private static final int LAYOUT_ACTIVITYAPPLYBATTERY = 1;

  private static final int LAYOUT_ACTIVITYBATTERYCHARGING = 2;

  private static final int LAYOUT_ACTIVITYDEVICE = 3;

  private static final int LAYOUT_ACTIVITYIAP = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYONBOARDING = 7;

  private static final int LAYOUT_ACTIVITYPERMISSION = 8;

  private static final int LAYOUT_ACTIVITYPOLICY = 9;

  private static final int LAYOUT_ACTIVITYPREVIEWBATTERY = 10;

  private static final int LAYOUT_ACTIVITYSEEMORE = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_BOTTOMBARMAIN = 13;

  private static final int LAYOUT_BOTTOMSHEETCOLOR = 14;

  private static final int LAYOUT_DIALOGDELETE = 15;

  private static final int LAYOUT_DIALOGDOWNLOADING = 16;

  private static final int LAYOUT_DIALOGHELPXIAOMIDEVICE = 17;

  private static final int LAYOUT_DIALOGNONETWORK = 18;

  private static final int LAYOUT_DIALOGPERMISSIONMEDIA = 19;

  private static final int LAYOUT_DIALOGPERMISSIONOVERLAY = 20;

  private static final int LAYOUT_DIALOGRATINGAPP = 21;

  private static final int LAYOUT_DIALOGSUBSUCCESS = 22;

  private static final int LAYOUT_DIALOGTHANKSRATE = 23;

  private static final int LAYOUT_DIALOGUNLOCKPREMIUM = 24;

  private static final int LAYOUT_FRAGMENTDOWNLOADED = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTSETTING = 27;

  private static final int LAYOUT_ITEMADS = 28;

  private static final int LAYOUT_ITEMCOLOR = 29;

  private static final int LAYOUT_ITEMLANGUAGE = 30;

  private static final int LAYOUT_ITEMONBOARDING = 31;

  private static final int LAYOUT_ITEMPHOTOINLIST = 32;

  private static final int LAYOUT_ITEMVIDEOINLIST = 33;

  private static final int LAYOUT_ITEMSCATEGORYMAIN = 34;

  private static final int LAYOUT_LAYOUTNATIVELISTITEM = 35;

  /**
   * Highest index, so there are 36 layouts in all, matching the initial capacities given to
   * layoutIds and sKeys.
   */
  private static final int LAYOUT_SHIMMERADSSMALL = 36;

  /**
   * Keyed by R.layout id with a LAYOUT_ index as the value; it is public and static, so any code
   * can read it, and a capacity of 36 fits the 36 puts below without growing.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(36);

  // Maps layout resource ids to the local indices used by the switch below.
  static {
    // Put order does not matter, since SparseIntArray keeps its keys sorted and finds them by
    // binary search.
    layoutIds.put(R.layout.activity_apply_battery, LAYOUT_ACTIVITYAPPLYBATTERY);
    layoutIds.put(R.layout.activity_battery_charging, LAYOUT_ACTIVITYBATTERYCHARGING);
    layoutIds.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    layoutIds.put(R.layout.activity_iap, LAYOUT_ACTIVITYIAP);
    layoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    layoutIds.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    layoutIds.put(R.layout.activity_preview_battery, LAYOUT_ACTIVITYPREVIEWBATTERY);
    layoutIds.put(R.layout.activity_see_more, LAYOUT_ACTIVITYSEEMORE);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.bottom_bar_main, LAYOUT_BOTTOMBARMAIN);
    layoutIds.put(R.layout.bottom_sheet_color, LAYOUT_BOTTOMSHEETCOLOR);
    layoutIds.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    layoutIds.put(R.layout.dialog_downloading, LAYOUT_DIALOGDOWNLOADING);
    layoutIds.put(R.layout.dialog_help_xiaomi_device, LAYOUT_DIALOGHELPXIAOMIDEVICE);
    layoutIds.put(R.layout.dialog_no_network, LAYOUT_DIALOGNONETWORK);
    layoutIds.put(R.layout.dialog_permission_media, LAYOUT_DIALOGPERMISSIONMEDIA);
    layoutIds.put(R.layout.dialog_permission_overlay, LAYOUT_DIALOGPERMISSIONOVERLAY);
    layoutIds.put(R.layout.dialog_rating_app, LAYOUT_DIALOGRATINGAPP);
    layoutIds.put(R.layout.dialog_sub_success, LAYOUT_DIALOGSUBSUCCESS);
    layoutIds.put(R.layout.dialog_thanks_rate, LAYOUT_DIALOGTHANKSRATE);
    layoutIds.put(R.layout.dialog_unlock_premium, LAYOUT_DIALOGUNLOCKPREMIUM);
    layoutIds.put(R.layout.fragment_downloaded, LAYOUT_FRAGMENTDOWNLOADED);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.item_ads, LAYOUT_ITEMADS);
    layoutIds.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    layoutIds.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    layoutIds.put(R.layout.item_on_boarding, LAYOUT_ITEMONBOARDING);
    layoutIds.put(R.layout.item_photo_in_list, LAYOUT_ITEMPHOTOINLIST);
    layoutIds.put(R.layout.item_video_in_list, LAYOUT_ITEMVIDEOINLIST);
    layoutIds.put(R.layout.items_category_main, LAYOUT_ITEMSCATEGORYMAIN);
    layoutIds.put(R.layout.layout_native_list_item, LAYOUT_LAYOUTNATIVELISTITEM);
    layoutIds.put(R.layout.shimmer_ads_small, LAYOUT_SHIMMERADSSMALL);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.fragment_home maps to
   * index 26, the tag must equal "layout/fragment_home_0", and a new FragmentHomeBinding wrapping
   * view is returned. A known layout with any other tag throws IllegalArgumentException naming the
   * layout and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // Gives 0 for a layout id that is not registered in the static block, and that 0 skips the
    // whole switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout file the view was inflated from; each case compares it
      // with the layout chosen by layoutId, so a view passed with the wrong layoutId is caught
      // here.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch as a plain RuntimeException, separately from a
      // wrong tag, which is reported per case as IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag with its fixed string, construct the
      // binding on a match, otherwise throw. There is no default branch, but every index from 1 to
      // 36 in layoutIds has a case, so a positive index never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYBATTERY: {
          // equals is called on the string literal, so a tag that is not a String simply fails to
          // match and leads to the throw below instead of a cast error.
          if ("layout/activity_apply_battery_0".equals(tag)) {
            return new ActivityApplyBatteryBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYCHARGING: {
          if ("layout/activity_battery_charging_0".equals(tag)) {
            return new ActivityBatteryChargingBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICE: {
          if ("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIAP: {
          if ("layout/activity_iap_0".equals(tag)) {
            return new ActivityIapBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        // The activity_permission layout is bound by PermissionBinding, whose name does not follow
        // the layout name, so look up this case rather than the class name when renaming.
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new PermissionBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new PolicyBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        // The activity_preview_battery layout is bound by PlayerScreenBinding.
        case  LAYOUT_ACTIVITYPREVIEWBATTERY: {
          if ("layout/activity_preview_battery_0".equals(tag)) {
            return new PlayerScreenBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEMORE: {
          if ("layout/activity_see_more_0".equals(tag)) {
            return new ActivitySeeMoreBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBARMAIN: {
          if ("layout/bottom_bar_main_0".equals(tag)) {
            return new BottomBarMainBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOLOR: {
          if ("layout/bottom_sheet_color_0".equals(tag)) {
            return new BottomSheetColorBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADING: {
          if ("layout/dialog_downloading_0".equals(tag)) {
            return new DialogDownloadingBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHELPXIAOMIDEVICE: {
          if ("layout/dialog_help_xiaomi_device_0".equals(tag)) {
            return new DialogHelpXiaomiDeviceBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help_xiaomi_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNONETWORK: {
          if ("layout/dialog_no_network_0".equals(tag)) {
            return new DialogNoNetworkBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONMEDIA: {
          if ("layout/dialog_permission_media_0".equals(tag)) {
            return new DialogPermissionMediaBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_media is invalid. Received: " + tag);
        }
        // The dialog_permission_overlay layout is bound by ChargingDialogBinding.
        case  LAYOUT_DIALOGPERMISSIONOVERLAY: {
          if ("layout/dialog_permission_overlay_0".equals(tag)) {
            return new ChargingDialogBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_overlay is invalid. Received: " + tag);
        }
        // This case and the next two bind dialog_rating_app, dialog_sub_success and
        // dialog_thanks_rate with RatingDialogBinding, SingleButtonBinding and RateThanksBinding,
        // in that order.
        case  LAYOUT_DIALOGRATINGAPP: {
          if ("layout/dialog_rating_app_0".equals(tag)) {
            return new RatingDialogBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSUCCESS: {
          if ("layout/dialog_sub_success_0".equals(tag)) {
            return new SingleButtonBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sub_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHANKSRATE: {
          if ("layout/dialog_thanks_rate_0".equals(tag)) {
            return new RateThanksBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_thanks_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKPREMIUM: {
          if ("layout/dialog_unlock_premium_0".equals(tag)) {
            return new DialogUnlockPremiumBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADED: {
          if ("layout/fragment_downloaded_0".equals(tag)) {
            return new FragmentDownloadedBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADS: {
          if ("layout/item_ads_0".equals(tag)) {
            return new ItemAdsBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDING: {
          if ("layout/item_on_boarding_0".equals(tag)) {
            return new ItemOnBoardingBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOINLIST: {
          if ("layout/item_photo_in_list_0".equals(tag)) {
            return new ItemPhotoInListBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_in_list is invalid. Received: " + tag);
        }
        // The item_video_in_list layout is bound by PremiumDownloadBinding.
        case  LAYOUT_ITEMVIDEOINLIST: {
          if ("layout/item_video_in_list_0".equals(tag)) {
            return new PremiumDownloadBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_in_list is invalid. Received: " + tag);
        }
        // From here to the end of the switch, the binding class names differ from the layouts:
        // ListSectionBinding, NativeAdBinding and ShimmerAdBinding.
        case  LAYOUT_ITEMSCATEGORYMAIN: {
          if ("layout/items_category_main_0".equals(tag)) {
            return new ListSectionBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for items_category_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVELISTITEM: {
          if ("layout/layout_native_list_item_0".equals(tag)) {
            return new NativeAdBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERADSSMALL: {
          if ("layout/shimmer_ads_small_0".equals(tag)) {
            return new ShimmerAdBinding(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_ads_small is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the 36 layouts registered in layoutIds.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views; only the first view's tag is read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below cannot go out of bounds.
    if(views.length == 0) {
      return null;
    }
    // Same resource id to index lookup as the single-view overload, with 0 again meaning an
    // unknown layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view overload, a known layout whose first root has no tag throws instead
      // of returning.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/fragment_home_0", or 0 when the tag is null or
   * names none of these layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag from loading InnerLayoutIdLookup, so that class is first
    // loaded by a non-null lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is filled on the
    // first non-null call and not when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored id, and a tag that is absent becomes 0, the same "none" value layoutIds
    // uses. Example: "layout/item_color_0" gives R.layout.item_color, while "layout/item_color_1"
    // gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a binding id; the layouts declare no variables, so only 0 ("_all") has one.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * Returns a new list on each call holding one mapper, the base adapters mapper from the data
   * binding library; a capacity of 1 fits that single add.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one, which would
    // otherwise shadow it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: keeping the string map in its own static class means the JVM builds it only when
   * getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root tag strings of the form "layout/<layout name>_0", and values are R.layout ids.
     * The key strings repeat the literals checked in getDataBinder, so a tag changed in one place
     * must be changed in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Example: getLayoutId("layout/activity_apply_battery_0") returns
      // R.layout.activity_apply_battery, which layoutIds then maps to index 1, the
      // ActivityApplyBatteryBinding case.
      sKeys.put("layout/activity_apply_battery_0", R.layout.activity_apply_battery);
      sKeys.put("layout/activity_battery_charging_0", R.layout.activity_battery_charging);
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_iap_0", R.layout.activity_iap);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_preview_battery_0", R.layout.activity_preview_battery);
      sKeys.put("layout/activity_see_more_0", R.layout.activity_see_more);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/bottom_bar_main_0", R.layout.bottom_bar_main);
      sKeys.put("layout/bottom_sheet_color_0", R.layout.bottom_sheet_color);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/dialog_downloading_0", R.layout.dialog_downloading);
      sKeys.put("layout/dialog_help_xiaomi_device_0", R.layout.dialog_help_xiaomi_device);
      sKeys.put("layout/dialog_no_network_0", R.layout.dialog_no_network);
      sKeys.put("layout/dialog_permission_media_0", R.layout.dialog_permission_media);
      sKeys.put("layout/dialog_permission_overlay_0", R.layout.dialog_permission_overlay);
      sKeys.put("layout/dialog_rating_app_0", R.layout.dialog_rating_app);
      sKeys.put("layout/dialog_sub_success_0", R.layout.dialog_sub_success);
      sKeys.put("layout/dialog_thanks_rate_0", R.layout.dialog_thanks_rate);
      sKeys.put("layout/dialog_unlock_premium_0", R.layout.dialog_unlock_premium);
      sKeys.put("layout/fragment_downloaded_0", R.layout.fragment_downloaded);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_ads_0", R.layout.item_ads);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_on_boarding_0", R.layout.item_on_boarding);
      sKeys.put("layout/item_photo_in_list_0", R.layout.item_photo_in_list);
      sKeys.put("layout/item_video_in_list_0", R.layout.item_video_in_list);
      sKeys.put("layout/items_category_main_0", R.layout.items_category_main);
      sKeys.put("layout/layout_native_list_item_0", R.layout.layout_native_list_item);
      sKeys.put("layout/shimmer_ads_small_0", R.layout.shimmer_ads_small);
    }
  }
}
