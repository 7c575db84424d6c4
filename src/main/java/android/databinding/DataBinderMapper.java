/*
 * Converts between the integer ids of data binding layouts and variables and the bindings or names
 * for them, for layouts of both the com.valnovan.customer and com.valnovan.common binding
 * packages. getLayoutId turns a layout tag key into an R.layout id. getDataBinder turns such an id
 * plus an inflated view into the binding object generated for that layout. convertBrIdToString
 * turns a variable id back into its name through the InnerBrLookup table. The mapper keeps no
 * per-instance state: each method reads only its arguments, the R.layout constants and the static
 * key array, so calls can come in any order.
 */
package android.databinding;

import android.view.View;

import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentAddorderBinding;
import com.valnovan.customer.binding.ItemCarmodelFavoriteBinding;
import com.valnovan.customer.binding.ItemCityBinding;
import com.valnovan.customer.binding.ItemLockBinding;
import com.valnovan.customer.binding.ItemLockcarBinding;
import com.valnovan.customer.binding.ItemLogisticsBinding;
import com.valnovan.customer.binding.ItemOrderBinding;
import com.valnovan.customer.binding.ItemOrderPriceBinding;
import com.valnovan.customer.binding.ItemPriceBinding;
import com.valnovan.customer.binding.ItemRouteFavoriteBinding;
import com.valnovan.customer.binding.ItemSimpleHeaderBinding;
import com.valnovan.customer.binding.ItemSimpleTextBinding;
import com.valnovan.customer.binding.PartialOrderContactBinding;
import com.valnovan.customer.binding.PartialOrderTraceBinding;
import com.valnovan.customer.binding.PartialRouteBinding;
import com.valnovan.customer.binding.CarBrandFragmentBinding;
import com.valnovan.customer.binding.CarModelFragmentBinding;
import com.valnovan.customer.binding.CityFragmentBinding;
import com.valnovan.customer.binding.FragmentHomeBinding;
import com.valnovan.customer.binding.FragmentLockBinding;
import com.valnovan.customer.binding.FragmentLockCheckinBinding;
import com.valnovan.customer.binding.FragmentLockcarBinding;
import com.valnovan.customer.binding.FragmentLockcarDetailBinding;
import com.valnovan.customer.binding.FragmentLocksBinding;
import com.valnovan.common.binding.FragmentLoginBinding;
import com.valnovan.customer.binding.FragmentLogisticsBinding;
import com.valnovan.customer.binding.FragmentLogisticsDetailBinding;
import com.valnovan.customer.binding.FragmentMeBinding;
import com.valnovan.customer.binding.FragmentMostUsedBinding;
import com.valnovan.customer.binding.FragmentOrderCommitBinding;
import com.valnovan.customer.binding.FragmentOrderDetailBinding;
import com.valnovan.customer.binding.FragmentOrderDetailOldBinding;
import com.valnovan.customer.binding.FragmentOrderInsuranceBinding;
import com.valnovan.customer.binding.FragmentOrderListBinding;
import com.valnovan.customer.binding.FragmentOrderPriceBinding;
import com.valnovan.common.binding.FragmentRegisterBinding;
import com.valnovan.common.binding.FragmentResetBinding;
import com.valnovan.customer.binding.FragmentSelectCarBinding;
import com.valnovan.customer.binding.FragmentTraceBinding;
import com.valnovan.customer.binding.FragmentUnlockBinding;
import com.valnovan.common.binding.FragmentVerifyBinding;
import com.valnovan.common.binding.HeaderOrderBinding;
import com.valnovan.customer.binding.ItemCarBinding;
import com.valnovan.customer.binding.ItemCarBrandBinding;
import com.valnovan.customer.binding.ItemCarSeriesBinding;
import com.valnovan.common.binding.ItemNavBinding;
import com.valnovan.common.binding.PartialOrderCreditBinding;
import com.valnovan.common.binding.PartialOrderPriceBinding;
import com.valnovan.common.binding.StateEmptyBinding;
import com.valnovan.common.binding.StateLoadingBinding;

/**
 * Package-private, so only code in android.databinding can create or call it. Each lookup is a
 * fixed switch or array read: adding a layout means adding a case to both getDataBinder and
 * getLayoutId, and adding a variable means placing its name in sKeys.
 */
class DataBinderMapper {
  /**
   * A static final int set from a literal is a compile-time constant, so the value 21 is copied
   * into any class that reads it rather than looked up at run time.
   */
  final static int TARGET_MIN_SDK = 21;

