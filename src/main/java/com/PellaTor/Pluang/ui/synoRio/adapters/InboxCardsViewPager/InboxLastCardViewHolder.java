/*
 * Empty holder type created for the final dismiss-all page; it holds no state.
 */
package com.pellator.Pluang.ui.synoRio.adapters.InboxCardsViewPager;

public class InboxLastCardViewHolder {
}
