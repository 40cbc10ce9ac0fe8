package com.b.a.a.dialog.ui;

/**
 * Returns the delegate for a given dialog fragment when no target fragment fills that role.
 */
public abstract interface DelegateProvider {
    public abstract AdDialogDelegate getDelegate(AdDialogFragment fragment);
}
