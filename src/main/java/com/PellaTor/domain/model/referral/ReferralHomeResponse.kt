/*
 * Holds the referral home payload: banner content, step descriptions, question sets, the user's
 * own referral code and status, and referee progress as a list of RefereeData entries.
 */
package com.pellator.domain.model.referral

import com.pellator.domain.model.assets.AssetQuestions

/**
 * Every property is nullable. questions is the only var and the only parameter with a default, so
 * callers may leave it out when constructing and set it afterwards; all other properties stay
 * fixed once built.
 */
data class ReferralHomeResponse(    val id:Long?,
                                    val bannerImage:String?,
                                    val bannerTitle:String?,
                                    val bannerPitches:List<String>?,
                                    val descriptionPoints:List<StepDescription>?,
                                    var questions:AssetQuestions?=null,
                                    val userReferralCode:String?,
                                    val userReferralStatus:String?,
                                    val howReferralWorks:AssetQuestions?,
                                    val userAlert:String?,
                                    val referee:Boolean?,
                                    val refereeStatus:String?,
                                    val refereeReset:Boolean?,
                                    val referrerReset:Boolean?,
                                    val refereeData:List<RefereeData>?,
                                    val remainingDays:Long?,
                                    val refereeTncLink:String?)
