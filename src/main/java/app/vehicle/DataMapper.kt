/*
 * Hands the response reader straight to Data.map, so parsing starts at create_parking and fails
 * there if that field is null.
 */
package app.vehicle

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper: ResponseFieldMapper<AndroidCreateSessionParkingV1Mutation.Data> {
    override fun map(responseReader: ResponseReader): AndroidCreateSessionParkingV1Mutation.Data = AndroidCreateSessionParkingV1Mutation.Data.map(responseReader)
}
