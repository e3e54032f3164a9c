package com.dorrelix.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import java.util.ArrayList;
import java.util.List;

import app.binding2.PreBookingBindingImpl;
import app.binding2.MessageBinding2;
import app.binding2.MessageItemBinding2;
import app.binding2.ProfessionalInfoBinding;
import app.binding2.ProfessionalSummaryBinding;
import app.binding2.PickupInfoBinding;
import app.binding2.PetTypeBindingImpl;
import app.binding2.ToggleButtonsBinding;
import app.binding2.ImageSectionBinding;
import app.binding2.ImageRowBinding;
import app.binding2.OrderCustomerBinding;
import app.binding2.PartnerBinding;
import app.binding2.ConfirmButtonsBinding2;
import app.binding2.PromotionBindingImpl;
import app.binding2.OrderDetailBinding4;
import app.binding2.CalendarFormBindingImpl;
import app.binding2.VaccineItemBinding;
import app.binding2.PurchasePhotoBinding;
import app.binding2.BookingFormBinding;
import app.binding2.ChatRoomBinding;
import app.binding2.CheckoutBinding;
import app.binding2.TextInputBinding2;
import app.binding2.ProductFormBinding;
import app.binding2.ExperienceDetailBinding2;
import app.binding2.MessageTemplateBinding3;
import app.binding2.PaymentInfoBinding;
import app.binding2.BooleanStatusBindingImpl;
import app.binding2.ProfessionalDetailBinding2;
import app.binding2.LoadingListBindingImpl;
import app.binding2.RefreshListBinding;
import app.binding2.LessonItemBinding;
import app.binding2.InputFormBinding;
import app.binding2.ProfessionalCalendarBinding2;
import app.binding2.CountBinding;
import app.binding2.ProfessionalDetailBinding3;
import app.binding2.ItemListBinding3;
import app.binding2.NewsDetailBinding2;
import app.binding2.ButtonGroupBinding;
import app.binding2.CalendarBinding2;
import app.binding2.OrderDetailBinding2;
import app.binding2.OrderDetailBinding5;
import app.binding2.ProfessionalFormBindingImpl;
import app.binding2.CountChipsBinding;
import app.binding2.PreBookingDetailBinding;
import app.binding2.UploadPhotoBinding2;
import app.binding2.ProductDetailBindingImpl;
import app.binding2.AvailabilityBinding;
import app.binding2.ProfessionalDetailBinding4;
import app.binding2.PurchaseDetailBinding8;
import app.binding2.PurchaseDetailBinding10;
import app.binding2.ServiceRequestFormBinding2;
import app.binding2.PriceSliderBinding;
import app.binding2.ServiceRequestDetailBinding;
import app.binding2.AmountBinding;
import app.binding2.OrderStatsBinding;
import app.binding2.RefreshPageBinding;
import app.binding2.ExperiencePhotoBinding;
import app.binding2.OrderPhotoBinding2;
import app.binding2.BitmapPhotoBindingImpl;
import app.binding2.ServicePhotoBinding;
import app.binding2.EarningsHeaderBinding2;
import app.binding2.TextPairBinding;
import app.binding2.SettlementHeaderBinding2;
import app.binding2.ArticleCardBinding;
import app.binding2.CalendarJobBinding;
import app.binding2.OrderCallBindingImpl;
import app.binding2.CartItemBinding2;
import app.binding2.ChatTopicBinding;
import app.binding2.CartItemBinding4;
import binding.ListComingOrderBindingImpl;
import app.binding2.ProfessionalUserBinding3;
import app.binding2.EarningBindingImpl;
import app.binding2.ExperienceItemBinding;
import app.binding2.ExperiencePhotoBinding2;
import app.binding2.InboxItemBinding2;
import app.binding2.ItemPhotoBinding;
import app.binding2.LessonCardBinding;
import app.binding2.LessonCategoryBinding;
import app.binding2.MessageTemplateBindingImpl;
import app.binding2.ServiceBinding2;
import app.binding2.NotificationItemBinding3;
import app.binding2.NotificationItemBinding4;
import app.binding2.OrderSummaryBinding3;
import app.binding2.OrderAdditionalHoursBinding;
import app.binding2.OrderPhotoBindingImpl;
import binding.ListPhoneNumberBindingImpl;
import binding.ListPhotoBindingImpl;
import app.binding2.PreBookingItemBinding;
import app.binding2.ProductItemBinding;
import app.binding2.OrderSummaryBinding4;
import app.binding2.CovidTestItemBinding;
import binding.ListProfessionalOrderBindingImpl;
import app.binding2.ReviewItemBindingImpl;
import app.binding2.ProfessionalUserItemBinding;
import app.binding2.ProfessionalVaccineItemBinding;
import app.binding2.PromotionItemBinding2;
import app.binding2.PurchaseItemBinding2;
import app.binding2.PurchaseProductBinding2;
import app.binding2.TransportationTypeBinding;
import app.binding2.OrderHeaderBinding2;
import app.binding2.OrderItemBinding3;
import app.binding2.ServicePhotoItemBinding;
import app.binding2.ServiceRequestPinBinding;
import app.binding2.SettlementItemBinding;
import app.binding2.NotificationItemBinding;
import binding.OrderDetailBookingDistanceBindingImpl;
import binding.OrderDetailChecklistBindingImpl;
import binding.OrderDetailContactCustomerBindingImpl;
import app.binding2.OrderPhotosBinding;
import app.binding2.OrderDetailBinding9;
import app.binding2.OrderActionsBinding;
import binding.OrderDetailFooterConfirmBindingImpl;
import binding.OrderDetailFooterWaitingPaymentBindingImpl;
import app.binding2.HostCardBinding;
import binding.OrderDetailManagePhotosBindingImpl;
import app.binding2.OrderDetailBinding16;
import app.binding2.ProfessionalTipBinding;
import app.binding2.OrderPurchasesBinding;
import binding.OrderDetailSubscriptionBindingImpl;
import app.binding2.ProfessionalCovidTestBinding;
import app.binding2.ProfessionalVaccinesBinding;
import app.binding2.PurchaseDetailBinding;
import app.binding2.PurchaseDetailBinding3;
import app.binding2.PurchaseSummaryBinding;
import app.binding2.PurchaseDetailBinding6;
import app.binding2.PurchaseSummaryBinding2;
import binding.SectionDistrictItemBindingImpl;
import app.binding2.ServiceRequestItemBinding;
import app.binding2.OrderPhotosBinding2;

