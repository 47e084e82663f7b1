// Replacement of the app's server for local runs and tests: driver registration calls (types, cities, cars, photos, the form, its review).
package stubserver;

import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterParams;
import com.google.gson.Gson;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;

import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.ServerState.Driver;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;

/**
 * getRegisterType, getServiceCity, getCarBrand, getCarColor, uploadPhoto, submitRegister and
 * getLastServiceType, from seed-register.json. A driver's registration is kept by driver id; its
 * status is 0 in review, 1 passed, 2 not passed (DriverLicenseInfoBean.Status). Codes: 4100 a field
 * the form needs is missing or wrong (RegisterParams' tip), 4101 a registration is in review or
 * passed already, 4102 a type, city, car or photo the server does not know.
 */
public final class RegisterCalls {

    /** One registration: the form's fields (RegisterParams' JSON names) and its review state. */
    public static class Registration {
        String phone;
        public int status;
        public long createTime;
        public int bigType;
        public int taxiCompany;
        public int smallType;
        public int carBrand;
        public int carModel;
        public long certifyDateA;
        public long getDriverLicenseDate;
        public String carNo;
        public String carColor;
        public String ownerName;
        public String driverLicense;
        public String drivingLicense;
        public String peopleAndCarGroupPhoto;
        public String driverName;
        public String idCard;
        public String cityCode;
        public String driverType;
    }

    static class Type {
        int id;
        String name;
        String remark;
        List<Type> item = new ArrayList<>();
    }

    static class City {
        String cityname;
        String citycode;
    }

    static class Brand {
        int id;
        String name;
        String letter;
        boolean hot;
        List<Type> models = new ArrayList<>();
    }

    private static class Seed {
        List<Type> types;
        List<City> cities;
        List<Brand> brands;
        List<String> colors;
        List<Driver> drivers;
        List<Registration> registrations;
    }

    private final ServerState state;
    private final Seed seed;
    private final Map<Integer, Registration> registrations = new HashMap<>();
    /** Uploaded photos by the path handed back. */
    private final Map<String, File> photos = new HashMap<>();
    private final File photoDir;

    private RegisterCalls(ServerState state, Seed seed) throws IOException {
        this.state = state;
        this.seed = seed;
        photoDir = Files.createTempDirectory("stub-photos").toFile();
        for (Driver account : seed.drivers) {
            if (state.driverByPhone(account.phone) == null) {
                Driver driver = state.addDriver(account.phone, account.password);
                driver.realName = account.realName;
                driver.company = account.company;
            }
        }
        for (Registration registration : seed.registrations) {
            registrations.put(state.driverByPhone(registration.phone).id, registration);
        }
    }

