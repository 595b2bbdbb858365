/*
 * Holds one mutable record of text, link, media and banner fields, with no behavior beyond the
 * generated data-class members.
 */
package com.pellator.domain.model

import com.pellator.domain.model.synoRio.ClickAction
import java.sql.Timestamp

/**
 * Only isExpended has a default, so every other argument must be passed. Equality and hashing
 * cover every var, so changing one loses an instance already stored in a hash set.
 */
data class Values(
    var lastUpdatedAt:Timestamp?,
    var link:String?,
    var headerLink:Link?,
    var isNew : Boolean,
     var banner:String?,
    var mediaSource:String?,
    var mediaSourceImage:String?,
var key:String?,
    var value:String?,
    var title:String?,
    var description:String?,
    var image:String?,
    var headerTitle:String?,
    var clickAction: ClickAction?,
    var orignalViewType: String?,
    var viewType: String?,
    var isExpended:Boolean=false,
    var banners: List<Banners>?,
    var id :String?,
    var shareableLink:String?,
    var subTitle:String?)
