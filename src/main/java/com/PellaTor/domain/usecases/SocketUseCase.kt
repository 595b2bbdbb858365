/*
 * Sends socket work for one SocketConnection, CURRENT_PRICING by default, to AppRepository. It
 * returns a Single for one observation, makes a plain call to subscribe topics, and returns a
 * Flowable of updates for a topic list.
 */
package com.pellator.domain.usecases

import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.AppRepository

class SocketUseCase(
    postExecutionThread: PostExecutionThread,
    val appRepository: AppRepository
) : MultipleSingleUseCase(postExecutionThread) {

    fun getSocketSingle(socketConnection: SocketConnection = SocketConnection.CURRENT_PRICING) =
        buildSingle(appRepository.observeSocketSingle(socketConnection))

    fun sendSocketList(
        list: ArrayList<String>,
        socketConnection: SocketConnection = SocketConnection.CURRENT_PRICING
    ) {
        // No Single or Flowable is built here, so the caller gets no completion or error signal
        // from this method.
        appRepository.subscribeSocketTopics(list, socketConnection)
    }

    /**
     * The topic list goes straight to streamSocketUpdates. This method does not call
     * sendSocketList.
     */
    fun getSocketFlowable(
        list: ArrayList<String>,
        socketConnection: SocketConnection = SocketConnection.CURRENT_PRICING
    ) = buildFlowable(appRepository.streamSocketUpdates(list, socketConnection))

}