    static RegisterCalls register(Map<String, Handler> calls, ServerState state) {
        RegisterCalls group;
        try (Reader in = new InputStreamReader(RegisterCalls.class.getResourceAsStream("/seed-register.json"), StandardCharsets.UTF_8)) {
            group = new RegisterCalls(state, new Gson().fromJson(in, Seed.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        calls.put("getRegisterType", r -> AuthCalls.ok("", group.seed.types));
        calls.put("getServiceCity", r -> AuthCalls.ok("", group.seed.cities));
        calls.put("getCarBrand", r -> AuthCalls.ok("", group.seed.brands));
        calls.put("getCarColor", r -> AuthCalls.ok("", group.seed.colors));
        calls.put("uploadPhoto", group::uploadPhoto);
        calls.put("submitRegister", group::submit);
        calls.put("getLastServiceType", group::lastServiceType);
        return group;
    }

    /** The driver's registration, null when there is none. */
    public Registration registration(int driverId) {
        return registrations.get(driverId);
    }

    /** The stored file of an uploaded photo's path, null for a path this server never handed out. */
    public File photo(String path) {
        return photos.get(path);
    }

    private Result<?> uploadPhoto(StubServer.Request r) {
        StubServer.Upload upload = r.file(com.huage.http.lib.net.client.HttpManager.FILE_FIELD);
        if (upload.bytes.length == 0) {
            throw new ApiError(4000, "文件为空");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + "_" + new File(upload.fileName).getName();
        File file = new File(photoDir, name);
        try {
            Files.write(file.toPath(), upload.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String path = "/upload/photo/" + name;
        photos.put(path, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("path", path);
        return AuthCalls.ok("上传成功", data);
    }

    private Result<?> submit(StubServer.Request r) {
        Driver driver = state.sessionDriver(r.token);
        Registration old = registrations.get(driver.id);
        if (old != null && old.status != 2) {
            throw new ApiError(4101, old.status == 0 ? "资料审核中，请勿重复提交" : "已注册，无需重复提交");
        }
        Registration form = new Gson().fromJson(new Gson().toJsonTree(r.form), Registration.class);
        RegisterParams.isAvailable(REFUSE, new RegisterParams(form.bigType, form.taxiCompany, form.smallType,
                form.carBrand, form.carModel, form.certifyDateA, form.getDriverLicenseDate, form.carNo, form.carColor,
                form.ownerName, form.driverLicense, form.drivingLicense, form.peopleAndCarGroupPhoto, form.driverName,
                form.idCard, form.cityCode, form.driverType), form.carNo);
        Type type = seed.types.stream().filter(t -> t.id == form.bigType).findFirst()
                .orElseThrow(() -> new ApiError(4102, "服务类型不存在"));
        if (form.smallType != 0 && type.item.stream().noneMatch(t -> t.id == form.smallType)) {
            throw new ApiError(4102, "业务类型不存在");
        }
        if (seed.cities.stream().noneMatch(c -> c.citycode.equals(form.cityCode))) {
            throw new ApiError(4102, "该城市未开通");
        }
        if (form.carBrand != 0 && seed.brands.stream().noneMatch(b -> b.id == form.carBrand
                && b.models.stream().anyMatch(m -> m.id == form.carModel))) {
            throw new ApiError(4102, "车辆品牌或型号不存在");
        }
        if (form.carColor != null && !form.carColor.isEmpty() && !seed.colors.contains(form.carColor)) {
            throw new ApiError(4102, "车辆颜色不存在");
        }
        for (String photo : new String[]{form.driverLicense, form.drivingLicense, form.peopleAndCarGroupPhoto}) {
            if (photo != null && !photo.isEmpty() && !photos.containsKey(photo)) {
                throw new ApiError(4102, "图片不存在，请重新上传");
            }
        }
        form.phone = driver.phone;
        form.status = 0;
        form.createTime = System.currentTimeMillis();
        registrations.put(driver.id, form);
        return AuthCalls.ok("提交成功，请等待审核", null);
    }

    /**
     * The driver's registration state for the 城际专线 tab: driverLicenseInfoBean is absent while the
     * driver has not registered; serviceTypeItemBean (big type, sub-type) once the review passed. The
     * data is a map, so that other call groups may add their figures to it.
     */
    private Result<Map<String, Object>> lastServiceType(StubServer.Request r) {
        Driver driver = state.sessionDriver(r.token);
        Registration registration = registrations.get(driver.id);
        Map<String, Object> data = new LinkedHashMap<>();
        if (registration != null) {
            if (registration.status == 1) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("type", registration.bigType);
                type.put("id", registration.smallType);
                data.put("serviceTypeItemBean", type);
            }
            Map<String, Object> review = new LinkedHashMap<>();
            review.put("status", registration.status);
            review.put("createTime", String.valueOf(registration.createTime));
            review.put("phone", driver.phone);
            review.put("realName", registration.driverName);
            data.put("driverLicenseInfoBean", review);
        }
        return AuthCalls.ok("", data);
    }

    /** Turns RegisterParams' tip into a refusal. */
    private static final BaseView REFUSE = new BaseView() {
        @Override
        public FragmentActivity getmActivity() {
            return null;
        }

        @Override
        public void showTip(String msg) {
            throw new ApiError(4100, msg);
        }

        @Override
        public void showToast(String msg) {
            showTip(msg);
        }

        @Override
        public void showContent(int state) {
        }

        @Override
        public void showProgress(boolean show, int msgRes) {
        }

        @Override
        public void noAuth() {
        }
    };
}
