/*
 * Keeps the local vehicle and vehicle-params tables in step with a GraphQL server. Reads go to the
 * local DAOs first and fall back to the network: an empty vehicle list triggers a fetch, and so
 * does EmptyResultSetException for params. Writes go to the server first, and the local row is
 * inserted, updated or deleted only in a later map or flatMap step, which runs only if
 * unwrapGraphqlData emits a value. Fetched params are written to vehicleParamsDao as they are
 * mapped, but fetched vehicles are returned without being stored. The class implements
 * app.parking.data.VehicleDao, while its vehicleDao field is the app.parking.dao one that holds
 * the rows.
 */
package app.parking.data

import androidx.room.rxjava3.EmptyResultSetException
import io.brasazo.premiumparking.api.mapper.api.VehicleEnumsMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleParamsMapper
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.rx3.rx
import app.extensions.unwrapGraphqlData
import app.parking.dao.VehicleDao
import app.parking.dao.VehicleParamsDao
import app.vehicle.AndroidCreateVehicleV2Mutation
import app.vehicle.AndroidUpdateVehicleV2Mutation
import app.vehicle.AndroidDeleteVehicleV1Mutation
import app.tickets.VehicleParamsQuery
import app.tickets.VehiclesQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VehicleRepositoryImpl (private val vehicleDao: VehicleDao,
                             private val vehicleParamsDao: VehicleParamsDao,
                             private val graphqlApi: ApolloClient,
                             private val vehicleMapper: VehicleMapper,
                             private val vehicleEnumsMapper: VehicleEnumsMapper,
                             private val vehicleParamsMapper: VehicleParamsMapper): app.parking.data.VehicleDao {

    /**
     * For example, with two cached rows those two are returned and no query is sent; with none,
     * one VehiclesQuery result is returned.
     */
    override fun observeAllVehicles(): Single<List<Vehicle>> {
        return loadCachedVehicles()
            .flatMap { vehicles ->
                fallbackToNetwork(vehicles)
            }
    }

    override fun getVehicleParams(): Single<VehicleParams> {
        // Only EmptyResultSetException, which Room's RxJava Single raises when the query finds no
        // row, falls through to the network; any other error propagates.
        return vehicleParamsDao.getSingle().onErrorResumeNext { recoverVehicleParams(it) }
    }

    override fun getVehicle(vehicleId: Int): Single<Vehicle> {
        return vehicleDao.getByIdSingle(vehicleId)
    }

    override fun updateVehicle(vehicle: Vehicle): Single<Vehicle> {
        // Input.fromNullable sends a null body, color or make as an explicit null, while
        // Input.optional leaves a null state or subscription list out of the mutation.
        return graphqlApi.mutate(
            AndroidUpdateVehicleV2Mutation(
                vehicle.vehicleId,
                Input.fromNullable(vehicleEnumsMapper.mapVehicleBody(vehicle.type)),
                Input.fromNullable(vehicleEnumsMapper.mapVehicleColor(vehicle.color)),
                Input.fromNullable(vehicleEnumsMapper.mapVehicleMake(vehicle.make)),
                Input.optional(vehicleEnumsMapper.mapState(vehicle.state)),
                Input.optional(vehicle.subscriptionIds.map { it.toInt() })
            )
        ).rx()
            .singleOrError()
            .unwrapGraphqlData()
            .map { mapMutationVehicle(it) }
            .map {
                // The row already exists locally, so it is updated, not inserted; the server's
                // mapped copy is what gets stored and returned.
                saveVehicleToCache(it)
            }
    }

    /**
     * Runs AndroidDeleteVehicleV1Mutation. The local row is removed only after the server returns data, and
     * then the cached list is re-read.
     */
    override fun deleteVehicleOnServer(vehicle: Vehicle): Single<List<Vehicle>> {
        return graphqlApi.mutate(
            AndroidDeleteVehicleV1Mutation(vehicle.vehicleId)
        ).rx()
            .singleOrError()
            .unwrapGraphqlData()
            .map { deleteVehicleRemote(vehicle, it) }
            .flatMap { reloadVehicles(it) }
    }

    /**
     * The Unit from the delete step only orders the reload after the row removal.
     */
    private fun reloadVehicles(unit: Unit): Single<List<Vehicle>> {
        return loadCachedVehicles()
    }

    /**
     * data is used only as the signal that the server answered; the row is removed by the local
     * entity.
     */
    private fun deleteVehicleRemote(vehicle: Vehicle, data: AndroidDeleteVehicleV1Mutation.Data) {
        vehicleDao.delete(vehicle)
    }

    private fun fallbackToNetwork(vehicles: List<Vehicle>): Single<List<Vehicle>> {
        return if (vehicles.isEmpty()) {
            // The network result is not written to vehicleDao, so while the table stays empty,
            // every call queries again.
            fetchVehicles()
        } else {
            Single.just(vehicles)
        }
    }

    /**
     * A blocking read on the caller's thread, unlike the Single-returning reads.
     */
    override fun getVehiclesNow(): List<Vehicle> = vehicleDao.getAll()

    override fun findVehicle(vehicleId: Int): Vehicle? {
      return vehicleDao.getById(vehicleId)
    }

    override suspend fun fetchVehicleParams(): VehicleParams {
        // Runs on Dispatchers.IO because mapVehicleParams writes to vehicleParamsDao
        // synchronously.
        return withContext(Dispatchers.IO) {
            graphqlApi
                .query(VehicleParamsQuery())
                .await()
                .mapVehicleParamsResponse()
        }
    }

    /**
     * Cache only, with no network fallback, unlike observeAllVehicles.
     */
    override fun observeVehicles(): Single<List<Vehicle>> = vehicleDao.getAllSingle()

    override fun deleteVehicle(vehicle: Vehicle) {
        vehicleDao.delete(vehicle)
    }

    /**
     * Always goes to the network, and the result is not cached.
     */
    override fun observeActiveVehicles(): Single<List<Vehicle>> = fetchVehicles()

    override fun saveVehicle(vehicle: Vehicle): Single<Vehicle> {
        // Every field uses Input.optional, so null values are left out; the license plate is sent
        // only here, because the update mutation has no plate input.
        return graphqlApi.mutate(
            AndroidCreateVehicleV2Mutation(
                Input.optional(vehicleEnumsMapper.mapVehicleBody(vehicle.type)),
                Input.optional(vehicleEnumsMapper.mapVehicleColor(vehicle.color)),
                Input.optional(vehicle.licensePlate),
                Input.optional(vehicleEnumsMapper.mapVehicleMake(vehicle.make)),
                Input.optional(vehicleEnumsMapper.mapState(vehicle.state)),
                Input.optional(vehicle.subscriptionIds?.map { it.toInt() })
            )
        ).rx()
            .singleOrError()
            .unwrapGraphqlData()
            .map { mapVehicleResult(it) }
            .map { cacheAndReturn(it) }
    }

    private fun mapVehicleParamsResult(response: Response<VehicleParamsQuery.Data>): VehicleParams {
        return mapVehicleParams(response)
    }

    private fun collectVehicles(): Observable<List<Vehicle>> {
        return graphqlApi.query(VehiclesQuery()).rx()
            .map { extractVehicles(it) }
            .map { mapVehicles(it) }
    }

    private fun extractVehicles(response: Response<VehiclesQuery.Data>): List<VehiclesQuery.Vehicle> {
        // Null data, a null me or null vehicles all yield an empty list.
        return response.data?.me?.vehicles ?: ArrayList()
    }

    private fun mapVehicles(
        list: List<VehiclesQuery.Vehicle>
    ): List<Vehicle> {
        return list.map { vehicleMapper.mapVehicle(it.fragments.vehicleGqlFragment) }
    }

    private fun mapMutationVehicle(
        data: AndroidUpdateVehicleV2Mutation.Data2
    ): Vehicle {
        return vehicleMapper.mapVehicle(data.updateVehicle.fragments.vehicleGqlFragment)
    }

    private fun mapVehicleResult(data: AndroidCreateVehicleV2Mutation.Data2): Vehicle {
        return vehicleMapper.mapVehicle(data.create_vehicle.fragments.vehicleGqlFragment)
    }

    private fun cacheAndReturn(vehicle: Vehicle): Vehicle {
        insertVehicleCache(vehicle)
        return vehicle
    }

    private fun saveVehicleToCache(it: Vehicle): Vehicle {
        vehicleDao.update(it)
        return it
    }

    private fun loadCachedVehicles(): Single<List<Vehicle>> {
        return vehicleDao.getAllSingle()
    }

    private fun fetchVehicles(): Single<List<Vehicle>> {
        // Only the first response is used; a stream that completes empty fails with
        // NoSuchElementException.
        return collectVehicles()
            .firstOrError()
    }

    private fun insertVehicleCache(it: Vehicle) {
        vehicleDao.insert(it)
    }

    override fun update(vehicles: List<Vehicle>) {
        // Clearing first drops every cached vehicle that is missing from the list, so an empty
        // list leaves the table empty.
        vehicleDao.deleteAll()
        vehicleDao.insertAll(vehicles)
    }

    private fun recoverVehicleParams(it: Throwable): Single<VehicleParams> {
        return when (it) {
            is EmptyResultSetException -> collectVehicleParams()
            else -> Single.error(it)
        }
    }

    private fun collectVehicleParams(): Single<VehicleParams> {
        // firstOrError takes the first Apollo response, and the mapping step stores it as it is
        // converted.
        return graphqlApi.query(VehicleParamsQuery())
            .rx()
            .map { mapVehicleParamsResult(it) }
            .firstOrError()
    }

    private fun mapVehicleParams(response: Response<VehicleParamsQuery.Data>): VehicleParams {
        val params = vehicleParamsMapper.mapVehicleParams(response.data)
        // Storing here means both the Rx fallback and the suspend fetch refresh the cached params.
        vehicleParamsDao.insert(params)
        return params
    }

    private fun Response<VehicleParamsQuery.Data>.mapVehicleParamsResponse(): VehicleParams {
        return mapVehicleParams(this)
    }

}
