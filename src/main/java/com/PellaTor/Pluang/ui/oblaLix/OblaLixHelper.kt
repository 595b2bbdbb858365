package com.pellator.Pluang.ui.oblaLix

import com.pellator.domain.model.HEADER
import com.pellator.domain.model.OblaLixResponse
import com.pellator.domain.model.Values

/**
 * Turns the priority home's content sections into the rows OblaLixAdapter shows.
 */
class OblaLixHelper {

    /**
     * Each section gives a header row (its title, subtitle and see-all link, with the section's view
     * type as the original one) when it has a title, then its values, each shown in the section's
     * view type. Sections without values add nothing but their header.
     */
    fun getListOfValues(response: OblaLixResponse): MutableList<Values> {
        val rows = mutableListOf<Values>()
        response.data?.content.orEmpty().forEach { content ->
            val section = content.response ?: return@forEach
            if (!section.title.isNullOrEmpty()) {
                rows.add(
                    Values(
                        null, null, section.link, false, null, null, null, content.key, null, null, null, null,
                        section.title, null, content.viewType, HEADER, false, null, null, null, section.subTitle
                    )
                )
            }
            section.values.orEmpty().forEach { value ->
                rows.add(value.copy(orignalViewType = value.viewType, viewType = content.viewType))
            }
        }
        return rows
    }
}
