/*
 * Forwards taps on a mission list item to the adapter's `onMissionClicked` with the item's type,
 * card type and id. Every `viewType` takes the same action, and a null item is ignored.
 */
package app.missions.listeners

import android.view.View
import com.pellator.Pluang.ui.missions.adapter.MissionsPagingAdapter
import com.pellator.domain.model.missions.MissionsItemResponse

class MissionsPagingClickListener(
    val item: MissionsItemResponse?,
    val adapter: MissionsPagingAdapter,
    val viewType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                item?.let {
                    adapter.onClick.onMissionClicked(it.type, it.cardType, it.missionId)
                }
            }
            else -> {
                item?.let {
                    adapter.onClick.onMissionClicked(it.type, it.cardType, it.missionId)
                }
            }
        }
    }
}
