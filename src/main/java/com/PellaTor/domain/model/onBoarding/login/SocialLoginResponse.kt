/*
 * Bundles a nullable token with nullable User, Account, FacebookAccount and GoogleAccount objects;
 * each starts null, so callers must check which ones were filled before using them.
 */
package com.pellator.domain.model.onBoarding.login

import com.pellator.domain.model.userProfile.Account
import com.pellator.domain.model.userProfile.FacebookAccount
import com.pellator.domain.model.userProfile.GoogleAccount
import com.pellator.domain.model.userProfile.User

class SocialLoginResponse {
    var token: String? = null
    var user: User? = null
    var account: Account? = null
    var facebookAccount: FacebookAccount? = null
    var googleAccount: GoogleAccount? = null
}
