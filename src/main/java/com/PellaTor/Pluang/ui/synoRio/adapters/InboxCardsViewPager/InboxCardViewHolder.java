/*
 * Holds an inflated inbox card binding so the adapter can fill its views.
 */
package com.pellator.Pluang.ui.synoRio.adapters.InboxCardsViewPager;

import com.PellaTor.databinding.ItemSynoRioInboxCardBinding;

public class InboxCardViewHolder {
    public ItemSynoRioInboxCardBinding binding;
}
