/*
 * Shows the activity_privacy layout as its whole content, with no logic beyond setting it.
 */
package com.example.mali.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.example.baidu.fangdaicalculator.R;

/**
 * The privacy policy screen.
 */
public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
