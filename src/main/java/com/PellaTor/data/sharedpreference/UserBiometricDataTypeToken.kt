/*
 * Lets Gson rebuild the stored biometric pair with its generic types.
 */
package com.pellator.data.sharedpreference

import com.google.gson.reflect.TypeToken

class UserBiometricDataTypeToken : TypeToken<Pair<String,Boolean>>()
