package com.brivevel.calculator.base;

/**
 * The app's web page screen.
 */
public class WebViewActivity extends BaseActivity {
}
