/*
 * Routes a click to one of two actions on an asset-question view holder, chosen by the clickType
 * given at construction. Types 0, 1 and 6 call toggleExpanded. Every other value, including values
 * outside 0 to 7, calls onDescriptionClick. The holder and type are both final, so one listener
 * instance always performs the same action on the same holder.
 */
package app.assets.listeners;

import android.view.View;

import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter;

public final class AssetQuestionClickListener implements View.OnClickListener {
    public final int clickType;
    public final AssetQuestionsAdapter.MyViewHolder holder;

    /**
     * Any int is accepted without a range check, and values the switch does not name fall through
     * to the default branch.
     */
    public AssetQuestionClickListener(AssetQuestionsAdapter.MyViewHolder myViewHolder, int clickType) {
        this.clickType = clickType;
        this.holder = myViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue;
        AssetQuestionsAdapter.MyViewHolder myViewHolder = this.holder;
        // Example: a listener built with 6 toggles expansion, while one built with 3 or with 42
        // reaches onDescriptionClick.
        switch (this.clickType) {
            case 0:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleExpanded();
                break;
            case 1:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleExpanded();
                break;
            case 2:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.onDescriptionClick();
                break;
            case 3:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.onDescriptionClick();
                break;
            case 4:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.onDescriptionClick();
                break;
            case 5:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.onDescriptionClick();
                break;
            case 6:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.toggleExpanded();
                break;
            case 7:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.onDescriptionClick();
                break;
            default:
                defaultValue = AssetQuestionsAdapter.MyViewHolder.DEFAULT_VALUE;
                myViewHolder.onDescriptionClick();
                break;
        }
    }
}
