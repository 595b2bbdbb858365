/*
 * Changes the quantity of one gold item in the choose-gold list: mode 0 lowers it by one and any
 * other mode raises it by one. Each change writes the new count into the adapter's item and
 * redraws that row. It then calls onQuantityChanged on the adapter's listener, cast to the
 * quantity selection fragment, so the fragment can respond.
 */
package app.quatarel.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.pellator.Pluang.ui.assets.gold.quataRel.adapters.ChooseGoldAdapter;
import com.pellator.Pluang.ui.assets.gold.quataRel.views.QuataRelQuantitySelectionFragment;

public final class ChooseGoldClickListener implements View.OnClickListener {
    public final ChooseGoldAdapter.MyViewHolder holder;
    public final int                            mode;

    public ChooseGoldClickListener(ChooseGoldAdapter.MyViewHolder holder, int mode) {
        this.mode  = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Decrease the quantity, never below zero
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    ChooseGoldAdapter adapter = holder.this$0;
                    int quantity = adapter.items.get(holder.getBindingAdapterPosition()).quantity;
                    // From 3, a click stores 2 and notifies. At 0, nothing changes and neither the
                    // row nor the listener is told.
                    if (quantity != 0) {
                        adapter.items.get(holder.getBindingAdapterPosition()).quantity = quantity - 1;
                        // The listener is cast without a check, so it must be a
                        // QuataRelQuantitySelectionFragment or the click throws.
                        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                        ((QuataRelQuantitySelectionFragment) adapter.listener).onQuantityChanged();
                    }
                }
                break;
            }
            default: {
                // Increase the quantity
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    ChooseGoldAdapter adapter = holder.this$0;
                    // No upper limit is applied, so each click adds one; for example, 2 becomes 3
                    // and the listener is notified.
                    int quantity = adapter.items.get(holder.getBindingAdapterPosition()).quantity + 1;
                    adapter.items.get(holder.getBindingAdapterPosition()).quantity = quantity;
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                    ((QuataRelQuantitySelectionFragment) adapter.listener).onQuantityChanged();
                }
                break;
            }
        }
    }
}
