package com.pellator.data.repository.localDataBaseMapper

/**
 * Declares no members, so there is nothing to call here.
 */
object FundHomeMappers {
}
