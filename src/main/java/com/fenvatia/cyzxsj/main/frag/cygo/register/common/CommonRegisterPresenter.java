/*
 * Keeps the form's state in one RegisterParams plus the plate's two halves, and changes it only
 * from callbacks. These are the bound ReplyCommands for row taps, onPicked for picker answers
 * relayed by the activity, and onPhotoUpload, onDateConfirm, onProvinceConfirm and hideStep
 * relayed from the steps through RegisterActivityView. Steps are fragments added to rl_frag under
 * a tag, at most one per tag, and they close through hideStep or, on back, through hideTopStep.
 * init must run before any of this, since it binds the commands and reads the service type that
 * onDateConfirm checks later. submit joins province and plate before checking and sending.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.citylocation.bean.SelectLimitedCityBean;
import com.fenvatia.cyzxsj.databinding.CommonRegisterBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterDateParams;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterParams;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterPhotoParams;
import com.fenvatia.cyzxsj.main.frag.cygo.register.car.RegisterCarActivity;
import com.fenvatia.cyzxsj.main.frag.cygo.register.city.SelectCityActivity;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.date.RegisterDateFrag;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.photo.RegisterPhotoFrag;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.province.ProvinceRegisterFrag;
import com.fenvatia.cyzxsj.utils.KeyboardUtils;

import org.joda.time.DateTime;

import java.util.Locale;

import rx.functions.Action1;

/**
 * The registration form: each row fills RegisterParams (text rows by an input dialog, the licence
 * class by a list, the city and the car's brand, model and colour by their picker screens, licences
 * by a photo step followed by a date step shown over the form in rl_frag), and submit checks the
 * form with RegisterParams.isAvailable before sending it. The rows RegisterParams has no field for
 * (length, engine, load) keep their text in the row only. The driver is taken as the car's owner.
 */
public class CommonRegisterPresenter extends BaseViewModel<CommonRegisterBinding, RegisterActivityView> {

    /**
     * Picture types are handed to the photo step in RegisterPhotoParams and come back in
     * onPhotoUpload. Each also forms the step's tag; for example, 2 gives "photo2".
     */
    static final int PIC_DRIVER_LICENSE = 1;
    static final int PIC_DRIVING_LICENSE = 2;
    static final int PIC_GROUP_PHOTO = 3;
    /**
     * Date types are handed to the date step and come back in onDateConfirm. Their tags start with
     * "date", so they never clash with a photo step of the same number.
     */
    static final int DATE_DRIVER_LICENSE = 1;
    static final int DATE_CAR_REGISTER = 2;
    /** The big type that also needs the people-and-car photo (RegisterParams.isAvailable). */
    private static final int BIG_TYPE_GROUP_PHOTO = 3;
    /**
     * The province step's single tag, shared by both views that open it.
     */
    private static final String TAG_PROVINCE = "province";
    /**
     * onPicked tells the picker screens' answers apart only by these codes, so they must stay
     * distinct from each other.
     */
    private static final int REQUEST_CITY = 1121;
    private static final int REQUEST_CAR = 1122;
    private static final int REQUEST_COLOR = 1123;

    /**
     * Holds everything submit sends. The rows, pickers and steps fill it field by field, and it is
     * never reset while the screen lives.
     */
    private final RegisterParams params = new RegisterParams();
    /**
     * Both plate halves start empty rather than null. If one is never set, submit's concatenation
     * then gives just the other half and never the text "null".
     */
    private String province = "";
    private String plateNumber = "";

