/*
 * Covers the Taobao authorisation that stands in front of the home feed's Taobao goods. The test
 * first edits the backend so the sample user has an inviter, then logs in. tapGoods opens the auth
 * page from the feed and loads Taobao's page in its web view. The test then answers with the
 * refuse or agree button and checks the toast, whether the page finishes, and the stored
 * authorisation flag.
 */
package com.lantevan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.TkGoodsDetailActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.util.CircleKit;
import com.lantevan.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

/** The Taobao authorisation that a Taobao goods of the home feed asks a logged-in, invited user for. */
@RunWith(RobolectricTestRunner.class)
public class TaoBaoNewAuthActivityTest {

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    /** Taps the feed's first Taobao goods and gives the auth page it opens, on Taobao's page. */
    public static TaoBaoNewAuthActivity tapGoods(MainActivity main) throws Exception {
        // While unauthorised, tapping a Taobao goods in the feed starts the auth page rather than
        // the goods screen.
        CircleKit.tap(main.findViewById(R.id.rv_goods1), "夏季碎花连衣裙");
        TaoBaoNewAuthActivity auth = (TaoBaoNewAuthActivity) Host.launch(Host.nextStarted(main));
        Host.browse(auth.findViewById(R.id.wv_taobao_auth), null);
        return auth;
    }

    @Test
    public void refusingKeepsTheGateShutAndAgreeingOpensTheGoods() throws Exception {
        // No @Before starts the backend here: it is started with the first member set as inviter,
        // which the invited flag below confirms.
        CircleKit.startBackend(data -> {
            JSONObject store = data.get("user.json").getJSONObject("store");
            store.put("inviter", store.getJSONArray("members").getJSONObject(0));
        });
        MainActivity main = CircleKit.main(true);
        assertTrue(SPUtils.getInstance().getInvited());

        TaoBaoNewAuthActivity auth = tapGoods(main);
        Host.browse(auth.findViewById(R.id.wv_taobao_auth), "取消");
        assertEquals("淘宝授权未完成", CircleKit.toast());
        assertFalse(auth.isFinishing() || SPUtils.getInstance().getTaoBaoAuth());

        // Refusing leaves the gate shut, so the feed tap opens the auth page again. Agreeing this
        // time sets the flag, and the next tap goes straight to the goods screen.
        auth = tapGoods(main);
        Host.browse(auth.findViewById(R.id.wv_taobao_auth), "同意授权");
        assertEquals("淘宝授权成功", CircleKit.toast());
        assertTrue(auth.isFinishing() && SPUtils.getInstance().getTaoBaoAuth());
        CircleKit.tap(main.findViewById(R.id.rv_goods1), "夏季碎花连衣裙");
        assertEquals(TkGoodsDetailActivity.class.getName(), Host.nextStarted(main).getComponent().getClassName());
    }
}