  /**
   * Reads the variable name at index id of InnerBrLookup.sKeys. With the 26 names shown, id 0
   * gives "_all", id 2 gives "car", id 25 gives "user", and id 26 or any negative id gives null
   * instead of throwing.
   */
  String convertBrIdToString(int id) {
    // The range test must come before the array read; without it an out-of-range id would throw
    // ArrayIndexOutOfBoundsException rather than return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Each case must pair a layout with the binding class generated from that same layout. Bindings
   * from com.valnovan.common and com.valnovan.customer are mixed here, so one mapper covers layouts of
   * both packages.
   */
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires each case label to be a constant expression, so every R.layout field used here
    // must be a compile-time constant, and no two of them may share a value or the switch will not
    // compile.
    switch (layoutId) {
        // Example trace: a view inflated from fragment_addorder arrives with layoutId equal to
        // R.layout.fragment_addorder, matches this case, and returns
        // FragmentAddorderBinding.bind(view, bindingComponent); every other case follows the same
        // one-step pattern with its own binding class.
        case  R.layout.fragment_addorder: {
          return FragmentAddorderBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_car_brand: {
          return CarBrandFragmentBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_car_model: {
          return CarModelFragmentBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_city: {
          return CityFragmentBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_home: {
          return FragmentHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_lock: {
          return FragmentLockBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_lock_checkin: {
          return FragmentLockCheckinBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_lockcar: {
          return FragmentLockcarBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_lockcar_detail: {
          return FragmentLockcarDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_locks: {
          return FragmentLocksBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_login: {
          return FragmentLoginBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_logistics: {
          return FragmentLogisticsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_logistics_detail: {
          return FragmentLogisticsDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_me: {
          return FragmentMeBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_most_used: {
          return FragmentMostUsedBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_commit: {
          return FragmentOrderCommitBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_detail: {
          return FragmentOrderDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_detail_old: {
          return FragmentOrderDetailOldBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_insurance: {
          return FragmentOrderInsuranceBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_list: {
          return FragmentOrderListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_order_price: {
          return FragmentOrderPriceBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_register: {
          return FragmentRegisterBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_reset: {
          return FragmentResetBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_select_car: {
          return FragmentSelectCarBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_trace: {
          return FragmentTraceBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_unlock: {
          return FragmentUnlockBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_verify: {
          return FragmentVerifyBinding.bind(view, bindingComponent);
        }
        case  R.layout.header_order: {
          return HeaderOrderBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_car: {
          return ItemCarBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_car_brand: {
          return ItemCarBrandBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_car_series: {
          return ItemCarSeriesBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_carmodel_favorite: {
          return ItemCarmodelFavoriteBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_city: {
          return ItemCityBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_lock: {
          return ItemLockBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_lockcar: {
          return ItemLockcarBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_logistics: {
          return ItemLogisticsBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_nav: {
          return ItemNavBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_order: {
          return ItemOrderBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_order_price: {
          return ItemOrderPriceBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_price: {
          return ItemPriceBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_route_favorite: {
          return ItemRouteFavoriteBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_simple_header: {
          return ItemSimpleHeaderBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_simple_text: {
          return ItemSimpleTextBinding.bind(view, bindingComponent);
        }
        case  R.layout.partial_order_contact: {
          return PartialOrderContactBinding.bind(view, bindingComponent);
        }
        case  R.layout.partial_order_credit: {
          return PartialOrderCreditBinding.bind(view, bindingComponent);
        }
        case  R.layout.partial_order_price: {
          return PartialOrderPriceBinding.bind(view, bindingComponent);
        }
        case  R.layout.partial_order_trace: {
          return PartialOrderTraceBinding.bind(view, bindingComponent);
        }
        case  R.layout.partial_route: {
          return PartialRouteBinding.bind(view, bindingComponent);
        }
        case  R.layout.state_empty: {
          return StateEmptyBinding.bind(view, bindingComponent);
        }
        case  R.layout.state_loading: {
          return StateLoadingBinding.bind(view, bindingComponent);
        }
    }
    // Reached when layoutId matches no case, for instance the 0 that getLayoutId returns for an
    // unknown key, so callers must treat a null result as "no binding for this layout".
    return null;
  }

  /**
   * The overload for several root views has no cases, so it returns null for every layoutId and
   * bindingComponent; a layout bound through this path gets no binding from this mapper.
   */
  android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a layout tag key of the form "layout/<layout name>_0" to its R.layout id. For example
   * "layout/item_city_0" returns R.layout.item_city, while "layout/item_city_1", "item_city" or an
   * empty string match nothing and return 0.
   */
  int getLayoutId(String key) {
    // A switch on a null String throws NullPointerException, so the null key is turned into the
    // not-found value 0 before the switch runs.
    if (key == null) {
      return 0;
    }
    // A String switch compares whole strings with equals, so matching is exact and case-sensitive;
    // the order of the cases does not matter because each label is distinct. Each key here must
    // name the same layout as its returned constant, or getDataBinder will later bind the view
    // with the wrong binding class.
    switch(key) {
      case "layout/fragment_most_used_0": {
        return R.layout.fragment_most_used;
      }
      case "layout/fragment_select_car_0": {
        return R.layout.fragment_select_car;
      }
      case "layout/item_car_series_0": {
        return R.layout.item_car_series;
      }
      case "layout/item_carmodel_favorite_0": {
        return R.layout.item_carmodel_favorite;
      }
      case "layout/partial_order_credit_0": {
        return R.layout.partial_order_credit;
      }
      case "layout/item_city_0": {
        return R.layout.item_city;
      }
      case "layout/fragment_me_0": {
        return R.layout.fragment_me;
      }
      case "layout/partial_route_0": {
        return R.layout.partial_route;
      }
      case "layout/item_lock_0": {
        return R.layout.item_lock;
      }
      case "layout/fragment_order_detail_old_0": {
        return R.layout.fragment_order_detail_old;
      }
      case "layout/fragment_logistics_0": {
        return R.layout.fragment_logistics;
      }
      case "layout/item_lockcar_0": {
        return R.layout.item_lockcar;
      }
      case "layout/header_order_0": {
        return R.layout.header_order;
      }
      case "layout/fragment_city_0": {
        return R.layout.fragment_city;
      }
      case "layout/fragment_home_0": {
        return R.layout.fragment_home;
      }
      case "layout/fragment_lock_0": {
        return R.layout.fragment_lock;
      }
      case "layout/fragment_locks_0": {
        return R.layout.fragment_locks;
      }
      case "layout/fragment_login_0": {
        return R.layout.fragment_login;
      }
      case "layout/item_order_0": {
        return R.layout.item_order;
      }
      case "layout/partial_order_contact_0": {
        return R.layout.partial_order_contact;
      }
      case "layout/fragment_register_0": {
        return R.layout.fragment_register;
      }
      case "layout/fragment_lockcar_detail_0": {
        return R.layout.fragment_lockcar_detail;
      }
      case "layout/fragment_car_brand_0": {
        return R.layout.fragment_car_brand;
      }
      case "layout/item_logistics_0": {
        return R.layout.item_logistics;
      }
      case "layout/item_simple_text_0": {
        return R.layout.item_simple_text;
      }
      case "layout/partial_order_trace_0": {
        return R.layout.partial_order_trace;
      }
      case "layout/fragment_verify_0": {
        return R.layout.fragment_verify;
      }
      case "layout/fragment_reset_0": {
        return R.layout.fragment_reset;
      }
      case "layout/fragment_order_commit_0": {
        return R.layout.fragment_order_commit;
      }
      case "layout/item_price_0": {
        return R.layout.item_price;
      }
      case "layout/item_route_favorite_0": {
        return R.layout.item_route_favorite;
      }
      case "layout/fragment_addorder_0": {
        return R.layout.fragment_addorder;
      }
      case "layout/item_car_brand_0": {
        return R.layout.item_car_brand;
      }
      case "layout/fragment_lock_checkin_0": {
        return R.layout.fragment_lock_checkin;
      }
      case "layout/partial_order_price_0": {
        return R.layout.partial_order_price;
      }
      case "layout/fragment_car_model_0": {
        return R.layout.fragment_car_model;
      }
      case "layout/fragment_order_list_0": {
        return R.layout.fragment_order_list;
      }
      case "layout/state_empty_0": {
        return R.layout.state_empty;
      }
      case "layout/item_order_price_0": {
        return R.layout.item_order_price;
      }
      case "layout/item_car_0": {
        return R.layout.item_car;
      }
      case "layout/state_loading_0": {
        return R.layout.state_loading;
      }
      case "layout/item_nav_0": {
        return R.layout.item_nav;
      }
      case "layout/fragment_order_insurance_0": {
        return R.layout.fragment_order_insurance;
      }
      case "layout/fragment_order_detail_0": {
        return R.layout.fragment_order_detail;
      }
      case "layout/fragment_unlock_0": {
        return R.layout.fragment_unlock;
      }
      case "layout/fragment_order_price_0": {
        return R.layout.fragment_order_price;
      }
      case "layout/fragment_logistics_detail_0": {
        return R.layout.fragment_logistics_detail;
      }
      case "layout/fragment_trace_0": {
        return R.layout.fragment_trace;
      }
      case "layout/fragment_lockcar_0": {
        return R.layout.fragment_lockcar;
      }
      case "layout/item_simple_header_0": {
        return R.layout.item_simple_header;
      }
    }
    // 0 is the single not-found result, shared with the null-key path, so callers cannot tell a
    // null key from an unknown one by the return value alone.
    return 0;
  }

  /**
   * Holding the array in a nested static class means it is built when InnerBrLookup is first used,
   * which here happens only when convertBrIdToString runs, not when DataBinderMapper itself is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is its variable id: "_all" sits at 0 and the remaining 25 names follow
     * in alphabetical order up to "user" at 25. Inserting or removing a name shifts every id after
     * it, so the order must stay in step with whatever assigns those ids, or convertBrIdToString
     * will return the wrong name.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"callback"
      ,"car"
      ,"carBrand"
      ,"carModelFavorite"
      ,"carSeries"
      ,"city"
      ,"clickCallback"
      ,"content"
      ,"empty"
      ,"gps"
      ,"header"
      ,"loadingMore"
      ,"lock"
      ,"logistics"
      ,"nameBlank"
      ,"nav"
      ,"order"
      ,"price"
      ,"pullRefresh"
      ,"refreshCallback"
      ,"resource"
      ,"retryCallback"
      ,"routeFavorite"
      ,"title"
      ,"user"};
  }

  /**
   * Takes no arguments and sets nothing, since every lookup reads only static tables and
   * constants; any two instances behave the same.
   */
  public DataBinderMapper() {
  }
}
