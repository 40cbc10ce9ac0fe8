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

/**
 * Dialog fragment that asks a delegate for content and hosts that delegate's ad view.
 */
public class AdDialogFragment
        extends BaseDialogFragment
        implements DialogFactory {
    private ViewGroup adContainer;
    private View.OnClickListener closeClickListener = new CloseClickListener(this);
    private ActionsViewFactory actionsFactory = new DefaultActionsViewFactory(this);

    public AdDialogFragment() {
        attachDelegate(null);
    }

    public static AdDialogFragment newInstance() {
        return new AdDialogFragment().attachDelegate(null);
    }

    /**
     * The target fragment, when given, becomes the preferred delegate source; an empty argument
     * bundle is always set.
     */
    private AdDialogFragment attachDelegate(DelegateProvider paramDelegateProvider) {

        if ((paramDelegateProvider instanceof Fragment)) {
            setTargetFragment((Fragment) paramDelegateProvider, 0);
        }
        setArguments(new Bundle());
        return this;
    }

    void bindButton(Button paramButton, int index, CharSequence label) {
        // A null label hides the button and removes its listener.
        if (paramButton != null) {
            if (label == null) {
                paramButton.setVisibility(View.GONE);
                paramButton.setOnClickListener(null);
            } else {
                paramButton.setText(label);
                paramButton.setVisibility(View.VISIBLE);
                paramButton.setOnClickListener(this.closeClickListener);
            }
        }
    }

    /**
     * Falls back to the activity, which must then implement DelegateProvider or the cast throws.
     */
    private DelegateProvider getDelegateHost() {
        Fragment localFragment = getTargetFragment();
        if ((localFragment instanceof DelegateProvider)) {
            return (DelegateProvider) localFragment;
        }
        return (DelegateProvider) getActivity();
    }

    /**
     * A target fragment that is itself a delegate wins over any provider.
     */
    final AdDialogDelegate getDialogDelegate() {
        Fragment localFragment = getTargetFragment();
        if ((localFragment instanceof AdDialogDelegate)) {
            return (AdDialogDelegate) localFragment;
        }
        return getDelegateHost().getDelegate(this);
    }

    @Override
    public Dialog createDialog(View paramView) {
        Dialog localDialog = new Dialog(getActivity());
        // The window title is removed, since the layout supplies its own title view.
        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        localDialog.setCancelable(true);
        localDialog.setContentView(paramView);
        return localDialog;
    }

    @Override
    protected View createContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        AdDialogDelegate localAdDialogDelegate = getDialogDelegate();
        AdDialogContent localAdDialogContent = localAdDialogDelegate.getContent();
        DialogAdBuilder localDialogAdBuilder = new DialogAdBuilder().setActionsLayout(localAdDialogContent.getActionsLayout())
                .setCloseListener(this.closeClickListener)
                .setActionsFactory(this.actionsFactory);
        CharSequence title = localAdDialogContent.getTitle();
        // With no title the builder keeps its null title.
        if (title != null) {
            localDialogAdBuilder.setTitle(title);
        }
        DialogAdView localDialogAdView = localDialogAdBuilder.build(paramLayoutInflater, paramViewGroup);
        // Captured so onActivityCreated can insert the ad view and onDestroy can detach it.
        this.adContainer = localDialogAdView.getAdContainer();
        return localDialogAdView.getView();
    }

    protected void onButtonClick(View paramView) {
        // The dialog is dismissed and the delegate told before the action is reported.
        getDialog().dismiss();
        getDialogDelegate().onDismiss(this);
        int id = paramView.getId();
        // Close maps to -1, primary to 0, secondary to 1; other ids send no action.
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
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        // The ad view is attached after creation; it must not already have a parent or addView
        // throws.
        this.adContainer.addView(getDialogDelegate().getView());
    }

    @Override
    public void onDestroy() {
        // Detaching here lets the delegate's ad view be reused in a later dialog.
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
