/*
 * Holds three mutable integer scores, labelled min, medium and max, with a readable text form.
 */
package com.pellator.domain.model.brateRo

data class TotalScore(var min: Int, var medium: Int, var max: Int){
    override fun toString() = "TotalScore(min=$min, medium=$medium, max=$max)"
}
