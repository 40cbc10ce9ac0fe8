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


        int[] arrayOfInt = new int[]{ViewIds.dialog_ad__button_primary,
                ViewIds.dialog_ad__button_secondary};
        // The count is capped at two; for five actions only primary and secondary are bound.
        int i = Math.min(arrayOfInt.length, localAdDialogContent.getActionCount());
        for (int j = 0; j < i; j++) {
            // A button missing from the layout is null and bindButton skips it.
            Button localButton = (Button) localView.findViewById(arrayOfInt[j]);
            this.fragment.bindButton(localButton, j, localAdDialogContent.getActionLabel(j));
        }
        return localView;
    }
}
