/*
 * Lazily inflates the ad dialog frame from the builder's layout: it wires the close button, sets
 * the title, adds the actions view and locates the container that will hold the ad view. The frame
 * is built at most once, on the first getView or getAdContainer call, and later calls return the
 * same view.
 */
package com.b.a.a.dialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ui.resources.ViewIds;

public class DialogAdView {
    private DialogAdBuilder builder;
    private ViewGroup parent;
    private LayoutInflater inflater;
    private View view;
    private ViewGroup actionsContainer;
    private ViewGroup adContainer;

    private DialogAdView() {
    }

    DialogAdView(LayoutInflater inflater, ViewGroup parent, DialogAdBuilder builder) {
        this.inflater = inflater;
        this.parent = parent;
        this.builder = builder;
    }

    private View inflateView(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);

        // The frame layout must contain the close and title views, or these calls throw
        // NullPointerException.
        view.findViewById(ViewIds.dialog_ad__close)
                .setOnClickListener(this.builder.closeListener);
        ((TextView)view.findViewById(ViewIds.dialog_ad__title)).setText(this.builder.title);
        // Assigned before addActions, which adds the actions view to this field.
        this.actionsContainer = ((ViewGroup)view.findViewById(ViewIds.dialog_ad__actions_container));
        addActions(inflater, this.actionsContainer);
        this.adContainer = ((ViewGroup)view.findViewById(ViewIds.dialog_ad__adview_container));
        return view;
    }

    private void addActions(LayoutInflater inflater, ViewGroup container) {
        ActionsViewFactory factory = this.builder.actionsFactory;
        if (factory != null) {
            View actionsView = factory.createActionsView(inflater, container);
            // A view that already has a parent is skipped, since adding it again would throw
            // IllegalStateException.
            if ((actionsView != null) && (actionsView.getParent() == null)) {
                this.actionsContainer.addView(actionsView);
            }
        }
    }

    public View getView() {
        if (this.view == null) {
            this.view = inflateView(this.inflater, this.builder.actionsLayout, this.parent, false);
        }
        return this.view;
    }

    public ViewGroup getAdContainer() {
        // Forces inflation so that adContainer is set before it is returned.
        getView();
        return this.adContainer;
    }
}
