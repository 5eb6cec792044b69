package com.example.mali.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.example.baidu.fangdaicalculator.R;

/**
 * The feedback screen: where to send an opinion or a suggestion.
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything this screen shows comes from the layout.
        setContentView(R.layout.activity_feedback);
    }
}
