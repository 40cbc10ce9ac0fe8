/*
 * Collects the title, close listener, actions factory and frame layout for a DialogAdView, with
 * chainable setters.
 */
package com.b.a.a.dialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ui.resources.LayoutIds;

public class DialogAdBuilder {
    CharSequence title;
    View.OnClickListener closeListener;
    ActionsViewFactory actionsFactory;
    /**
     * Used as the frame layout unless setActionsLayout overrides it.
     */
    int actionsLayout = LayoutIds.dialog_ad__actions_above;

    public DialogAdBuilder() {
    }

    /**
     * Shallow copy of all four settings.
     */
    public DialogAdBuilder(DialogAdBuilder other) {
        this.title = other.title;
        this.closeListener = other.closeListener;
        this.actionsFactory = other.actionsFactory;
        this.actionsLayout = other.actionsLayout;
    }

    public DialogAdView build(LayoutInflater inflater, ViewGroup container) {
        // The view gets a copy, so later setter calls on this builder do not change a view already
        // built.
        return new DialogAdView(inflater, container, new DialogAdBuilder(this));
    }

    public DialogAdBuilder setActionsLayout(int layoutId) {
        this.actionsLayout = layoutId;
        return this;
    }

    public DialogAdBuilder setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public DialogAdBuilder setActionsFactory(ActionsViewFactory actionsFactory) {
        this.actionsFactory = actionsFactory;
        return this;
    }

    public DialogAdBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }
}
