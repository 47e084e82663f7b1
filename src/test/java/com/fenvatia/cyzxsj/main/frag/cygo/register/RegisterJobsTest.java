/*
 * Drives driver registration through the app's own screens against the server that AppHost starts,
 * then reads back what that server stored. Each test gets a fresh server and a signed-in main
 * screen in setUp, and tearDown stops the server, so no registration carries over between tests.
 * The user steps come from RegisterSteps. Its form() walks the opener, the type screen and the
 * sub-type sheet, and it keeps the type screen in the shared types field. submitted() later closes
 * that same type screen. registration() reads null until a submit has succeeded.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register;

import static com.fenvatia.cyzxsj.main.frag.cygo.register.RegisterSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.MainHost;
import com.huage.utils.preference.PreferenceUtils;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubserver.RegisterCalls.Registration;
import stubserver.StubServer;

/** J61–J69: an unregistered driver registers from the 城际专线 tab, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    private StubServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        main = main("13900000101", "reg00101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Registration registration() {
        // The record is looked up by the id the app stored under KEY_LOGIN_ID at login. It is null
        // while nothing has been accepted, as j63 checks before its submit.
        return server.registrations().registration(PreferenceUtils.getInstance().getInt("KEY_LOGIN_ID"));
    }

    /** Submits the form and hands its RESULT_OK back to the type screen, which closes with it. */
    private void submitted(Activity form) {
        assertEquals("提交成功，请等待审核", tip(form, "提交审核"));
        // The form's RESULT_OK goes to the types screen held in RegisterSteps' static field. That
        // field is set by the last form() call, so this helper only fits forms opened through
        // form().
        AppHost.returnResult(form, types);
        assertTrue(types.isFinishing());
    }

    @Test
    public void j61TheTypesAndSubTypesTheServerListsOpenTheFormForTheChoice() {
        // describe() renders each shown text in brackets, which is why the loop below searches for
        // "[" + text + "]".
        Activity chooser = open(main, "立即注册");
        String screen = AppHost.describe(chooser);
        for (String shown : new String[]{"专车", "需选择车辆品牌、型号和颜色", "代驾", "出租车", "需上传人车合影"}) {
            assertTrue(screen, screen.contains("[" + shown + "]"));
        }
        AppHost.clickText(chooser, "专车");
        chooseInSheet("商务型");
        Activity form = AppHost.next(chooser, 4000);
        assertEquals("专车 · 商务型", ((TextView) form.findViewById(R.id.tv_register_title)).getText().toString());
        // Worked: 专车 arrives as bigType 1 and 商务型 as smallType 12. A missing extra would read as
        // the default 0 and fail.
        assertEquals(1, form.getIntent().getIntExtra("bigType", 0));
        assertEquals(12, form.getIntent().getIntExtra("smallType", 0));
    }

    @Test
    public void j62TheJoinPageClosesWithOkOnlyWhenTheRegistrationItOpenedReturnsOk() throws Exception {
        AppHost.clickText(main, "我的");
        Activity join = open(main, "认证信息");
        assertEquals("司机加盟", AppHost.title(join));
        Activity back = open(join, "立即加盟");
        // The type screen is left without a result, so the join page must stay open. Only an OK
        // from the registration closes it.
        back.onBackPressed();
        AppHost.returnResult(back, join);
        assertFalse(join.isFinishing());

        // This is a second trip through the same opener, this time to a 代驾 form that is filled and
        // submitted.
        Activity form = form(join, "立即加盟", "代驾", "代驾");
        fill(form, false);
        submitted(form);
        // The type screen's OK is passed on to the join page, which then finishes with RESULT_OK
        // of its own.
        AppHost.returnResult(types, join);
        assertTrue(join.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
    }

    @Test
    public void j63EachMissingFieldIsRefusedThenTheSubmittedFormShowsInReviewOnTheTab() throws Exception {
        Activity form = form(main, "立即注册", "代驾", "代驾");
        // fill(form, true) submits before each of its nine steps, so each tip names the first
        // field still missing. The plate tip appears twice because step 7 only picks the province
        // and the number is typed in step 8.
        assertEquals(Arrays.asList("请选择所在城市", "请输入司机姓名", "请输入身份证号", "请上传驾驶证图片",
                "请选择初次领取驾照日期", "请上传行驶证图片", "请选择车辆注册日期", "请输入正确的车牌号", "请输入正确的车牌号"),
                fill(form, true));
        // While the checks refuse, nothing reaches the server.
        assertNull(registration());
        submitted(form);
        Registration sent = registration();
        assertEquals(0, sent.status);
        // Worked: 代驾/代驾 is 2/21 and 成都市 is city code 028. The one name typed becomes both driver
        // and owner. The typed "a12345" arrives as 渝A12345: the province is prefixed and the
        // letter upper-cased.
        assertEquals(Arrays.asList(2, 21, "028", "孙师傅", "孙师傅", "510101199001010077", "渝A12345"), Arrays.asList(sent.bigType,
                sent.smallType, sent.cityCode, sent.driverName, sent.ownerName, sent.idCard, sent.carNo));
        // Gives the tab time to refresh before its text is read for the review notice.
        AppHost.idle(1000);
        assertTrue(AppHost.describe(main).contains("[资料审核中，请耐心等待]"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as build/start.sh runs: the photos are decoded by the real codec
    public void j64PhotosFromCameraWithCropOrGalleryAreCompressedUploadedAndTheirPathsSubmitted() throws Exception {
        Activity form = form(main, "立即注册", "代驾", "代驾");
        // The camera writes 2560×1600, and the crop app then writes 1500×1500 before the upload.
        photoByCamera(form, "驾驶证照片");
        assertEquals("已上传", row(form, "驾驶证照片"));
        // Once the licence photo is uploaded, the form asks for the licence's first-issue date.
        assertNotNull(MainHost.find(form.getWindow().getDecorView(), "请选择初次领取驾照日期"));
        fill(form, false);
        assertEquals("提交成功，请等待审核", tip(form, "提交审核"));
        // The camera's picture went through the crop app (square), the gallery's came as it was; both within 1280×720.
        assertSize(registration().driverLicense, 720, 720);
        // Worked: the gallery's 1200×1600 is scaled by 720/1600 = 0.45 to 540×720, keeping its
        // aspect. The 1500 square crop comes down to 720×720.
        assertSize(registration().drivingLicense, 540, 720);
    }

    private void assertSize(String path, int width, int height) throws Exception {
        // photo(path) maps the submitted path to the file the server stored, and ImageIO reads its
        // real pixel size.
        File stored = server.registrations().photo(path);
        BufferedImage image = ImageIO.read(stored);
        // The path is the failure message, so a mismatch names which photo was wrong.
        assertEquals(path, width + "x" + height, image.getWidth() + "x" + image.getHeight());
    }

    @Test
    public void j65TheWheelsStartOnTodayAndTheDayPickedReachesTheForm() throws Exception {
        Activity form = form(main, "立即注册", "代驾", "代驾");
        photoFromGallery(form, "驾驶证照片");
        DateTime today = DateTime.now();
        // wheelsText joins year, month and day as displayed, so matching yyyyMMdd means the month
        // and day wheels show two digits.
        assertEquals(today.toString("yyyyMMdd"), wheelsText(form));
        pickDate(form, 2009, 12, 1);
        // The picked date is written into the photo's own row, formatted yyyy-MM-dd.
        assertEquals("2009-12-01", row(form, "驾驶证照片"));
        photoFromGallery(form, "行驶证照片");
        pickDate(form, 2016, 1, 31);
        assertEquals("2016-01-31", row(form, "行驶证照片"));
    }

    @Test
    public void j66ThePlateProvinceChosenGoesBeforeTheNumber() throws Exception {
        Activity form = form(main, "立即注册", "代驾", "代驾");
        AppHost.clickText(form, "省份");
        assertNotNull(MainHost.find(form.getWindow().getDecorView(), "京"));
        AppHost.clickText(form, "沪");
        // Picking 沪 closes the province list, so 京 is no longer found, and puts 沪 in the
        // plate-prefix view.
        assertNull(MainHost.find(form.getWindow().getDecorView(), "京"));
        assertEquals("沪", ((TextView) form.findViewById(R.id.tv_driving_car_no_province)).getText().toString());
    }

    @Test
    public void j67BrandModelAndColourComeFromTheServerAndAreSubmitted() throws Exception {
        Activity form = form(main, "立即注册", "专车", "舒适型");
        fill(form, false);
        // Every common field is filled, so the first refusal is the brand, which 专车 also needs.
        assertEquals("请选择车辆品牌", tip(form, "提交审核"));
        Activity cars = open(form, "车辆型号");
        String screen = AppHost.describe(cars);
        // The list shows a few brands plainly, then every brand prefixed by its index letter; 比亚迪
        // appears only in the indexed part.
        assertTrue(screen, screen.contains("[奥迪] [本田] [大众] [A   奥迪] [B   本田] [B   比亚迪] [D   大众]"));
        assertEquals("请选择车辆品牌", tip(cars, "确定"));
        AppHost.clickText(cars, "B   比亚迪");
        assertTrue(AppHost.describe(cars).endsWith("[比亚迪：请选择车辆型号] [确定] [秦] [汉]"));
        // Back only leaves the model list; the cars screen stays open for the next tap.
        cars.onBackPressed();
        AppHost.clickText(cars, "本田");
        AppHost.clickText(cars, "思域");
        AppHost.clickText(cars, "确定");
        AppHost.returnResult(cars, form);
        assertEquals("本田 思域", row(form, "车辆型号"));
        assertEquals("请选择车辆颜色", tip(form, "提交审核"));
        pick(form, "车身颜色", "红色", "确定");
        assertEquals("红色", row(form, "车身颜色"));
        assertEquals("提交成功，请等待审核", tip(form, "提交审核"));
        // Worked: 舒适型 is smallType 11, 本田 is brand 2 and 思域 is model 202.
        assertEquals(Arrays.asList(1, 11, 2, 202, "红色"), Arrays.asList(registration().bigType, registration().smallType,
                registration().carBrand, registration().carModel, registration().carColor));
    }

    @Test
    public void j68TheTaxiTypeAsksForThePeopleAndCarPhotoAfterTheCarDate() throws Exception {
        Activity form = form(main, "立即注册", "出租车", "出租车");
        fill(form, false);
        assertEquals("请上传人车合影照片", tip(form, "提交审核"));
        // A null row means startPhoto skips tapping a row and goes straight to the upload. It
        // relies on the refused submit having left the photo step open.
        photoFromGallery(form, null);
        assertEquals("提交成功，请等待审核", tip(form, "提交审核"));
        assertEquals(3, registration().bigType);
        // photo() resolves the submitted path to a stored file, which proves the upload reached
        // the server.
        assertNotNull(server.registrations().photo(registration().peopleAndCarGroupPhoto));
    }

    @Test
    public void j69TheCitiesTheServerServesAreListedAndTheChoiceFillsTheForm() {
        Activity form = form(main, "立即注册", "代驾", "代驾");
        Activity cities = open(form, "所在地区");
        // The header counts the cities the server returns, four here.
        assertTrue(AppHost.describe(cities).contains("[共4个，请选择您所在的城市] [北京市] [上海市] [广州市] [成都市]"));
        AppHost.clickText(cities, "广州市");
        AppHost.returnResult(cities, form);
        assertEquals("广州市", row(form, "所在地区"));
        // With the city set, the next refusal moves on to the driver's name.
        assertEquals("请输入司机姓名", tip(form, "提交审核"));
    }
}
