package com.base.core.ads;

/**
 * Stand-in (ad SDK): labels of the controller's dialogs.
 */
public class AdDialogStrings {
	public CharSequence neutralLabel;
}
