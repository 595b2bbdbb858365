/*
 * Registration input whose fields are all optional strings; being Serializable, it can be written
 * out with Java serialization.
 */
package com.pellator.domain.model.onBoarding.register

import java.io.Serializable

class RegisterRequest : Serializable {
     var name: String? = null

     var email: String? = null

     var phone: String? = null

     var referral: String? = null

     var messageMedium: String? = null

     var signature: String? = null

     var facebookAccessToken: String? = null
}
