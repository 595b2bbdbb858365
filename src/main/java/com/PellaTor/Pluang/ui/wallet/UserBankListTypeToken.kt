/*
 * A Gson type token that captures List<UserBank>, so JSON arrays deserialize with UserBank as the
 * element type.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.domain.model.userBankAccount.UserBank
import com.google.gson.reflect.TypeToken

class UserBankListTypeToken : TypeToken<List<UserBank>>()
