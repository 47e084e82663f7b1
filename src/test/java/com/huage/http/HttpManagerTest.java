/*
 * Checks that HttpManager's Gson maps BankBean's list to the JSON key bankList in both directions.
 * Parsing fills one entry with its bank name, and serialising writes the key back under that name.
 */
package com.huage.http;

import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BankBean;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpManagerTest {

    @Test
    public void beanFieldsTakeTheirJsonNamesFromTheAnnotation() {
        Gson gson = HttpManager.getInstance().getGson();
        BankBean bean = gson.fromJson("{\"bankList\":[{\"id\":3,\"bankName\":\"工商银行\"}]}", BankBean.class);

        assertEquals(1, bean.getBankListBeans().size());
        assertEquals("工商银行", bean.getBankListBeans().get(0).getBankName());
        assertTrue(gson.toJson(bean).startsWith("{\"bankList\":"));
    }
}
