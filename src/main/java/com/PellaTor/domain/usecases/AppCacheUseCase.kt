/*
 * Holds a LocalDatabaseUseCase as a public property and adds no behaviour of its own.
 */
package com.pellator.domain.usecases

class AppCacheUseCase(val localDatabaseUseCase: LocalDatabaseUseCase){

}
