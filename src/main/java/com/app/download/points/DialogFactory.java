package com.app.download.points;

import android.app.Activity;

import com.vendor.points.ProgressController;
import com.vendor.points.ProgressIndicator;

/** Factory class to display various dialogs. */
public class DialogFactory {
    
    /**
     * Create a progress controller from the given activity with the prompt resource.
     * @param activity {@link android.app.Activity}
     * @param promptId Int
     * The resource id of the message text.
     * @return {@link ProgressController}
     * The newly created controller.
     */
    public static ProgressController createDialog(Activity activity, int promptId) {
        // The message is resolved from the resource id, and the dialog is then wrapped in a
        // controller.
        CharSequence text = activity.getString(promptId);
        return new ProgressController(createProgressDialog(activity, text));
    }
    /**
     * Create a progress dialog for the given text.
     * @param text
     * {@link CharSequence}
     * The message to set.
     * @return {@link ProgressIndicator}
     */
    public static ProgressIndicator createProgressDialog(Activity activity, CharSequence text) {
        // The dialog is created but not shown here.
        return new MessageProgressDialog(activity, text);
    }
    /**
     * Create a progress dialog for the given prompt resource.
     * @param progressResourceId Int
     * The resource id of the message text.
     * @return {@link ProgressIndicator}
     * The newly created dialog.
     */
    public static ProgressIndicator createDialogFromResource(Activity activity, int progressResourceId) {
        // This is the same as createProgressDialog, but it takes a string resource id.
        CharSequence text = activity.getString(progressResourceId);
        return createProgressDialog(activity, text);
    }
}
