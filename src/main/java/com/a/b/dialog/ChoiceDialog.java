/*
 * Supplies the title, action labels and layout ids for an ad dialog. The shorter constructors put
 * the play label first, optionally followed by one extra label, so the two-argument form yields
 * two actions.
 */
package com.a.b.dialog;

import android.content.Context;

import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.b.a.a.dialog.ui.AdDialogContent;

public class ChoiceDialog implements AdDialogContent {

    private CharSequence[] items;
    private Context context;

    public ChoiceDialog(Context context) {
        this(context, new CharSequence[]{context.getString(StringIds.playlist__play)});
    }

    public ChoiceDialog(Context context, CharSequence label) {
        this(context, new CharSequence[]{context.getString(StringIds.playlist__play), label});
    }

    public ChoiceDialog(Context context, CharSequence[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getActionCount() {
        // The count comes from the array given at construction, so the one-argument constructor
        // gives 1 and the label constructor gives 2.
        return items.length;
    }

    @Override
    public CharSequence getActionLabel(int index) {
        // Out-of-range indexes, negatives included, return null instead of throwing; index 2 on a
        // two-item array gives null.
        if (index < 0 || index >= items.length) {
            return null;
        } else {
            return items[index];
        }
    }

    @Override
    public CharSequence getTitle() {
        return context.getString(StringIds.app_name);
    }

    @Override
    public int getActionsLayout() {
        return LayoutIds.dialog_ad__content_default;
    }

    @Override
    public int getLayout() {
        return LayoutIds.dialog_ad__action_buttons;
    }
}
