/*
 * Forwards clicks to OblaLixAdapter.toggleFaq for the MinoTroViewHolder given at construction.
 */
package minotro

import android.view.View
import com.pellator.Pluang.ui.oblaLix.adapter.adapters.OblaLixAdapter
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.MinoTroViewHolder

class MinoTroClickListener(
    private val kind: Int,
    private val adapter: OblaLixAdapter,
    private val faqViewHolder: MinoTroViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every kind value leads to the same toggleFaq call, so kind does not change the result.
        when (kind) {
            0 -> {
                adapter.toggleFaq(faqViewHolder)
            }
            else -> {
                adapter.toggleFaq(faqViewHolder)
            }
        }
    }
}
