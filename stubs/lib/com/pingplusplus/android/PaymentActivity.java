// Stands in for the Ping++ payment SDK's PaymentActivity, a billing service that no registry serves.
// It takes the charge in the extra com.pingplusplus.android.PaymentActivity.CHARGE and finishes with
// RESULT_OK and pay_result "unpaid": no payment is made here, and nothing sets it to paid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "unpaid"));
        finish();
    }
}
