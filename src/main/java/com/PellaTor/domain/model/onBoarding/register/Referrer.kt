/*
 * Mutable holder for a referrer's account details, with every field starting at zero, false or
 * null until assigned.
 */
package com.pellator.domain.model.onBoarding.register

import java.sql.Timestamp

class Referrer {
     var id: Int = 0

     var clientId: Int = 0

     var active: Boolean = false

     var name: String? = null

     var nameVerified: String? = null

     var ageVerified: String? = null

     var sex: String? = null

     var dateOfBirth: String? = null

     var email: String? = null

     var phone: String? = null

     var address: String? = null

     var profilePicture: String? = null

     var ojkKycStatus: String? = null

     var deletedAt: String? = null

     var pin: String? = null

     var phoneVerified: Boolean = false

     var emailVerified: Boolean = false

     var appleId: String? = null

     var bappebtiKycStatus: String? = null

     var virtualAccountNumber: String? = null

     /**
      * Creation and update times use java.sql.Timestamp, whereas dateOfBirth and deletedAt are
      * kept as plain strings.
      */
     var createdAt: Timestamp? = null

     var referralCode: String? = null

     var updatedAt: Timestamp? = null

     /**
      * Starts false and is separate from the account-level active flag.
      */
     var referralCodeActive: Boolean = false

}