    /**
     * The driver's name is also stored as the owner's name, so the two are always equal.
     */
    public ReplyCommand driverNameCommand = new ReplyCommand(() -> inputText(getmBinding().stDriverName,
            R.string.s2_input_driver_name, text -> {
                params.setDriverName(text);
                params.setOwnerName(text);
            }));
    public ReplyCommand idNumberCommand = new ReplyCommand(() -> inputText(getmBinding().stIdNumber,
            R.string.s2_input_id_number, params::setIdCard));
    /**
     * The city comes back through the activity's onActivityResult into onPicked under
     * REQUEST_CITY.
     */
    public ReplyCommand regionCommand = new ReplyCommand(() -> SelectCityActivity.start(getmView().getmActivity(), REQUEST_CITY));
    /**
     * A successful upload continues to this licence's date step; see onPhotoUpload.
     */
    public ReplyCommand driverLicenseCommand = new ReplyCommand(() -> showPhotoStep(PIC_DRIVER_LICENSE,
            R.drawable.ic_user_def, R.string.s2_photo_driver_license));
    public ReplyCommand drivingLicenseCommand = new ReplyCommand(() -> showPhotoStep(PIC_DRIVING_LICENSE,
            R.drawable.ic_car, R.string.s2_photo_driving_license));
    /**
     * The chosen licence-class string itself is stored as the driver type.
     */
    public ReplyCommand vehicleTypeCommand = new ReplyCommand(() -> chooseItem(getmBinding().stVehicleType,
            getmView().getmActivity().getResources().getStringArray(R.array.s2_licence_classes), params::setDriverType));
    public ReplyCommand plateNumberCommand = new ReplyCommand(() -> inputText(getmBinding().stPlateNumber,
            R.string.s2_input_plate_number, text -> {
                // Upper-casing with Locale.ROOT keeps the result independent of the device
                // language. The row is then rewritten, replacing the raw text inputText put there;
                // for example, "ab123" is shown and kept as "AB123".
                plateNumber = text.toUpperCase(Locale.ROOT);
                getmBinding().stPlateNumber.setRightString(plateNumber);
            }));
    /**
     * Colour and brand/model use the same car screen in two modes, and their answers arrive in
     * onPicked under REQUEST_COLOR and REQUEST_CAR.
     */
    public ReplyCommand carColorCommand = new ReplyCommand(() -> RegisterCarActivity.start(getmView().getmActivity(),
            RegisterCarActivity.MODE_COLOR, REQUEST_COLOR));
    public ReplyCommand carModelCommand = new ReplyCommand(() -> RegisterCarActivity.start(getmView().getmActivity(),
            RegisterCarActivity.MODE_BRAND, REQUEST_CAR));
    /**
     * Length, engine and load pass no callback, so their text lives only in the row and is not
     * part of what submit sends.
     */
    public ReplyCommand carLengthCommand = new ReplyCommand(() -> inputText(getmBinding().stCarLength,
            R.string.s2_input_car_length, null));
    public ReplyCommand engineCommand = new ReplyCommand(() -> inputText(getmBinding().stEngine,
            R.string.s2_input_engine, null));
    public ReplyCommand vehicleLoadCommand = new ReplyCommand(() -> inputText(getmBinding().stVehicleLoad,
            R.string.s2_input_vehicle_load, null));
    /** The title shows the chosen type; tapping it goes back to choose another. */
    public ReplyCommand titleCommand = new ReplyCommand(() -> getmView().getmActivity().finish());
    public ReplyCommand bottomCommand = new ReplyCommand(() -> KeyboardUtils.hideInput(getmView().getmActivity()));
    public ReplyCommand submitCommand = new ReplyCommand(this::submit);

    public CommonRegisterPresenter(CommonRegisterBinding binding, RegisterActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        Activity activity = getmView().getmActivity();
        // Both types default to 0 when the starter left them out. The service type later decides
        // in onDateConfirm whether the people-and-car photo is asked for.
        params.setServiceType(activity.getIntent().getIntExtra(CommonRegisterActivity.KEY_BIG_TYPE, 0));
        params.setZcBusiness(activity.getIntent().getIntExtra(CommonRegisterActivity.KEY_SMALL_TYPE, 0));
        String typeName = activity.getIntent().getStringExtra(CommonRegisterActivity.KEY_TYPE_NAME);
        // Without a type name, the title keeps the layout's own text.
        if (!TextUtils.isEmpty(typeName)) {
            getmBinding().tvTitle.setText(typeName);
        }
        // A new fragment is built on each tap, but showStep drops it while a step with this tag is
        // open, so tapping the text and then the arrow opens only one.
        getmBinding().tvDrivingCarNoProvince.setOnClickListener(v -> showStep(new ProvinceRegisterFrag(), TAG_PROVINCE));
        getmBinding().ivDrivingCarNoArrow.setOnClickListener(v -> showStep(new ProvinceRegisterFrag(), TAG_PROVINCE));
    }

    // ===========================================================
    // rows
    // ===========================================================

