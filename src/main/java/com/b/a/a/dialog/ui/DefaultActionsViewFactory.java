/*
 * Inflates the content's action layout and binds up to two buttons, primary then secondary, to the
 * content's labels.
 */
package com.b.a.a.dialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ui.resources.ViewIds;

class DefaultActionsViewFactory
        implements ActionsViewFactory {
    final AdDialogFragment fragment;

    DefaultActionsViewFactory(AdDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createActionsView(LayoutInflater inflater, ViewGroup container) {
        AdDialogContent content = this.fragment.getDialogDelegate().getContent();
        // Inflated without attaching, so DialogAdView can add it to the actions container itself.
        View view = inflater.inflate(content.getLayout(), container, false);


        int[] buttonIds = new int[]{ViewIds.dialog_ad__button_primary,
                ViewIds.dialog_ad__button_secondary};
        // Example: with three actions only the first two are bound; with one action the secondary
        // button is left as inflated.
        int count = Math.min(buttonIds.length, content.getActionCount());
        for (int index = 0; index < count; index++) {
            Button button = (Button) view.findViewById(buttonIds[index]);
            this.fragment.bindButton(button, index, content.getActionLabel(index));
        }
        return view;
    }
}
