/*
 * Maps the app's layout resource ids to binding objects, and converts between layout tags, layout
 * ids and binding variable names. The single-view getDataBinder first turns an R.layout id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected "layout/<name>_0" string before it constructs the matching binding class.
 * getLayoutId works the other way, from tag string to R.layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. collectDependencies returns one more
 * mapper, taken from the library's baseAdapters package.
 */
package com.dorsaza.ticketing.iso;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsaza.ticketing.iso.databinding.ActivityForgotBindingImpl;
import com.dorsaza.ticketing.iso.databinding.ActivityLoginBindingImpl;
import com.dorsaza.ticketing.iso.databinding.ActivityMainBindingImpl;
import com.dorsaza.ticketing.iso.databinding.ActivityMerchantSearchBindingImpl;
import com.dorsaza.ticketing.iso.databinding.ActivityNewTicketBindingImpl;
import com.dorsaza.ticketing.iso.databinding.ActivitySecurityBindingImpl;
import com.dorsaza.ticketing.iso.databinding.ActivitySignupBindingImpl;
import com.dorsaza.ticketing.iso.databinding.ActivityTicketPageBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentCategoryBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentContactBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentContactDetailBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentDashboardBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentDepartmentBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentFingerPrintBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentForgotResetBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentForgotVerifyBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentIssueBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentIssueClassBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantListBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantLocationBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantLocationDetailBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantLocationMapBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentNotificationListBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentRegisterBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSalesAnalysisBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSalesAnalysisChartBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsPasswordBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsPincodeBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsUserBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentShareTypeBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSignUpFormBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSignUpSubmitBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSignUpVerifyBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentSupplyPaperRollBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentTicketListBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentTicketSubmitBindingImpl;
import com.dorsaza.ticketing.iso.databinding.FragmentVisitedHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places that must agree: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If the put is missing, getDataBinder returns null. If the case is missing,
 * the switch falls through and also returns null. If the tag entry is missing, getLayoutId returns
 * 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and run without gaps up to 38. The value 0 is left unused on purpose:
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads any result
   * not above 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYFORGOT = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMERCHANTSEARCH = 4;

  private static final int LAYOUT_ACTIVITYNEWTICKET = 5;

  private static final int LAYOUT_ACTIVITYSECURITY = 6;

  private static final int LAYOUT_ACTIVITYSIGNUP = 7;

  private static final int LAYOUT_ACTIVITYTICKETPAGE = 8;

  /**
   * Fragment layouts continue the same numbering after the eight activity layouts, so the order of
   * these constants does not matter as long as every value stays unique and above 0.
   */
  private static final int LAYOUT_FRAGMENTCATEGORY = 9;

  private static final int LAYOUT_FRAGMENTCONTACT = 10;

  private static final int LAYOUT_FRAGMENTCONTACTDETAIL = 11;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 12;

  private static final int LAYOUT_FRAGMENTDEPARTMENT = 13;

  private static final int LAYOUT_FRAGMENTFINGERPRINT = 14;

  private static final int LAYOUT_FRAGMENTFORGOTRESET = 15;

  private static final int LAYOUT_FRAGMENTFORGOTVERIFY = 16;

  private static final int LAYOUT_FRAGMENTISSUE = 17;

  private static final int LAYOUT_FRAGMENTISSUECLASS = 18;

  private static final int LAYOUT_FRAGMENTMERCHANTLIST = 19;

  private static final int LAYOUT_FRAGMENTMERCHANTLOCATION = 20;

  private static final int LAYOUT_FRAGMENTMERCHANTLOCATIONDETAIL = 21;

  private static final int LAYOUT_FRAGMENTMERCHANTLOCATIONMAP = 22;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 23;

  private static final int LAYOUT_FRAGMENTREGISTER = 24;

  private static final int LAYOUT_FRAGMENTSALESANALYSIS = 25;

  private static final int LAYOUT_FRAGMENTSALESANALYSISCHART = 26;

  private static final int LAYOUT_FRAGMENTSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTSETTINGSPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTSETTINGSPINCODE = 29;

  private static final int LAYOUT_FRAGMENTSETTINGSUSER = 30;

  private static final int LAYOUT_FRAGMENTSHARETYPE = 31;

  private static final int LAYOUT_FRAGMENTSIGNUPFORM = 32;

  private static final int LAYOUT_FRAGMENTSIGNUPSUBMIT = 33;

  private static final int LAYOUT_FRAGMENTSIGNUPVERIFY = 34;

  private static final int LAYOUT_FRAGMENTSUPPLYPAPERROLL = 35;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 36;

  private static final int LAYOUT_FRAGMENTTICKETSUBMIT = 37;

  /**
   * The highest local id, 38, equals the number of layouts, and the same 38 is passed as the
   * initial capacity of both lookup tables below.
   */
  private static final int LAYOUT_FRAGMENTVISITEDHISTORY = 38;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. SparseIntArray
   * stores int keys in sorted arrays without boxing, and a capacity of 38 holds all the puts below
   * without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // The static block runs once, when the class is initialized. The JVM completes class
    // initialization before any getDataBinder call can run, so no lookup sees a partly filled
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot, LAYOUT_ACTIVITYFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_search, LAYOUT_ACTIVITYMERCHANTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_ticket, LAYOUT_ACTIVITYNEWTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_page, LAYOUT_ACTIVITYTICKETPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_detail, LAYOUT_FRAGMENTCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department, LAYOUT_FRAGMENTDEPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_print, LAYOUT_FRAGMENTFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_reset, LAYOUT_FRAGMENTFORGOTRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_verify, LAYOUT_FRAGMENTFORGOTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue, LAYOUT_FRAGMENTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue_class, LAYOUT_FRAGMENTISSUECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_list, LAYOUT_FRAGMENTMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_location, LAYOUT_FRAGMENTMERCHANTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_location_detail, LAYOUT_FRAGMENTMERCHANTLOCATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchant_location_map, LAYOUT_FRAGMENTMERCHANTLOCATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_analysis, LAYOUT_FRAGMENTSALESANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sales_analysis_chart, LAYOUT_FRAGMENTSALESANALYSISCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_password, LAYOUT_FRAGMENTSETTINGSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_pincode, LAYOUT_FRAGMENTSETTINGSPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_user, LAYOUT_FRAGMENTSETTINGSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_type, LAYOUT_FRAGMENTSHARETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_form, LAYOUT_FRAGMENTSIGNUPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_submit, LAYOUT_FRAGMENTSIGNUPSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_verify, LAYOUT_FRAGMENTSIGNUPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supply_paper_roll, LAYOUT_FRAGMENTSUPPLYPAPERROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_submit, LAYOUT_FRAGMENTTICKETSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visited_history, LAYOUT_FRAGMENTVISITEDHISTORY);
  }

  /**
   * Builds the binding for a layout with a single root view. The method checks the layout id first
   * and the tag second: an unknown layout id returns null even when the view has no tag. A known
   * layout with a null tag throws RuntimeException. A known layout whose tag differs from the
   * expected string throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: with layoutId = R.layout.fragment_ticket_list the lookup yields 36
    // (LAYOUT_FRAGMENTTICKETLIST). A root tagged "layout/fragment_ticket_list_0" then returns a
    // new FragmentTicketListBindingImpl. For an id that was never put into the table, get returns
    // its default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids from outside this table, for example those that collectDependencies' mapper may
    // handle, skip everything below and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // never need a tag for this method.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so it is reported as this RuntimeException and
      // not as one of the IllegalArgumentException messages below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. Every value the lookup can produce (1 to 38) has a case,
      // and each case either returns a binding or throws.
      switch(localizedLayoutId) {
        // Each case compares the tag with one exact string literal. Putting the literal on the
        // left of equals keeps the call valid for any non-null tag, including a tag that is not a
        // String, which simply compares unequal.
        case  LAYOUT_ACTIVITYFORGOT: {
          if ("layout/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingImpl(component, view);
          }
          // This is reached when the root carries some other layout's tag or a non-String tag. For
          // example, R.layout.activity_forgot with the tag "layout/activity_login_0" ends here,
          // and the message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTSEARCH: {
          if ("layout/activity_merchant_search_0".equals(tag)) {
            return new ActivityMerchantSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTICKET: {
          if ("layout/activity_new_ticket_0".equals(tag)) {
            return new ActivityNewTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITY: {
          if ("layout/activity_security_0".equals(tag)) {
            return new ActivitySecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETPAGE: {
          if ("layout/activity_ticket_page_0".equals(tag)) {
            return new ActivityTicketPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAIL: {
          if ("layout/fragment_contact_detail_0".equals(tag)) {
            return new FragmentContactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPARTMENT: {
          if ("layout/fragment_department_0".equals(tag)) {
            return new FragmentDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department is invalid. Received: " + tag);
        }
        // The expected tag keeps the underscore form of the layout file name ("finger_print"), not
        // the spelling of the binding class name, so the string must match the resource name
        // exactly.
        case  LAYOUT_FRAGMENTFINGERPRINT: {
          if ("layout/fragment_finger_print_0".equals(tag)) {
            return new FragmentFingerPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finger_print is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTRESET: {
          if ("layout/fragment_forgot_reset_0".equals(tag)) {
            return new FragmentForgotResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTVERIFY: {
          if ("layout/fragment_forgot_verify_0".equals(tag)) {
            return new FragmentForgotVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTISSUE: {
          if ("layout/fragment_issue_0".equals(tag)) {
            return new FragmentIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTISSUECLASS: {
          if ("layout/fragment_issue_class_0".equals(tag)) {
            return new FragmentIssueClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_issue_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTLIST: {
          if ("layout/fragment_merchant_list_0".equals(tag)) {
            return new FragmentMerchantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTLOCATION: {
          if ("layout/fragment_merchant_location_0".equals(tag)) {
            return new FragmentMerchantLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_location is invalid. Received: " + tag);
        }
        // Three merchant-location layouts share a name prefix, but each is matched by its complete
        // tag, so "layout/fragment_merchant_location_0" never satisfies the detail or map cases.
        case  LAYOUT_FRAGMENTMERCHANTLOCATIONDETAIL: {
          if ("layout/fragment_merchant_location_detail_0".equals(tag)) {
            return new FragmentMerchantLocationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_location_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTLOCATIONMAP: {
          if ("layout/fragment_merchant_location_map_0".equals(tag)) {
            return new FragmentMerchantLocationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_location_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
          if ("layout/fragment_notification_list_0".equals(tag)) {
            return new FragmentNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESANALYSIS: {
          if ("layout/fragment_sales_analysis_0".equals(tag)) {
            return new FragmentSalesAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESANALYSISCHART: {
          if ("layout/fragment_sales_analysis_chart_0".equals(tag)) {
            return new FragmentSalesAnalysisChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_analysis_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPASSWORD: {
          if ("layout/fragment_settings_password_0".equals(tag)) {
            return new FragmentSettingsPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPINCODE: {
          if ("layout/fragment_settings_pincode_0".equals(tag)) {
            return new FragmentSettingsPincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSUSER: {
          if ("layout/fragment_settings_user_0".equals(tag)) {
            return new FragmentSettingsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETYPE: {
          if ("layout/fragment_share_type_0".equals(tag)) {
            return new FragmentShareTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPFORM: {
          if ("layout/fragment_sign_up_form_0".equals(tag)) {
            return new FragmentSignUpFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSUBMIT: {
          if ("layout/fragment_sign_up_submit_0".equals(tag)) {
            return new FragmentSignUpSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPVERIFY: {
          if ("layout/fragment_sign_up_verify_0".equals(tag)) {
            return new FragmentSignUpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLYPAPERROLL: {
          if ("layout/fragment_supply_paper_roll_0".equals(tag)) {
            return new FragmentSupplyPaperRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supply_paper_roll is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETLIST: {
          if ("layout/fragment_ticket_list_0".equals(tag)) {
            return new FragmentTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSUBMIT: {
          if ("layout/fragment_ticket_submit_0".equals(tag)) {
            return new FragmentTicketSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_submit is invalid. Received: " + tag);
        }
        // Last case, local id 38. A new layout added after it needs a new constant, lookup put and
        // tag entry as well as a case here.
        case  LAYOUT_FRAGMENTVISITEDHISTORY: {
          if ("layout/fragment_visited_history_0".equals(tag)) {
            return new FragmentVisitedHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visited_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout that has several root views. A null or empty array returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view method, so unknown layout ids skip the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for null; a missing tag on views[0] of a
      // known layout throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper has a case here, so for any layoutId this method ends with null
    // once the tag check has passed.
    return null;
  }

  /**
   * Converts a root view tag string back to its R.layout id. A null tag and an unknown tag both
   * give 0, which callers can tell apart from real resource ids only by that value.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the HashMap lookup; HashMap would accept a null key, but this
    // returns early so the lookup never needs it.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first access that initializes that nested
    // class, so its table is built on the first getLayoutId call and not when the outer class
    // loads. Example: "layout/activity_login_0" gives R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer; the explicit null test avoids the NullPointerException
    // that unboxing null into the int return would cause.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id into its name through InnerBrLookup. Ids 0 to 3 give "_all",
   * "contact", "ticket" and "user"; for example, 2 gives "ticket".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id such as 7 yields null, and that
    // null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers that are consulted besides this one. A new list is built on every call,
   * with room for exactly the single entry it holds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency's class has the same simple name
    // as this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names. As a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Key 0 is the "_all" entry. The other names follow from 1 upward, and each key must match
      // the variable id its binding code uses.
      sKeys.put(0, "_all");
      sKeys.put(1, "contact");
      sKeys.put(2, "ticket");
      sKeys.put(3, "user");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId. Each key is the same literal that the
   * matching getDataBinder case compares against, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings; values are boxed R.layout ids. The initial capacity of 38
     * matches the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each entry reverses one put in INTERNAL_LAYOUT_ID_LOOKUP's block, but maps from tag string
      // to resource id instead of from resource id to local id.
      sKeys.put("layout/activity_forgot_0", R.layout.activity_forgot);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_merchant_search_0", R.layout.activity_merchant_search);
      sKeys.put("layout/activity_new_ticket_0", R.layout.activity_new_ticket);
      sKeys.put("layout/activity_security_0", R.layout.activity_security);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_ticket_page_0", R.layout.activity_ticket_page);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_detail_0", R.layout.fragment_contact_detail);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_department_0", R.layout.fragment_department);
      sKeys.put("layout/fragment_finger_print_0", R.layout.fragment_finger_print);
      sKeys.put("layout/fragment_forgot_reset_0", R.layout.fragment_forgot_reset);
      sKeys.put("layout/fragment_forgot_verify_0", R.layout.fragment_forgot_verify);
      sKeys.put("layout/fragment_issue_0", R.layout.fragment_issue);
      sKeys.put("layout/fragment_issue_class_0", R.layout.fragment_issue_class);
      sKeys.put("layout/fragment_merchant_list_0", R.layout.fragment_merchant_list);
      sKeys.put("layout/fragment_merchant_location_0", R.layout.fragment_merchant_location);
      sKeys.put("layout/fragment_merchant_location_detail_0", R.layout.fragment_merchant_location_detail);
      sKeys.put("layout/fragment_merchant_location_map_0", R.layout.fragment_merchant_location_map);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_sales_analysis_0", R.layout.fragment_sales_analysis);
      sKeys.put("layout/fragment_sales_analysis_chart_0", R.layout.fragment_sales_analysis_chart);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_password_0", R.layout.fragment_settings_password);
      sKeys.put("layout/fragment_settings_pincode_0", R.layout.fragment_settings_pincode);
      sKeys.put("layout/fragment_settings_user_0", R.layout.fragment_settings_user);
      sKeys.put("layout/fragment_share_type_0", R.layout.fragment_share_type);
      sKeys.put("layout/fragment_sign_up_form_0", R.layout.fragment_sign_up_form);
      sKeys.put("layout/fragment_sign_up_submit_0", R.layout.fragment_sign_up_submit);
      sKeys.put("layout/fragment_sign_up_verify_0", R.layout.fragment_sign_up_verify);
      sKeys.put("layout/fragment_supply_paper_roll_0", R.layout.fragment_supply_paper_roll);
      sKeys.put("layout/fragment_ticket_list_0", R.layout.fragment_ticket_list);
      sKeys.put("layout/fragment_ticket_submit_0", R.layout.fragment_ticket_submit);
      sKeys.put("layout/fragment_visited_history_0", R.layout.fragment_visited_history);
    }
  }
}
