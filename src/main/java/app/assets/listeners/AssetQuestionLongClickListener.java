/*
 * Handles a long press by calling toggleAllItems on the asset-question view holder given at
 * construction. The switch names types 0 to 4, but each of those cases and the default do the same
 * thing. So clickType never changes the outcome, and the method always returns true.
 */
package app.assets.listeners;

import android.view.View;

import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter;

public final class AssetQuestionLongClickListener implements View.OnLongClickListener {
    public final int clickType;
    public final AssetQuestionsAdapter.MyViewHolder holder;

    public AssetQuestionLongClickListener(AssetQuestionsAdapter.MyViewHolder myViewHolder, int clickType) {
        this.clickType = clickType;
        this.holder = myViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        int defaultValue;
        AssetQuestionsAdapter.MyViewHolder myViewHolder = this.holder;
        // Example: clickType 3 and clickType 99 take different branches, yet both call
        // toggleAllItems and set handled to true.
        switch (this.clickType) {
            case 0:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleAllItems();
                handled = true;
                break;
            case 1:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleAllItems();
                handled = true;
                break;
            case 2:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleAllItems();
                handled = true;
                break;
            case 3:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleAllItems();
                handled = true;
                break;
            case 4:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleAllItems();
                handled = true;
                break;
            default:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleAllItems();
                handled = true;
                break;
        }
        // Returning true tells Android that this callback consumed the long press.
        return handled;
    }
}
