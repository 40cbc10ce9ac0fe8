/*
 * Subclass of CommonActivity that adds no members, so it behaves exactly like CommonActivity.
 */
package com.app.download;

import com.common.ads.base.CommonActivity;

public class BaseActivity extends CommonActivity {

}
