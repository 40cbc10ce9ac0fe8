package com.b.a.a.dialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ui.resources.ViewIds;

/**
 * Inflates the content's layout and binds up to two buttons from its labels.
 */
class DefaultActionsViewFactory
        implements ActionsViewFactory {
    final AdDialogFragment fragment;

    DefaultActionsViewFactory(AdDialogFragment paramAdDialogFragment) {
        this.fragment = paramAdDialogFragment;
    }

    @Override
    public View createActionsView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup) {
        AdDialogContent localAdDialogContent = this.fragment.getDialogDelegate().getContent();
        View localView = paramLayoutInflater.inflate(localAdDialogContent.getLayout(), paramViewGroup, false);


        int[] buttonIds = new int[]{ViewIds.dialog_ad__button_primary,
                ViewIds.dialog_ad__button_secondary};
        // The count is capped at two; for five actions only primary and secondary are bound.
        int count = Math.min(buttonIds.length, localAdDialogContent.getActionCount());
        for (int index = 0; index < count; index++) {
            // A button missing from the layout is null and bindButton skips it.
            Button localButton = (Button) localView.findViewById(buttonIds[index]);
            this.fragment.bindButton(localButton, index, localAdDialogContent.getActionLabel(index));
        }
        return localView;
    }
}
