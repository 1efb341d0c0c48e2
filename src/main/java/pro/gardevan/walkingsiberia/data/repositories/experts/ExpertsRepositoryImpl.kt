/*
 * Refreshes experts and questions from the remote source, stores them locally, and then streams
 * the local copy wrapped in a result. The remote call runs on the IO dispatcher once for each
 * collection. Its outcome only picks the wrapper, whether success, server error, HTTP error or
 * another exception. The data always comes from the local source.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Experts
import pro.gardevan.walkingsiberia.domain.entities.experts.Question
import pro.gardevan.walkingsiberia.domain.entities.experts.QuestionParam
import pro.gardevan.walkingsiberia.domain.entities.experts.Questions
import pro.gardevan.walkingsiberia.domain.repositories.ExpertsRepository

import retrofit2.HttpException

@Singleton
class ExpertsRepositoryImpl @Inject constructor(
    internal val remoteDataSource: ExpertsRemoteDataSource,
    internal val localDataSource: ExpertsLocalDataSource
) : ExpertsRepository {

    override fun sendQuestion(questionParam: QuestionParam): Flow<Result<Success>> =
        remoteDataSource.sendQuestion(questionParam)
    override fun getExperts(): Flow<Result<List<Expert>>> = flow {
        // Fetch from remote, then emit the locally stored data wrapped in the outcome
        val resultFlow: Flow<Result<List<Expert>>> = try {
            // Because of flowOn below, this runs on Dispatchers.IO, and it runs again for each new
            // collector.
            val fetchResult = remoteDataSource.getExperts()
            if (fetchResult is pro.gardevan.walkingsiberia.domain.entities.error.Error) {
                ExpertsFetchErrorFlow(localDataSource.getExperts(), fetchResult)
            } else {
                // The store comes before the read. A fetch result that is not Experts fails this
                // cast and is handled by the Exception branch.
                localDataSource.addExperts((fetchResult as Experts).expertsList.toTypedArray())
                ExpertsSuccessFlow(localDataSource.getExperts())
            }
        } catch (e: HttpException) {
            // This branch must stay ahead of the Exception branch, because HttpException is a
            // subclass and would otherwise be handled there.
            ExpertsHttpErrorFlow(localDataSource.getExperts(), e)
        } catch (e: Exception) {
            // For example, a failure with the message "timeout" makes every local list arrive as
            // an error with "timeout" and that list.
            ExpertsExceptionErrorFlow(localDataSource.getExperts(), e)
        }
        // The try covers only building the flow. Errors raised while collecting local data reach
        // the outer catch, which emits a message-only error.
        emitAll(resultFlow)
    }.catch { e ->
        emit(Result.Error(e.message ?: "Неизвестная ошибка"))
    }.flowOn(Dispatchers.IO)

    override fun getQuestions(expertId: Int): Flow<Result<List<Question>>> = flow {
        // Fetch from remote, then emit the locally stored data wrapped in the outcome
        val resultFlow: Flow<Result<List<Question>>> = try {
            val fetchResult = remoteDataSource.getQuestions(expertId)
            if (fetchResult is pro.gardevan.walkingsiberia.domain.entities.error.Error) {
                // This uses the same outcome mapping as getExperts, but through an inline map
                // instead of the wrapper classes.
                localDataSource.getQuestions(expertId).map {
                    Result.Error(
                        fetchResult.message
                            ?: "Неизвестная серверная ошибка", it
                    )
                }
            } else {
                // The whole fetched list is stored, and it is then read back by expertId.
                localDataSource.addQuestions((fetchResult as Questions).questionsList.toTypedArray())
                localDataSource.getQuestions(expertId).map { Result.Success(it) }
            }
        } catch (e: HttpException) {
            localDataSource.getQuestions(expertId).map { Result.Error(e.message(), it) }
        } catch (e: Exception) {
            localDataSource.getQuestions(expertId).map { Result.Error(e.message ?: "", it) }
        }
        emitAll(resultFlow)
    }.catch { e ->
        emit(Result.Error(e.message ?: "Неизвестная ошибка"))
    }.flowOn(Dispatchers.IO)
}
