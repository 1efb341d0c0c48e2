/*
 * Refreshes an expert's questions from the remote source into local storage, then emits the local
 * questions to the collector through a result wrapper. The remote outcome picks the wrapper: an
 * error reply keeps the existing rows and attaches the error, a normal reply replaces the stored
 * questions, and a thrown exception or other throwable picks its own failure wrapper.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.experts.Questions

class QuestionsNetworkBoundLoader(
    private val repository: ExpertsRepositoryImpl,
    private val expertId: Int,
    private val remoteExpertId: Int,
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        repository.localDataSource.getQuestions(expertId).firstOrNull()
        // The chosen flow is emitted outside the try, so failures while emitting are not caught here
        val flow: Flow<Any> = try {
            // The remote lookup uses remoteExpertId, while every local read uses expertId.
            when (val remote = repository.remoteDataSource.getQuestions(remoteExpertId)) {
                is Error -> {
                    ErrorResultFlow(
                        repository.localDataSource.getQuestions(expertId),
                        remote
                    )
                }
                else -> {
                    repository.localDataSource.deleteQuestions()
                    // A reply that is neither Error nor Questions throws ClassCastException here,
                    // which the Exception branch catches.
                    val responseData = (remote as Questions).questionsList
                    repository.localDataSource.addQuestions(responseData.toTypedArray())
                    QuestionsSuccessFlow(
                        repository.localDataSource.getQuestions(expertId)
                    )
                }
            }
        } catch (ex: Exception) {
            ExceptionResultFlow(
                repository.localDataSource.getQuestions(expertId),
                ex
            )
        } catch (ex: Throwable) {
            QuestionsFailureFlow(
                repository.localDataSource.getQuestions(expertId),
                ex
            )
        }
        collector.emitAll(flow)
    }
}
