package com.bravotor.plat.communication.pay.page;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.bravotor.plat.communication.util.PayUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.TestHost;
import com.bravotor.vrd.ui.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A free user: the home banner opens the subscription page with the store's products; a cancelled purchase leaves the user free. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void reset() {
        BillingClient.resetForTest();
    }

    @Test
    public void bannerProductsCancelledPurchase() throws Exception {
        List<ProductDetails> products = new ArrayList<>();
        String[] ids = {"monthly_6", "monthly_7", "monthly_8", "monthly_9", "annual_9"};
        String[] prices = {"$4.99", "$9.99", "$14.99", "$29.99", "$39.99"};
        for (int i = 0; i < ids.length; i++) {
            products.add(new ProductDetails("{\"productId\":\"com.bravotor.voicerecorder." + ids[i] + "\",\"type\":\"subs\","
                    + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"offer" + i + "\",\"pricingPhases\":[{\"formattedPrice\":\""
                    + prices[i] + "\",\"priceAmountMicros\":" + prices[i].substring(1).replace(".", "") + "0000,"
                    + "\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}"));
        }
        BillingClient.setTestProductDetails(products);
        HomeActivity home = TestHost.startApp();

        home.findViewById(R.id.layout_vip_tips).performClick();
        Activity page = TestHost.nextActivity();
        View root = page.getWindow().getDecorView();
        TestHost.waitFor(() -> shows(root, "$ 39.99"));
        List<String> shown = new ArrayList<>();
        for (String price : prices) {
            if (shows(root, price.replace("$", "$ "))) {
                shown.add(price);
            }
        }
        assertEquals(List.of(prices), shown);

        TestHost.tap(root, "$ 9.99");
        page.findViewById(R.id.layout_continue).performClick();
        TestHost.pass(500);
        assertFalse(PayUtils.isSubscribed());
        assertFalse(PayUtils.isRealPayed());
        assertFalse(page.isFinishing());
    }

    private static boolean shows(View root, String text) {
        return TestHost.find(root, TextView.class, t -> text.equals(t.getText().toString())) != null;
    }
}
