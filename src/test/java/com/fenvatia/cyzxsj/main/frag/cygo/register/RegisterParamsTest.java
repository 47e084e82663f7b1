/*
 * Checks RegisterParams.isAvailable directly, without any screens. check() runs it with a BaseView
 * that only records the tip shown, and asserts that the boolean result agrees with the tip being
 * empty. common() builds parameters that pass every check shared by all types. Each test then
 * blanks or sets one field at a time and reads the tip of the first field that fails, so the order
 * of the assertions follows the order of the checks.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterParams;
import com.huage.ui.view.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RegisterParams.isAvailable: the fields every type needs, then those of big types 1, 4 and 3. */
@RunWith(RobolectricTestRunner.class)
public class RegisterParamsTest {

    /** The tip the check shows, "" when the form passes. */
    private static String check(RegisterParams params) {
        // The anonymous view cannot assign a local variable, so the tip goes into a one-element
        // array. It starts as "", which is what a passing form returns.
        String[] tip = {""};
        BaseView view = new BaseView() {
            public FragmentActivity getmActivity() {
                return null;
            }

            public void showTip(String msg) {
                tip[0] = msg;
            }

            public void showToast(String msg) {
            }

            public void showContent(int state) {
            }

            public void showProgress(boolean show, int msgRes) {
            }

            public void noAuth() {
            }
        };
        // The car number is passed both inside params and as its own argument; here both are the
        // same value.
        boolean available = RegisterParams.isAvailable(view, params, params.getCarNo());
        // The tip is the assertion message, so a disagreement shows what was refused.
        assertEquals(tip[0], tip[0].isEmpty(), available);
        return tip[0];
    }

    /** Every field every type needs, for the big type. */
    private static RegisterParams common(int bigType) {
        // Business, brand, model, colour and the people-and-car photo are left unset here. That is
        // why types 2 and 6 pass as built, while 1, 4 and 3 are refused in the second test.
        return new RegisterParams(bigType, 0, 0, 0, 0, 1L, 1L, "京A12345", null, "周师傅", "/d.jpg", "/x.jpg", null,
                "周师傅", "110101199001010011", "010", null);
    }

    @Test
    public void theCommonFieldsAreCheckedInTheirOrderForEveryType() {
        for (int bigType : new int[]{1, 2, 3, 4, 6}) {
            RegisterParams params = common(bigType);
            // Blanking two fields at once proves their order: the city is checked before the ID
            // card.
            params.setCityCode("");
            params.setIdCard(null);
            assertEquals("请选择所在城市", check(params));
            params.setCityCode("010");
            assertEquals("请输入身份证号", check(params));
            params.setIdCard("110101199001010011");
            // A seven-character plate is refused with the same tip as any malformed number.
            params.setCarNo("京A1234");
            assertEquals("请输入正确的车牌号", check(params));
        }
        RegisterParams params = common(2);
        // A date of 0 counts as not chosen.
        params.setCertifyDateA(0);
        assertEquals("请选择车辆注册日期", check(params));
        assertEquals("", check(common(2)));
        assertEquals("", check(common(6)));
    }

    @Test
    public void types1And4NeedTheSubTypeAndTheCarType3ThePeopleAndCarPhoto() {
        for (int bigType : new int[]{1, 4}) {
            RegisterParams params = common(bigType);
            // Worked order for types 1 and 4: business, then brand, model and colour, each refused
            // until set.
            assertEquals("请选择业务", check(params));
            params.setZcBusiness(11);
            assertEquals("请选择车辆品牌", check(params));
            params.setCarBrand(2);
            assertEquals("请选择车辆型号", check(params));
            params.setCarModel(202);
            assertEquals("请选择车辆颜色", check(params));
            params.setCarColor("红色");
            assertEquals("", check(params));
        }
        RegisterParams taxi = common(3);
        assertEquals("请上传人车合影照片", check(taxi));
        taxi.setPeopleAndCarGroupPhoto("/p.jpg");
        assertEquals("", check(taxi));
    }
}
