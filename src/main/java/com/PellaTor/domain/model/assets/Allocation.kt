/*
 * Outside code can only read these fields, which default to null and 0f.
 */
package com.pellator.domain.model.assets

class Allocation(){
    var color:String? = null
        private set
    var name:String?=null
        private set
    var percentage:Float = 0f
        private set
    var percentageToDisplay:String? = null
        private set
}
