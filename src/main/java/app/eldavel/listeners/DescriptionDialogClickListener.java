/*
 * Toggles the expanded state of a description row in the dialog's list when the row is clicked.
 */
package app.eldavel.listeners;

import android.view.View;

import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.DescriptionDialogAdapter;

public final class DescriptionDialogClickListener implements View.OnClickListener {
    public final DescriptionDialogAdapter.MyViewHolder holder;
    public final int mode;

    public DescriptionDialogClickListener(DescriptionDialogAdapter.MyViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Every mode value leads to the same toggle, so the result never depends on the mode
        // passed in.
        switch (mode) {
            case 0:
                holder.toggleExpanded();
                break;

            default:
                holder.toggleExpanded();
                break;
        }
    }
}
