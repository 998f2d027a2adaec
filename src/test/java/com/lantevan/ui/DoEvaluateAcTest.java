/*
 * Tests the order review screen under Robolectric against a local shop backend, launched with an
 * order id for a logged-in user. open() waits until either the goods list has a first row or the
 * screen is finishing, because an order with nothing to review closes the page at once. The first
 * test sets a grade, text, the anonymous option and one picture, then publishes. It checks the
 * saved review and the order's status through ShopKit. The other tests cover empty text and an
 * order with no goods to review.
 */
package com.lantevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantevan.activities.HJOrderListActivity;
import com.lantevan.hjshop.R;
import com.lantevan.host.Host;
import com.lantevan.manager.HJAppManager;
import com.lantevan.modal.ShopKit;
import com.lantevan.util.DBUtil;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

/** Reviewing an order, as its "去评价" button opens the screen (ARouter, extra orderid). */
@RunWith(RobolectricTestRunner.class)
public class DoEvaluateAcTest {
    private Activity review;

    @Before
    public void setUp() throws Exception {
        ShopBackend.start();
        DBUtil.saveItem("token", "token-of-the-sample-user");
        HJAppManager.getInstance().isAppLogin = true;
        // This static flag outlives a test in one JVM; clearing it lets the first test show that
        // publishing sets it.
        HJOrderListActivity.needUpdate = false;
    }

    @After
    public void tearDown() {
        ShopBackend.stop();
    }

    private void open(String orderId) throws Exception {
        review = Host.launch(new Intent(RuntimeEnvironment.getApplication(), DoEvaluateAc.class).putExtra("orderid", orderId));
        // Waiting on the row alone would never end for order 800005, whose screen finishes instead
        // of listing goods.
        Host.until(() -> goods() != null || review.isFinishing());
    }

    private View goods() {
        // getChildAt(0) stays null until the adapter has laid out a row, which is what open()
        // waits for.
        return ((RecyclerView) review.findViewById(R.id.rv_list)).getChildAt(0);
    }

    private void publish() throws Exception {
        review.findViewById(R.id.right).performClick();
        // Both a saved review and a rejected one end with a toast, so any toast marks the end of
        // the attempt.
        Host.until(() -> ShadowToast.getLatestToast() != null);
    }

    private static int status(String orderId) throws Exception {
        // Reads the order from the backend, so status checks do not depend on what the screen
        // shows.
        return ((JSONObject) ShopKit.get("Order/" + orderId)).getIntValue("status");
    }

    @Test
    public void aReviewWithAPictureIsSavedAndTheOrderCompleted() throws Exception {
        open("800004");
        assertEquals("纯棉家居服套装", ((TextView) goods().findViewById(R.id.tv_goods_name)).getText().toString());
        ((ViewGroup) goods().findViewById(R.id.rb_grade)).getChildAt(3).performClick();
        assertEquals("喜欢", ((TextView) goods().findViewById(R.id.tv_rating_text)).getText().toString());
        ((EditText) goods().findViewById(R.id.et_evaluate_content)).setText("面料柔软，很舒服");
        // This option is on the activity rather than in the goods row; the saved userName checked
        // below depends on it.
        review.findViewById(R.id.rb_select).performClick();

        // The add slot opens the picker; the user picks one picture, which is uploaded.
        RecyclerView pictures = goods().findViewById(R.id.rv_img);
        // While no picture is chosen, position 0 of the picture list is the add slot.
        pictures.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes a real 40x30 PNG into the cache, so the upload has a readable file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Returns the picture as the picker's result, as the system picker would.
        shadowOf(review).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two items are the picked picture plus the add slot; the delete mark on position 1 shows
        // that the picture's row is bound.
        Host.until(() -> pictures.getAdapter().getItemCount() == 2 && pictures.getChildAt(1) != null
                && pictures.getChildAt(1).findViewById(R.id.iv_delete).isShown());
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertTrue(pictures.getChildAt(1).findViewById(R.id.iv_delete).isShown());
        // bound again, as when the row scrolls back into view: the picture stays
        ((RecyclerView) review.findViewById(R.id.rv_list)).getAdapter().notifyDataSetChanged();
        Host.settle();
        // The row and its picture list are fetched again because rebinding may replace them; two
        // items still means the picture is kept in the row's data, not only in its old view.
        assertEquals(2, ((RecyclerView) goods().findViewById(R.id.rv_img)).getAdapter().getItemCount());

        publish();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        assertTrue(HJOrderListActivity.needUpdate);
        // Status becomes 3 only after a saved review; the unsent case below leaves it at 5.
        assertEquals(3, status("800004"));
        JSONObject saved = ShopKit.call("POST", "Evaluation/getEvaluation", "{\"goodsId\":\"101\"}")
                .getJSONObject("data").getJSONObject("evaluation");
        assertEquals("面料柔软，很舒服", saved.getString("evaluation"));
        assertEquals(4, saved.getIntValue("goodsGrade"));
        assertEquals("匿名用户", saved.getString("userName"));
        // One entry in picList shows that the uploaded picture was sent with the review.
        assertEquals(1, saved.getJSONArray("picList").size());
    }

    @Test
    public void aReviewWithoutTextIsNotSent() throws Exception {
        open("800004");
        publish();
        assertEquals("评价内容还没写，快告诉我们您的使用体验吧～", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        assertEquals(5, status("800004"));
    }

    @Test
    public void anOrderWithNothingToReviewClosesThePage() throws Exception {
        open("800005");
        // open() has already waited for the page to finish, so the toast is there to read.
        assertEquals("该订单没有待评价的商品", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
    }
}
