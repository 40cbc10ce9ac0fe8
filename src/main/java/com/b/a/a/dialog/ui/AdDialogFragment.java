/*
 * Dialog fragment that shows an ad inside a titled frame with close and action buttons. The
 * delegate is looked up on each use, from the target fragment or else from the host acting as a
 * DelegateProvider. createContentView builds the frame through DialogAdBuilder and keeps its ad
 * container; onActivityCreated then inserts the delegate's ad view into it, and onDestroy empties
 * it again. Every button click dismisses the dialog, calls onDismiss, then reports the action: -1
 * for close, 0 for primary, 1 for secondary.
 */
package com.b.a.a.dialog.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.adkit.ads.integration.BaseDialogFragment;
import com.adkit.ads.integration.DialogFactory;
import com.ui.resources.ViewIds;

public class AdDialogFragment
        extends BaseDialogFragment
        implements DialogFactory {
    /**
     * Set in createContentView and filled in onActivityCreated; it is null until the view has been
     * built, hence the check in onDestroy.
     */
    private ViewGroup adContainer;
    private View.OnClickListener closeClickListener = new CloseClickListener(this);
    private ActionsViewFactory actionsFactory = new DefaultActionsViewFactory(this);

    public AdDialogFragment() {
        attachDelegate(null);
    }

    public static AdDialogFragment newInstance() {
        return new AdDialogFragment().attachDelegate(null);
    }

    private AdDialogFragment attachDelegate(DelegateProvider provider) {

        if ((provider instanceof Fragment)) {
            setTargetFragment((Fragment) provider, 0);
        }
        setArguments(new Bundle());
        return this;
    }

    /**
     * A null label hides the button and drops its listener; otherwise the button shows the label
     * and routes clicks to onButtonClick.
     */
    void bindButton(Button button, int index, CharSequence label) {
        if (button != null) {
            if (label == null) {
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
            } else {
                button.setText(label);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(this.closeClickListener);
            }
        }
    }

    private DelegateProvider getDelegateHost() {
        Fragment target = getTargetFragment();
        if ((target instanceof DelegateProvider)) {
            return (DelegateProvider) target;
        }
        // When no target fragment is a provider, the host activity must implement
        // DelegateProvider, or this cast throws ClassCastException.
        return (DelegateProvider) getActivity();
    }

    final AdDialogDelegate getDialogDelegate() {
        Fragment target = getTargetFragment();
        // A target fragment that is itself the delegate takes precedence over any provider.
        if ((target instanceof AdDialogDelegate)) {
            return (AdDialogDelegate) target;
        }
        return getDelegateHost().getDelegate(this);
    }

    @Override
    public Dialog createDialog(View content) {
        Dialog dialog = new Dialog(getActivity());
        // The window title is removed, since the layout supplies its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(content);
        return dialog;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdDialogDelegate delegate = getDialogDelegate();
        AdDialogContent content = delegate.getContent();
        DialogAdBuilder builder = new DialogAdBuilder().setActionsLayout(content.getActionsLayout())
                .setCloseListener(this.closeClickListener)
                .setActionsFactory(this.actionsFactory);
        CharSequence title = content.getTitle();
        // A null title leaves the builder's title unset.
        if (title != null) {
            builder.setTitle(title);
        }
        DialogAdView dialogAdView = builder.build(inflater, container);
        this.adContainer = dialogAdView.getAdContainer();
        return dialogAdView.getView();
    }

    /**
     * Dismissal and onDismiss happen before the action is reported. Example: tapping the secondary
     * button dismisses, calls onDismiss, then onAction(1); a click from a view with any other id
     * dismisses without calling onAction.
     */
    protected void onButtonClick(View view) {
        getDialog().dismiss();
        getDialogDelegate().onDismiss(this);
        int id = view.getId();
        if (id == ViewIds.dialog_ad__close) {
            getDialogDelegate().onAction(-1);
        } else if (id == ViewIds.dialog_ad__button_primary) {
            getDialogDelegate().onAction(0);
        } else if (id == ViewIds.dialog_ad__button_secondary) {
            getDialogDelegate().onAction(1);
        }
    }

    @Override
    protected DialogFactory getDialogFactory() {
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires createContentView to have run first so that adContainer is set.
        this.adContainer.addView(getDialogDelegate().getView());
    }

    @Override
    public void onDestroy() {
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
