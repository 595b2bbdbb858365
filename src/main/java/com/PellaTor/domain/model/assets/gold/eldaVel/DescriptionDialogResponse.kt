/*
 * Groups optional tutorial, questions and promo text for a dialog; each one starts as null.
 */
package com.pellator.domain.model.assets.gold.eldaVel

data class DescriptionDialogResponse(
    var tutorial: Tutorial? = null,
    var questions: com.pellator.domain.model.assets.gold.eldaVel.Questions? = null,
    var eldaVelPromo: String? = null
)
