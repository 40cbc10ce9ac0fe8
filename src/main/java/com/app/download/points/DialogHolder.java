/*
 * Mutable box, so a callback made before the dialog exists can read it later.
 */
package com.app.download.points;

import android.app.Dialog;

class DialogHolder {
	Dialog dialog;
}
