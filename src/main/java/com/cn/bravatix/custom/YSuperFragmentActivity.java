/*
 * Adds nothing to FragmentActivity; subclasses get its behavior unchanged.
 */
package com.cn.bravatix.custom;

import android.support.v4.app.FragmentActivity;

public class YSuperFragmentActivity extends FragmentActivity {
}
