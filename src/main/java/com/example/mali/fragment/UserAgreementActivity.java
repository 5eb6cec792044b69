/*
 * Shows the activity_user_agreement layout as its whole content, with no logic beyond setting it.
 */
package com.example.mali.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.example.baidu.fangdaicalculator.R;

/**
 * The user agreement screen.
 */
public class UserAgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }
}
