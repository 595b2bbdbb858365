/*
 * Plain holder of a nullable text and title, both freely reassignable.
 */
package com.pellator.domain.model.assets

class AssetDescription(){

    var text: String? = null

    var title:String? = null


}
