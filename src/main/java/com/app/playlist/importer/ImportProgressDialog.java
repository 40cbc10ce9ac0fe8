package com.app.playlist.importer;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ui.resources.StringIds;

/** The progress dialog that displays the current state of the import operation. */
class ImportProgressDialog extends NoOpImportListener {
    /** The current progress displaying dialog. */
    AlertDialog dialog;
    /** The progress bar of the import operation. */
    ProgressBar progressBar;
    /** The import status label, displaying xx/yy. */
    TextView countView;
    /** The label of the currently imported item. */
    TextView messageView;
    /** The context used for strings and toasts. */
    private Context context;
    /**
     * The current import task.
     */
    private ImportTask task;

    /**
     * The dialog and its views are assigned from outside after construction. They must be set
     * before start is called.
     */
    public ImportProgressDialog(Context context) {
        this.context = context;
    }

    /**
     * Before item c finishes, the bar stays at c while the label already shows c+1. For example,
     * with 2 of 5 done the label reads 3/5.
     */
    @Override
    public void onItemStarting() {
        int completed = task.getCompleted();
        updateProgress(completed, completed + 1);
    }

    /**
     * The bar value and the shown count are separate, so the label can run one ahead of the bar.
     */
    void updateProgress(int valueToSet, int valueToShow) {
        progressBar.setProgress(valueToSet);
        int total = task.getTotal();
        // Clamped to the total so that the label never reads, for example, 6/5.
        int shown = Math.min(valueToShow, total);
        countView.setText(shown + "/" + total);
    }

    /**
     * Prepare the progress dialog and associate it with the import task.
     * @param task
     * The currently running import task.
     */
    void start(ImportTask task) {
        // The task must be set before updateProgress, which reads the total from it.
        this.task = task;
        // The maximum equals the item count, so each finished item moves the bar by one step.
        progressBar.setMax(task.getTotal());
        setMessage("");
        // Starts at 0/total with an empty bar.
        updateProgress(0, 0);
    }

    /**
     * Show the title of the item in the view.
     * @param importedItem
     * The imported item.
     */
    void showItem(VideoInfo importedItem) {
        setMessage(importedItem.title);
    }

    /**
     * Set the status message to display.
     * @param message
     * The message to set.
     */
    void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * The completed count already includes this item.
     */
    @Override
    public void onItemFinished() {
        int completed = task.getCompleted();
        updateProgress(completed, completed);
    }

    @Override
    public void onAllFinished() {
        // The dialog may already be dismissed or never shown. The check avoids dismissing a view
        // that is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // The count reported is the total planned, not the number that completed.
        String message = String.format(
                context.getString(StringIds.playlist__imported_N_items),
                task.getTotal());
        Toast.makeText(context, 
                message, 
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismiss the progress dialog and cancel the import operation.
     */
    void dismissProgress() {
        // Cancels first so that no further progress callbacks arrive. The dialog is then hidden.
        if (task != null) {
            task.cancel();
        }
    	if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