/**
 * Maps layout resource ids to the binding class that wraps an inflated view of that layout. Lookup
 * takes two steps: the resource id is turned into a small case number through layoutIds, and that
 * number selects a branch in getDataBinder. A layout that is not in the table gets null from both
 * getDataBinder overloads. The mappers listed in collectDependencies cover the layouts of the
 * libraries they come from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 129 equals the number of entries put below, so filling the table in
   * the static block needs no resizing. If layouts are added or removed, keep this number in step
   * to keep that property; a wrong value still works, just with extra allocation.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(129);

  static {
    // Keys are resource ids and values are case numbers from 1 to 129 with no gaps. Every value
    // must equal exactly one case label in getDataBinder, and that case must test the tag string
    // for the same layout. For example, fragment_home is stored as 28, and case 28 accepts only
    // the tag "layout/fragment_home_0". Numbering starts at 1 on purpose: SparseIntArray.get
    // returns 0 for a missing key, so 0 must never be used as a case number. If two puts shared a
    // key, the later put would overwrite the earlier one and that earlier layout's case would
    // become unreachable.
    layoutIds.put(LayoutIds.bottom_sheet_overlapped_pre_booking, 1);
    layoutIds.put(LayoutIds.chat_item_other, 2);
    layoutIds.put(LayoutIds.chat_item_self, 3);
    layoutIds.put(LayoutIds.checkout_address, 4);
    layoutIds.put(LayoutIds.checkout_payment, 5);
    layoutIds.put(LayoutIds.checkout_transportation, 6);
    layoutIds.put(LayoutIds.chip_pet_type, 7);
    layoutIds.put(LayoutIds.dialog_call_customer, 8);
    layoutIds.put(LayoutIds.dialog_confirm_check_in, 9);
    layoutIds.put(LayoutIds.dialog_confirm_reach_destination, 10);
    layoutIds.put(LayoutIds.dialog_favorite_customer, 11);
    layoutIds.put(LayoutIds.dialog_partner_alert_message, 12);
    layoutIds.put(LayoutIds.dialog_pre_decline_order, 13);
    layoutIds.put(LayoutIds.dialog_promotion_popup, 14);
    layoutIds.put(LayoutIds.dialog_protection, 15);
    layoutIds.put(LayoutIds.fragment_add_professional_covid_test, 16);
    layoutIds.put(LayoutIds.fragment_add_professional_vaccine, 17);
    layoutIds.put(LayoutIds.fragment_bank_transfer, 18);
    layoutIds.put(LayoutIds.fragment_booking, 19);
    layoutIds.put(LayoutIds.fragment_chat_room, 20);
    layoutIds.put(LayoutIds.fragment_checkout, 21);
    layoutIds.put(LayoutIds.fragment_confirm_otp, 22);
    layoutIds.put(LayoutIds.fragment_edit_calendar, 23);
    layoutIds.put(LayoutIds.fragment_edit_experience, 24);
    layoutIds.put(LayoutIds.fragment_edit_message_template, 25);
    layoutIds.put(LayoutIds.fragment_edit_profile, 26);
    layoutIds.put(LayoutIds.fragment_gallery, 27);
    layoutIds.put(LayoutIds.fragment_home, 28);
    layoutIds.put(LayoutIds.fragment_inbox, 29);
    layoutIds.put(LayoutIds.fragment_lesson_category, 30);
    layoutIds.put(LayoutIds.fragment_lesson_detail, 31);
    layoutIds.put(LayoutIds.fragment_login, 32);
    layoutIds.put(LayoutIds.fragment_manage_calendar, 33);
    layoutIds.put(LayoutIds.fragment_manage_order_photo, 34);
    layoutIds.put(LayoutIds.fragment_manage_profile, 35);
    layoutIds.put(LayoutIds.fragment_message_template, 36);
    layoutIds.put(LayoutIds.fragment_news_detail, 37);
    layoutIds.put(LayoutIds.fragment_notification_setting, 38);
    layoutIds.put(LayoutIds.fragment_order_calendar, 39);
    layoutIds.put(LayoutIds.fragment_order_detail, 40);
    layoutIds.put(LayoutIds.fragment_partner_order_detail, 41);
    layoutIds.put(LayoutIds.fragment_post_address, 42);
    layoutIds.put(LayoutIds.fragment_pre_booking, 43);
    layoutIds.put(LayoutIds.fragment_pre_booking_detail, 44);
    layoutIds.put(LayoutIds.fragment_pre_checkin, 45);
    layoutIds.put(LayoutIds.fragment_product_detail, 46);
    layoutIds.put(LayoutIds.fragment_professional_calendar, 47);
    layoutIds.put(LayoutIds.fragment_profile, 48);
    layoutIds.put(LayoutIds.fragment_purchase_detail, 49);
    layoutIds.put(LayoutIds.fragment_qr_payment, 50);
    layoutIds.put(LayoutIds.fragment_send_quotation, 51);
    layoutIds.put(LayoutIds.fragment_service_radius, 52);
    layoutIds.put(LayoutIds.fragment_service_request_detail, 53);
    layoutIds.put(LayoutIds.fragment_shopping_cart, 54);
    layoutIds.put(LayoutIds.fragment_stats, 55);
    layoutIds.put(LayoutIds.fragment_user_activity, 56);
    layoutIds.put(LayoutIds.grid_experience_photo, 57);
    layoutIds.put(LayoutIds.grid_order_photo, 58);
    layoutIds.put(LayoutIds.grid_photo, 59);
    layoutIds.put(LayoutIds.grid_service_request_photo, 60);
    layoutIds.put(LayoutIds.header_professional_earnings, 61);
    layoutIds.put(LayoutIds.header_professional_review, 62);
    layoutIds.put(LayoutIds.header_professional_settlement, 63);
    layoutIds.put(LayoutIds.list_article, 64);
    layoutIds.put(LayoutIds.list_calendar_job, 65);
    layoutIds.put(LayoutIds.list_call_order, 66);
    layoutIds.put(LayoutIds.list_cart_item, 67);
    layoutIds.put(LayoutIds.list_chat_topic, 68);
    layoutIds.put(LayoutIds.list_checkout_item, 69);
    layoutIds.put(LayoutIds.list_coming_order, 70);
    layoutIds.put(LayoutIds.list_customer, 71);
    layoutIds.put(LayoutIds.list_earnings, 72);
    layoutIds.put(LayoutIds.list_experience, 73);
    layoutIds.put(LayoutIds.list_experience_photo, 74);
    layoutIds.put(LayoutIds.list_inbox, 75);
    layoutIds.put(LayoutIds.list_item_photo, 76);
    layoutIds.put(LayoutIds.list_lesson, 77);
    layoutIds.put(LayoutIds.list_lesson_category, 78);
    layoutIds.put(LayoutIds.list_message_template, 79);
    layoutIds.put(LayoutIds.list_my_service, 80);
    layoutIds.put(LayoutIds.list_notification, 81);
    layoutIds.put(LayoutIds.list_notification_type, 82);
    layoutIds.put(LayoutIds.list_order, 83);
    layoutIds.put(LayoutIds.list_order_additional_hours, 84);
    layoutIds.put(LayoutIds.list_order_photo, 85);
    layoutIds.put(LayoutIds.list_phone_number, 86);
    layoutIds.put(LayoutIds.list_photo, 87);
    layoutIds.put(LayoutIds.list_pre_booking, 88);
    layoutIds.put(LayoutIds.list_product, 89);
    layoutIds.put(LayoutIds.list_professional_calendar_order, 90);
    layoutIds.put(LayoutIds.list_professional_covid_test, 91);
    layoutIds.put(LayoutIds.list_professional_order, 92);
    layoutIds.put(LayoutIds.list_professional_review, 93);
    layoutIds.put(LayoutIds.list_professional_user, 94);
    layoutIds.put(LayoutIds.list_professional_vaccine, 95);
    layoutIds.put(LayoutIds.list_promotion, 96);
    layoutIds.put(LayoutIds.list_purchase, 97);
    layoutIds.put(LayoutIds.list_purchase_product, 98);
    layoutIds.put(LayoutIds.list_radio_button, 99);
    layoutIds.put(LayoutIds.list_section_header, 100);
    layoutIds.put(LayoutIds.list_service_request, 101);
    layoutIds.put(LayoutIds.list_service_request_photo, 102);
    layoutIds.put(LayoutIds.list_service_request_pin, 103);
    layoutIds.put(LayoutIds.list_settlement, 104);
    layoutIds.put(LayoutIds.list_user_activity, 105);
    layoutIds.put(LayoutIds.order_detail_booking_distance, 106);
    layoutIds.put(LayoutIds.order_detail_checklist, 107);
    layoutIds.put(LayoutIds.order_detail_contact_customer, 108);
    layoutIds.put(LayoutIds.order_detail_customer_area_photos, 109);
    layoutIds.put(LayoutIds.order_detail_duration_remark, 110);
    layoutIds.put(LayoutIds.order_detail_footer_buttons, 111);
    layoutIds.put(LayoutIds.order_detail_footer_confirm, 112);
    layoutIds.put(LayoutIds.order_detail_footer_waiting_payment, 113);
    layoutIds.put(LayoutIds.order_detail_for_host, 114);
    layoutIds.put(LayoutIds.order_detail_manage_photos, 115);
    layoutIds.put(LayoutIds.order_detail_package, 116);
    layoutIds.put(LayoutIds.order_detail_professional_tip, 117);
    layoutIds.put(LayoutIds.order_detail_purchase, 118);
    layoutIds.put(LayoutIds.order_detail_subscription, 119);
    layoutIds.put(LayoutIds.professional_covid_test, 120);
    layoutIds.put(LayoutIds.professional_vaccine, 121);
    layoutIds.put(LayoutIds.purchase_detail_address, 122);
    layoutIds.put(LayoutIds.purchase_detail_date, 123);
    layoutIds.put(LayoutIds.purchase_detail_payment, 124);
    layoutIds.put(LayoutIds.purchase_detail_product, 125);
    layoutIds.put(LayoutIds.qr_payment_complete, 126);
    layoutIds.put(LayoutIds.section_district_item, 127);
    layoutIds.put(LayoutIds.service_request_detail_customer, 128);
    // This is the last entry, and its value 129 matches both the capacity above and the highest
    // case label. A new layout would take 130 and needs a matching new case.
    layoutIds.put(LayoutIds.service_request_detail_manage_photos, 129);
  }

  /**
   * Lists the mappers that handle layouts owned by other modules. The result always holds exactly
   * these two entries, and a new instance of each is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the signature pad library, for any bindable layouts that library ships.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a root tag such as "layout/fragment_home_0" back into the layout's resource id, looked up
   * by name in this app's R. A tag of another form, or a name with no layout, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      return R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The app declares no named binding variables (no BR class), so no id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when
   * layoutId is not in the table. It throws a RuntimeException when the layout is known but the
   * view has no tag. It throws an IllegalArgumentException when the tag is present but is not the
   * one expected for that layout. Every successful call creates a new binding object and never
   * reuses one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that were never put into the table come back as 0 here, which means no layout
    // is matched.
    int localizedLayoutId = layoutIds.get(layoutId);
    // When the id is unknown, the tag is never read. An untagged view from a layout this class
    // does not handle therefore gets null instead of an exception.
    if(localizedLayoutId > 0) {
      // The view's tag is the only check that the view was really inflated from this layout's
      // binding form. A view whose tag was changed after inflation fails this check.
      final Object tag = view.getTag();
      // The null check runs before the switch. As a result, every known layout reports a missing
      // tag with the same RuntimeException and never with the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: compare the tag with one fixed string, build the
      // binding on a match, and throw otherwise. No case falls through to the next one, and no
      // case reaches the null return at the end.
      switch(localizedLayoutId) {
        // Case numbers come from layoutIds. Renumbering an entry in the static block without
        // changing its case label would connect a layout to the wrong binding class and the wrong
        // tag check.
        case 1: {
          // The expected tag is "layout/" followed by the layout name and the suffix "_0". A tag
          // with any other suffix or prefix, for the same layout name, goes to the throw below.
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails the comparison and does not cause a cast error.
          if ("layout/bottom_sheet_overlapped_pre_booking_0".equals(tag)) {
            // The binding class name does not have to look like the layout name. The pairing is
            // set only by this case number and the tag string.
            return new PreBookingBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a view from another layout passed
          // with this layoutId shows its own tag in the error.
          throw new IllegalArgumentException("The tag for bottom_sheet_overlapped_pre_booking is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/chat_item_other_0".equals(tag)) {
            return new MessageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_other is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/chat_item_self_0".equals(tag)) {
            return new MessageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_self is invalid. Received: " + tag);
        }
        // The selected class is ProfessionalInfoBinding even though the layout is
        // checkout_address. Changing this line changes the binding type that callers get for that
        // layout.
        case 4: {
          if ("layout/checkout_address_0".equals(tag)) {
            return new ProfessionalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_address is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/checkout_payment_0".equals(tag)) {
            return new ProfessionalSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_payment is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/checkout_transportation_0".equals(tag)) {
            return new PickupInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_transportation is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/chip_pet_type_0".equals(tag)) {
            return new PetTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_pet_type is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/dialog_call_customer_0".equals(tag)) {
            return new ToggleButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_customer is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/dialog_confirm_check_in_0".equals(tag)) {
            return new ImageSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_check_in is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/dialog_confirm_reach_destination_0".equals(tag)) {
            return new ImageRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_reach_destination is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/dialog_favorite_customer_0".equals(tag)) {
            return new OrderCustomerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favorite_customer is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/dialog_partner_alert_message_0".equals(tag)) {
            return new PartnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_partner_alert_message is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/dialog_pre_decline_order_0".equals(tag)) {
            return new ConfirmButtonsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pre_decline_order is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/dialog_promotion_popup_0".equals(tag)) {
            return new PromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promotion_popup is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/dialog_protection_0".equals(tag)) {
            return new OrderDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protection is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/fragment_add_professional_covid_test_0".equals(tag)) {
            return new CalendarFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_professional_covid_test is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/fragment_add_professional_vaccine_0".equals(tag)) {
            return new VaccineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_professional_vaccine is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/fragment_bank_transfer_0".equals(tag)) {
            return new PurchasePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_transfer is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/fragment_booking_0".equals(tag)) {
            return new BookingFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/fragment_chat_room_0".equals(tag)) {
            return new ChatRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/fragment_checkout_0".equals(tag)) {
            return new CheckoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/fragment_confirm_otp_0".equals(tag)) {
            return new TextInputBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_otp is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/fragment_edit_calendar_0".equals(tag)) {
            return new ProductFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_calendar is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/fragment_edit_experience_0".equals(tag)) {
            return new ExperienceDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_experience is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/fragment_edit_message_template_0".equals(tag)) {
            return new MessageTemplateBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_message_template is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new PaymentInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new BooleanStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new ProfessionalDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new LoadingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/fragment_lesson_category_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson_category is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/fragment_lesson_detail_0".equals(tag)) {
            return new LessonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson_detail is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new InputFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_manage_calendar_0".equals(tag)) {
            return new ProfessionalCalendarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_calendar is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_manage_order_photo_0".equals(tag)) {
            return new CountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_order_photo is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/fragment_manage_profile_0".equals(tag)) {
            return new ProfessionalDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_profile is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_message_template_0".equals(tag)) {
            return new ItemListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_template is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_news_detail_0".equals(tag)) {
            return new NewsDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_notification_setting_0".equals(tag)) {
            return new ButtonGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_order_calendar_0".equals(tag)) {
            return new CalendarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_calendar is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new OrderDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_partner_order_detail_0".equals(tag)) {
            return new OrderDetailBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_order_detail is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_post_address_0".equals(tag)) {
            return new ProfessionalFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_address is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_pre_booking_0".equals(tag)) {
            return new CountChipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_booking is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_pre_booking_detail_0".equals(tag)) {
            return new PreBookingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_booking_detail is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_pre_checkin_0".equals(tag)) {
            return new UploadPhotoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_checkin is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new ProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/fragment_professional_calendar_0".equals(tag)) {
            return new AvailabilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_professional_calendar is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfessionalDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/fragment_purchase_detail_0".equals(tag)) {
            return new PurchaseDetailBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_detail is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/fragment_qr_payment_0".equals(tag)) {
            return new PurchaseDetailBinding10(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_payment is invalid. Received: " + tag);
        }
        // The dispatch rule is the same for every case below.
        case 51: {
          if ("layout/fragment_send_quotation_0".equals(tag)) {
            return new ServiceRequestFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_quotation is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/fragment_service_radius_0".equals(tag)) {
            return new PriceSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_radius is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/fragment_service_request_detail_0".equals(tag)) {
            return new ServiceRequestDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_request_detail is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new AmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/fragment_stats_0".equals(tag)) {
            return new OrderStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/fragment_user_activity_0".equals(tag)) {
            return new RefreshPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_activity is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/grid_experience_photo_0".equals(tag)) {
            return new ExperiencePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_experience_photo is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/grid_order_photo_0".equals(tag)) {
            return new OrderPhotoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_order_photo is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/grid_photo_0".equals(tag)) {
            return new BitmapPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_photo is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/grid_service_request_photo_0".equals(tag)) {
            return new ServicePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_service_request_photo is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/header_professional_earnings_0".equals(tag)) {
            return new EarningsHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for header_professional_earnings is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/header_professional_review_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_professional_review is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/header_professional_settlement_0".equals(tag)) {
            return new SettlementHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for header_professional_settlement is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/list_article_0".equals(tag)) {
            return new ArticleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_article is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/list_calendar_job_0".equals(tag)) {
            return new CalendarJobBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_calendar_job is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/list_call_order_0".equals(tag)) {
            return new OrderCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_call_order is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/list_cart_item_0".equals(tag)) {
            return new CartItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_cart_item is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/list_chat_topic_0".equals(tag)) {
            return new ChatTopicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chat_topic is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/list_checkout_item_0".equals(tag)) {
            return new CartItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for list_checkout_item is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/list_coming_order_0".equals(tag)) {
            return new ListComingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_coming_order is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/list_customer_0".equals(tag)) {
            return new ProfessionalUserBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_customer is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/list_earnings_0".equals(tag)) {
            return new EarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_earnings is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/list_experience_0".equals(tag)) {
            return new ExperienceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_experience is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/list_experience_photo_0".equals(tag)) {
            return new ExperiencePhotoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_experience_photo is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/list_inbox_0".equals(tag)) {
            return new InboxItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_inbox is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/list_item_photo_0".equals(tag)) {
            return new ItemPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_photo is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/list_lesson_0".equals(tag)) {
            return new LessonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_lesson is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/list_lesson_category_0".equals(tag)) {
            return new LessonCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_lesson_category is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/list_message_template_0".equals(tag)) {
            return new MessageTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_message_template is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/list_my_service_0".equals(tag)) {
            return new ServiceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_my_service is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/list_notification_0".equals(tag)) {
            return new NotificationItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_notification is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/list_notification_type_0".equals(tag)) {
            return new NotificationItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for list_notification_type is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/list_order_0".equals(tag)) {
            return new OrderSummaryBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_order is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/list_order_additional_hours_0".equals(tag)) {
            return new OrderAdditionalHoursBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_order_additional_hours is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/list_order_photo_0".equals(tag)) {
            return new OrderPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_order_photo is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/list_phone_number_0".equals(tag)) {
            return new ListPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_phone_number is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/list_photo_0".equals(tag)) {
            return new ListPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_photo is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/list_pre_booking_0".equals(tag)) {
            return new PreBookingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_pre_booking is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/list_product_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_product is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/list_professional_calendar_order_0".equals(tag)) {
            return new OrderSummaryBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for list_professional_calendar_order is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/list_professional_covid_test_0".equals(tag)) {
            return new CovidTestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_professional_covid_test is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/list_professional_order_0".equals(tag)) {
            return new ListProfessionalOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_professional_order is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/list_professional_review_0".equals(tag)) {
            return new ReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_professional_review is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/list_professional_user_0".equals(tag)) {
            return new ProfessionalUserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_professional_user is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/list_professional_vaccine_0".equals(tag)) {
            return new ProfessionalVaccineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_professional_vaccine is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/list_promotion_0".equals(tag)) {
            return new PromotionItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_promotion is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/list_purchase_0".equals(tag)) {
            return new PurchaseItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_purchase is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/list_purchase_product_0".equals(tag)) {
            return new PurchaseProductBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_purchase_product is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/list_radio_button_0".equals(tag)) {
            return new TransportationTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_radio_button is invalid. Received: " + tag);
        }
        case 100: {
          if ("layout/list_section_header_0".equals(tag)) {
            return new OrderHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_section_header is invalid. Received: " + tag);
        }
        case 101: {
          if ("layout/list_service_request_0".equals(tag)) {
            return new OrderItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_service_request is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/list_service_request_photo_0".equals(tag)) {
            return new ServicePhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_service_request_photo is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/list_service_request_pin_0".equals(tag)) {
            return new ServiceRequestPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_service_request_pin is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/list_settlement_0".equals(tag)) {
            return new SettlementItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_settlement is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/list_user_activity_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_user_activity is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/order_detail_booking_distance_0".equals(tag)) {
            return new OrderDetailBookingDistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_booking_distance is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/order_detail_checklist_0".equals(tag)) {
            return new OrderDetailChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_checklist is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/order_detail_contact_customer_0".equals(tag)) {
            return new OrderDetailContactCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_contact_customer is invalid. Received: " + tag);
        }
        case 109: {
          if ("layout/order_detail_customer_area_photos_0".equals(tag)) {
            return new OrderPhotosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_customer_area_photos is invalid. Received: " + tag);
        }
        case 110: {
          if ("layout/order_detail_duration_remark_0".equals(tag)) {
            return new OrderDetailBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_duration_remark is invalid. Received: " + tag);
        }
        case 111: {
          if ("layout/order_detail_footer_buttons_0".equals(tag)) {
            return new OrderActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_footer_buttons is invalid. Received: " + tag);
        }
        case 112: {
          if ("layout/order_detail_footer_confirm_0".equals(tag)) {
            return new OrderDetailFooterConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_footer_confirm is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/order_detail_footer_waiting_payment_0".equals(tag)) {
            return new OrderDetailFooterWaitingPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_footer_waiting_payment is invalid. Received: " + tag);
        }
        case 114: {
          if ("layout/order_detail_for_host_0".equals(tag)) {
            return new HostCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_for_host is invalid. Received: " + tag);
        }
        case 115: {
          if ("layout/order_detail_manage_photos_0".equals(tag)) {
            return new OrderDetailManagePhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_manage_photos is invalid. Received: " + tag);
        }
        case 116: {
          if ("layout/order_detail_package_0".equals(tag)) {
            return new OrderDetailBinding16(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_package is invalid. Received: " + tag);
        }
        case 117: {
          if ("layout/order_detail_professional_tip_0".equals(tag)) {
            return new ProfessionalTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_professional_tip is invalid. Received: " + tag);
        }
        case 118: {
          if ("layout/order_detail_purchase_0".equals(tag)) {
            return new OrderPurchasesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_purchase is invalid. Received: " + tag);
        }
        case 119: {
          if ("layout/order_detail_subscription_0".equals(tag)) {
            return new OrderDetailSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_subscription is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/professional_covid_test_0".equals(tag)) {
            return new ProfessionalCovidTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for professional_covid_test is invalid. Received: " + tag);
        }
        case 121: {
          if ("layout/professional_vaccine_0".equals(tag)) {
            return new ProfessionalVaccinesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for professional_vaccine is invalid. Received: " + tag);
        }
        case 122: {
          if ("layout/purchase_detail_address_0".equals(tag)) {
            return new PurchaseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_detail_address is invalid. Received: " + tag);
        }
        case 123: {
          if ("layout/purchase_detail_date_0".equals(tag)) {
            return new PurchaseDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_detail_date is invalid. Received: " + tag);
        }
        case 124: {
          if ("layout/purchase_detail_payment_0".equals(tag)) {
            return new PurchaseSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_detail_payment is invalid. Received: " + tag);
        }
        case 125: {
          if ("layout/purchase_detail_product_0".equals(tag)) {
            return new PurchaseDetailBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_detail_product is invalid. Received: " + tag);
        }
        case 126: {
          if ("layout/qr_payment_complete_0".equals(tag)) {
            return new PurchaseSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_payment_complete is invalid. Received: " + tag);
        }
        case 127: {
          if ("layout/section_district_item_0".equals(tag)) {
            return new SectionDistrictItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_district_item is invalid. Received: " + tag);
        }
        case 128: {
          if ("layout/service_request_detail_customer_0".equals(tag)) {
            return new ServiceRequestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for service_request_detail_customer is invalid. Received: " + tag);
        }
        // This is the highest case number, and it must stay equal to the largest value stored in
        // layoutIds.
        case 129: {
          if ("layout/service_request_detail_manage_photos_0".equals(tag)) {
            return new OrderPhotosBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for service_request_detail_manage_photos is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in the table. Null tells the caller that this
    // mapper does not handle the layout.
    return null;
  }

  /**
   * This overload is for layouts whose root produces several views. The shown body builds no
   * binding for any layout: it returns null when views is null or empty, it throws when a known
   * layout's first view has no tag, and in every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so a null or empty array returns null instead of
    // throwing an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload, and unknown ids give 0 here as well.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For ids that are not in the table, the views are not inspected at all.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      // This is the same missing-tag rule as the single-view overload, so an untagged first view
      // of a known layout throws here too.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here, with null, whenever the first view has a tag.
    return null;
  }
}