    /** Asks for a text (the row's current one prefilled); a non-empty answer goes into the row and to onText. */
    private void inputText(SuperTextView row, int titleRes, Action1<String> onText) {
        // A new EditText is made for each dialog and prefilled with the row's right text, so a
        // second tap edits the current value.
        EditText editText = new EditText(getmView().getmActivity());
        editText.setSingleLine();
        editText.setText(row.getRightString());
        new AlertDialog.Builder(getmView().getmActivity())
                .setTitle(titleRes)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.s2_confirm, (dialog, which) -> {
                    // The answer is trimmed, and a blank one is dropped: the row and params keep
                    // their earlier value, and the dialog closes anyway.
                    String text = editText.getText().toString().trim();
                    if (text.isEmpty()) {
                        return;
                    }
                    row.setRightString(text);
                    // onText is null for rows whose value is kept only in the row.
                    if (onText != null) {
                        onText.call(text);
                    }
                })
                .show();
    }

    private void chooseItem(SuperTextView row, String[] items, Action1<String> onChosen) {
        // The clicked position indexes straight into items, so the row and onChosen always get the
        // same string.
        ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), items, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            row.setRightString(items[position]);
            onChosen.call(items[position]);
        });
    }

    /** The answer of a picker screen the form opened. */
    void onPicked(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or missing intent changes nothing, and the row keeps its earlier
        // text.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CITY) {
            SelectLimitedCityBean city = SelectCityActivity.getCity(data);
            params.setCityCode(city.getCitycode());
            getmBinding().stRegion.setRightString(city.getCityname());
        } else if (requestCode == REQUEST_CAR) {
            // A missing brand or model id reads as 0, and the row shows the name the car screen
            // sent with them.
            params.setCarBrand(data.getIntExtra(RegisterCarActivity.KEY_BRAND, 0));
            params.setCarModel(data.getIntExtra(RegisterCarActivity.KEY_MODEL, 0));
            getmBinding().stCarModel.setRightString(data.getStringExtra(RegisterCarActivity.KEY_NAME));
        } else if (requestCode == REQUEST_COLOR) {
            params.setCarColor(data.getStringExtra(RegisterCarActivity.KEY_COLOR));
            // The row shows the colour just stored, read back from params.
            getmBinding().stCarColor.setRightString(params.getCarColor());
        }
    }

    // ===========================================================
    // steps shown over the form
    // ===========================================================

    private void showPhotoStep(int picType, int picRes, int titleRes) {
        // Each picture type has its own tag, so the same photo step cannot be added twice, while
        // different types may be open together.
        String tag = "photo" + picType;
        showStep(RegisterPhotoFrag.newInstance(new RegisterPhotoParams(picType, picRes,
                getmView().getmActivity().getString(titleRes), null, null, null, tag)), tag);
    }

    private void showDateStep(int dateType, int picRes, int contentRes) {
        // For example, DATE_CAR_REGISTER gives tag "date2", the tag the step later hands back to
        // hideStep.
        String tag = "date" + dateType;
        showStep(RegisterDateFrag.newInstance(new RegisterDateParams(dateType, picRes,
                getmView().getmActivity().getString(contentRes), tag)), tag);
    }

    private void showStep(Fragment step, String tag) {
        FragmentManager manager = getmView().getmActivity().getSupportFragmentManager();
        // While a step with this tag is attached, nothing happens and the new fragment is simply
        // discarded.
        if (manager.findFragmentByTag(tag) == null) {
            KeyboardUtils.hideInput(getmView().getmActivity());
            // The commit runs now rather than later, so an immediate second tap already finds the
            // tag and adds nothing. The state-loss variant also lets it run after the activity has
            // saved its state.
            manager.beginTransaction().add(R.id.rl_frag, step, tag).commitNowAllowingStateLoss();
        }
    }

    /**
     * The steps call this through the activity with their own tag; an unknown or already-removed
     * tag is ignored.
     */
    void hideStep(String tag) {
        FragmentManager manager = getmView().getmActivity().getSupportFragmentManager();
        Fragment step = manager.findFragmentByTag(tag);
        if (step != null) {
            manager.beginTransaction().remove(step).commitNowAllowingStateLoss();
        }
    }

    /** Closes the step shown last; false when none is open. */
    boolean hideTopStep() {
        FragmentManager manager = getmView().getmActivity().getSupportFragmentManager();
        // findFragmentById returns the fragment added to rl_frag most recently. With "photo2" and
        // then "date2" open, back removes "date2" first.
        Fragment step = manager.findFragmentById(R.id.rl_frag);
        if (step == null) {
            return false;
        }
        manager.beginTransaction().remove(step).commitNowAllowingStateLoss();
        return true;
    }

    /** A licence photo is followed by its date; the car's date, for big type 3, by the people-and-car photo. */
    void onPhotoUpload(int picType, String path, String msg) {
        // An empty or null path means the upload failed: the step's message is shown, nothing is
        // stored, and the row keeps its text.
        if (TextUtils.isEmpty(path)) {
            getmView().showTip(msg);
            return;
        }
        String uploaded = getmView().getmActivity().getString(R.string.s2_uploaded);
        switch (picType) {
            // Each licence picture marks its row as uploaded, then opens the date step that
            // belongs to it. That date later replaces the row's text.
            case PIC_DRIVER_LICENSE:
                params.setDriverLicense(path);
                getmBinding().stDriverLicense.setRightString(uploaded);
                showDateStep(DATE_DRIVER_LICENSE, R.drawable.ic_user_def, R.string.s2_date_driver_license);
                break;
            case PIC_DRIVING_LICENSE:
                params.setDrivingLicense(path);
                getmBinding().stDrivingLicense.setRightString(uploaded);
                showDateStep(DATE_CAR_REGISTER, R.drawable.ic_car, R.string.s2_date_car_register);
                break;
            // The people-and-car photo has no row of its own, so it is only stored.
            case PIC_GROUP_PHOTO:
                params.setPeopleAndCarGroupPhoto(path);
                break;
            default:
                break;
        }
    }

    void onDateConfirm(int dateType, long date) {
        // Joda-Time formats the epoch milliseconds in the device's default time zone, so the
        // local-midnight value the step sends yields that same day.
        String day = new DateTime(date).toString("yyyy-MM-dd");
        if (dateType == DATE_DRIVER_LICENSE) {
            // The raw milliseconds are stored unchanged; only the row shows the formatted day.
            params.setGetDriverLicenseDate(date);
            getmBinding().stDriverLicense.setRightString(day);
        } else if (dateType == DATE_CAR_REGISTER) {
            params.setCertifyDateA(date);
            getmBinding().stDrivingLicense.setRightString(day);
            // Only big type 3 goes on to the people-and-car photo, making its chain photo, date,
            // photo. For other types the chain ends here.
            if (params.getServiceType() == BIG_TYPE_GROUP_PHOTO) {
                showPhotoStep(PIC_GROUP_PHOTO, R.drawable.ic_car, R.string.s2_photo_group);
            }
        }
    }

    void onProvinceConfirm(String province) {
        // The province is kept apart from params until submit puts it in front of the plate.
        this.province = province;
        getmBinding().tvDrivingCarNoProvince.setText(province);
    }

    // ===========================================================
    // submit
    // ===========================================================

    private void submit() {
        // The car number is the province short name followed by the plate. For example, "X" and
        // "AB123" give "XAB123", and a missing half leaves just the other.
        String carNo = province + plateNumber;
        // The number is stored before the check, so params hold it even when the check fails.
        params.setCarNo(carNo);
        // isAvailable also gets the view and the joined number. When it returns false, nothing is
        // sent and the form stays as it is.
        if (!RegisterParams.isAvailable(getmView(), params, carNo)) {
            return;
        }
        // The arguments are positional, so their order must match submitRegister's parameter list
        // exactly.
        add(ApiServices.OrderApi.getInstance().submitRegister(params.getServiceType(), params.getTaxiCompany(),
                params.getZcBusiness(), params.getCarBrand(), params.getCarModel(), params.getCertifyDateA(),
                params.getGetDriverLicenseDate(), params.getCarNo(), params.getCarColor(), params.getOwnerName(),
                params.getDriverLicense(), params.getDrivingLicense(), params.getPeopleAndCarGroupPhoto(),
                params.getDriverName(), params.getIdCard(), params.getCityCode(), params.getDriverType()),
                new ResultSubscriber<Result<Object>, RegisterActivityView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<Object> result) {
                        Activity activity = getmView().getmActivity();
                        // The server's message is preferred, and an empty one falls back to the
                        // local "submitted" text.
                        getmView().showTip(TextUtils.isEmpty(result.getMsg())
                                ? activity.getString(R.string.s2_register_submitted) : result.getMsg());
                        // The 城际专线 tab reloads and shows the registration in review.
                        Messenger.getDefault().sendNoMsg(1211);
                        // RESULT_OK lets a caller waiting for this screen, such as the type
                        // screen, close in turn.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                });
    }
}
