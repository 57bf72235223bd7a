package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for AutoLayoutActivity of the zhy AutoLayout library: here only the AppCompat base of
 * the staff screens; sizes that the code scales itself go through AutoUtils.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
