/*
 * Chooses the binding class for an inflated layout and answers two reverse lookups. getDataBinder
 * turns a layout resource id into a local index through layoutIndices, checks the root view's tag
 * against the one tag literal expected for that index, and constructs the matching binding. It
 * throws when the tag is absent or different, and returns null for layouts outside the table.
 * getLayoutId maps a tag string back to a resource id through LayoutTagIds, and
 * convertBrIdToString maps a numeric bindable id to a property name through BrIdNames. All three
 * tables are static and filled once in static initializers, and collectDependencies supplies two
 * further mappers.
 */
package com.fenvatia.cyzxsj;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatia.cyzxsj.databinding.ActivityEvaluationBinding;
import com.fenvatia.cyzxsj.databinding.FinishOrderAmountBinding;
import com.fenvatia.cyzxsj.databinding.ActivityHeadPresentRecordBinding;
import com.fenvatia.cyzxsj.databinding.ActivityHelpBinding;
import com.fenvatia.cyzxsj.databinding.ActivityMainBinding;
import com.fenvatia.cyzxsj.databinding.ActivityModeZxBinding;
import com.fenvatia.cyzxsj.databinding.ActivityModifyPwdBinding;
import com.fenvatia.cyzxsj.databinding.ActivityNaviSetBindingImpl;
import com.fenvatia.cyzxsj.databinding.OrderAmountBinding;
import com.fenvatia.cyzxsj.databinding.ActivityOrderCancelBindingImpl;
import com.fenvatia.cyzxsj.databinding.OrderDetailsBinding;
import com.fenvatia.cyzxsj.databinding.DetectionBindingImpl;
import com.fenvatia.cyzxsj.databinding.TraceFragBinding;
import com.fenvatia.cyzxsj.databinding.ActivityOrderZxBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityPhoneBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityPwdBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityRegisterCarBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityRegisterDjDriverBinding;
import com.fenvatia.cyzxsj.databinding.ActivityRegistrationDisplayBinding;
import com.fenvatia.cyzxsj.databinding.ActivityRouteZxBinding;
import com.fenvatia.cyzxsj.databinding.ActivitySelectCityBinding;
import com.fenvatia.cyzxsj.databinding.ActivitySelectDistrictBinding;
import com.fenvatia.cyzxsj.databinding.ActivitySelectLocationMapBinding;
import com.fenvatia.cyzxsj.databinding.ActivitySetBinding;
import com.fenvatia.cyzxsj.databinding.ActivitySetModelBinding;
import com.fenvatia.cyzxsj.databinding.ActivitySetPwdBinding;
import com.fenvatia.cyzxsj.databinding.ActivityTakeOrderBinding;
import com.fenvatia.cyzxsj.databinding.ActivityVerificationCodeBinding;
import com.fenvatia.cyzxsj.databinding.ActivityWalletBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityWelcomeBinding;
import com.fenvatia.cyzxsj.databinding.ActivityWithdrawBinding;
import com.fenvatia.cyzxsj.databinding.PresentRecordDetailBinding;
import com.fenvatia.cyzxsj.databinding.ActivityZxTestContentBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityZxTestHeaderBindingImpl;
import com.fenvatia.cyzxsj.databinding.CreateZxOrderChoosePathListItemBindingImpl;
import com.fenvatia.cyzxsj.databinding.DialogTakeOrderBindingImpl;
import com.fenvatia.cyzxsj.databinding.FragRegisterCarModelBinding;
import com.fenvatia.cyzxsj.databinding.FragRegisterDateBindingImpl;
import com.fenvatia.cyzxsj.databinding.FragRegisterPhotoBindingImpl;
import com.fenvatia.cyzxsj.databinding.FragRegisterProvinceBindingImpl;
import com.fenvatia.cyzxsj.databinding.FragMainCyBindingImpl;
import com.fenvatia.cyzxsj.databinding.FragmentMainMyBindingImpl;
import com.fenvatia.cyzxsj.databinding.FragmentMainOrderBindingImpl;
import com.fenvatia.cyzxsj.databinding.FragmentNaviBindingImpl;
import com.fenvatia.cyzxsj.databinding.HeaderRegisterTypeBindingImpl;
import com.fenvatia.cyzxsj.databinding.HeaderSelectLimitedCityBindingImpl;
import com.fenvatia.cyzxsj.databinding.HeaderSelectLocationPoiBinding;
import com.fenvatia.cyzxsj.databinding.InfoWindowChooseStartBinding;
import com.fenvatia.cyzxsj.databinding.InfoWindowTakeOrderBinding;
import com.fenvatia.cyzxsj.databinding.ItemAppointmentOrderBinding;
import com.fenvatia.cyzxsj.databinding.ItemBillContentBinding;
import com.fenvatia.cyzxsj.databinding.ItemBillTitleBinding;
import com.fenvatia.cyzxsj.databinding.ItemCarColorBinding;
import com.fenvatia.cyzxsj.databinding.ItemCarHotBrandBinding;
import com.fenvatia.cyzxsj.databinding.ItemCarModelBinding;
import com.fenvatia.cyzxsj.databinding.ItemChooseBankBinding;
import com.fenvatia.cyzxsj.databinding.RelativeLayoutBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemEvaluationAppraisesBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemEvaluationLabelBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemForwardRecordBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemHelpBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemLineBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemMainCyOrderBinding;
import com.fenvatia.cyzxsj.databinding.ItemMainCySysBinding;
import com.fenvatia.cyzxsj.databinding.ItemMySysBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemNewOrderBinding;
import com.fenvatia.cyzxsj.databinding.ItemOrderContentBinding;
import com.fenvatia.cyzxsj.databinding.ItemOrderTitleBinding;
import com.fenvatia.cyzxsj.databinding.ItemOrderZxBinding;
import com.fenvatia.cyzxsj.databinding.ItemOrderZxPassengerBinding;
import com.fenvatia.cyzxsj.databinding.ItemRegisterProvinceBinding;
import com.fenvatia.cyzxsj.databinding.ItemRegisterTypeBinding;
import com.fenvatia.cyzxsj.databinding.ItemRewardBinding;
import com.fenvatia.cyzxsj.databinding.ItemRouteTimeZxBinding;
import com.fenvatia.cyzxsj.databinding.ItemRouteZxBinding;
import com.fenvatia.cyzxsj.databinding.ItemSelectLimitedCityBinding;
import com.fenvatia.cyzxsj.databinding.ItemSelectPoiBinding;
import com.fenvatia.cyzxsj.databinding.ItemSysBinding;
import com.fenvatia.cyzxsj.databinding.ItemZxTestBindingImpl;
import com.fenvatia.cyzxsj.databinding.LayoutTypeCommonBindingImpl;
import com.fenvatia.cyzxsj.databinding.LayoutTypeDjBindingImpl;
import com.fenvatia.cyzxsj.databinding.VsMainRegisterInReviewBindingImpl;
import com.fenvatia.cyzxsj.databinding.VsMainRegisterNotPassBindingImpl;
import com.fenvatia.cyzxsj.databinding.VsMainRegisteredBinding;
import com.fenvatia.cyzxsj.databinding.VsMainUnregisterBinding;
import com.fenvatia.cyzxsj.databinding.ActivityChangePhoneBinding;
import com.fenvatia.cyzxsj.databinding.ActivityChooseBankBinding;
import com.fenvatia.cyzxsj.databinding.ActivityChooseDriverTypeBinding;
import com.fenvatia.cyzxsj.databinding.CommonOrderBindingImpl;
import com.fenvatia.cyzxsj.databinding.CommonRegisterBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityComplaintsBinding;
import com.fenvatia.cyzxsj.databinding.ActivityContactUsBinding;
import com.fenvatia.cyzxsj.databinding.CostDetailsBinding;
import com.fenvatia.cyzxsj.databinding.CreateOrderBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityCreateOrderZxBindingImpl;
import com.fenvatia.cyzxsj.databinding.AdviceBindingImpl;
import com.fenvatia.cyzxsj.databinding.StatisticsBindingImpl;
import com.fenvatia.cyzxsj.databinding.ActivityBillBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's abstract DataBinderMapper. Every lookup here reads static
 * tables only, so separate instances give the same answers. Instances can therefore be created
 * freely, the same way collectDependencies creates fresh instances of the two other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to a local index from 1 to 98.
    private static final SparseIntArray layoutIndices = new SparseIntArray(98);

    static {
        // No layout is given index 0, because SparseIntArray.get returns 0 for a key it does not
        // hold. getDataBinder treats 0 as "not one of this mapper's layouts", so numbering has to
        // start at 1. The capacity of 98 passed to the constructor equals the number of put calls
        // in this block.
        layoutIndices.put(R.layout.activity_advice, 1);
        // The binding class is not derived from the layout name. In getDataBinder, index 2
        // (activity_asessment) builds StatisticsBindingImpl, so each layout's class has to be read
        // from its case rather than guessed from the name.
        layoutIndices.put(R.layout.activity_asessment, 2);
        layoutIndices.put(R.layout.activity_bill, 3);
        layoutIndices.put(R.layout.activity_change_phone, 4);
        layoutIndices.put(R.layout.activity_choose_bank, 5);
        layoutIndices.put(R.layout.activity_choose_driver_type, 6);
        layoutIndices.put(R.layout.activity_common_order, 7);
        layoutIndices.put(R.layout.activity_common_register, 8);
        layoutIndices.put(R.layout.activity_complaints, 9);
        layoutIndices.put(R.layout.activity_contact_us, 10);
        layoutIndices.put(R.layout.activity_cost_details, 11);
        layoutIndices.put(R.layout.activity_create_order_dj, 12);
        layoutIndices.put(R.layout.activity_create_order_zx, 13);
        layoutIndices.put(R.layout.activity_evaluation, 14);
        // Index 15 is activity_finish_order, and its case constructs FinishOrderAmountBinding.
        // Index 22 (activity_order_amount) constructs OrderAmountBinding, so the two similarly
        // named binding classes belong to two separate layouts.
        layoutIndices.put(R.layout.activity_finish_order, 15);
        layoutIndices.put(R.layout.activity_head_presentrecord, 16);
        layoutIndices.put(R.layout.activity_help, 17);
        layoutIndices.put(R.layout.activity_main, 18);
        layoutIndices.put(R.layout.activity_mode_zx, 19);
        layoutIndices.put(R.layout.activity_modity_pwd, 20);
        layoutIndices.put(R.layout.activity_navi_set, 21);
        layoutIndices.put(R.layout.activity_order_amount, 22);
        layoutIndices.put(R.layout.activity_order_cancel, 23);
        layoutIndices.put(R.layout.activity_order_details, 24);
        layoutIndices.put(R.layout.activity_order_detection, 25);
        layoutIndices.put(R.layout.activity_order_trace, 26);
        layoutIndices.put(R.layout.activity_order_zx, 27);
        layoutIndices.put(R.layout.activity_phone, 28);
        layoutIndices.put(R.layout.activity_pwd, 29);
        layoutIndices.put(R.layout.activity_register_car, 30);
        layoutIndices.put(R.layout.activity_register_djdriver, 31);
        layoutIndices.put(R.layout.activity_registration_display, 32);
        layoutIndices.put(R.layout.activity_route_zx, 33);
        layoutIndices.put(R.layout.activity_select_city, 34);
        layoutIndices.put(R.layout.activity_select_district, 35);
        layoutIndices.put(R.layout.activity_select_location_map, 36);
        layoutIndices.put(R.layout.activity_set, 37);
        layoutIndices.put(R.layout.activity_set_model, 38);
        layoutIndices.put(R.layout.activity_set_pwd, 39);
        layoutIndices.put(R.layout.activity_take_order, 40);
        layoutIndices.put(R.layout.activity_verification_code, 41);
        layoutIndices.put(R.layout.activity_wallet, 42);
        layoutIndices.put(R.layout.activity_welcome, 43);
        layoutIndices.put(R.layout.activity_withdraw, 44);
        // Index 45 is activity_withdraw_record_detail, and its case constructs
        // PresentRecordDetailBinding. Index 16, activity_head_presentrecord, constructs
        // ActivityHeadPresentRecordBinding instead.
        layoutIndices.put(R.layout.activity_withdraw_record_detail, 45);
        layoutIndices.put(R.layout.activity_zx_test_content, 46);
        layoutIndices.put(R.layout.activity_zx_test_header, 47);
        // The entries are numbered in alphabetical order of layout name, and this layout name has
        // no underscore between createzxorder and choosepath. The tag literal in case 48 and the
        // key in LayoutTagIds both use the same unbroken spelling.
        layoutIndices.put(R.layout.createzxorder_choosepath_list_item, 48);
        layoutIndices.put(R.layout.dialog_take_order, 49);
        layoutIndices.put(R.layout.frag_register_car_model, 50);
        layoutIndices.put(R.layout.frag_register_date, 51);
        layoutIndices.put(R.layout.frag_register_photo, 52);
        layoutIndices.put(R.layout.frag_register_province, 53);
        layoutIndices.put(R.layout.fragment_main_cy, 54);
        layoutIndices.put(R.layout.fragment_main_my, 55);
        layoutIndices.put(R.layout.fragment_main_order, 56);
        layoutIndices.put(R.layout.fragment_navi, 57);
        layoutIndices.put(R.layout.header_register_type, 58);
        layoutIndices.put(R.layout.header_select_limited_city, 59);
        layoutIndices.put(R.layout.header_select_location_poi, 60);
        layoutIndices.put(R.layout.info_window_choose_start, 61);
        layoutIndices.put(R.layout.info_window_take_order, 62);
        layoutIndices.put(R.layout.item_appointment_order, 63);
        layoutIndices.put(R.layout.item_bill_content, 64);
        layoutIndices.put(R.layout.item_bill_title, 65);
        layoutIndices.put(R.layout.item_car_color, 66);
        layoutIndices.put(R.layout.item_car_hot_brand, 67);
        layoutIndices.put(R.layout.item_car_model, 68);
        layoutIndices.put(R.layout.item_choose_bank, 69);
        // Index 70 is item_empty, whose case builds RelativeLayoutBindingImpl. This is one more
        // pair where the class name is unrelated to the layout name.
        layoutIndices.put(R.layout.item_empty, 70);
        layoutIndices.put(R.layout.item_evaluation_appraises, 71);
        layoutIndices.put(R.layout.item_evaluation_label, 72);
        layoutIndices.put(R.layout.item_forward_record, 73);
        layoutIndices.put(R.layout.item_help, 74);
        layoutIndices.put(R.layout.item_line, 75);
        layoutIndices.put(R.layout.item_main_cy_order, 76);
        layoutIndices.put(R.layout.item_main_cy_sys, 77);
        layoutIndices.put(R.layout.item_my_sys, 78);
        layoutIndices.put(R.layout.item_new_order, 79);
        layoutIndices.put(R.layout.item_order_content, 80);
        layoutIndices.put(R.layout.item_order_title, 81);
        layoutIndices.put(R.layout.item_order_zx, 82);
        layoutIndices.put(R.layout.item_order_zx_passenger, 83);
        layoutIndices.put(R.layout.item_register_province, 84);
        layoutIndices.put(R.layout.item_register_type, 85);
        layoutIndices.put(R.layout.item_reward, 86);
        layoutIndices.put(R.layout.item_route_time_zx, 87);
        layoutIndices.put(R.layout.item_route_zx, 88);
        layoutIndices.put(R.layout.item_select_limited_city, 89);
        layoutIndices.put(R.layout.item_select_poi, 90);
        layoutIndices.put(R.layout.item_sys, 91);
        layoutIndices.put(R.layout.item_zx_test, 92);
        // Indices 93 and 94 are the two layout_type layouts. Both bind through classes ending in
        // Impl: LayoutTypeCommonBindingImpl and LayoutTypeDjBindingImpl.
        layoutIndices.put(R.layout.layout_type_common, 93);
        layoutIndices.put(R.layout.layout_type_dj, 94);
        // Indices 95 to 98 are the four vs_main layouts. The first two construct Impl classes and
        // the last two construct classes without that suffix, so the switch has to be checked case
        // by case when classes are renamed.
        layoutIndices.put(R.layout.vs_main_register_in_review, 95);
        layoutIndices.put(R.layout.vs_main_register_not_pass, 96);
        layoutIndices.put(R.layout.vs_main_registered, 97);
        // Supporting a new layout takes three matching edits. Add a put here with the next free
        // index (99), add a case with that number in getDataBinder, and add a tag entry in
        // LayoutTagIds. Appending keeps every existing index unchanged, whereas inserting
        // alphabetically would shift later numbers and force every later case label to move too. A
        // layout missing from this table makes getDataBinder return null even when the other two
        // edits exist.
        layoutIndices.put(R.layout.vs_main_unregister, 98);
    }

    /**
     * Given the layout id that was inflated and that layout's root view, returns a new binding
     * attached to the view, or null when layoutId is not in layoutIndices. Example:
     * R.layout.item_sys looks up local index 91, and the tag must be exactly "layout/item_sys_0".
     * The result is then a new ItemSysBinding built from component and view. A second call with
     * the same view creates another binding object; nothing is cached here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an absent key this lookup yields 0, which sends unknown layouts past the whole
        // switch to the final return of null without reading the view at all.
        int localizedLayoutId = layoutIndices.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the root view's tag is read. It is compared with String.equals on each case's
            // literal, so a tag that is not a String, or a String that differs in case or suffix,
            // fails the comparison.
            final Object tag = view.getTag();
            // A layout that is in the table but whose root carries no tag cannot be matched to any
            // binding, so this throws instead of falling back to null. A view with a null tag
            // never reaches the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 98 has a case, no case falls through, and no case returns
            // null. Once the index is positive, the only outcomes are a new binding or an
            // IllegalArgumentException.
            switch(localizedLayoutId) {
                // Each case passes component and view straight to the binding's constructor.
                // Whatever DataBindingComponent the caller supplies, including null, reaches the
                // binding unchanged.
                case  1: {
                    // The expected tag is "layout/", then the layout name, then "_0", and it
                    // matches that layout's key in LayoutTagIds exactly. Calling equals on the
                    // literal rather than on the tag compares String content, so a tag object of
                    // another type is rejected even if its toString would match.
                    if ("layout/activity_advice_0".equals(tag)) {
                        return new AdviceBindingImpl(component, view);
                    }
                    // The message names the layout this index belongs to and appends the received
                    // tag through string concatenation. That makes it show which layout's tag was
                    // actually found when a view is passed in together with the wrong layout id.
                    throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
                }
                // activity_asessment keeps that spelling in the index table, the tag literal, the
                // message and LayoutTagIds. All four must agree for the lookup and the comparison
                // to succeed.
                case  2: {
                    if ("layout/activity_asessment_0".equals(tag)) {
                        return new StatisticsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_asessment is invalid. Received: " + tag);
                }
                // Index 3 constructs ActivityBillBinding directly rather than a class ending in
                // Impl. The switch mixes both kinds of class names, and which kind a layout uses
                // is fixed by its case, not by any rule visible here.
                case  3: {
                    if ("layout/activity_bill_0".equals(tag)) {
                        return new ActivityBillBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_change_phone_0".equals(tag)) {
                        return new ActivityChangePhoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_choose_bank_0".equals(tag)) {
                        return new ActivityChooseBankBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_bank is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_choose_driver_type_0".equals(tag)) {
                        return new ActivityChooseDriverTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_driver_type is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_common_order_0".equals(tag)) {
                        return new CommonOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_common_order is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_common_register_0".equals(tag)) {
                        return new CommonRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_common_register is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_complaints_0".equals(tag)) {
                        return new ActivityComplaintsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_complaints is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_contact_us_0".equals(tag)) {
                        return new ActivityContactUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_cost_details_0".equals(tag)) {
                        return new CostDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cost_details is invalid. Received: " + tag);
                }
                // activity_create_order_dj maps to CreateOrderBindingImpl, while index 13,
                // activity_create_order_zx, maps to ActivityCreateOrderZxBindingImpl. The two
                // order-creation layouts therefore bind through differently named classes.
                case  12: {
                    if ("layout/activity_create_order_dj_0".equals(tag)) {
                        return new CreateOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_order_dj is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_create_order_zx_0".equals(tag)) {
                        return new ActivityCreateOrderZxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_order_zx is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_evaluation_0".equals(tag)) {
                        return new ActivityEvaluationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
                }
                // The tag literal and the message follow the layout name activity_finish_order,
                // while the constructed class is FinishOrderAmountBinding. Renaming the class does
                // not change the tag that must be present on the view.
                case  15: {
                    if ("layout/activity_finish_order_0".equals(tag)) {
                        return new FinishOrderAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_finish_order is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_head_presentrecord_0".equals(tag)) {
                        return new ActivityHeadPresentRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_head_presentrecord is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_help_0".equals(tag)) {
                        return new ActivityHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // Index 19 is activity_mode_zx and index 20 is activity_modity_pwd. Both names are
                // compared exactly as written, so the literals must keep these spellings even
                // though the class in case 20 is ActivityModifyPwdBinding.
                case  19: {
                    if ("layout/activity_mode_zx_0".equals(tag)) {
                        return new ActivityModeZxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mode_zx is invalid. Received: " + tag);
                }
                // The class name spells the word differently from the layout name. Only the string
                // literal takes part in the tag check, so a tag built from the class name would be
                // rejected.
                case  20: {
                    if ("layout/activity_modity_pwd_0".equals(tag)) {
                        return new ActivityModifyPwdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modity_pwd is invalid. Received: " + tag);
                }
                // activity_navi_set binds through ActivityNaviSetBindingImpl. Index 57,
                // fragment_navi, binds through FragmentNaviBindingImpl, a separate class for a
                // separate layout.
                case  21: {
                    if ("layout/activity_navi_set_0".equals(tag)) {
                        return new ActivityNaviSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_navi_set is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/activity_order_amount_0".equals(tag)) {
                        return new OrderAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_amount is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/activity_order_cancel_0".equals(tag)) {
                        return new ActivityOrderCancelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/activity_order_details_0".equals(tag)) {
                        return new OrderDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                }
                // activity_order_detection constructs DetectionBindingImpl, and the next case,
                // activity_order_trace, constructs TraceFragBinding. Neither class name starts
                // with the Activity prefix used by most activity layouts here.
                case  25: {
                    if ("layout/activity_order_detection_0".equals(tag)) {
                        return new DetectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_detection is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/activity_order_trace_0".equals(tag)) {
                        return new TraceFragBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_trace is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/activity_order_zx_0".equals(tag)) {
                        return new ActivityOrderZxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_zx is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/activity_phone_0".equals(tag)) {
                        return new ActivityPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/activity_pwd_0".equals(tag)) {
                        return new ActivityPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pwd is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/activity_register_car_0".equals(tag)) {
                        return new ActivityRegisterCarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_car is invalid. Received: " + tag);
                }
                // activity_register_djdriver constructs ActivityRegisterDjDriverBinding, whose
                // capitalisation splits the layout name differently. The tag still has to be the
                // lower-case literal "layout/activity_register_djdriver_0".
                case  31: {
                    if ("layout/activity_register_djdriver_0".equals(tag)) {
                        return new ActivityRegisterDjDriverBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_djdriver is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/activity_registration_display_0".equals(tag)) {
                        return new ActivityRegistrationDisplayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_registration_display is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/activity_route_zx_0".equals(tag)) {
                        return new ActivityRouteZxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_route_zx is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/activity_select_city_0".equals(tag)) {
                        return new ActivitySelectCityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/activity_select_district_0".equals(tag)) {
                        return new ActivitySelectDistrictBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_district is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/activity_select_location_map_0".equals(tag)) {
                        return new ActivitySelectLocationMapBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_location_map is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/activity_set_0".equals(tag)) {
                        return new ActivitySetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/activity_set_model_0".equals(tag)) {
                        return new ActivitySetModelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_model is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/activity_set_pwd_0".equals(tag)) {
                        return new ActivitySetPwdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/activity_take_order_0".equals(tag)) {
                        return new ActivityTakeOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_take_order is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/activity_verification_code_0".equals(tag)) {
                        return new ActivityVerificationCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/activity_wallet_0".equals(tag)) {
                        return new ActivityWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/activity_withdraw_0".equals(tag)) {
                        return new ActivityWithdrawBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
                }
                // The layout activity_withdraw_record_detail constructs
                // PresentRecordDetailBinding. A view whose tag is "layout/activity_withdraw_0"
                // lands on case 44 only if layoutId is activity_withdraw's id. Passed with this
                // layout's id, it throws here.
                case  45: {
                    if ("layout/activity_withdraw_record_detail_0".equals(tag)) {
                        return new PresentRecordDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw_record_detail is invalid. Received: " + tag);
                }
                // Indices 46, 47 and 92 are the three zx_test layouts. Each has its own tag
                // literal and Impl class, so a content view cannot be bound through the header's
                // layout id or the reverse.
                case  46: {
                    if ("layout/activity_zx_test_content_0".equals(tag)) {
                        return new ActivityZxTestContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zx_test_content is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/activity_zx_test_header_0".equals(tag)) {
                        return new ActivityZxTestHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zx_test_header is invalid. Received: " + tag);
                }
                // The class CreateZxOrderChoosePathListItemBindingImpl capitalises words that the
                // layout name runs together. The tag literal keeps the lower-case unbroken name.
                case  48: {
                    if ("layout/createzxorder_choosepath_list_item_0".equals(tag)) {
                        return new CreateZxOrderChoosePathListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for createzxorder_choosepath_list_item is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/dialog_take_order_0".equals(tag)) {
                        return new DialogTakeOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_take_order is invalid. Received: " + tag);
                }
                // frag_register_car_model constructs FragRegisterCarModelBinding without the Impl
                // suffix, while the neighbouring frag_register cases 51 to 53 construct Impl
                // classes.
                case  50: {
                    if ("layout/frag_register_car_model_0".equals(tag)) {
                        return new FragRegisterCarModelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_register_car_model is invalid. Received: " + tag);
                }
                case  51: {
                    if ("layout/frag_register_date_0".equals(tag)) {
                        return new FragRegisterDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_register_date is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/frag_register_photo_0".equals(tag)) {
                        return new FragRegisterPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_register_photo is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/frag_register_province_0".equals(tag)) {
                        return new FragRegisterProvinceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_register_province is invalid. Received: " + tag);
                }
                // fragment_main_cy constructs FragMainCyBindingImpl, but fragment_main_my in the
                // next case constructs FragmentMainMyBindingImpl. The class prefix differs even
                // though the layout prefix is the same.
                case  54: {
                    if ("layout/fragment_main_cy_0".equals(tag)) {
                        return new FragMainCyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_cy is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/fragment_main_my_0".equals(tag)) {
                        return new FragmentMainMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_my is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/fragment_main_order_0".equals(tag)) {
                        return new FragmentMainOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_order is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/fragment_navi_0".equals(tag)) {
                        return new FragmentNaviBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_navi is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/header_register_type_0".equals(tag)) {
                        return new HeaderRegisterTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_register_type is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/header_select_limited_city_0".equals(tag)) {
                        return new HeaderSelectLimitedCityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_select_limited_city is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/header_select_location_poi_0".equals(tag)) {
                        return new HeaderSelectLocationPoiBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_select_location_poi is invalid. Received: " + tag);
                }
                // The two info_window layouts, indices 61 and 62, construct
                // InfoWindowChooseStartBinding and InfoWindowTakeOrderBinding. Index 49,
                // dialog_take_order, is a different layout with its own
                // DialogTakeOrderBindingImpl.
                case  61: {
                    if ("layout/info_window_choose_start_0".equals(tag)) {
                        return new InfoWindowChooseStartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for info_window_choose_start is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/info_window_take_order_0".equals(tag)) {
                        return new InfoWindowTakeOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for info_window_take_order is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/item_appointment_order_0".equals(tag)) {
                        return new ItemAppointmentOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_appointment_order is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/item_bill_content_0".equals(tag)) {
                        return new ItemBillContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bill_content is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/item_bill_title_0".equals(tag)) {
                        return new ItemBillTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bill_title is invalid. Received: " + tag);
                }
                case  66: {
                    if ("layout/item_car_color_0".equals(tag)) {
                        return new ItemCarColorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_car_color is invalid. Received: " + tag);
                }
                case  67: {
                    if ("layout/item_car_hot_brand_0".equals(tag)) {
                        return new ItemCarHotBrandBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_car_hot_brand is invalid. Received: " + tag);
                }
                case  68: {
                    if ("layout/item_car_model_0".equals(tag)) {
                        return new ItemCarModelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_car_model is invalid. Received: " + tag);
                }
                case  69: {
                    if ("layout/item_choose_bank_0".equals(tag)) {
                        return new ItemChooseBankBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_choose_bank is invalid. Received: " + tag);
                }
                // item_empty binds through RelativeLayoutBindingImpl. Code that casts the result
                // of this method must cast to that class, not to one named after item_empty.
                case  70: {
                    if ("layout/item_empty_0".equals(tag)) {
                        return new RelativeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
                }
                case  71: {
                    if ("layout/item_evaluation_appraises_0".equals(tag)) {
                        return new ItemEvaluationAppraisesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_evaluation_appraises is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/item_evaluation_label_0".equals(tag)) {
                        return new ItemEvaluationLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_evaluation_label is invalid. Received: " + tag);
                }
                case  73: {
                    if ("layout/item_forward_record_0".equals(tag)) {
                        return new ItemForwardRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_forward_record is invalid. Received: " + tag);
                }
                case  74: {
                    if ("layout/item_help_0".equals(tag)) {
                        return new ItemHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
                }
                case  75: {
                    if ("layout/item_line_0".equals(tag)) {
                        return new ItemLineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
                }
                case  76: {
                    if ("layout/item_main_cy_order_0".equals(tag)) {
                        return new ItemMainCyOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_cy_order is invalid. Received: " + tag);
                }
                case  77: {
                    if ("layout/item_main_cy_sys_0".equals(tag)) {
                        return new ItemMainCySysBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_cy_sys is invalid. Received: " + tag);
                }
                case  78: {
                    if ("layout/item_my_sys_0".equals(tag)) {
                        return new ItemMySysBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_sys is invalid. Received: " + tag);
                }
                case  79: {
                    if ("layout/item_new_order_0".equals(tag)) {
                        return new ItemNewOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_new_order is invalid. Received: " + tag);
                }
                case  80: {
                    if ("layout/item_order_content_0".equals(tag)) {
                        return new ItemOrderContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_content is invalid. Received: " + tag);
                }
                case  81: {
                    if ("layout/item_order_title_0".equals(tag)) {
                        return new ItemOrderTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_title is invalid. Received: " + tag);
                }
                // item_order_zx and item_order_zx_passenger are adjacent indices with separate
                // literals. The comparison is exact, so the shorter tag never matches the longer
                // layout's case or the reverse.
                case  82: {
                    if ("layout/item_order_zx_0".equals(tag)) {
                        return new ItemOrderZxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_zx is invalid. Received: " + tag);
                }
                case  83: {
                    if ("layout/item_order_zx_passenger_0".equals(tag)) {
                        return new ItemOrderZxPassengerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order_zx_passenger is invalid. Received: " + tag);
                }
                case  84: {
                    if ("layout/item_register_province_0".equals(tag)) {
                        return new ItemRegisterProvinceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_register_province is invalid. Received: " + tag);
                }
                case  85: {
                    if ("layout/item_register_type_0".equals(tag)) {
                        return new ItemRegisterTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_register_type is invalid. Received: " + tag);
                }
                case  86: {
                    if ("layout/item_reward_0".equals(tag)) {
                        return new ItemRewardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
                }
                // item_route_time_zx (87) sorts before item_route_zx (88) because "t" precedes "z"
                // in the names. This is why the time layout has the lower index.
                case  87: {
                    if ("layout/item_route_time_zx_0".equals(tag)) {
                        return new ItemRouteTimeZxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_route_time_zx is invalid. Received: " + tag);
                }
                case  88: {
                    if ("layout/item_route_zx_0".equals(tag)) {
                        return new ItemRouteZxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_route_zx is invalid. Received: " + tag);
                }
                case  89: {
                    if ("layout/item_select_limited_city_0".equals(tag)) {
                        return new ItemSelectLimitedCityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_limited_city is invalid. Received: " + tag);
                }
                case  90: {
                    if ("layout/item_select_poi_0".equals(tag)) {
                        return new ItemSelectPoiBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_poi is invalid. Received: " + tag);
                }
                case  91: {
                    if ("layout/item_sys_0".equals(tag)) {
                        return new ItemSysBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sys is invalid. Received: " + tag);
                }
                case  92: {
                    if ("layout/item_zx_test_0".equals(tag)) {
                        return new ItemZxTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_zx_test is invalid. Received: " + tag);
                }
                case  93: {
                    if ("layout/layout_type_common_0".equals(tag)) {
                        return new LayoutTypeCommonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_type_common is invalid. Received: " + tag);
                }
                case  94: {
                    if ("layout/layout_type_dj_0".equals(tag)) {
                        return new LayoutTypeDjBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_type_dj is invalid. Received: " + tag);
                }
                // vs_main_register_in_review and vs_main_register_not_pass construct Impl classes,
                // while vs_main_registered and vs_main_unregister in cases 97 and 98 construct
                // classes without that suffix.
                case  95: {
                    if ("layout/vs_main_register_in_review_0".equals(tag)) {
                        return new VsMainRegisterInReviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vs_main_register_in_review is invalid. Received: " + tag);
                }
                case  96: {
                    if ("layout/vs_main_register_not_pass_0".equals(tag)) {
                        return new VsMainRegisterNotPassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vs_main_register_not_pass is invalid. Received: " + tag);
                }
                case  97: {
                    if ("layout/vs_main_registered_0".equals(tag)) {
                        return new VsMainRegisteredBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vs_main_registered is invalid. Received: " + tag);
                }
                // Index 98 is the largest value stored in layoutIndices. Any larger local index
                // could only come from a new put, and without a matching case it would fall out of
                // the switch to the null return.
                case  98: {
                    if ("layout/vs_main_unregister_0".equals(tag)) {
                        return new VsMainUnregisterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vs_main_unregister is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the local index is 0, that is, when layoutId is absent from
        // layoutIndices. Every index from 1 to 98 either returns or throws inside the switch.
        return null;
    }

    /**
     * Overload that receives an array of views for one layout id. It returns null for a null or
     * empty array. For a layout in layoutIndices it reads the first view's tag and throws when
     * that tag is null. Every other path ends in null, because no case here constructs a binding
     * from an array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Nothing to do
        if(views == null || views.length == 0) {
            // An empty array returns before layoutIndices is consulted, so even a known layout id
            // gives null here and no exception.
            return null;
        }
        // The same 0-for-absent rule as in the single-view overload applies. An unknown layout id
        // skips the tag check entirely.
        int localizedLayoutId = layoutIndices.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the tags of any further views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for unknown layouts and for known layouts whose first view has a tag. In both
        // cases the caller receives null rather than a binding.
        return null;
    }

    /**
     * Works in the opposite direction to getDataBinder's tag check, from a tag string such as
     * "layout/activity_main_0" to R.layout.activity_main. It returns 0 for null and for any tag
     * not in LayoutTagIds, so 0 means "unknown" here just as it does in layoutIndices.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early for null means a null tag never causes LayoutTagIds to be loaded and its
        // static block to run.
        if (tag == null) {
            return 0;
        }
        // The first read of LayoutTagIds.layoutTagIds initializes the nested class and fills its
        // map, once per class loader. Later calls do only the hash lookup.
        Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
        // The Integer is unboxed only after the null test. Unboxing the result of a lookup for a
        // missing tag directly would throw NullPointerException instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name registered for a bindable id, or null for an id with no entry. Ids
     * 0 through 149 are all filled, so 7 gives "title", while 150 or -1 give null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null rather than throwing for an absent key, and the method
        // passes that null straight back to the caller.
        String tmpVal = BrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list holding new mapper instances on every call. The list's initial capacity of
     * 2 matches the two additions below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The fully qualified name is required because this mapper shares the simple name
        // DataBinderMapperImpl with the enclosing class.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Also written fully qualified for the same name clash. The order of the two additions is
        // the order in which they appear in the returned list.
        result.add(new com.huage.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose static block runs only when brIdNames is first read, which happens in
     * convertBrIdToString. The 150 names are therefore not built when the outer class loads, and
     * layoutIndices is the only table filled at that point.
     */
    private static class BrIdNames {
        /**
         * The 151 passed to SparseArray is an initial capacity. 150 entries (ids 0 to 149) are
         * stored, and because the keys are put in ascending order each put lands at the end of the
         * sorted key array.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(151);

        static {
            // Id 0 maps to "_all", and every other id maps to one property name. The ids run from
            // 0 with no gaps, so any int from 0 to 149 resolves to a non-null name.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "msg");
            brIdNames.put(2, "rightTv");
            brIdNames.put(3, "img");
            brIdNames.put(4, "left");
            brIdNames.put(5, "actionbarBean");
            brIdNames.put(6, "right");
            brIdNames.put(7, "title");
            brIdNames.put(8, "bean");
            brIdNames.put(9, "reservationAddress");
            brIdNames.put(10, "orderType");
            brIdNames.put(11, "locationText");
            brIdNames.put(12, "costVM");
            // Names are compared as exact strings, so snake-case and camel-case forms are separate
            // entries with separate ids. Examples are "wait_amount" here and "waitAmount" at 144,
            // "real_pay" at 56 and "realPay" at 52, "road_toll" at 87 and "roadToll" at 39, and
            // "base_amount" at 90 and "baseAmount" at 103.
            brIdNames.put(13, "wait_amount");
            brIdNames.put(14, "otherCharges");
            brIdNames.put(15, "locationEnable");
            brIdNames.put(16, "driverStatusEnableText");
            brIdNames.put(17, "discount");
            brIdNames.put(18, "estimatePriceBean");
            brIdNames.put(19, "pageSize");
            brIdNames.put(20, "netEnable");
            brIdNames.put(21, "type");
            brIdNames.put(22, "couponId");
            brIdNames.put(23, "reservation_address");
            brIdNames.put(24, "couponAmount");
            brIdNames.put(25, "cancelVM");
            brIdNames.put(26, "createdjVM");
            // Some short names such as "id", "no", "type", "check" and "detail" appear once each.
            // Whichever binding uses a given name shares that single id with every other binding
            // that uses the same name.
            brIdNames.put(27, "id");
            brIdNames.put(28, "remote_fee");
            brIdNames.put(29, "brand");
            brIdNames.put(30, "order");
            brIdNames.put(31, "wayPoint");
            brIdNames.put(32, "amountBean");
            brIdNames.put(33, "changePwdModel");
            brIdNames.put(34, "cityname");
            brIdNames.put(35, "baseAmountText");
            brIdNames.put(36, "complaintVM");
            brIdNames.put(37, "fail");
            brIdNames.put(38, "remoteFee");
            brIdNames.put(39, "roadToll");
            brIdNames.put(40, "startAddressDetail");
            brIdNames.put(41, "route");
            brIdNames.put(42, "startAndEnd");
            brIdNames.put(43, "passenger");
            brIdNames.put(44, "plate_no");
            brIdNames.put(45, "adVM");
            brIdNames.put(46, "failureReason");
            brIdNames.put(47, "serverEnable");
            brIdNames.put(48, "typeId");
            brIdNames.put(49, "serverText");
            brIdNames.put(50, "detail");
            brIdNames.put(51, "pdFlag");
            brIdNames.put(52, "realPay");
            brIdNames.put(53, "city");
            brIdNames.put(54, "modelView");
            brIdNames.put(55, "sysBean");
            brIdNames.put(56, "real_pay");
            brIdNames.put(57, "poi");
            brIdNames.put(58, "orderbean");
            brIdNames.put(59, "driverStatusEnableDetailText");
            brIdNames.put(60, "distance_amount");
            brIdNames.put(61, "backAmountText");
            brIdNames.put(62, "minAmountText");
            brIdNames.put(63, "cancelReason");
            brIdNames.put(64, "setouttime");
            brIdNames.put(65, "recordBean");
            brIdNames.put(66, "addAmountText");
            brIdNames.put(67, "backAmount");
            brIdNames.put(68, "time_out_amount");
            brIdNames.put(69, "pageNum");
            brIdNames.put(70, "driverlicenseBean");
            brIdNames.put(71, "yh_amount");
            brIdNames.put(72, "tiXianVM");
            brIdNames.put(73, "checkVisible");
            brIdNames.put(74, "serviceType");
            brIdNames.put(75, "helpVM");
            brIdNames.put(76, "orderNumber");
            brIdNames.put(77, "loginvm");
            brIdNames.put(78, "showBean");
            brIdNames.put(79, "other_amount");
            brIdNames.put(80, "netDetailText");
            brIdNames.put(81, "chargeUrl");
            brIdNames.put(82, "driverStatusEnable");
            brIdNames.put(83, "naviSetModel");
            brIdNames.put(84, "djVM");
            brIdNames.put(85, "recordVM");
            // "citycode" at 86 and "cityCode" at 120 differ only in capitalisation and are still
            // two ids. The reverse lookup here returns whichever spelling was registered for the
            // id asked about.
            brIdNames.put(86, "citycode");
            brIdNames.put(87, "road_toll");
            brIdNames.put(88, "companyPhone");
            brIdNames.put(89, "orderdetails");
            brIdNames.put(90, "base_amount");
            brIdNames.put(91, "keyword");
            brIdNames.put(92, "zxRoute");
            brIdNames.put(93, "costDetailsBean");
            brIdNames.put(94, "zxLinePriceText");
            brIdNames.put(95, "viewmodel");
            brIdNames.put(96, "timeAmount");
            brIdNames.put(97, "addAmount");
            brIdNames.put(98, "contactVM");
            brIdNames.put(99, "check");
            brIdNames.put(100, "chooseBankVM");
            brIdNames.put(101, "timeAmountText");
            brIdNames.put(102, "totalAmountText");
            brIdNames.put(103, "baseAmount");
            brIdNames.put(104, "balanceBean");
            brIdNames.put(105, "totalAmount");
            // "vm" at 106, "viewmodel" at 95 and "viewModel" at 109 are three distinct ids, just
            // as "orderbean" at 58 and "orderBean" at 113 are two.
            brIdNames.put(106, "vm");
            brIdNames.put(107, "distanceAmountText");
            brIdNames.put(108, "setModel");
            brIdNames.put(109, "viewModel");
            brIdNames.put(110, "rewardBean");
            brIdNames.put(111, "netText");
            brIdNames.put(112, "zxLine");
            brIdNames.put(113, "orderBean");
            brIdNames.put(114, "distanceAmount");
            brIdNames.put(115, "driverTypeVM");
            brIdNames.put(116, "minAmount");
            brIdNames.put(117, "no");
            brIdNames.put(118, "cancelBean");
            brIdNames.put(119, "endAddressDetail");
            brIdNames.put(120, "cityCode");
            brIdNames.put(121, "destination");
            brIdNames.put(122, "remark");
            brIdNames.put(123, "billVM");
            brIdNames.put(124, "driverPic");
            brIdNames.put(125, "content");
            brIdNames.put(126, "discountText");
            brIdNames.put(127, "detailsViewModel");
            brIdNames.put(128, "pwdvm");
            brIdNames.put(129, "editAmountBean");
            brIdNames.put(130, "adminRemark");
            brIdNames.put(131, "orderAllAmount");
            brIdNames.put(132, "amount");
            brIdNames.put(133, "showChild");
            brIdNames.put(134, "waitAmountText");
            brIdNames.put(135, "locationDetailText");
            brIdNames.put(136, "titleEnd");
            brIdNames.put(137, "millOrder");
            brIdNames.put(138, "message");
            brIdNames.put(139, "headPic");
            brIdNames.put(140, "zxLinePrice");
            brIdNames.put(141, "complaintBean");
            brIdNames.put(142, "typeIdText");
            brIdNames.put(143, "realName");
            brIdNames.put(144, "waitAmount");
            brIdNames.put(145, "walletViewModel");
            brIdNames.put(146, "payChannel");
            brIdNames.put(147, "serverDetailText");
            brIdNames.put(148, "setpwdViewModel");
            // Id 149 is the highest entry. A new name would take 150, which still fits the 151
            // initial capacity without the array growing.
            brIdNames.put(149, "editTaxiFee");
        }
    }

    /**
     * Holder for the tag-to-resource-id map used by getLayoutId. Like BrIdNames, its static block
     * runs on first access, not when the outer class loads.
     */
    private static class LayoutTagIds {
        /**
         * The 98 is only an initial capacity. HashMap rounds it up to 128 buckets, and with the
         * default 0.75 load factor the table grows once while the 98 entries below go in.
         */
        static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(98);

        static {
            // Each key is the same literal that getDataBinder compares against for that layout,
            // and each value is the same R.layout constant used as a key in layoutIndices. A key
            // that differs from the switch literal would let getLayoutId resolve a tag that
            // getDataBinder then rejects with IllegalArgumentException.
            layoutTagIds.put("layout/activity_advice_0", R.layout.activity_advice);
            layoutTagIds.put("layout/activity_asessment_0", R.layout.activity_asessment);
            layoutTagIds.put("layout/activity_bill_0", R.layout.activity_bill);
            layoutTagIds.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
            layoutTagIds.put("layout/activity_choose_bank_0", R.layout.activity_choose_bank);
            layoutTagIds.put("layout/activity_choose_driver_type_0", R.layout.activity_choose_driver_type);
            layoutTagIds.put("layout/activity_common_order_0", R.layout.activity_common_order);
            layoutTagIds.put("layout/activity_common_register_0", R.layout.activity_common_register);
            layoutTagIds.put("layout/activity_complaints_0", R.layout.activity_complaints);
            layoutTagIds.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            layoutTagIds.put("layout/activity_cost_details_0", R.layout.activity_cost_details);
            layoutTagIds.put("layout/activity_create_order_dj_0", R.layout.activity_create_order_dj);
            layoutTagIds.put("layout/activity_create_order_zx_0", R.layout.activity_create_order_zx);
            layoutTagIds.put("layout/activity_evaluation_0", R.layout.activity_evaluation);
            layoutTagIds.put("layout/activity_finish_order_0", R.layout.activity_finish_order);
            layoutTagIds.put("layout/activity_head_presentrecord_0", R.layout.activity_head_presentrecord);
            layoutTagIds.put("layout/activity_help_0", R.layout.activity_help);
            layoutTagIds.put("layout/activity_main_0", R.layout.activity_main);
            layoutTagIds.put("layout/activity_mode_zx_0", R.layout.activity_mode_zx);
            // The key uses the layout's own spelling, "activity_modity_pwd", identical to case
            // 20's literal. A lookup with any other spelling returns 0 from getLayoutId.
            layoutTagIds.put("layout/activity_modity_pwd_0", R.layout.activity_modity_pwd);
            layoutTagIds.put("layout/activity_navi_set_0", R.layout.activity_navi_set);
            layoutTagIds.put("layout/activity_order_amount_0", R.layout.activity_order_amount);
            layoutTagIds.put("layout/activity_order_cancel_0", R.layout.activity_order_cancel);
            layoutTagIds.put("layout/activity_order_details_0", R.layout.activity_order_details);
            layoutTagIds.put("layout/activity_order_detection_0", R.layout.activity_order_detection);
            layoutTagIds.put("layout/activity_order_trace_0", R.layout.activity_order_trace);
            layoutTagIds.put("layout/activity_order_zx_0", R.layout.activity_order_zx);
            layoutTagIds.put("layout/activity_phone_0", R.layout.activity_phone);
            layoutTagIds.put("layout/activity_pwd_0", R.layout.activity_pwd);
            layoutTagIds.put("layout/activity_register_car_0", R.layout.activity_register_car);
            layoutTagIds.put("layout/activity_register_djdriver_0", R.layout.activity_register_djdriver);
            layoutTagIds.put("layout/activity_registration_display_0", R.layout.activity_registration_display);
            layoutTagIds.put("layout/activity_route_zx_0", R.layout.activity_route_zx);
            layoutTagIds.put("layout/activity_select_city_0", R.layout.activity_select_city);
            layoutTagIds.put("layout/activity_select_district_0", R.layout.activity_select_district);
            layoutTagIds.put("layout/activity_select_location_map_0", R.layout.activity_select_location_map);
            layoutTagIds.put("layout/activity_set_0", R.layout.activity_set);
            layoutTagIds.put("layout/activity_set_model_0", R.layout.activity_set_model);
            layoutTagIds.put("layout/activity_set_pwd_0", R.layout.activity_set_pwd);
            layoutTagIds.put("layout/activity_take_order_0", R.layout.activity_take_order);
            layoutTagIds.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
            layoutTagIds.put("layout/activity_wallet_0", R.layout.activity_wallet);
            layoutTagIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
            layoutTagIds.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
            layoutTagIds.put("layout/activity_withdraw_record_detail_0", R.layout.activity_withdraw_record_detail);
            layoutTagIds.put("layout/activity_zx_test_content_0", R.layout.activity_zx_test_content);
            layoutTagIds.put("layout/activity_zx_test_header_0", R.layout.activity_zx_test_header);
            layoutTagIds.put("layout/createzxorder_choosepath_list_item_0", R.layout.createzxorder_choosepath_list_item);
            layoutTagIds.put("layout/dialog_take_order_0", R.layout.dialog_take_order);
            layoutTagIds.put("layout/frag_register_car_model_0", R.layout.frag_register_car_model);
            layoutTagIds.put("layout/frag_register_date_0", R.layout.frag_register_date);
            layoutTagIds.put("layout/frag_register_photo_0", R.layout.frag_register_photo);
            layoutTagIds.put("layout/frag_register_province_0", R.layout.frag_register_province);
            layoutTagIds.put("layout/fragment_main_cy_0", R.layout.fragment_main_cy);
            layoutTagIds.put("layout/fragment_main_my_0", R.layout.fragment_main_my);
            layoutTagIds.put("layout/fragment_main_order_0", R.layout.fragment_main_order);
            layoutTagIds.put("layout/fragment_navi_0", R.layout.fragment_navi);
            layoutTagIds.put("layout/header_register_type_0", R.layout.header_register_type);
            layoutTagIds.put("layout/header_select_limited_city_0", R.layout.header_select_limited_city);
            layoutTagIds.put("layout/header_select_location_poi_0", R.layout.header_select_location_poi);
            layoutTagIds.put("layout/info_window_choose_start_0", R.layout.info_window_choose_start);
            layoutTagIds.put("layout/info_window_take_order_0", R.layout.info_window_take_order);
            layoutTagIds.put("layout/item_appointment_order_0", R.layout.item_appointment_order);
            layoutTagIds.put("layout/item_bill_content_0", R.layout.item_bill_content);
            layoutTagIds.put("layout/item_bill_title_0", R.layout.item_bill_title);
            layoutTagIds.put("layout/item_car_color_0", R.layout.item_car_color);
            layoutTagIds.put("layout/item_car_hot_brand_0", R.layout.item_car_hot_brand);
            layoutTagIds.put("layout/item_car_model_0", R.layout.item_car_model);
            layoutTagIds.put("layout/item_choose_bank_0", R.layout.item_choose_bank);
            // "layout/item_empty_0" resolves to R.layout.item_empty. Passing that id to
            // getDataBinder yields a RelativeLayoutBindingImpl, so the two directions agree only
            // because both tables use the same layout constant.
            layoutTagIds.put("layout/item_empty_0", R.layout.item_empty);
            layoutTagIds.put("layout/item_evaluation_appraises_0", R.layout.item_evaluation_appraises);
            layoutTagIds.put("layout/item_evaluation_label_0", R.layout.item_evaluation_label);
            layoutTagIds.put("layout/item_forward_record_0", R.layout.item_forward_record);
            layoutTagIds.put("layout/item_help_0", R.layout.item_help);
            layoutTagIds.put("layout/item_line_0", R.layout.item_line);
            layoutTagIds.put("layout/item_main_cy_order_0", R.layout.item_main_cy_order);
            layoutTagIds.put("layout/item_main_cy_sys_0", R.layout.item_main_cy_sys);
            layoutTagIds.put("layout/item_my_sys_0", R.layout.item_my_sys);
            layoutTagIds.put("layout/item_new_order_0", R.layout.item_new_order);
            layoutTagIds.put("layout/item_order_content_0", R.layout.item_order_content);
            layoutTagIds.put("layout/item_order_title_0", R.layout.item_order_title);
            layoutTagIds.put("layout/item_order_zx_0", R.layout.item_order_zx);
            layoutTagIds.put("layout/item_order_zx_passenger_0", R.layout.item_order_zx_passenger);
            layoutTagIds.put("layout/item_register_province_0", R.layout.item_register_province);
            layoutTagIds.put("layout/item_register_type_0", R.layout.item_register_type);
            layoutTagIds.put("layout/item_reward_0", R.layout.item_reward);
            layoutTagIds.put("layout/item_route_time_zx_0", R.layout.item_route_time_zx);
            layoutTagIds.put("layout/item_route_zx_0", R.layout.item_route_zx);
            layoutTagIds.put("layout/item_select_limited_city_0", R.layout.item_select_limited_city);
            layoutTagIds.put("layout/item_select_poi_0", R.layout.item_select_poi);
            layoutTagIds.put("layout/item_sys_0", R.layout.item_sys);
            layoutTagIds.put("layout/item_zx_test_0", R.layout.item_zx_test);
            layoutTagIds.put("layout/layout_type_common_0", R.layout.layout_type_common);
            layoutTagIds.put("layout/layout_type_dj_0", R.layout.layout_type_dj);
            layoutTagIds.put("layout/vs_main_register_in_review_0", R.layout.vs_main_register_in_review);
            layoutTagIds.put("layout/vs_main_register_not_pass_0", R.layout.vs_main_register_not_pass);
            layoutTagIds.put("layout/vs_main_registered_0", R.layout.vs_main_registered);
            // The last of 98 keys, one for each entry in layoutIndices. A layout added there
            // without a key here would still bind through getDataBinder, but getLayoutId would
            // return 0 for its tag.
            layoutTagIds.put("layout/vs_main_unregister_0", R.layout.vs_main_unregister);
        }
    }
}
