package com.b.a.a.dialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ui.resources.ViewIds;

/**
 * Lazily inflates the dialog layout once and exposes its ad container.
 */
public class DialogAdView {
    private DialogAdBuilder builder;
    private ViewGroup parent;
    private LayoutInflater inflater;
    private View view;
    private ViewGroup actionsContainer;
    private ViewGroup adContainer;

    private DialogAdView() {
    }

    DialogAdView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, DialogAdBuilder paramDialogAdBuilder) {
        this.inflater = paramLayoutInflater;
        this.parent = paramViewGroup;
        this.builder = paramDialogAdBuilder;
    }

    private View inflateView(LayoutInflater paramLayoutInflater, int layoutId, ViewGroup paramViewGroup, boolean attachToRoot) {
        View localView = paramLayoutInflater.inflate(layoutId, paramViewGroup, attachToRoot);

        // The layout must contain close, title, actions and ad container views or these lookups
        // fail.
        localView.findViewById(ViewIds.dialog_ad__close)
                .setOnClickListener(this.builder.closeListener);
        ((TextView)localView.findViewById(ViewIds.dialog_ad__title)).setText(this.builder.title);
        this.actionsContainer = ((ViewGroup)localView.findViewById(ViewIds.dialog_ad__actions_container));
        addActions(paramLayoutInflater, this.actionsContainer);
        this.adContainer = ((ViewGroup)localView.findViewById(ViewIds.dialog_ad__adview_container));
        return localView;
    }

    private void addActions(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
        ActionsViewFactory localActionsViewFactory = this.builder.actionsFactory;
        if (localActionsViewFactory != null) {
            View localView = localActionsViewFactory.createActionsView(paramLayoutInflater, paramViewGroup);
            // Only a detached view is added, since adding a view that already has a parent throws.
            if ((localView != null) && (localView.getParent() == null)) {
                this.actionsContainer.addView(localView);
            }
        }
    }

    public View getView() {
        if (this.view == null) {
            // Inflated without attaching to the parent; the caller decides where the view goes.
            this.view = inflateView(this.inflater, this.builder.actionsLayout, this.parent, false);
        }
        return this.view;
    }

    public ViewGroup getAdContainer() {
        // Forces inflation because adContainer is assigned only during inflateView.
        getView();
        return this.adContainer;
    }
}
