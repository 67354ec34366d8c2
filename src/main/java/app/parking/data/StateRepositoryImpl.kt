/*
 * Builds the state list from the enum values of a GraphQL introspection type, inserts it into the
 * state table and returns it. getStates moves this work onto Dispatchers.IO, while
 * getStatesSnapshot runs on the caller's context, including the insert.
 */
package app.parking.data

import app.parking.dao.StateDao
import app.tickets.GetStatesQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import io.brasazo.premiumparking.api.room.entity.State
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateRepositoryImpl(
    private val stateDao: StateDao,
    private val graphqlApi: ApolloClient
) : StateRepository {
    override fun getState(id: Int): Single<State> = stateDao.getByIdSingle(id)

    override suspend fun getStatesSnapshot(): List<State> {
        val states: ArrayList<State> = ArrayList()
        graphqlApi.query(GetStatesQuery())
            .await()
            .data
            ?.let { data ->
                data.__type?.enumValues?.mapIndexed { index, enumValue ->
                    enumValue.description?.let { description ->
                        val state: List<String> = description.split("-")
                        // The first and last pieces of the dash-split description, trimmed, fill
                        // the text fields, and the enum's position becomes the id, so "A - B" at
                        // index 2 gives State(2, "A", "B"). Values without a description are
                        // skipped but still use up an index.
                        states.add(State(index, state.first().trim(), state.last().trim()))
                    }
                }
            }
        stateDao.insertAll(states)
        return states
    }

    override suspend fun getStates(): List<State> =
        withContext(Dispatchers.IO) {
            getStatesSnapshot()
        }
}
