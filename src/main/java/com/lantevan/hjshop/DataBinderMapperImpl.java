/*
 * Turns an Android layout resource id plus an inflated root view into the matching generated
 * ViewDataBinding object, and maps layout tag strings back to resource ids. getDataBinder first
 * translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small internal number. It
 * then switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the binding class for that layout. getLayoutId runs the reverse path
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are
 * static and filled once in static initializers, so instances hold no state of their own;
 * collectDependencies returns one further mapper, from the data binding base adapters library, as
 * this mapper's dependency.
 */
package com.lantevan.hjshop;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lantevan.hjshop.databinding.ActionbarLeftIvAndCloseRightTvBindingImpl;
import com.lantevan.hjshop.databinding.ActivityBindInviteBindingImpl;
import com.lantevan.hjshop.databinding.ActivityCouponBindingImpl;
import com.lantevan.hjshop.databinding.ActivityDoEvaluateBindingImpl;
import com.lantevan.hjshop.databinding.ActivityEvaluateListBindingImpl;
import com.lantevan.hjshop.databinding.ActivityFansBindingImpl;
import com.lantevan.hjshop.databinding.ActivityGoodsDetail3BindingImpl;
import com.lantevan.hjshop.databinding.ActivityOrderBindingImpl;
import com.lantevan.hjshop.databinding.ActivityPhotoViewBindingImpl;
import com.lantevan.hjshop.databinding.ActivityWebJsBindingImpl;
import com.lantevan.hjshop.databinding.ActivityWelcomeGuideBindingImpl;
import com.lantevan.hjshop.databinding.DialogInventBindingImpl;
import com.lantevan.hjshop.databinding.FragmentCartBindingImpl;
import com.lantevan.hjshop.databinding.FragmentCashBonusBindingImpl;
import com.lantevan.hjshop.databinding.FragmentGuideFirstBindingImpl;
import com.lantevan.hjshop.databinding.FragmentGuideSecondBindingImpl;
import com.lantevan.hjshop.databinding.FragmentGuideThreeBindingImpl;
import com.lantevan.hjshop.databinding.FragmentHome4BindingImpl;
import com.lantevan.hjshop.databinding.FragmentHomeBindingImpl;
import com.lantevan.hjshop.databinding.FragmentHomeDynamicBindingImpl;
import com.lantevan.hjshop.databinding.FragmentHomeHotBindingImpl;
import com.lantevan.hjshop.databinding.FragmentHomeNewBindingImpl;
import com.lantevan.hjshop.databinding.FragmentMine2BindingImpl;
import com.lantevan.hjshop.databinding.FragmentMineBindingImpl;
import com.lantevan.hjshop.databinding.FragmentMyOrder2BindingImpl;
import com.lantevan.hjshop.databinding.FragmentMyOrderBindingImpl;
import com.lantevan.hjshop.databinding.FragmentNewHomeBindingImpl;
import com.lantevan.hjshop.databinding.FragmentTbOrder2BindingImpl;
import com.lantevan.hjshop.databinding.FragmentTbOrderBindingImpl;
import com.lantevan.hjshop.databinding.LayoutRvLoadBindingImpl;
import com.lantevan.hjshop.databinding.MineFragmentBindingImpl;
import com.lantevan.hjshop.databinding.PopLoadingBindingImpl;
import com.lantevan.hjshop.databinding.PopStrollContinueBindingImpl;
import com.lantevan.hjshop.databinding.ProductViewBindingImpl;
import com.lantevan.hjshop.databinding.WebActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in several places that must agree: a LAYOUT_ constant, an entry
 * in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and the same tag
 * string in InnerLayoutIdLookup. Adding or renaming a layout means changing all of them together,
 * or lookups in one direction will silently miss.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 35, one per layout. 0 is never assigned because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on 0 meaning "not a
   * layout of this mapper".
   */
  private static final int LAYOUT_ACTIONBARLEFTIVANDCLOSERIGHTTV = 1;

  private static final int LAYOUT_ACTIVITYBINDINVITE = 2;

  private static final int LAYOUT_ACTIVITYCOUPON = 3;

  private static final int LAYOUT_ACTIVITYDOEVALUATE = 4;

  private static final int LAYOUT_ACTIVITYEVALUATELIST = 5;

  private static final int LAYOUT_ACTIVITYFANS = 6;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL3 = 7;

  private static final int LAYOUT_ACTIVITYORDER = 8;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 9;

  private static final int LAYOUT_ACTIVITYWEBJS = 10;

  private static final int LAYOUT_ACTIVITYWELCOMEGUIDE = 11;

  private static final int LAYOUT_DIALOGINVENT = 12;

  private static final int LAYOUT_FRAGMENTCART = 13;

  private static final int LAYOUT_FRAGMENTCASHBONUS = 14;

  private static final int LAYOUT_FRAGMENTGUIDEFIRST = 15;

  private static final int LAYOUT_FRAGMENTGUIDESECOND = 16;

  private static final int LAYOUT_FRAGMENTGUIDETHREE = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTHOME4 = 19;

  private static final int LAYOUT_FRAGMENTHOMEDYNAMIC = 20;

  private static final int LAYOUT_FRAGMENTHOMEHOT = 21;

  private static final int LAYOUT_FRAGMENTHOMENEW = 22;

  private static final int LAYOUT_FRAGMENTMINE = 23;

  private static final int LAYOUT_FRAGMENTMINE2 = 24;

  private static final int LAYOUT_FRAGMENTMYORDER = 25;

  private static final int LAYOUT_FRAGMENTMYORDER2 = 26;

  private static final int LAYOUT_FRAGMENTNEWHOME = 27;

  private static final int LAYOUT_FRAGMENTTBORDER = 28;

  private static final int LAYOUT_FRAGMENTTBORDER2 = 29;

  private static final int LAYOUT_LAYOUTRVLOAD = 30;

  private static final int LAYOUT_MINEFRAGMENT = 31;

  private static final int LAYOUT_POPLOADING = 32;

  private static final int LAYOUT_POPSTROLLCONTINUE = 33;

  private static final int LAYOUT_PRODUCTVIEW = 34;

  private static final int LAYOUT_WEBACTIONBAR = 35;

  /**
   * Maps R.layout resource ids, which are large and sparse values, to the dense 1..35 internal ids
   * so getDataBinder can switch on small constants. The initial capacity of 35 matches the number
   * of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. Each of
    // the 35 layout constants gets exactly one entry, and no resource id is put twice, so no entry
    // overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_left_iv_and_close_right_tv, LAYOUT_ACTIONBARLEFTIVANDCLOSERIGHTTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_invite, LAYOUT_ACTIVITYBINDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_do_evaluate, LAYOUT_ACTIVITYDOEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_list, LAYOUT_ACTIVITYEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail3, LAYOUT_ACTIVITYGOODSDETAIL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_js, LAYOUT_ACTIVITYWEBJS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_guide, LAYOUT_ACTIVITYWELCOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invent, LAYOUT_DIALOGINVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_bonus, LAYOUT_FRAGMENTCASHBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_first, LAYOUT_FRAGMENTGUIDEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_second, LAYOUT_FRAGMENTGUIDESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_three, LAYOUT_FRAGMENTGUIDETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home4, LAYOUT_FRAGMENTHOME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dynamic, LAYOUT_FRAGMENTHOMEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_hot, LAYOUT_FRAGMENTHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine2, LAYOUT_FRAGMENTMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order2, LAYOUT_FRAGMENTMYORDER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_home, LAYOUT_FRAGMENTNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tb_order, LAYOUT_FRAGMENTTBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tb_order2, LAYOUT_FRAGMENTTBORDER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rv_load, LAYOUT_LAYOUTRVLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_loading, LAYOUT_POPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_stroll_continue, LAYOUT_POPSTROLLCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_view, LAYOUT_PRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_action_bar, LAYOUT_WEBACTIONBAR);
  }

  /**
   * Returns null when layoutId is not one of this mapper's layouts. Returns a new binding instance
   * when the root view's tag matches the tag expected for that layout, and throws otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0, which skips straight to the null return. For
    // example, R.layout.fragment_cart yields 13, which selects the LAYOUT_FRAGMENTCART case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views inflated from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A tagged root is required because the tag is the only check that the view really came from
      // the layout named by layoutId.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag to one exact string ending in "_0",
      // and construct that layout's binding on a match. On a mismatch it throws an
      // IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARLEFTIVANDCLOSERIGHTTV: {
          // The literal is on the left of equals, so a tag that is not a String simply fails the
          // comparison and reaches the throw instead of failing with a ClassCastException.
          if("layout/actionbar_left_iv_and_close_right_tv_0".equals(tag)) {
            return new ActionbarLeftIvAndCloseRightTvBindingImpl(component, view);
          }
          // Thrown when the id is known but the tag differs. For instance, a root tagged
          // "layout/activity_coupon_0" passed with R.layout.actionbar_left_iv_and_close_right_tv
          // ends up here.
          throw new IllegalArgumentException("The tag for actionbar_left_iv_and_close_right_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINVITE: {
          if("layout/activity_bind_invite_0".equals(tag)) {
            return new ActivityBindInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOEVALUATE: {
          if("layout/activity_do_evaluate_0".equals(tag)) {
            return new ActivityDoEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_do_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATELIST: {
          if("layout/activity_evaluate_list_0".equals(tag)) {
            return new ActivityEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANS: {
          if("layout/activity_fans_0".equals(tag)) {
            return new ActivityFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL3: {
          if("layout/activity_goods_detail3_0".equals(tag)) {
            return new ActivityGoodsDetail3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOVIEW: {
          if("layout/activity_photo_view_0".equals(tag)) {
            return new ActivityPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBJS: {
          if("layout/activity_web_js_0".equals(tag)) {
            return new ActivityWebJsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_js is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMEGUIDE: {
          if("layout/activity_welcome_guide_0".equals(tag)) {
            return new ActivityWelcomeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVENT: {
          if("layout/dialog_invent_0".equals(tag)) {
            return new DialogInventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHBONUS: {
          if("layout/fragment_cash_bonus_0".equals(tag)) {
            return new FragmentCashBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEFIRST: {
          if("layout/fragment_guide_first_0".equals(tag)) {
            return new FragmentGuideFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESECOND: {
          if("layout/fragment_guide_second_0".equals(tag)) {
            return new FragmentGuideSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDETHREE: {
          if("layout/fragment_guide_three_0".equals(tag)) {
            return new FragmentGuideThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_home and fragment_home4 are separate entries with internal ids 18 and 19 and
        // separate tags. A view tagged "layout/fragment_home_0" passed with
        // R.layout.fragment_home4 therefore throws rather than being bound.
        case  LAYOUT_FRAGMENTHOME4: {
          if("layout/fragment_home4_0".equals(tag)) {
            return new FragmentHome4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDYNAMIC: {
          if("layout/fragment_home_dynamic_0".equals(tag)) {
            return new FragmentHomeDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHOT: {
          if("layout/fragment_home_hot_0".equals(tag)) {
            return new FragmentHomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE2: {
          if("layout/fragment_mine2_0".equals(tag)) {
            return new FragmentMine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDER: {
          if("layout/fragment_my_order_0".equals(tag)) {
            return new FragmentMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDER2: {
          if("layout/fragment_my_order2_0".equals(tag)) {
            return new FragmentMyOrder2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWHOME: {
          if("layout/fragment_new_home_0".equals(tag)) {
            return new FragmentNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTBORDER: {
          if("layout/fragment_tb_order_0".equals(tag)) {
            return new FragmentTbOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tb_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTBORDER2: {
          if("layout/fragment_tb_order2_0".equals(tag)) {
            return new FragmentTbOrder2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tb_order2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRVLOAD: {
          if("layout/layout_rv_load_0".equals(tag)) {
            return new LayoutRvLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rv_load is invalid. Received: " + tag);
        }
        // mine_fragment (31) and fragment_mine (23) are distinct layouts with distinct binding
        // classes, so their tags are not interchangeable.
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLOADING: {
          if("layout/pop_loading_0".equals(tag)) {
            return new PopLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSTROLLCONTINUE: {
          if("layout/pop_stroll_continue_0".equals(tag)) {
            return new PopStrollContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_stroll_continue is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTVIEW: {
          if("layout/product_view_0".equals(tag)) {
            return new ProductViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_view is invalid. Received: " + tag);
        }
        // The switch has no default. However, every value the table can produce, 1 to 35, has a
        // case that either returns or throws, so the null return below is reached only for ids
        // missing from the table.
        case  LAYOUT_WEBACTIONBAR: {
          if("layout/web_action_bar_0".equals(tag)) {
            return new WebActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_action_bar is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and otherwise reads only the
   * tag of views[0]. Its switch has no cases, so a known layoutId either throws on a missing tag
   * or falls through to return null, and an unknown id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view overload, and 0 again means the layout is
    // not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. "layout/fragment_cart_0" gives
   * R.layout.fragment_cart, while null, an unknown tag, or a tag with another suffix such as
   * "layout/fragment_cart_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with the same 0 sentinel as an unknown tag, so callers need to test only
    // one value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for id 0 and null for every other id, because InnerBrLookup holds a single
   * entry and SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list holds exactly one mapper, a new instance of the base adapters library's
   * DataBinderMapperImpl. The capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built by the JVM only when the class is first accessed, which here
   * means the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity is 2 while only one key is stored. SparseArray grows as needed, so the number
     * affects only the initial allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all"; this is the only id convertBrIdToString can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class initialized on the first getLayoutId call. Its keys are the same 35 tag strings
   * that getDataBinder compares against, each mapped to its R.layout id, so the two stay
   * consistent only if they are edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Insertion order does not matter for the HashMap. Each tag appears once, so no put
      // overwrites an earlier one.
      sKeys.put("layout/actionbar_left_iv_and_close_right_tv_0", R.layout.actionbar_left_iv_and_close_right_tv);
      sKeys.put("layout/activity_bind_invite_0", R.layout.activity_bind_invite);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_do_evaluate_0", R.layout.activity_do_evaluate);
      sKeys.put("layout/activity_evaluate_list_0", R.layout.activity_evaluate_list);
      sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
      sKeys.put("layout/activity_goods_detail3_0", R.layout.activity_goods_detail3);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_photo_view_0", R.layout.activity_photo_view);
      sKeys.put("layout/activity_web_js_0", R.layout.activity_web_js);
      sKeys.put("layout/activity_welcome_guide_0", R.layout.activity_welcome_guide);
      sKeys.put("layout/dialog_invent_0", R.layout.dialog_invent);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_cash_bonus_0", R.layout.fragment_cash_bonus);
      sKeys.put("layout/fragment_guide_first_0", R.layout.fragment_guide_first);
      sKeys.put("layout/fragment_guide_second_0", R.layout.fragment_guide_second);
      sKeys.put("layout/fragment_guide_three_0", R.layout.fragment_guide_three);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home4_0", R.layout.fragment_home4);
      sKeys.put("layout/fragment_home_dynamic_0", R.layout.fragment_home_dynamic);
      sKeys.put("layout/fragment_home_hot_0", R.layout.fragment_home_hot);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine2_0", R.layout.fragment_mine2);
      sKeys.put("layout/fragment_my_order_0", R.layout.fragment_my_order);
      sKeys.put("layout/fragment_my_order2_0", R.layout.fragment_my_order2);
      sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      sKeys.put("layout/fragment_tb_order_0", R.layout.fragment_tb_order);
      sKeys.put("layout/fragment_tb_order2_0", R.layout.fragment_tb_order2);
      sKeys.put("layout/layout_rv_load_0", R.layout.layout_rv_load);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/pop_loading_0", R.layout.pop_loading);
      sKeys.put("layout/pop_stroll_continue_0", R.layout.pop_stroll_continue);
      sKeys.put("layout/product_view_0", R.layout.product_view);
      // This is the last of 35 entries, matching the initial capacity above. Every tag here also
      // has a matching case in the single-view getDataBinder.
      sKeys.put("layout/web_action_bar_0", R.layout.web_action_bar);
    }
  }
}
